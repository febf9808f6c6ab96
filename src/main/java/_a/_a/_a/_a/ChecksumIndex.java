package _a._a._a._a;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;

public class ChecksumIndex {

	protected HashMap entries = new HashMap();

	protected String checksum = "";

	private static final String[] STRINGS;

	// string table, XOR-decoded from length-prefixed segments
	static {
		String[] strings = new String[18];
		int count = 0;
		String[] packed = { "jL|z\u0011)\u0016gaI\r\u001c4L[jR\u0018\f7Lw\b!@tkX\u000b\f \u0007\u0017pE#\tJ_", "\u0017pE#\tJ_\u0003d\u0005$\u0018\u0011Vo`T\b\u0007d\\mi^\f\u001ddNa|H\u0016\u0006*\u0002$\u0006 QckH\u000b\u0014\nW$jR\u0018\f7L$oW\u0018\u00066QpfV_\rdQw.Z\t\b-TelW\u001a\u0018\u0007Wqb__\u0007+L$mS\u001a\n/\u0018vkH\u0010\u001c6[a\b6]waN\r\n!\b'Wi~N\u000b\f \u0003\t|1\b6]waN\r\n!\u0005!JvaI\u0018\u0016]waN\r\n!\u0018`g\\\u001a\u001a0\u0018igH\u0012\b0[l\u0003\t|1" };
		int[] firstLengths = { 4, 7 };
		for (int chunk = 0; chunk < packed.length; chunk++) {
			String data = packed[chunk];
			int length = firstLengths[chunk];
			int pos = 0;
			while (true) {
				strings[count++] = decode(data.substring(pos, pos + length));
				pos += length;
				if (pos >= data.length()) {
					break;
				}
				length = data.charAt(pos);
				pos++;
			}
		}
		STRINGS = strings;
	}

	private static String decode(String encoded) {
		int[] key = { 68, 56, 4, 14, 59, 127, 105 };
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % key.length]);
		}
		return new String(chars).intern();
	}

	public static String fileName(int depth) {
		String str = Application._v_2 ? String.valueOf(depth) : depth > 1 ? String.valueOf(depth) : "";
		StringBuilder sb = new StringBuilder();
		return sb.append(STRINGS[7]).append(str).append(STRINGS[0]).toString();
	}

	public static String algorithm(int depth) {
		switch (depth) {
		case 1:
			return STRINGS[13];
		case 2:
			return STRINGS[3];
		default:
			throw new IllegalArgumentException(STRINGS[6] + depth);
		}
	}

	public static MessageDigest newDigest(int depth) {
		String algo = depth > 1 ? STRINGS[4] : STRINGS[17];
		try {
			MessageDigest digester = MessageDigest.getInstance(algo);
			return digester;
		} catch (NoSuchAlgorithmException e) {
			StringBuilder sb = new StringBuilder();
			throw new RuntimeException(sb.append(STRINGS[8]).append(algo)
					.append(STRINGS[9]).toString());
		}
	}

	public ChecksumIndex(File dir, boolean enableLogging) throws IOException {
		this(dir, 2, enableLogging);
	}

	public ChecksumIndex(File dir, int algorithmVersion, boolean enableLogging)
			throws IOException {

		String checksumsFile = fileName(algorithmVersion);
		StringBuilder sb;
		sb = new StringBuilder();

		_a._a._a._c.Config.Options options = _a._a._a._c.Config.createOptions(false);
		options.leadingCommentsOnly = enableLogging;
		options.splitOnLastEquals = true;
		Iterator it = _a._a._a._c.Config.readEntries(new File(dir, checksumsFile), options).iterator();

		while (it.hasNext()) {
			String[] entry = (String[]) it.next();
			String key = entry[0];
			if (!Application._v_2) {
				// the entry named after the checksums file carries the
				// checksum over all entries before it
				if (key.equals(checksumsFile)) {
					checksum = entry[1];
					break;
				}
				entries.put(entry[0], entry[1]);
			}
			appendEntry(sb, entry[0], entry[1]);

			if (Application._v_2) {
				break;
			}
		}

		MessageDigest digest = newDigest(algorithmVersion);
		byte[] bytes = sb.toString().getBytes(StandardCharsets.UTF_8);
		String calculatedChecksums = _a._a._a._c.StringUtils.toHex(digest.digest(bytes));

		String message = calculatedChecksums;
		if (!Application._v_2) {
			if (message.equals(checksum)) {
				return;
			}
			message = _a._a._a._c.Strings.escapeJoin(STRINGS[1], new String[] { checksum, calculatedChecksums });
		}
		throw new IOException(message);
	}

	public String getChecksum() {
		return checksum;
	}

	public boolean verify(Resource file, _a._a._a._c.ValueSetter listener) {
		boolean ret = true;
		try {
			MessageDigest actualDigest = newDigest(2);
			String calculatedDigestHex = file.computeDigest(2, actualDigest,
					listener);

			String expectedDigestHex = (String) entries.get(file.getPath());
			if (Application._v_2) {
				return false;
			}
			if (!calculatedDigestHex.equals(expectedDigestHex)) {
				ret = false;
				_a._a._a.Log.log
						.info(STRINGS[16], new Object[] { STRINGS[14], file, STRINGS[12],
								calculatedDigestHex, STRINGS[2], expectedDigestHex });
			}
		} catch (Throwable t) {

			ret = false;
			_a._a._a.Log.log.info(STRINGS[10], new Object[] { STRINGS[11], file, STRINGS[15], t });
		}
		return ret;
	}

	public String lookup(Resource file) {
		return (String) entries.get(file.getPath());
	}

	protected static void appendEntry(StringBuilder sb, String path,
			String checksum) {
		sb.append(path).append(STRINGS[5]).append(checksum).append("\n");
	}

}
