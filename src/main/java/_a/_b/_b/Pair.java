package _a._b._b;

import java.io.Serializable;
import java.util.Objects;

/**
 * This class represents a tuple of two elements.
 * @param <A> The first type of values in the pair.
 * @param <B> The second type of values in the pair.
 */
public class Pair<A, B> implements Serializable {
	
	/**
	 * The first element in the pair.
	 */
	public final A first;
	
	/**
	 * The second element in the pair.
	 */
	public final B second;
	
	private static final long serialVersionUID = 1L;
	
	private static final String[] strings;
	
	// Decodes the string table used by toString.
	static {
		String[] decoded = new String[2];
		int count = 0;
		String packed = "e}\u0016oZ\u0002\u0019<";
		int packedLength = "e}\u0016oZ\u0002\u0019<".length();
		char partLength = '\u0005';
		int offset = -1;
		while (true) {
			offset++;
			char[] chars = packed.substring(offset, offset + partLength).toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 7) {
					case 0:
						key = 53;
						break;
					case 1:
						key = 28;
						break;
					case 2:
						key = 127;
						break;
					case 3:
						key = 29;
						break;
					case 4:
						key = 114;
						break;
					case 5:
						key = 82;
						break;
					default:
						key = 17;
						break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			decoded[count++] = new String(chars).intern();
			if ((offset += partLength) >= packedLength) {
				break;
			}
			partLength = packed.charAt(offset);
		}
		strings = decoded;
	}
	
	public Pair(A a, B b) {
		
		this.first = a;
		this.second = b;
		
	}
	
	@Override
	public int hashCode() {
		boolean guarded = IntHashMap.mode != 0;
		int hashCode = 17;
		
		hashCode = 31 * hashCode + ((!guarded && first == null) ? 0 : first.hashCode());
		hashCode = 31 * hashCode + ((!guarded && second == null) ? 0 : second.hashCode());
		
		return hashCode;
	}
	
	@Override
	public boolean equals(Object object) {
		boolean guarded = IntHashMap.mode != 0;
		if (!guarded && !(object instanceof Pair<?, ?>))
			return false;
		
		Pair<?, ?> pair = (Pair<?, ?>) object;
		
		if (guarded)
			return Objects.equals(first, pair.first);
		
		return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
	}
	
	@Override
	public String toString() {
		return new StringBuilder().append(strings[0]).append(first).append(strings[1]).append(second).append(")").toString();
	}
}
