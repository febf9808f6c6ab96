package _a._b._b;

public class Platform {
    protected static boolean flagA;
    protected static boolean flagB;
    protected static boolean flagC;

    static {
        // decode the string table, in two parts
        String[] myStrings = new String[5];
        int myIntIndex = 0;
        String packed = "y\u007f\u0007\u0005xw\n\u000bq\u0006p\u007f\u0016\t`S";
        int packedLen = "y\u007f\u0007\u0005xw\n\u000bq\u0006p\u007f\u0016\t`S".length();
        int chunkLen = 3;
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLen).toCharArray();
            for (int c = 0; c < chars.length; c++) {
                chars[c] ^= c % 7 == 0 ? (char) 52 : c % 7 == 1 ? (char) 30
                        : c % 7 == 2 ? (char) 100
                        : c % 7 == 3 ? (char) 126 : c % 7 == 4 ? (char) 9
                        : c % 7 == 5 ? (char) 61 : (char) 2;
            }
            myStrings[myIntIndex++] = new String(chars).intern();
            if ((pos += chunkLen) >= packedLen) break;
            chunkLen = packed.charAt(pos);
        }
        packed = "[mJ\u0010hPg\u0007cw\n\u001afJq";
        packedLen = "[mJ\u0010hPg\u0007cw\n\u001afJq".length();
        chunkLen = 7;
        pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLen).toCharArray();
            for (int c = 0; c < chars.length; c++) {
                chars[c] ^= c % 7 == 0 ? (char) 52 : c % 7 == 1 ? (char) 30
                        : c % 7 == 2 ? (char) 100
                        : c % 7 == 3 ? (char) 126 : c % 7 == 4 ? (char) 9
                        : c % 7 == 5 ? (char) 61 : (char) 2;
            }
            myStrings[myIntIndex++] = new String(chars).intern();
            if ((pos += chunkLen) >= packedLen) break;
            chunkLen = packed.charAt(pos);
        }
        strings = myStrings;
    }

    private static final String strings[];

    static {
        String propertyValue = "";
        try {
            propertyValue = System.getProperty(strings[3]);
            propertyValue = propertyValue != null ? propertyValue : "";
            flagA = propertyValue.indexOf(strings[4]) != -1;
            flagB = propertyValue.indexOf(strings[0]) != -1
                    || propertyValue.indexOf(strings[2]) != -1;
            flagC = propertyValue.indexOf(strings[1]) != -1;
        } catch (Exception e) { // ignore
        }
    }
    
    public static final boolean isPropertyFlagB() {
        return flagB;
    }
}
