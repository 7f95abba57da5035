package com.quarovik.modeleyeq.TreeView;

import java.awt.Graphics;

/**
 * This class holds the display items that make up one row of a tree list,
 * in the order they are drawn from left to right. Each call is passed on to
 * every display item in turn, the first at x 0 and each next one where the
 * one before it ends.
 *
 * @see IDisplayItem
 * @see TreeListItem
 */
public class TreeListItemDisplay {
	/*
	 * Public interface
	 */

	/**
	 * Adds a display item to the right of those already added.
	 *
	 * @param item display item to add
	 */
	public void add(IDisplayItem item) {
		m_items.add(item);
	}

	/**
	 * Passes a mouse click on to the display items until one of them
	 * takes it.
	 *
	 * @param node tree item
	 * @param view list view
	 * @param graphics graphics object of the row
	 * @param clickX x coordinate of mouse click
	 * @param clickY y coordinate of mouse click
	 *
	 * @return whether any display item took the click
	 */
	public boolean checkMouse(ITreeItem node
	, IListView view
	, Graphics graphics
	, int clickX
	, int clickY) {

		// x is the left edge of item i. A width is added only after that item declines the click,
		// so with widths 21 and 21 the third item is tested from x 42.
		for (int i = 0, x = 0;i < m_items.getSize();++i) {
			IDisplayItem item = getItem(i);
			if (item.checkMouse(node, view, x, clickX, clickY)) {
				return true;
			}
			x += item.getWidth(node, graphics);
		}
		return false;
	}

	/**
	 * Removes the highlight of the row.
	 *
	 * @param node tree item
	 * @param view list view
	 * @param graphics graphics object of the row
	 */
	public void clearHighlight(ITreeItem node, IListView view, Graphics graphics) {
		for (int i = 0, x = 0;i < m_items.getSize();++i) {
			// The value each call returns is taken as that item's width and moves x on, so the
			// next item starts where this one ended.
			x += getItem(i).clearHighlight(node, view, graphics, x);
		}
	}

	/**
	 * Lets each display item lay itself out in a row of the given height.
	 *
	 * @param node tree item
	 * @param graphics graphics object of the row
	 * @param height height of the row
	 */
	public void determineLayout(ITreeItem node, Graphics graphics, int height) {
		// Layout gets no x, so an item's layout cannot depend on where it sits in the row.
		for (int i = 0;i < m_items.getSize();++i) {
			getItem(i).determineLayout(node, graphics, height);
		}
	}

	/**
	 * Draws the highlight of the row.
	 *
	 * @param node tree item
	 * @param view list view
	 * @param graphics graphics object of the row
	 */
	public void drawHighlight(ITreeItem node, IListView view, Graphics graphics) {
		for (int i = 0, x = 0;i < m_items.getSize();++i) {
			x += getItem(i).drawHighlight(node, view, graphics, x);
		}
	}

	/**
	 * Draws the row.
	 *
	 * @param node tree item
	 * @param view list view
	 * @param graphics graphics object of the row
	 * @param selected whether the row is the selection
	 */
	public void drawItem(ITreeItem node
	, IListView view
	, Graphics graphics
	, boolean selected) {

		for (int i = 0, x = 0;i < m_items.getSize();++i) {
			x += getItem(i).drawItem(node, view, graphics, x, selected);
		}
	}

	/**
	 * Returns the height of the row, that of its highest display item.
	 *
	 * @param node tree item
	 * @param graphics graphics object
	 *
	 * @return the height of the row
	 */
	public int getHeight(ITreeItem node, Graphics graphics) {
		// A row with no display items is 0 high.
		int height = 0;
		for (int i = 0;i < m_items.getSize();++i) {
			height = Math.max(height, getItem(i).getMinimumHeight(node, graphics));
		}
		return height;
	}

	/**
	 * Returns the width of the row, that of all its display items.
	 *
	 * @param node tree item
	 * @param graphics graphics object
	 *
	 * @return the width of the row
	 */
	public int getWidth(ITreeItem node, Graphics graphics) {
		int width = 0;
		// A row with no display items is 0 wide.
		for (int i = 0;i < m_items.getSize();++i) {
			width += getItem(i).getWidth(node, graphics);
		}
		return width;
	}

	/**
	 * Tells each display item that the row has been selected.
	 *
	 * @param node tree item
	 * @param view list view
	 * @param graphics graphics object of the row
	 */
	public void selectItem(ITreeItem node, IListView view, Graphics graphics) {
		for (int i = 0, x = 0;i < m_items.getSize();++i) {
			x += getItem(i).selectItem(node, view, graphics, x);
		}
	}

	/*
	 * Utilities
	 */

	private IDisplayItem getItem(int index) {
		// The cast holds because add is the only way into m_items.
		return (IDisplayItem) m_items.get(index);
	}

	/*
	 * Data
	 */

	private Buffer m_items = new Buffer();
}
