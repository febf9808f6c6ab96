/*
 * Tests Config parsing and its typed getters. The getters return the given default whenever a
 * value is missing or will not parse. The tests also cover comment handling, splitting on the last
 * '=' and platform qualifiers in square brackets, which keep or drop an entry by operating system,
 * architecture and Java version.
 */
package _a._a._a._c;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
    @TempDir
    File dir;

    private Config load(String text) throws Exception {
        File file = new File(dir, "c.txt");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // createOptions(true) fills operatingSystem from os.name, as the last check in
        // commentsAndSplitting shows. These files are read with false.
        return Config.loadFile(file, Config.createOptions(false));
    }

    @Test
    void gettersFallBackOnBadValues() throws Exception {
        String lang = Locale.getDefault().getLanguage();
        // A trailing "# note" on badurl is a comment, so its value is just "nope".
        Config c = load("n = 5\nbad = x\nbig = 5000000000\ncol = ff0000\nargb = 80ff0000\nbox = 1, 2, 3, 4\n"
                + "short = 1,2\nlist = a; b\nflag = true\nunit = seconds\nm = a\nm = b\n"
                + "url = http://h/x\nurl_" + lang + " = http://h/" + lang + "\nbadurl = nope # note\n");
        assertEquals(5, c.getInt("n", 0));
        assertEquals(7, c.getInt("bad", 7));
        assertEquals(7, c.getInt("none", 7));
        // 5000000000 is beyond int range, so only getLong returns it.
        assertEquals(5000000000L, c.getLong("big", 0));
        assertEquals(3L, c.getLong("bad", 3));
        // Six hex digits get full alpha (0xff) in front; eight digits keep the alpha given.
        assertEquals(0xffff0000, c.getColor("col", 0));
        assertEquals(0x80ff0000, c.getColor("argb", 0));
        assertEquals(1, c.getColor("bad", 1));
        Bounds box = c.getBox("box", null);
        assertEquals("1 2 3 4", box.x + " " + box.y + " " + box.width + " " + box.height);
        // Two numbers are too few for a box, so the default is returned as the same instance.
        assertSame(box, c.getBox("short", box));
        assertArrayEquals(new String[] { "a", "b" }, c.getList("list"));
        assertEquals(0, c.getList("none").length);
        assertTrue(c.getBoolean("flag"));
        assertEquals(TimeUnit.SECONDS, c.getEnum("unit", TimeUnit.class, TimeUnit.DAYS));
        assertEquals(TimeUnit.DAYS, c.getEnum("bad", TimeUnit.class, TimeUnit.DAYS));
        // A repeated key keeps every value in order; getString returns the last one.
        assertArrayEquals(new String[] { "a", "b" }, c.getStrings("m"));
        assertEquals("b", c.getString("m", null));
        assertArrayEquals(new String[] { "5" }, c.getStrings("n"));
        // A key with the default language's suffix wins over the plain key.
        assertEquals("http://h/" + lang, c.getUrl("url", null));
        assertEquals("http://d/", c.getUrl("none", "http://d/"));
        assertNull(c.getUrl("badurl", null));
    }

    @Test
    void commentsAndSplitting() throws Exception {
        // With leading_comments on, '#' only starts a comment at the beginning of a line, so "a#b"
        // stays whole.
        assertEquals("a#b", load("leading_comments = true\nx = a#b\n").getRaw("x"));
        Config.Options options = Config.createOptions(false);
        options.splitOnLastEquals = true;
        // A comment-only line yields no entry, so index 0 is the "a=b=c" line, split at its last
        // '='.
        String[] entry = (String[]) Config.readEntries(new StringReader("a=b=c\n# only a comment\n"), options).get(0);
        assertArrayEquals(new String[] { "a=b", "c" }, entry);
        assertEquals(System.getProperty("os.name").toLowerCase(Locale.ROOT), Config.createOptions(true).operatingSystem);
    }

    @Test
    void platformQualifiers() throws Exception {
        Config.Options options = Config.createOptions(false);
        options.operatingSystem = "linux";
        options.architecture = "amd64";
        options.minorVersion = 11;
        // On linux/amd64 with minor version 11, entries a (linux), c (not windows), e (11 or
        // later), g (exactly 11) and k (linux-amd64) are kept. Entries b, d (arm), f (8 or
        // earlier) and h (not linux) are dropped. So are i (no closing bracket) and j (version not
        // a number). Each kept value loses its qualifier.
        List entries = Config.readEntries(new StringReader("a = [linux] 1\nb = [windows, mac] 2\nc = [!windows] 3\n"
                + "d = [linux-arm] 4\ne = [@11+] 5\nf = [@8-] 6\ng = [@11] 7\nh = [!linux, mac] 8\ni = [linux 9\n"
                + "j = [@x] 10\nk = [mac, linux-amd64] 11\n"), options);
        StringBuilder kept = new StringBuilder();
        for (Object e : entries) {
            kept.append(((String[]) e)[0]).append(((String[]) e)[1]);
        }
        assertEquals("a1c3e5g7k11", kept.toString());
    }
}
