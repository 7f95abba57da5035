/*
 * Builds a small TreeListItem tree by hand and checks how opening and closing entries changes the
 * visible-descendant counts. It also checks the row order that getNext and getPrevious walk
 * through.
 */
package com.quarovik.modeleyeq.TreeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class TreeListItemTest {
	private final TreeListItemDisplay m_display = new TreeListItemDisplay();

	/**
	 * Each child takes its URL from its label and a depth one below its parent.
	 */
	private TreeListItem add(TreeListItem parent, String label) {
		TreeListItem child = new TreeListItem(m_display, label, label + ".html");
		child.setDepth(parent.getDepth() + 1);
		parent.addChild(child);
		return child;
	}

	@Test
	public void walksTheRowsShownAsEntriesOpenAndClose() {
		TreeListItem root = new TreeListItem(m_display);
		// The root sits at depth -1 and is opened so its children form the top-level rows.
		root.setDepth(-1);
		root.setChildrenVisibility(true);
		TreeListItem a = add(root, "a");
		TreeListItem a1 = add(a, "a1");
		TreeListItem a1x = add(a1, "a1x");
		TreeListItem a2 = add(a, "a2");
		TreeListItem b = add(root, "b");

		// Closed entries hide their children.
		assertEquals(2, root.getNumVisibleChildren());
		assertEquals(0, a.getNumVisibleChildren());
		// Neighbours are taken among shown rows only, so a's hidden children are skipped and the
		// first and last top-level rows have none.
		assertSame(b, a.getNext());
		assertSame(a, b.getPrevious());
		assertNull(a.getPrevious());
		assertNull(b.getNext());

		// Open entries show them, down to the last shown row of a previous sibling.
		a.setChildrenVisibility(true);
		a1.setChildrenVisibility(true);
		// a counts a1, a1x and a2; the root adds a and b for 5.
		assertEquals(3, a.getNumVisibleChildren());
		assertEquals(5, root.getNumVisibleChildren());
		assertSame(a1, a.getNext());
		assertSame(a1x, a1.getNext());
		assertSame(a2, a1x.getNext());
		assertSame(b, a2.getNext());
		// Stepping back from b lands on a2, the last shown row under a, not on a itself.
		assertSame(a2, b.getPrevious());
		assertSame(a1x, a2.getPrevious());
		assertSame(a1, a1x.getPrevious());
		assertSame(a, a1.getPrevious());

		// Closing a1 hides a1x again, so a1 and a2 become adjacent rows.
		a1.setChildrenVisibility(false);
		assertEquals(2, a.getNumVisibleChildren());
		assertSame(a2, a1.getNext());
		assertSame(a1, a2.getPrevious());
	}
}
