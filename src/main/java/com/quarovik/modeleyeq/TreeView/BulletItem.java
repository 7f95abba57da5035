package com.quarovik.modeleyeq.TreeView;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.awt.image.MemoryImageSource;

/**
 * This class implements a bullet display item.
 *
 * @see DisplayItem
 */
public class BulletItem extends DisplayItem {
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
		// Find relative X
		//

		clickX -= x;

		//
		// Do we have a click
		//

		if (clickX < TOTAL_WIDTH) {
			//
			// Remember click
			//

			checked = true;

			//
			// Is it in our area
			//

			if (node.hasChildren() && checkMouseOverBox(clickX, clickY)) {
				//
				// Yes, grab a graphics object
				//

				Graphics graphics = view.getGraphics();

				//
				// Clear the old bullet
				//

				drawAlternateBullet(node, view, graphics, x);

				//
				// We're done
				//

				graphics.dispose();

				//
				// Toggle children visibility
				//
	
				if (node.getChildrenVisibility()) {
					//
					// Collapse the children
					//

					int num = node.getNumVisibleChildren();
					// Both reads of getNumVisibleChildren happen while the children are flagged
					// visible: before clearing the flag on collapse and after setting it on
					// expand.
					node.setChildrenVisibility(false);
					view.removeNext(num);
				}
				else {
					//
					// Expand the children
					//

					node.setChildrenVisibility(true);
					view.insertNext(node.getNumVisibleChildren());
				}

				//
				// Repaint
				//

				view.repaint();
			}
		}

		//
		// Return indicator of whether or not any action took place
		//

