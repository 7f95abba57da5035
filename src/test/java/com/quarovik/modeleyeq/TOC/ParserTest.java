/*
 * Checks that Parser turns tab-indented table-of-contents lines into a tree of TreeListItems, and
 * that it rejects bad input with a message starting with the line number. Each test parses a
 * string through parse(), which gives Parser a NavigationTreeItemFactory whose callback ignores
 * every URL. The tests then check labels, URLs, depths and row order.
 */
package com.quarovik.modeleyeq.TOC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quarovik.modeleyeq.TreeView.TreeListItem;
import com.quarovik.modeleyeq.TreeView.Parser.ParseException;
import com.quarovik.modeleyeq.TreeView.Parser.Parser;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import org.junit.Test;

public class ParserTest
{
	private static TreeListItem parse(Reader toc) throws ParseException
	{
		return new Parser(toc, new NavigationTreeItemFactory(url -> {})).parse();
	}

	private static void assertItem(String label, String url, int depth, TreeListItem item)
	{
		assertEquals(label, item.getLabel());
		assertEquals(url, item.getURL());
		assertEquals(depth, item.getDepth());
	}

	@Test
	public void buildsTheTreeInTheFilesOrder() throws Exception
	{
		// Leading tabs set the depth. After the label and URL, one or two extra fields are
		// accepted, and the blank line is skipped.
		TreeListItem root = parse(new StringReader("A\ta.html\tPackage\n\tA1\ta1.html\n\n\t\tA1x\ta1x.html\tClass\tInterface\n\tA2\ta2.html\nB\tb.html\n"));

		assertEquals(-1, root.getDepth());
		assertEquals(2, root.getNumVisibleChildren());
		TreeListItem a = root.getFirstChild();
		assertItem("A", "a.html", 0, a);
		TreeListItem a1 = a.getFirstChild();
		assertItem("A1", "a1.html", 1, a1);
		assertItem("A1x", "a1x.html", 2, a1.getFirstChild());
		assertNull(a1.getFirstChild().getFirstChild());
		// getNext walks only shown rows, so A must be opened before A2 follows A1; A1 stays
		// closed, so A1x is skipped.
		a.setChildrenVisibility(true);
		assertItem("A2", "a2.html", 1, (TreeListItem) a1.getNext());
		assertItem("B", "b.html", 0, (TreeListItem) a1.getNext().getNext());
		assertNull(a1.getNext().getNext().getNext());

		// Input of blank lines alone gives a root with no children.
		assertNull(parse(new StringReader("\n\n")).getFirstChild());
	}

	@Test
	public void rejectsMalformedLinesWithTheirNumber() throws Exception
	{
		assertRejected("A\ta.html\n\nB\n", "Line 3");
		assertRejected("A\ta.html\tX\tY\tZ\n", "Line 1");
		assertRejected("\ta.html\n", "Line 1");
		assertRejected("A\t\n", "Line 1");
		assertRejected("A\ta.html\n\t\tB\tb.html\n", "Line 2");
		assertRejected("\tA\ta.html\n", "Line 1");
		try
		{
			// A Reader that throws on every read checks that the IOException becomes a
			// ParseException keeping its message.
			parse(new Reader()
			{
				public int read(char[] buffer, int offset, int length) throws IOException
				{
					throw new IOException("unreadable");
				}

				public void close()
				{
				}
			});
			fail();
		}
		catch (ParseException exc)
		{
			assertTrue(exc.getMessage().contains("unreadable"));
		}
	}

	private static void assertRejected(String toc, String where)
	{
		try
		{
			parse(new StringReader(toc));
			fail(toc);
		}
		catch (ParseException exc)
		{
			assertTrue(exc.getMessage(), exc.getMessage().startsWith(where + ":"));
		}
	}
}
