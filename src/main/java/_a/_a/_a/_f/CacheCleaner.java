package _a._a._a._f;

import _a._a._a._a.Resource;
import _a._a._a._c.FileUtils;

import java.io.File;

public class CacheCleaner {
    private static final String[] STRINGS;

    // Decodes the packed string table: each chunk is XOR-ed with a 7-step key.
    static {
        String[] decoded = new String[2];
        int count = 0;
        String packed = "]e28\u0004%\"\u001eg!0\t2\r]e28\u0004%\"\u001eg!0\t2";
        int packedLength = "]e28\u0004%\"\u001eg!0\t2\r]e28\u0004%\"\u001eg!0\t2".length();
        int chunkLength = '\r';
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 7) {
                    case 0:
                        key = 115;
                        break;
                    case 1:
                        key = 6;
                        break;
                    case 2:
                        key = 83;
                        break;
                    case 3:
                        key = 91;
                        break;
                    case 4:
                        key = 108;
                        break;
                    case 5:
                        key = 64;
                        break;
                    default:
                        key = 15;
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

    public static void clean(File cacheRoot, final long maxAgeMillis) {
        FileUtils.visit(cacheRoot, new ExpireAction(maxAgeMillis));
    }

  
    public static void cleanDir(File dir, long expireMillis) {
        File[] files = dir.listFiles();
        if (files == null) {

            return;
        }
        File[] allDirs=files;
        int len = allDirs.length;
        int i = 0;
        while (i < len) {
            File each= allDirs[i];
            if (each.isDirectory()) {
                File[] allFiles2 = each.listFiles();
                int l1 = allFiles2 == null ? 0 : allFiles2.length;
                int j = 0;
                while (j < l1) {
                    File file2= allFiles2[j];
                    // Only files recognised by Resource are checked
                    if (Resource.isJar(file2) || Resource.isZip(file2)) {
                        File base = unmark(file2);
                    
                        File expireFile = mark(file2);
                    
                        if (!base.exists()) {
                            FileUtils.deleteRecursively(each);
                        } else if (expireFile.exists()) {
                            if (isOld(expireFile, expireMillis)) {
                                FileUtils.deleteRecursively(each);
                            }
                        } else {
                            FileUtils.deleteRecursively(each);
                        }
                    }
                    j++;
                }
            }
            i++;
        }
    }
    private static boolean isOld(File expireFile, final long expireMillis) {
        return System.currentTimeMillis() - expireFile.lastModified() > expireMillis;
    }

    // --------------------------
    // Helper naming methods
    // --------------------------

    private static File mark(File f) {
        if (isMarked(f)) {
            return f;
        }
        return new File(f.getParentFile(), f.getName() + STRINGS[0]);
    }

    private static boolean isMarked(File f) {
        return f.getName().endsWith(STRINGS[1]);
    }

    private static File unmark(File f) {
        if (!isMarked(f)) {
            return f;
        }
        return new File(f.getParentFile(), f.getName().substring(0, f.getName().lastIndexOf('.')));
    }

    static File toBase(File threeCeFile) {
        return unmark(threeCeFile);
    }

    static File toMarked(File threeCeFile) {
        return mark(threeCeFile);
    }
    static boolean isExpired(File f, long maxAgeMillis) {
        return isOld(f, maxAgeMillis);
    }

	public static int mode;

}
