package _a._a._a._c;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

public final class UrlValidator {
	public static URL validate(URL url) throws MalformedURLException {
		return validate(_a._a._a._a.Defaults.getList(), url);
	}

	public static URL validate(List validHost, URL url) throws MalformedURLException {
		if (StringUtils.flag == 0) {
			while (true) {
				if (url == null || validHost.isEmpty())
					break;

				String host = url.getHost();
				for (Iterator iterator = validHost.iterator(); iterator.hasNext();) {
					String pattern = (String) iterator.next();
					pattern = pattern.replace(".", strings[2]).replace("*", strings[3]);
					if (host.matches(pattern)) {
						return url;
					}
					if (StringUtils.flag != 0)
						break;
				}

				throw new MalformedURLException(strings[1] + url + strings[0] + validHost);
			}
		}

		return url;
	}
	private static final String[] strings;
	// Decodes the string table: each chunk is XOR-ed with a 7-byte key.
	static {
		String[] decoded = new String[4];
		int count = 0;
		String packed = "$\u000el\b..1g]q\\0o-kF`\u000f}`6fK%\u0013;.\u0011ZKc\t.g7o\u000eq\u00148.\fZb%";
		int packedLength = "$\u000el\b..1g]q\\0o-kF`\u000f}`6fK%\u0013;.\u0011ZKc\t.g7o\u000eq\u00148.\fZb%".length();
		char chunkLength = 27;
		int index = -1;
		outer:
		while (true) {
			index++;
			String chunk = packed.substring(index, index + chunkLength);
			int stage = -1;
			while (true) {
				char[] chars = chunk.toCharArray();
				for (int i = 0; chars.length > i; ++i) {
					int key;
					switch (i % 7) {
						case 0: {
							key = 8;
							break;
						}
						case 1: {
							key = 46;
							break;
						}
						case 2: {
							key = 5;
							break;
						}
						case 3: {
							key = 124;
							break;
						}
						case 4: {
							key = 93;
							break;
						}
						case 5: {
							key = 14;
							break;
						}
						default: {
							key = 89;
							break;
						}
					}
					chars[i] = (char) (chars[i] ^ key);
				}
				String value = new String(chars).intern();
				switch (stage) {
					case 0: {
						decoded[count++] = value;
						if ((index += chunkLength) < packedLength) {
							chunkLength = packed.charAt(index);
							break;
						}
						strings = decoded;
						break outer;
					}
					default: {
						decoded[count++] = value;
						if ((index += chunkLength) < packedLength) {
							chunkLength = packed.charAt(index);
							continue outer;
						}
						packed = "T\u0000\u0002&\u0004";
						packedLength = "T\u0000\u0002&\u0004".length();
						chunkLength = 2;
						index = -1;
						break;
					}
				}
				index++;
				chunk = packed.substring(index, index + chunkLength);
				stage = 0;
			}
		}
	}
}
