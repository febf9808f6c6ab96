/*
 * Tests for small utilities: Pair equality, the SlidingWindow rate limiter, ValueFormatter and
 * Util.toText output, Platform's OS check, and the logging setup from LoggingFactory with its
 * one-line LogFormatter. The logging test changes global logging state and system properties, and
 * it restores both before it ends.
 */
package _a._b._b;

import static org.junit.jupiter.api.Assertions.*;

import _a._b.Resources;
import java.awt.*;
import java.io.ByteArrayOutputStream;
import java.net.*;
import java.util.Arrays;
import java.util.logging.*;
import org.junit.jupiter.api.Test;

class MiscTest {

	@Test
	void pairEqualsHashCodeToString() {
		// Pairs compare by both parts, also when they are null, and print as "Pair(a, 1)".
		Pair<String, Integer> p = new Pair<>("a", 1);
		assertEquals(p, new Pair<>("a", 1));
		assertEquals(p.hashCode(), new Pair<>("a", 1).hashCode());
		assertNotEquals(p, new Pair<>("a", 2));
		assertNotEquals(p, "a");
		assertEquals(new Pair<>(null, null), new Pair<>(null, null));
		assertEquals("Pair(a, 1)", p.toString());
	}

	@Test
	void slidingWindowLimitsWithinTheWindow() {
		// At most 2 events per 1000 ms: the calls at 10000 and 10100 pass, and 10200 is the third
		// inside the window, so it is limited.
		SlidingWindow w = new SlidingWindow(2, 1000);
		assertFalse(w.isLimited(10000));
		assertFalse(w.isLimited(10100));
		assertTrue(w.isLimited(10200));
		assertFalse(w.withinWindow(9000));
		// At 11000 the event at 10000 is a full window old, so a call passes again.
		assertFalse(w.isLimited(11000));
		assertTrue(w.toString().startsWith("2 per 1000ms, oldest "));
		assertFalse(new SlidingWindow(1, 1000).isLimitedNow());
	}

	@Test
	void formatsValues() {
		// Arrays and lists print in parentheses with ", " between items, nesting recursively. A
		// Point prints as signed coordinates, a Dimension as float width x height, and a Rectangle
		// as size followed by signed location.
		assertEquals("((1, 2), a, (true, false))",
				ValueFormatter.format(new Object[] { new int[] { 1, 2 }, "a", new boolean[] { true, false } }));
		assertEquals("(x, (+3-4))", ValueFormatter.format(Arrays.asList("x", new Point(3, -4))));
		assertEquals("(5.0x6.0)", ValueFormatter.format(new Dimension(5, 6)));
		assertEquals("(3.0x4.0-1+2)", ValueFormatter.format(new Rectangle(-1, 2, 3, 4)));
		StringBuilder sb = new StringBuilder();
		ValueFormatter.appendValue(sb, Arrays.asList("x", "y"), "[", "]", "; ");
		assertEquals("[x; y]", sb.toString());
		// Even a 40000-element array still ends with its last element and the closing parenthesis.
		assertTrue(ValueFormatter.format(new short[40000]).endsWith(", 0)"));
	}

	@Test
	void toTextHandlesArrays() {
		// Nested arrays are printed recursively, null prints as "null", and char arrays are
		// printed element by element.
		assertEquals("[[1], null]", Util.toText(new Object[] { new int[] { 1 }, null }));
		assertEquals("[a, b]", Util.toText(new char[] { 'a', 'b' }));
		assertEquals("null", Util.toText(null));
		// A non-array argument is rejected, and the exception message ends with the value passed.
		assertTrue(assertThrows(IllegalArgumentException.class, () -> Util.arrayToString("s"))
				.getMessage().endsWith("s"));
	}

	@Test
	void platformReadsTheOsName() throws Exception {
		String os = System.getProperty("os.name");
		// A class loader with a null parent loads Platform afresh on each pass, so its static
		// state is computed from the os.name set for that pass; finally restores the real name.
		URL[] cp = { Platform.class.getProtectionDomain().getCodeSource().getLocation() };
		try {
			for (String name : new String[] { "Darwin", "Mac OS X", "Linux" }) {
				System.setProperty("os.name", name);
				try (URLClassLoader l = new URLClassLoader(cp, null)) {
					// isPropertyFlagB is true for Darwin and Mac OS X and false for Linux.
					assertEquals(!name.equals("Linux"),
							l.loadClass(Platform.class.getName()).getMethod("isPropertyFlagB").invoke(null));
				}
			}
		} finally {
			System.setProperty("os.name", os);
		}
	}

	@Test
	void loggersComeFromTheFactoryWithOneLineFormat() {
		// This assumes the root logger's first handler has already been set up through
		// Resources.RESOURCE.
		Handler root = Logger.getLogger("").getHandlers()[0];
		JulLogger log = (JulLogger) Resources.RESOURCE;
		assertTrue(root.getFormatter() instanceof LogFormatter);
		assertEquals("UTF-8", root.getEncoding());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StreamHandler h = new StreamHandler(out, root.getFormatter());
		log.logger.addHandler(h);
		log.warning("full");
		// StreamHandler buffers, so it must be flushed before the output is read.
		h.flush();
		log.logger.removeHandler(h);
		assertTrue(out.toString().endsWith(" " + log.logger.getName() + ": full" + System.lineSeparator()));
		LogRecord r = new LogRecord(Level.INFO, "hi");
		r.setSourceClassName("p.Src");
		r.setSourceMethodName("run");
		r.setThrown(new Exception("boom"));
		// A line holds the date, a 12-character time, the level, the simple class name with the
		// method, and the message, followed by the stack trace.
		assertTrue(new LogFormatter().format(r).matches("(?s)\\d{4}-\\d\\d-\\d\\d [\\d:.]{12} "
				+ Level.INFO.getLocalizedName() + " Src\\.run: hi\\R.*Exception: boom.*"));
		root.setFormatter(new SimpleFormatter());
		// With this property set, configure leaves the existing formatter in place; after it is
		// cleared, configure installs LogFormatter again.
		System.setProperty("launcher.log.noformatter", "true");
		new LoggingFactory().configure();
		assertTrue(root.getFormatter() instanceof SimpleFormatter);
		System.clearProperty("launcher.log.noformatter");
		new LoggingFactory().configure();
		assertTrue(root.getFormatter() instanceof LogFormatter);
	}
}
