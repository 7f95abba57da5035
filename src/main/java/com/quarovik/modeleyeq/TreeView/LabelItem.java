package com.quarovik.modeleyeq.TreeView;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * This class implements a label based display item. It is used
 * to draw a label item in the display.
 *
 * @see DisplayItem
 */
public class LabelItem extends DisplayItem {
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
		// Did we click on the label
		//

		if ((clickX - x) < getWidth(node, graphics)) {
			//
			// Remember the click
			//

			checked = true;

			//
			// Tell the view that the label has been clicked
			//

			view.selectCurrent();
		}

		//
		// Return indicator of whether or not any action took place
		//

		graphics.dispose();
		return checked;
	}

	private void clearBackground(Graphics graphics
	, Color background
	, int x
	, int height
	, int width) {

		//
		// Clear the label area
		//

		Color old = graphics.getColor();
		graphics.setColor(background);
		// Fills from the top of the row over the full entry height and the label width.
		graphics.fillRect(x, 0, width, height);
		graphics.setColor(old);
	}
	
	public int clearHighlight(ITreeItem node
	, IListView view
	, Graphics graphics
	, int x) {

		//
		// Undraw the highlight
		//

		int width = getWidth(node, graphics);
		Dimension entrySize = view.getEntrySize();
		clearBackground(graphics, view.getBackground(), x, entrySize.height, width);
		drawString(graphics, graphics.getColor(), x, node.getLabel());

		//
		// Return the size of this object
		//

		return width;
	}

	public void determineLayout(ITreeItem node
		, Graphics graphics
		, int height) {

		//
		// Calculate text position
		//

		FontMetrics fontData = graphics.getFontMetrics();
		int fontHeight = fontData.getHeight();
		int offset = fontHeight - fontData.getDescent() - 1;
		// Places the baseline at ascent plus leading minus one, then centres it in the row. Font
		// height 15, descent 3 and row 21 give 11 + 3 = 14.
		m_yOffset = offset + ((height - fontHeight) / 2);
	}

	public int drawHighlight(ITreeItem node
	, IListView view
	, Graphics graphics
	, int x) {

		//
		// Draw the highlight
		//

		int width = getWidth(node, graphics);
		Dimension entrySize = view.getEntrySize();
		// The highlight inverts the colours: the current graphics colour fills the box and the
		// text is drawn in the view background. clearHighlight reverses this.
		clearBackground(graphics, graphics.getColor(), x, entrySize.height, width);
		drawString(graphics, view.getBackground(), x, node.getLabel());

		//
		// Return the size of the object
		//

		return width;
	}
	
	public int drawItem(ITreeItem node
	, IListView view
	, Graphics graphics
	, int x
	, boolean selected) {

		//
		// Should we just draw the item
		//

		if (selected) {
			//
			// Yes, do just that
			//

			drawHighlight(node, view, graphics, x);
		}
		else {
			//
			// No, draw the string
			//

			drawString(graphics, graphics.getColor(), x, node.getLabel());
		}

		//
		// Return the size
		//

		return getWidth(node, graphics);
	}
	
	private void drawString(Graphics graphics
	, Color color
	, int x
	, String text) {

		//
		// Draw just the string.
		//
		
		Color old = graphics.getColor();
		graphics.setColor(color);
		graphics.drawString(text, x + LEADING, m_yOffset);
		graphics.setColor(old);
	}

	public int getMinimumHeight(ITreeItem node, Graphics graphics) {
		return graphics.getFontMetrics().getHeight();
	}

	public int getWidth(ITreeItem node, Graphics graphics) {
		// 4 + text width + 4. checkMouse uses this width as the hit area and selects on any click
		// inside it.
		return LEFT_PADDING + graphics.getFontMetrics().stringWidth(node.getLabel())
		+ RIGHT_PADDING;
	}


	/**
	 * Performs some action when a node is selected.
	 * The default implementation does nothing.
	 */
	protected void performAction(ITreeItem node
		, IListView view
		, Graphics graphics) {
	}

	public int selectItem(ITreeItem node
	, IListView view
	, Graphics graphics
	, int x) {

		//
		// Draw the item
		//
		
		int width = drawHighlight(node, view, graphics, x);
		// The highlight is drawn and repainted before performAction runs, so overrides see the
		// item already shown as selected.
		view.repaint();
		performAction(node, view, graphics);

		//
		// Return the size
		//

		return width;
	}
	
	/*
	 * Data
	 */
	 
	private int m_yOffset;
	
	/*
	 * Constants
	 */
	 
	private static final int LEFT_PADDING = 4;
	private static final int RIGHT_PADDING = 4;
	
	private static final int LEADING = LEFT_PADDING;
}
