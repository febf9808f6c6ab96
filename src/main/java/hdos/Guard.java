/*
 * Builds one string when the class loads, by XOR-ing each character of a packed literal with a key
 * picked by its index, and returns it through getValue; enabled is a separate public flag that any
 * code may set.
 */
package hdos;

public final class Guard {
    public static boolean enabled;
    private static final String value;

    // Decodes the stored value.
    static {
        char[] chars = "\\4j".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The keys cycle every seven characters, so index 7 would reuse the key of index 0.
            switch (i % 7) {
                case 0:
                    key = 109;
                    break;
                case 1:
                    key = 26;
                    break;
                case 2:
                    key = 90;
                    break;
                case 3:
                    key = 55;
                    break;
                case 4:
                    key = 34;
                    break;
                case 5:
                    key = 76;
                    break;
                default:
                    key = 117;
                    break;
            }
            // XOR only flips bits, so each character keeps its position and the result has the
            // same length as the literal.
            chars[i] = (char) (chars[i] ^ key);
        }
        value = new String(chars).intern();
    }

    public static String getValue() {
        return value;
    }
}
