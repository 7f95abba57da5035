package com.quarovik.modeleyeq.TreeView;

import java.awt.Graphics;

/**
 * This interface defines the functions relating to the basic item
 * itself. Typically, it defines the getHeight() and getWidth() functions
 * that are used when calculating layout. The rest of the functions deal
 * with interacting with the current list view.
 */
public interface IListItem {
	/**
	 * This method is called when the tree control needs to know whether an action
	 * took place as a result of a mouse event.
	 *
	 * @param view list view
	 * @param clickX x coordinate of mouse click
	 * @param clickY y coordinate of mouse click
	 */
	public void checkMouse(IListView view, int clickX, int clickY);

	/**
	 * This method is called whenever the tree view needs to remove the highlight from
	 * a display item. This is usually because the selected item has changed.
	 *
	 * @param view list view
	 */
	public void clearHighlight(IListView view);

	/**
	 * This method is called whenever a currently selected item needs to be redrawn.
	 *
	 * @param view list view
	 */
	public void drawHighlight(IListView view);

	/**
	 * This method is called whenever it is necessary to draw or clear this item from
	 * the underlying graphics object.
	 *
	 * @param view list view
	 * @param selected whether to draw an item or clear it
	 */
	public void drawItem(IListView view, boolean selected);

	/**
	 * Returns the height of this item based on the items that it contains.
	 *
	 * @param graphics graphics object
	 *
	 * @return the height of this item based on the items that it contains
	 */
	int getHeight(Graphics graphics);

	/**
	 * Returns the next item in the list. This is a convenience function.
	 *
	 * @return the next item in the list
	 */
	public IListItem getNext();

	/**
	 * Returns the previous item in the list. This is a convenience function.
	 *
	 * @return the previous item in the list
	 */
	public IListItem getPrevious();

	/**
	 * Returns the maximum width of this item based on the items that it contains.
	 *
	 * @param graphics graphics object
	 *
	 * @return the width of this item based on the items that it contains
	 */
	int getWidth(Graphics graphics);

	/**
	 * This method is called when an item is selected in the list view.
	 *
	 * @param view list view
	 */
	public void selectItem(IListView view);
}
