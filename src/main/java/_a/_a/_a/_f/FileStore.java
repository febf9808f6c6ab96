package _a._a._a._f;

import _a._a._a._c.FileUtils;

import java.io.File;
import java.io.IOException;

public class FileStore {
    private final File baseDir;
    private static final String[] STRINGS;

    // Decodes the packed string table: each chunk is XOR-ed with a 7-step key.
    static {
        String[] decoded = new String[3];
        int count = 0;
        String packed = "t\"\u0003f0#sU#Bg.#2U)Bp4#sG%\u000eaff\u001bt\"\u0003f0#sU#Bg.#2U)B`546B8\rv%f\r\u000f/\u0003g4#~L-\u0010o94";
        int packedLength = "t\"\u0003f0#sU#Bg.#2U)Bp4#sG%\u000eaff\u001bt\"\u0003f0#sU#Bg.#2U)B`546B8\rv%f\r\u000f/\u0003g4#~L-\u0010o94".length();
        int chunkLength = '\u001b';
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 7) {
                    case 0:
                        key = 33;
                        break;
                    case 1:
                        key = 76;
                        break;
                    case 2:
                        key = 98;
                        break;
                    case 3:
                        key = 4;
                        break;
                    case 4:
                        key = 92;
                        break;
                    case 5:
                        key = 70;
                        break;
                    default:
                        key = 83;
                        break;
                }
                chars[k] = (char) (chars[k] ^ key);
            }
            decoded[count++] = new String(chars).intern();
            if ((pos += chunkLength) >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(pos);
        }
        STRINGS = decoded;
    }

    public FileStore(File baseDir) throws IOException {
        this.baseDir = baseDir;
        ensureDir(baseDir);
    }

    private void ensureDir(File dir) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException(STRINGS[1] + dir.getAbsolutePath());
        }
    }

    public File store(File source, String relativePath, String name) throws IOException {
        File target;
        File dir = new File(baseDir, relativePath);
        ensureDir(dir);
        target = new File(dir, name + extension(source));
        File ok = new File(dir, target.getName() + STRINGS[2]);
        if (!target.exists() || !ok.exists()) {
            ensureFile(target);
            FileUtils.copyFile(source, target);
        }
        if (!ok.exists()) {
            ensureFile(ok);
        } else {
            ok.setLastModified(System.currentTimeMillis());
        }
        return target;
    }

    private void ensureFile(File file) throws IOException {
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException(STRINGS[0] + file.getAbsolutePath());
        }
    }

    private String extension(File f) {
        String name = f.getName();
        int index = name.lastIndexOf('.');
        return index > -1 ? name.substring(index) : "";
    }

}
