package com.quarovik.modeleyeq.TreeView;

import java.awt.Image;

/**
 * Tree node as seen by the display items. BulletItem reads hasChildren, getChildrenVisibility and
 * getNumVisibleChildren to toggle rows; IndentItem reads getDepth, IconItem reads getIcon and
 * LabelItem reads getLabel.
 */
public interface ITreeItem {
	/**
	 * This method returns whether or not children of this item should be visible.
	 *
	 * @return whether or not children of this item should be visible
	 */
	public boolean getChildrenVisibility();

	/**
	 * This method returns the current depth of this item starting at zero for the
	 * root item.
	 *
	 * @return the current depth of this item starting at zero for the root item
	 */
	public int getDepth();

	/**
	 * Returns the icon for this item.
	 *
	 * @return the icon for this item
	 */
	public Image getIcon();

	/**
	 * Returns the label for this item.
	 *
	 * @return the label for this item
	 */
	public String getLabel();

	/**
	 * This method returns the number of visible children for this item.
	 *
	 * @return the number of visible children for this item
	 */
	public int getNumVisibleChildren();

	/**
	 * Returns the URL for this item.
	 *
	 * @return the URL for this item
	 */
	public String getURL();

	/**
	 * Determines whether an item has children of any kind. This does not
	 * indicate how many or which of the children are visible.
	 *
	 * @return whether an item has children of any kind
	 */
	public boolean hasChildren();

	/**
	 * This method sets the children visibility. An item is usually visible if it
	 * itself is visible and if all of its parents are visible as well.
	 *
	 * @param visible whether children are visible or not
	 */
	public void setChildrenVisibility(boolean visible);
}
