package com.quarovik.modeleyeq.TreeView;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * This interface defines the basic set of functions required to implement
 * list views. It provides the ability to select, remove, and draw items in a
 * list view.
 */
public interface IListView {
	/**
	 * Returns the default background color of this list view.
	 *
	 * @return the default background color of this list view
	 */
	public Color getBackground();

	/**
	 * Returns the default size of one entry (using the first row) in this list view.
	 *
	 * @return the default size of one entry (using the first row) in this view
	 */
	public Dimension getEntrySize();

	/**
	 * Returns the default foreground color of this list view.
	 *
	 * @return the default foreground color of this list view
	 */
	public Color getForeground();

	/**
	 * Returns the current graphics object.
	 *
	 * @return the current graphics object being used by this view
	 */
	public Graphics getGraphics();

	/**
	 * Inserts items into the view at the current point.
	 *
	 * @param numItems number of items to insert
	 */
	public void insertNext(int numItems);

	/**
	 * Removes the item at the current row.
	 */
	public void removeCurrent();

	/**
	 * Removes a number of items starting with the items that follows
	 * the current item and then removing {@code numItems} items.
	 *
	 * @param numItems number of items to remove
	 */
	public void removeNext(int numItems);

	/**
	 * Repaints the list view.
	 */
	public void repaint();

	/**
	 * Tells the view that the current item has been selected.
	 */
	public void selectCurrent();
}
