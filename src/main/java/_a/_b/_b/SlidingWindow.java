package _a._b._b;

public class SlidingWindow {
    protected long[] timestamps;
    protected int head;
    protected long window;
    
    public SlidingWindow(int max, long window_ms) {
        timestamps = new long[max];
        this.window = window_ms;
    }
    
    public boolean isLimitedNow() {
        return isLimited(System.currentTimeMillis());
    }
    
    public boolean isLimited(long now) {
        if(withinWindow(now)) return true;
        recordAt(now);
        return false;
    }
    
    // returns true if the request falls within the sliding window
    public boolean withinWindow(long now) {
        // a request older than the oldest recorded one is not counted
        long elapsed = now - timestamps[head];
        if(elapsed < 0) return false;
        return elapsed < window;
    }

    public void recordAt(long now) {
        timestamps[head] = now;
        head = (head + 1) % timestamps.length;
    }

    @Override
    public String toString() {
    	long now = System.currentTimeMillis();
    	long oldestAge = now - timestamps[head];
    	return new StringBuilder().append(timestamps.length).append(strings[1]).append(window).append(strings[0]).append(oldestAge).
    	append("ms ago").toString();
    }
    
	static {
		// decode the string table
		String[] myStrings = new String[2];
		int myIntIndex = 0;
		String packed = "*\u007f\bG\u001e+O\"\u007fPG\u0005g|A\u0015Q";
		int packedLen = "*\u007f\bG\u001e+O\"\u007fPG\u0005g|A\u0015Q".length();
		int chunkLen = 11;
		int pos = -1;
		while (true) {
			pos++;
			char[] chars = packed.substring(pos, pos + chunkLen).toCharArray();
			for (int c = 0; c < chars.length; c++) {
				chars[c] ^= c % 7 == 0 ? (char) 71 : c % 7 == 1 ? (char) 12
						: c % 7 == 2 ? (char) 36
						: c % 7 == 3 ? (char) 103 : c % 7 == 4 ? (char) 113
						: c % 7 == 5 ? (char) 71 : (char) 43;
			}
			myStrings[myIntIndex++] = new String(chars).intern();
			if ((pos += chunkLen) >= packedLen) break;
			chunkLen = packed.charAt(pos);
		}
		strings = myStrings;
	}
    
	private static final String strings[];
}
