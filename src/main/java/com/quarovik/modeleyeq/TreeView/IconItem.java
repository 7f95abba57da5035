package com.quarovik.modeleyeq.TreeView;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * This class implements an icon based display item.
 *
 * @see DisplayItem
 */
public class IconItem extends DisplayItem {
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
		// Do we have a click
		//

		if ((clickX - x) < LEFT_PADDING + m_width + RIGHT_PADDING) {
			//
			// Remember click
			//

			checked = true;

			//
			// Tell the view we have selected this object
			//

			view.selectCurrent();
		}

		//
		// Return indicator of whether or not any action took place
		//

		return checked;
	}

	/**
	 * Centres the icon plus one pixel above and below it. A 16-pixel icon in a 24-pixel row gives
	 * (24 - 18) / 2 = 3.
	 */
	public void determineLayout(ITreeItem node, Graphics graphics, int height) {
		m_yOffset = (height - getMinimumHeight(node, graphics)) / 2;
	}

	public int drawItem(ITreeItem node
	, IListView view
	, Graphics graphics
	, int x
	, boolean selected) {

		//
		// Draw just indent and icon area
		//
		
		Image icon = node.getIcon();
		
		if (icon != null) {
			// Drawing goes through a clipped copy at x + 1, so an icon larger than width by height
			// is cut off. The copy is disposed afterwards, leaving the caller's graphics
			// unchanged.
			Graphics imageGraphics = graphics.create(x + LEADING - 1,
				m_yOffset, m_width, m_height);
			imageGraphics.drawImage(icon, 0, 0, s_nullImageObserver);
			imageGraphics.dispose();
		}
		else {
			Color old = graphics.getColor();
			graphics.setColor(Color.black);
			// Without an icon an outline is drawn instead; drawRect covers width + 1 by height + 1
			// pixels.
			graphics.drawRect(x + LEADING - 1, m_yOffset
			, m_width, m_height);
			graphics.setColor(old);
		}

		//
		// Return the size
		//

		return getWidth(node, graphics);
	}
	
	public int getMinimumHeight(ITreeItem node, Graphics graphics) {
		return MIN_TOP_PADDING + m_height + MIN_BOTTOM_PADDING;
	}
	
	/**
	 * 2 + width + 2, e.g. 20 for a 16-pixel icon; checkMouse uses the same sum.
	 */
	public int getWidth(ITreeItem node, Graphics graphics) {
		return LEFT_PADDING + m_width + RIGHT_PADDING;
	}
	
	/*
	 * Constructors
	 */
	 
	/**
	 * Creates an icon item.
	 *
	 * @param width icon width
	 * @param height icon height
	 */
	public IconItem(int width, int height) {
		m_width = width;
		m_height = height;
	}
	
	/*
	 * Data
	 */
	 
	private int m_width;
	private int m_height;
	private int m_yOffset;
	
	/*
	 * Null image observer
	 */
	 
	private static ImageObserver s_nullImageObserver = new ImageObserver() {
		public boolean imageUpdate(Image image
		, int infoFlags
		, int x
		, int y
		, int width
		, int height) {
		
			return true;
		}
	};
	
	/*
	 * Constants
	 */
	 
	private static final int LEFT_PADDING = 2;
	private static final int RIGHT_PADDING = 2;
	private static final int MIN_TOP_PADDING = 1;
	private static final int MIN_BOTTOM_PADDING = 1;
	
	private static final int LEADING = LEFT_PADDING;
}
