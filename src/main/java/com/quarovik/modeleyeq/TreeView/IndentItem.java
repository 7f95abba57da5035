package com.quarovik.modeleyeq.TreeView;

import java.awt.Graphics;

/**
 * This class implements an indent display item. It is used to
 * draw a blank space in the display representing the current
 * depth of the display item being drawn.
 *
 * @see DisplayItem
 */
public class IndentItem extends DisplayItem {
	/*
	 * Implementation of IDisplayItem
	 */

	public int getMinimumHeight(ITreeItem node, Graphics graphics) {
		return 1;
	}
	
	public int getWidth(ITreeItem node, Graphics graphics) {
		// Root items at depth 0 get no indent; a multiplier of 16 at depth 3 gives 48 pixels.
		return m_multiplier * node.getDepth();
	}
	
	/*
	 * Constructors
	 */
	 
	/**
	 * Creates an indent item.
	 *
	 * @param multiplier multiplier to determine total indent size per
	 * depth
	 */
	public IndentItem(int multiplier) {
		m_multiplier = multiplier;
	}
	
	/*
	 * Data
	 */
	 
	private int m_multiplier;
}