		return checked;
	}

	/**
	 * Centres the 18-pixel minimum block (4 + 11 + 3) in the row, then steps down to the box top.
	 * A row of 24 gives (24 - 18) / 2 + 4 - 1 = 6.
	 */
	public void determineLayout(ITreeItem node, Graphics graphics, int height) {
		m_yOffset = (height - MINIMUM_TOTAL_HEIGHT) / 2
		+ MINIMUM_TOP_PADDING - 1;
	}

	/**
	 * The box is drawn at x + 2 after the same 11 by 11 square is cleared, so the previous state
	 * does not show through. The item always occupies 21 pixels (3 + 11 + 7).
	 */
	public int drawItem(ITreeItem node
	, IListView view
	, Graphics graphics
	, int x
	, boolean selected) {

		//
		// Clear original bullet space
		//

		clearBoxArea(graphics, view.getBackground(), x + LEFT_PADDING - 1);

		//
		// Draw the bullet
		//

		if (node.hasChildren()) {
			if (node.getChildrenVisibility()) {
				graphics.drawImage(m_minusImage, x + LEFT_PADDING - 1
				, m_yOffset, s_nullImageObserver);
			}
			else {
				graphics.drawImage(m_plusImage, x + LEFT_PADDING - 1
				, m_yOffset, s_nullImageObserver);
			}
		}
		else {
			// Leaf nodes get the fully transparent image, so only the cleared square shows.
			graphics.drawImage(m_emptyImage, x + LEFT_PADDING - 1
			, m_yOffset, s_nullImageObserver);
		}

		//
		// Return the size
		//

		return TOTAL_WIDTH;
	}

	public int getMinimumHeight(ITreeItem node, Graphics graphics) {
		return MINIMUM_TOTAL_HEIGHT;
	}

	public int getWidth() {
		return TOTAL_WIDTH;
	}

	public int getWidth(ITreeItem node, Graphics graphics) {
		return TOTAL_WIDTH;
	}

	/*
	 * Constructors
	 */

	/**
	 * Creates a bullet item.
	 */
	public BulletItem() {
		createPlusImage();
		createMinusImage();
		createEmptyImage();
	}

	/*
	 * Utilities
	 */

	private void clearBoxArea(Graphics graphics, Color background, int x) {
		//
		// Paint over original bullet space
		//

		Color old = graphics.getColor();
		graphics.setColor(background);
		graphics.fillRect(x, m_yOffset, SIDE_LENGTH, SIDE_LENGTH);
		graphics.setColor(old);
	}

	/**
	 * Hit test relative to the item start: x from 2 to 13, and y across the 11 rows of the box
	 * starting at m_yOffset.
	 */
	private boolean checkMouseOverBox(int clickX, int clickY) {

		//
		// Establish return value
		//

		boolean clicked = false;

		//
		// Did we click on the bullet itself
		//

		if ((clickX >= LEFT_PADDING - 1
		&& clickX < LEFT_PADDING + SIDE_LENGTH)
		&& (m_yOffset <= clickY && clickY < m_yOffset + SIDE_LENGTH)) {

			//
			// Yes, remember the click
			//

			clicked = true;
		}

		//
		// Return indicator of whether we clicked the item
		//

		return clicked;
	}

	/**
	 * Builds an 11 by 11 ARGB pixel array. The fill 0x00FFFFFF has zero alpha, so it is
	 * transparent under the default RGB color model of MemoryImageSource. Only the opaque gray
	 * border (drawn when reducedSize is false) and any later black lines are visible.
	 */
	private int[] createEmptyBox(boolean reducedSize) {
		//
		// Create an array with the side length squared
		// number of elements
		//

		int[] pixels = new int[SIDE_LENGTH * SIDE_LENGTH];

		//
		// Clear the rectangle to white
		//

		for (int y = 0;y < SIDE_LENGTH;++y) {
			for (int x = 0;x < SIDE_LENGTH;++x) {
				pixels[y * SIDE_LENGTH + x] = 0x00FFFFFF;
			}
		}

		//
		// Should we draw a box
		//

		if (!reducedSize) {
			//
			// Draw a gray border
			//

			int color = Color.gray.getRGB();

			for (int i = 0;i < SIDE_LENGTH;++i) {
				//
				// Draw the top and bottom lines
				//

				pixels[i] = color;
				// The bottom row starts at index (11 - 1) * 11 = 110.
				pixels[(SIDE_LENGTH - 1) * SIDE_LENGTH + i] = color;

				//
				// Draw the left and right lines
				//

				pixels[i * SIDE_LENGTH] = color;
				pixels[i * SIDE_LENGTH + SIDE_LENGTH - 1] = color;
			}
		}

		//
		// Return the array
		//

		return pixels;
	}

	private void createEmptyImage() {
		m_emptyImage = createMemoryBasedImage(createEmptyBox(true));
	}

	private Image createMemoryBasedImage(int[] pixels) {
		//
		// Create a memory image source
		//

		MemoryImageSource mis = new MemoryImageSource(SIDE_LENGTH
		, SIDE_LENGTH
		, pixels
		, 0
		, SIDE_LENGTH);

		//
		// Return an image based on the memory source
		//

		return Toolkit.getDefaultToolkit().createImage(mis);
	}

	private void createMinusImage() {
		int[] pixels = createEmptyBox(false);
		drawHorizontalLine(pixels);
		m_minusImage = createMemoryBasedImage(pixels);
	}

	private void createPlusImage() {
		int[] pixels = createEmptyBox(false);
		drawHorizontalLine(pixels);
		drawVerticalLine(pixels);
		m_plusImage = createMemoryBasedImage(pixels);
	}

	/**
	 * Draws the opposite of the current state. checkMouse calls this before flipping the
	 * visibility flag, so the new bullet appears ahead of the repaint.
	 */
	private void drawAlternateBullet(ITreeItem node
	, IListView view
	, Graphics graphics
	, int x) {

		//
		// Clear original bullet space
		//

		int xOffset = x + LEFT_PADDING - 1;
		clearBoxArea(graphics, view.getBackground(), xOffset);

		//
		// Draw the new bullet
		//

		if (node.getChildrenVisibility()) {
			graphics.drawImage(m_plusImage, xOffset
			, m_yOffset, s_nullImageObserver);
		}
		else {
			graphics.drawImage(m_minusImage, xOffset
			, m_yOffset, s_nullImageObserver);
		}
	}

	private void drawHorizontalLine(int[] pixels) {
		//
		// Draw the horizontal line
		//

		int black = Color.black.getRGB();
		// Row 5 (11 / 2), columns 2 through 8, leaving a two-pixel margin inside the border.
		// drawVerticalLine uses the same span in column 5, so the two lines cross at the centre to
		// form the plus.
		int start = CENTER_OFFSET * SIDE_LENGTH;

		for (int x = BORDER, e = SIDE_LENGTH - BORDER;x < e;++x) {
			pixels[start + x] = black;
		}
	}

	private void drawVerticalLine(int[] pixels) {
		//
		// Draw the vertical line
		//

		int black = Color.black.getRGB();
		int start = CENTER_OFFSET;

		for (int y = BORDER, e = SIDE_LENGTH - BORDER;y < e;++y) {
			pixels[y * SIDE_LENGTH + start] = black;
		}
	}

	/*
	 * Data
	 */

	private int m_yOffset;
	private Image m_plusImage;
	private Image m_minusImage;
	private Image m_emptyImage;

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

			// No action is taken on image updates.
			return true;
		}
	};

	/*
	 * Constants
	 */

	private static final int SIDE_LENGTH = 11;
	private static final int CENTER_OFFSET = SIDE_LENGTH / 2;
	private static final int BORDER = 2;

	private static final int LEFT_PADDING = 3;
	private static final int RIGHT_PADDING = 7;
	private static final int MINIMUM_TOP_PADDING = 4;
	private static final int MINIMUM_BOTTOM_PADDING = 3;

	private static final int TOTAL_WIDTH = LEFT_PADDING + SIDE_LENGTH
	+ RIGHT_PADDING;
	private static final int MINIMUM_TOTAL_HEIGHT = MINIMUM_TOP_PADDING + SIDE_LENGTH
	+ MINIMUM_BOTTOM_PADDING;
}
