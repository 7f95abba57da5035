/*
 * Drives ListControl inside a DirectNavigator showing the example table of contents. Mouse presses
 * on row bullets open and close entries, as the row counts show. Presses on labels print
 * showDocument requests for a target frame. selectItemByUrl opens the entry's parents and
 * highlights it without printing a page request.
 */
package com.quarovik.modeleyeq.TOC;

import static org.junit.Assert.assertEquals;

import com.quarovik.modeleyeq.TreeView.ListControl;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Robot;
import java.io.File;

import org.junit.Test;

@SuppressWarnings("removal")
public class ListControlTest extends Applets
{
	/**
	 * File.toURI ends a directory that exists with a slash, so the expected page URLs are just
	 * this plus the file name.
	 */
	private static final String EXAMPLE = new File("example").getAbsoluteFile().toURI().toString();

	private ListControl startExample(String... browser) throws Exception
	{
		// Class name, base folder and TOC file come first, then the browser parameters of the
		// test.
		String[] args = new String[browser.length + 3];
		args[0] = "com.quarovik.modeleyeq.TOC.DirectNavigator";
		args[1] = "example";
		args[2] = "tocfile=toc.zip";
		System.arraycopy(browser, 0, args, 3, browser.length);
		return loaded(start(args));
	}

	@Test
	public void pressOnABulletOpensAndClosesTheEntry() throws Exception
	{
		ListControl control = startExample("browsername=Netscape", "frameindex=1");

		press(control, 0, 7);
		// Opening the first top-level entry inserts its three children below row 0.
		assertEquals(2 + 3, rows(control));
		// Row 2 is now the second child of the first entry; opening it adds four more rows.
		press(control, 2, 21 + 7);
		assertEquals(2 + 3 + 4, rows(control));
		// Closing the first entry removes every row below it at once, grandchildren included,
		// leaving the two top-level rows.
		press(control, 0, 7);
		assertEquals(2, rows(control));
		assertEquals("", printed());
	}

	@Test
	public void pressOnALabelAsksTheBrowserForItsPageInTheDocumentFrame() throws Exception
	{
		press(startExample("browsername=Netscape", "frameindex=1"), 1, 21 + 10);
		press(startExample("browsername=Microsoft", "framename=docs"), 0, 21 + 10);

		// Both applets write to the same captured stream, so the lines appear in the order of the
		// presses.
		assertEquals("showDocument " + EXAMPLE + "glossary.html main\n"
			+ "showDocument " + EXAMPLE + "index.html docs\n", printed());
	}

	@Test
	public void selectItemByUrlOpensTheParentsAndSelectsTheEntryWithoutShowingItsPage() throws Exception
	{
		ListControl control = startExample("browsername=Netscape", "frameindex=1");
		// The control's parent's parent is the navigator applet.
		Applet applet = (Applet) control.getParent().getParent();

		EventQueue.invokeAndWait(() -> ((Navigator) applet).selectItemByUrl("nowhere.html"));
		// An unknown URL changes nothing, so only the two top-level rows remain.
		assertEquals(2, rows(control));
		EventQueue.invokeAndWait(() -> ((Navigator) applet).selectItemByUrl("customer.html"));
		assertEquals(2 + 3 + 4, rows(control));
		assertEquals("", printed());

		// Customer, on row 3 at depth 2, is drawn highlighted in the foreground colour.
		Robot robot = new Robot();
		Component view = (Component) view(control);
		int height = view(control).getEntrySize().height;
		waitUntil(() ->
		{
			Point origin = view.getLocationOnScreen();
			// The pixel checked is at x 2 * 21 + 21 + 2 = 65 and one pixel below the top of row 3.
			return robot.getPixelColor(origin.x + 2 * 21 + 21 + 2, origin.y + 3 * height + 1).equals(Color.black);
		});
	}
}
