package _a._a._a._c;

public class Bounds {
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public Bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    public Bounds union(Bounds other) {
        int minX = Math.min(this.x, other.x);
        int maxX = Math.max(this.x + this.width, other.x + other.width);
        int minY = Math.min(this.y, other.y);
        int maxY = Math.max(this.y + this.height, other.y + other.height);
        return new Bounds(minX, minY, maxX - minX, maxY - minY);
    }
    public String toString() {
        return getClass().getName() + strings[3] + this.x + strings[0] + this.y +
            strings[2] + this.width + strings[1] + this.height + "]";
    }
    private static final String[] strings;
    // Decodes the string table: each chunk is XOR-ed with a 7-byte key.
    static {
        String[] decoded = new String[4];
        int count = 0;
        String packed = "ZzS\u000f\tZzBWx+\u0019\u0002g";
        int packedLength = "ZzS\u000f\tZzBWx+\u0019\u0002g".length();
        char chunkLength = 4;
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
                            key = 118;
                            break;
                        }
                        case 1: {
                            key = 90;
                            break;
                        }
                        case 2: {
                            key = 42;
                            break;
                        }
                        case 3: {
                            key = 50;
                            break;
                        }
                        case 4: {
                            key = 17;
                            break;
                        }
                        case 5: {
                            key = 76;
                            break;
                        }
                        default: {
                            key = 113;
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
                        packed = "Zz][u8\u0019K\u0003-\"\u0017";
                        packedLength = "Zz][u8\u0019K\u0003-\"\u0017".length();
                        chunkLength = 8;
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
