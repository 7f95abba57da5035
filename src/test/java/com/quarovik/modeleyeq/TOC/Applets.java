/*
 * Test base that starts navigator applets through AppletHost, captures what they print and reads
 * their component tree. start swaps System.out for a stream into m_printed and records each
 * applet; closeApplets undoes both after every test. The static helpers search the component tree
 * depth first and poll for conditions, so tests can wait for asynchronous loading and painting and
 * then read row counts or press rows.
 */
package com.quarovik.modeleyeq.TOC;

import static org.junit.Assert.assertTrue;

import com.quarovik.modeleyeq.TreeView.IListView;
import com.quarovik.modeleyeq.TreeView.ListControl;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;

import stubs.AppletHost;

// Starts the navigator applets through the host stand-in, as the start command does, and reads what they show.
@SuppressWarnings("removal")
public abstract class Applets
{
	/**
	 * Every applet started here; each one's parent window is disposed after the test.
	 */
	private final List<Applet> m_started = new ArrayList<>();
	/**
	 * The real standard output, saved before start replaces it so closeApplets can restore it.
	 */
	private final PrintStream m_out = System.out;
	protected final ByteArrayOutputStream m_printed = new ByteArrayOutputStream();

	protected Applet start(String... args) throws Exception
	{
		// Autoflush makes each println visible to printed() as soon as the applet writes it.
		System.setOut(new PrintStream(m_printed, true));
		Applet applet = AppletHost.start(args).getApplet();
		m_started.add(applet);
		return applet;
	}

	@After
	public void closeApplets()
	{
		System.setOut(m_out);
		// The cast relies on AppletHost placing each applet directly in a Window.
		for (Applet applet : m_started)
			((Window) applet.getParent()).dispose();
	}

	protected static void waitUntil(BooleanSupplier condition) throws InterruptedException
	{
		// Polls up to 200 times at 50 ms, about ten seconds, then asserts one last evaluation so a
		// timeout fails the test.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	protected static <T> T find(Container container, Class<T> type)
	{
		for (Component child : container.getComponents())
		{
			// A match is returned before its own children are searched, so the first match in
			// component order wins.
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container)
			{
				T found = find((Container) child, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	protected static ListControl loaded(Applet applet) throws InterruptedException
	{
		// The control must also be showing, because before that it has no graphics and its rows
		// are not yet measured.
		waitUntil(() -> find(applet, ListControl.class) != null && find(applet, ListControl.class).isShowing());
		return find(applet, ListControl.class);
	}

	protected static String status(Applet applet)
	{
		return find(applet, TextArea.class).getText();
	}

	// The number of rows, as the vertical scrollbar counts them.
	protected static int rows(ListControl control)
	{
		// ListControl adds the view, then the vertical scrollbar, then the horizontal one, so the
		// first Scrollbar found is the vertical one. Its maximum is the total row count except
		// where the Java environment reports SCROLLBAR_HIGHEST_MAXIMUM.
		Scrollbar vertical = find(control, Scrollbar.class);
		return vertical.getMaximum();
	}

	protected static IListView view(ListControl control)
	{
		return find(control, IListView.class);
	}

	// Presses the mouse at x in the middle of row (counted from the top of the view).
	protected static void press(ListControl control, int row, int x) throws Exception
	{
		Component view = (Component) view(control);
		int height = view(control).getEntrySize().height;
		// For example, with rows 20 pixels high, row 2 is pressed at y 2 * 20 + 10 = 50.
		// invokeAndWait makes the press finish before the caller checks the result.
		EventQueue.invokeAndWait(() -> view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED,
			System.currentTimeMillis(), 0, x, row * height + height / 2, 1, false)));
	}

	protected String printed()
	{
		return m_printed.toString();
	}
}
