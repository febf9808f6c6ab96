package _a._a._a._g;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

class Tracker extends Thread {

	final URL url;
	final Updater owner;
	private static final String[] strings;

	// Decodes the XOR-masked string table
	static {
		String[] decoded = new String[7];
		int count = 0;
		String packed = "\"}uTB\u0004$`c^\u0006\u0004`hPY{";
		int packedLength = "\"}uTB\u0004$`c^\u0006\u0004`hPY{".length();
		char chunkLength = '\u0005';
		int index = -1;
		outer: while (true) {
			index++;
			String chunk = packed.substring(index, index + chunkLength);
			int pass = -1;
			while (true) {
				int currentPass = pass;
				char[] chars = chunk.toCharArray();
				for (int position = 0; position < chars.length; position++) {
					int key;
					switch (position % 7) {
						case 0:
							key = 71;
							break;
						case 1:
							key = 15;
							break;
						case 2:
							key = 7;
							break;
						case 3:
							key = 59;
							break;
						case 4:
							key = 48;
							break;
						case 5:
							key = 30;
							break;
						default:
							key = 19;
							break;
					}
					chars[position] = (char) (chars[position] ^ key);
				}
				String value = new String(chars).intern();
				switch (currentPass) {
					case 0:
						decoded[count++] = value;
						if ((index += chunkLength) < packedLength) {
							chunkLength = packed.charAt(index);
							break;
						}
						strings = decoded;
						break outer;
					default:
						decoded[count++] = value;
						if ((index += chunkLength) < packedLength) {
							chunkLength = packed.charAt(index);
							continue outer;
						}
						packed = "2}k\u00032}k\u0018\u0013}fX[w} /u^Akv4{'IUxf4jc\u0017\u0013}fX[w} /u^Akv4{']Qw\u007f\"k";
						packedLength = "2}k\u00032}k\u0018\u0013}fX[w} /u^Akv4{'IUxf4jc\u0017\u0013}fX[w} /u^Akv4{']Qw\u007f\"k".length();
						chunkLength = '\u0003';
						index = -1;
						break;
				}
				index++;
				chunk = packed.substring(index, index + chunkLength);
				pass = 0;
			}
		}
	}

	Tracker(Updater owner, String name, URL url) {
		super(name);
		this.owner = owner;
		this.url = url;
	}

	public void run() {
		try {
			HttpURLConnection connection = this.owner.app.downloader.openHttpConnection(this.url, 0, 0);
			if (Updater._i_2 == 0) {
				if (this.owner.app.getTrackingCookieName() != null && this.owner.app.getTrackingCookieProperty() != null) {
					String value = System.getProperty(this.owner.app.getTrackingCookieProperty());
					if (value != null) {
						connection.setRequestProperty(Tracker.strings[2], this.owner.app.getTrackingCookieName() + "=" + value);
					}
				}

				connection.connect();
			}

			try {
				if (Updater._i_2 == 0 && connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					_a._a._a.AppLogger logger = _a._a._a.Log.log;
					String[] table = Tracker.strings;
					logger.warning(table[5], new Object[]{table[4], this.url, table[1], connection.getResponseCode()});
				}
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			_a._a._a.AppLogger logger = _a._a._a.Log.log;
			String[] table = Tracker.strings;
			logger.warning(table[6], new Object[]{table[3], this.url, table[0], e});
		}

	}
}
