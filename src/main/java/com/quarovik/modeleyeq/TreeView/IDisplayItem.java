package com.quarovik.modeleyeq.TreeView;

import java.awt.Graphics;

/**
 * This interface defines the basic functions of a display item. These
 * functions include requests to determine layout information, methods to be
 * called when items are being drawn and undrawn, methods for checking the
 * mouse, and options for selecting objects. See also {@link BulletItem BulletItem},
 * {@link IconItem IconItem}, and {@link LabelItem LabelItem} implementations for
 * examples of display items.
 *
 * @see BulletItem
 * @see IconItem
 * @see LabelItem
 */
public interface IDisplayItem {
	/**
	 * This method is called when the tree control needs to know whether an action
	 * took place as a result of a mouse event.
	 *
	 * @param node tree item
	 * @param view list view
	 * @param x starting point of this display item
	 * @param clickX x coordinate for mouse click
	 * @param clickY y coordinate for mouse click
	 *
	 * @return whether or not anything happened as a result of the mouse event
	 */
	public boolean checkMouse(ITreeItem node
	, IListView view
	, int x
	, int clickX
	, int clickY);

	/**
	 * This method is called whenever the tree view needs to remove the highlight from
	 * a display item. This is usually because the selected item has changed.
	 *
	 * @param node tree item
	 * @param view list view
	 * @param graphics graphics object
	 * @param x starting point of this display item
	 *
	 * @return width of the display item
	 */
	public int clearHighlight(ITreeItem node
	, IListView view
	, Graphics graphics
	, int x);

	/**
	 * This method is called whenever a layout determination is being requested.
	 *
	 * @param node tree item
	 * @param graphics graphics object
	 * @param height height of the row
	 */
	public void determineLayout(ITreeItem node
	, Graphics graphics
	, int height);

	/**
	 * This method is called whenever a display item is currently selected.
	 *
	 * @param node tree item
	 * @param view list view
	 * @param graphics graphics object
	 * @param x starting point of this display item
	 *
	 * @return width of the item
	 */
	public int drawHighlight(ITreeItem node
	, IListView view
	, Graphics graphics
	, int x);

	/**
	 * This method is called whenever a display item needs to be drawn.
	 *
	 * @param node tree item
	 * @param view list view
	 * @param graphics graphics object
	 * @param x starting point of this display item
	 * @param selected whether or not the item is selected
	 *
	 * @return width of the item
	 */
	public int drawItem(ITreeItem node
	, IListView view
	, Graphics graphics
	, int x
	, boolean selected);

	/**
	 * This method is called whenever a tree view needs to know the minimum height
	 * of this type of display item.
	 *
	 * @param node tree item
	 * @param graphics graphics object
	 *
	 * @return the minimum height of this display item
	 */
	public int getMinimumHeight(ITreeItem node, Graphics graphics);

	/**
	 * This method is called whenever a tree view needs to know the width of this
	 * display item.
	 *
	 * @param node tree item
	 * @param graphics graphics object
	 *
	 * @return the width of the item
	 */
	public int getWidth(ITreeItem node, Graphics graphics);

	/**
	 * This method is called whenever an item is selected in a tree control.
	 *
	 * @param node tree item
	 * @param view list view
	 * @param graphics graphics object
	 * @param x starting point of this display item
	 *
	 * @return the width of the item
	 */
	public int selectItem(ITreeItem node
	, IListView view
	, Graphics graphics
	, int x);
}
