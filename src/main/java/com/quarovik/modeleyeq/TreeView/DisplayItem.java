package com.quarovik.modeleyeq.TreeView;

import java.awt.Graphics;

/**
 * This abstract class implements the basic display item functionality
 * and interface provided by {@link IDisplayItem IDisplayItem}.
 *
 * @see IDisplayItem
 */
public abstract class DisplayItem implements IDisplayItem {
	/*
	 * Implementation of IDisplayItem
	 */

	public boolean checkMouse(ITreeItem node
	, IListView view
	, int x
	, int clickX
	, int clickY) {

		//
		// Establish return value
		//

		boolean checked = false;

		//
		// Get a graphics object
		//

		Graphics graphics = view.getGraphics();

		//
		// Do we have a click
		//

		if ((clickX - x) < getWidth(node,graphics)) {
			//
			// Remember click
			//

			checked = true;
		}

		//
		// Return indicator of whether or not any action took place
		//

		graphics.dispose();
		// Any click left of x plus the item width counts as handled, including clicks before x.
		// The graphics object is only used for measuring.
		return checked;
	}

	public int clearHighlight(ITreeItem node
	, IListView view
	, Graphics graphics
	, int x) {

		return getWidth(node, graphics);
	}

	public void determineLayout(ITreeItem node, Graphics graphics, int height) {
		//
		// We have no graphics elements to prepare
		//
	}

	public int drawHighlight(ITreeItem node
	, IListView view
	, Graphics graphics
	, int x) {

		return getWidth(node, graphics);
	}

	/**
	 * The defaults draw nothing and only report the width, which callers use to advance x to the
	 * next item.
	 */
	public int drawItem(ITreeItem node
	, IListView view
	, Graphics graphics
	, int x
	, boolean selected) {

		return getWidth(node, graphics);
	}

	public abstract int getMinimumHeight(ITreeItem node, Graphics graphics);

	public abstract int getWidth(ITreeItem node, Graphics graphics);

	public int selectItem(ITreeItem node
	, IListView view
	, Graphics graphics
	, int x) {

		return getWidth(node, graphics);
	}
}
