/*
 * Tests for LayoutBase and its horizontal and vertical layouts. lay sets the four alignments, lays
 * out a 10x20 and a 30x40 panel in 100x100, and encodes the preferred size and both bounds as a
 * string. The expected strings show a 5-pixel gap between the components. The other tests check
 * constraint handling and the hidden-component rule of createPanel.
 */
package _a._b._a;

import static _a._b._a.LayoutBase.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Dimension;
import javax.swing.JPanel;
import org.junit.jupiter.api.Test;

class LayoutTest {

	/** Lays a 10x20 and a 30x40 panel out in 100x100; gives the preferred size and both bounds. */
	static String lay(LayoutBase l, Alignment main, Alignment cross, Alignment h, Alignment v, boolean weighted) {
		l.mainAlign = main;
		l.crossAlign = cross;
		l.hAlign = h;
		l.vAlign = v;
		JPanel p = new JPanel(l);
		// In weighted runs the first panel gets MIN_CONSTRAINT and the second weight 2; otherwise
		// no constraint is given.
		p.add(new TransparentPanel(10, 20), weighted ? MIN_CONSTRAINT : null);
		p.add(new TransparentPanel(new Dimension(30, 40)), weighted ? new Constraint(2) : null);
		p.setSize(100, 100);
		p.doLayout();
		Dimension d = p.getPreferredSize();
		StringBuilder sb = new StringBuilder().append(d.width).append('x').append(d.height);
		for (Component c : p.getComponents())
			sb.append(' ').append(c.getX()).append(',').append(c.getY()).append(',').append(c.getWidth()).append(',').append(c.getHeight());
		return sb.toString();
	}

	@Test
	void horizontalAlignmentsAndPositions() {
		// Preferred size is 10 + 5 + 30 = 45 wide by max(20, 40) = 40 high. Centring along the
		// main axis gives x = (100 - 45)/2 = 27, so the second panel starts at 27 + 10 + 5 = 42;
		// vertically, (100 - 20)/2 = 40 and (100 - 40)/2 = 30.
		assertEquals("45x40 27,40,10,20 42,30,30,40", lay(new HorizontalLayout(), ALIGN_NONE, ALIGN_FILL, CENTER, CENTER, false));
		assertEquals("45x40 0,0,10,20 15,0,30,40", lay(new HorizontalLayout(), ALIGN_NONE, ALIGN_NONE, START, START, false));
		// A cross SPREAD stretches both panels to height 100, and END moves the row to x = 100 -
		// 45 = 55.
		assertEquals("45x40 55,0,10,100 70,0,30,100", lay(new HorizontalLayout(), ALIGN_NONE, ALIGN_SPREAD, END, END, false));
		// Main-axis SPREAD with weights gives the MIN_CONSTRAINT panel its 10 pixels and the
		// weighted one the rest: 100 - 10 - 5 = 85.
		assertEquals("45x40 0,60,10,40 15,60,85,40", lay(new HorizontalLayout(), ALIGN_SPREAD, ALIGN_PACKED, FILL, MIDDLE, true));
		// PACKED gives both panels the larger width 30, so the preferred width is 30 + 5 + 30 = 65
		// and the centred start is (100 - 65)/2 = 17.
		assertEquals("65x40 17,40,30,20 52,30,30,40", lay(new HorizontalLayout(), ALIGN_PACKED, ALIGN_FILL, CENTER, CENTER, false));
	}

	@Test
	void verticalAlignmentsAndPositions() {
		assertEquals("30x65 45,17,10,20 35,42,30,40", lay(new VerticalLayout(), ALIGN_NONE, ALIGN_FILL, CENTER, CENTER, false));
		assertEquals("30x65 0,0,100,20 0,25,100,75", lay(new VerticalLayout(), ALIGN_SPREAD, ALIGN_SPREAD, START, END, true));
		// PACKED makes both panels 40 high, so the preferred height is 40 + 5 + 40 = 85 and END
		// starts the column at 100 - 85 = 15.
		assertEquals("30x85 0,15,30,40 0,60,30,40", lay(new VerticalLayout(), ALIGN_PACKED, ALIGN_PACKED, END, START, false));
		assertEquals("30x65 90,35,10,20 70,60,30,40", lay(new VerticalLayout(), ALIGN_NONE, ALIGN_NONE, MIDDLE, MIDDLE, false));
	}

	@Test
	void constraintsAreCheckedAndForgotten() {
		VerticalLayout l = new VerticalLayout();
		JPanel p = new JPanel(l);
		JPanel c = new JPanel();
		// A constraint that is not a Constraint is refused with an exception that has a non-empty
		// message.
		assertFalse(assertThrows(RuntimeException.class, () -> p.add(new JPanel(), "x")).getMessage().isEmpty());
		p.add(c, new Constraint(3));
		assertEquals(3, l.getConstraint(c).getWeight());
		p.remove(c);
		// Removing a component also drops its constraint entry.
		assertFalse(l.constraints.containsKey(c));
	}

	@Test
	void createPanelSkipsHiddenComponents() {
		TransparentPanel a = new TransparentPanel(10, 20), hidden = new TransparentPanel(50, 50), b = new TransparentPanel(30, 40);
		hidden.setVisible(false);
		// The hidden panel takes no space: the preferred size is 10 + 5 + 30 = 45 by 40, b starts
		// at 15, and the hidden panel keeps zero width.
		JPanel p = LayoutBase.createPanel(START, new Component[] { a, hidden, b });
		assertFalse(p.isOpaque() || a.isOpaque());
		assertEquals(new Dimension(45, 40), p.getPreferredSize());
		p.setSize(100, 40);
		p.doLayout();
		assertEquals(15, b.getX());
		assertEquals(0, hidden.getWidth());
	}
}
