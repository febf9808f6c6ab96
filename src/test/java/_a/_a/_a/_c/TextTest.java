/*
 * Unit tests for the text helpers in this package: escaping and joining fields, blank checks,
 * splitting, int parsing, hex output, URL pattern checks, the host allow-list in UrlValidator and
 * the weighted progress aggregator. Each test calls the helpers directly and compares exact
 * results.
 */
package _a._a._a._c;

import static org.junit.jupiter.api.Assertions.*;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import org.junit.jupiter.api.Test;

class TextTest {
    @Test
    void stringsEscapeMarkAndUnescape() {
        // A bar inside a value becomes backslash-bang and a backslash is doubled, so the joined
        // text has no bar except the separators; null becomes an empty last field.
        String joined = Strings.escapeJoin("key", new Object[] { "a|b", "c\\d", null });
        assertEquals("key|a\\!b|c\\\\d|", joined);
        // Java's split drops the trailing empty field, so parts holds the key and the two escaped
        // values, and unescape reverses both substitutions.
        String[] parts = joined.split("\\|");
        assertEquals("a|b", Strings.unescape(parts[1]));
        assertEquals("c\\d", Strings.unescape(parts[2]));
        // escapeAll puts a marker prefix on each value after the key; nonNullStartsWithEmpty
        // detects it and is false for plain text and for null.
        String marked = Strings.escapeAll("key", new String[] { "x" }).split("\\|")[1];
        assertTrue(Strings.nonNullStartsWithEmpty(marked));
        assertFalse(Strings.nonNullStartsWithEmpty("x") || Strings.nonNullStartsWithEmpty(null));
        assertEquals("x", Strings.stripEmptyPrefix(marked));
        assertEquals("x", Strings.stripEmptyPrefix("x"));
        // MessageFormat reads an unpaired single quote as the start of literal text and would
        // print "its {0}"; the assertion shows replaceEmpty keeps the quote and lets the
        // placeholder be filled.
        assertEquals("it's A", MessageFormat.format(Strings.replaceEmpty("it's {0}"), "A"));
    }

    @Test
    void stringUtils() {
        assertTrue(StringUtils.isBlank(null) && StringUtils.isBlank(" \t"));
        assertFalse(StringUtils.isBlank(" a"));
        // Semicolons and commas both separate items, and surrounding spaces and double quotes are
        // stripped; an empty string yields no items, not one empty item.
        assertArrayEquals(new String[] { "a", "b", "c" }, StringUtils.split(" a; b ,\"c\""));
        assertEquals(0, StringUtils.split("").length);
        assertArrayEquals(new int[] { 1, 2, 3 }, StringUtils.parseInts("1, 2,3"));
        // One unparsable item makes the whole result null rather than a partial array.
        assertNull(StringUtils.parseInts("1,x"));
        // Two lowercase digits per byte: -1 prints as ff and 0 as 00.
        assertEquals("00ff1a", StringUtils.toHex(new byte[] { 0, -1, 0x1a }));
        assertEquals("", StringUtils.toHex(null));
        assertTrue(StringUtils.matchesPattern("https://host/page"));
        assertFalse(StringUtils.matchesPattern("file:///etc/passwd"));
        // With the flag set, a comma inside a value gets a backslash, and null becomes an empty
        // item after the separator.
        assertEquals("a\\,b;", StringUtils.join(new Object[] { "a,b", null }, ";", true));
        assertEquals("", StringUtils.nullToEmpty(null));
        // The channels of 0xff336699 are 0x33, 0x66 and 0x99; the result is the largest, 0x99 /
        // 255 = 0.6, and the 0xff alpha byte is not counted.
        assertEquals(0x99 / 255f, ColorUtil.maxChannel(0xff336699));
    }

    @Test
    void urlValidatorMatchesHostGlobs() throws Exception {
        URL url = new URL("http://a.example.com/x");
        // The same URL object comes back when the host matches any glob in the list; an empty list
        // lets every host through.
        assertSame(url, UrlValidator.validate(Arrays.asList("other.org", "*.example.com"), url));
        assertSame(url, UrlValidator.validate(Collections.emptyList(), url));
        assertSame(url, UrlValidator.validate(url));
        // The glob needs the dot before example.com, and it must match at the end of the host, so
        // a host that only contains that suffix followed by more labels is refused.
        for (String bad : new String[] { "http://a-example.com/", "http://a.example.com.evil.org/" }) {
            assertThrows(MalformedURLException.class, () -> UrlValidator.validate(Arrays.asList("*.example.com"), new URL(bad)));
        }
    }

    @Test
    void aggregatorReportsWeightedTotalOnChange() {
        StringBuilder seen = new StringBuilder();
        // Weights 1 and 3 sum to 4. Part 0 at 100 gives 100*1/4 = 25; part 1 at 50 gives (100 +
        // 150)/4 = 62.5, reported as 62; part 1 at 100 gives (100 + 300)/4 = 100.
        WeightedProgress parts = new WeightedProgress(value -> seen.append(value).append(' '), new int[] { 1, 3 });
        parts.getPartSetter(0).set(100);
        parts.getPartSetter(1).set(50);
        // Setting the same value again leaves the total unchanged, so nothing is reported.
        parts.getPartSetter(1).set(50);
        parts.getPartSetter(1).set(100);
        assertEquals("25 62 100 ", seen.toString());
    }
}
