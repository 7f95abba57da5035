package com.quarovik.modeleyeq.TreeView;

import java.awt.Graphics;
import java.awt.Image;

/**
 * This class implements an entry of a tree that is shown as a row of a
 * list. Its rows are drawn by a {@link TreeListItemDisplay TreeListItemDisplay}.
 * The root item holds the top-level entries and is never shown itself.
 *
 * @see ITreeItem
 * @see IListItem
 */
public class TreeListItem implements ITreeItem, IListItem {
	/*
	 * Implementation of ITreeItem
	 */

	public boolean getChildrenVisibility() {
		return m_childrenVisible;
	}

	public int getDepth() {
		return m_depth;
	}

	public Image getIcon() {
		return m_icon;
	}

	public String getLabel() {
		return m_label;
	}

	public int getNumVisibleChildren() {
		//
		// Count every row shown below this item
		//

		int count = 0;
		if (m_childrenVisible) {
			for (TreeListItem child = m_firstChild;child != null;child = child.m_nextSibling) {
				count += 1 + child.getNumVisibleChildren();
			}
		}
		return count;
	}

	public String getURL() {
		return m_url;
	}

	public boolean hasChildren() {
		return m_firstChild != null;
	}

	public void setChildrenVisibility(boolean visible) {
		m_childrenVisible = visible;
	}

	/*
	 * Implementation of IListItem
	 */

	public void checkMouse(IListView view, int clickX, int clickY) {
		Graphics graphics = getGraphics(view);
		m_display.checkMouse(this, view, graphics, clickX, clickY);
		graphics.dispose();
	}

	public void clearHighlight(IListView view) {
		Graphics graphics = getGraphics(view);
		m_display.clearHighlight(this, view, graphics);
		graphics.dispose();
	}

	public void drawHighlight(IListView view) {
		Graphics graphics = getGraphics(view);
		m_display.drawHighlight(this, view, graphics);
		graphics.dispose();
	}

	public void drawItem(IListView view, boolean selected) {
		Graphics graphics = getGraphics(view);
		m_display.drawItem(this, view, graphics, selected);
		graphics.dispose();
	}

	public int getHeight(Graphics graphics) {
		return m_display.getHeight(this, graphics);
	}

	public IListItem getNext() {
		//
		// Go into the children while they are shown
		//

		if (m_childrenVisible && m_firstChild != null) {
			return m_firstChild;
		}

		//
		// Otherwise go on to the next sibling of this item or of the
		// nearest parent that has one, but not past the root
		//

		for (TreeListItem item = this;item != null && item.m_depth >= 0;item = item.m_parent) {
			if (item.m_nextSibling != null) {
				return item.m_nextSibling;
			}
		}
		return null;
	}

	public IListItem getPrevious() {
		//
		// Go to the last row shown of the previous sibling
		//

		TreeListItem item = m_previousSibling;
		if (item != null) {
			while (item.m_childrenVisible && item.m_lastChild != null) {
				item = item.m_lastChild;
			}
			return item;
		}

		//
		// Otherwise go to the parent, unless it is the root
		//

		if (m_parent != null && m_parent.m_depth >= 0) {
			return m_parent;
		}
		return null;
	}

	public int getWidth(Graphics graphics) {
		return m_display.getWidth(this, graphics);
	}

	public void selectItem(IListView view) {
		Graphics graphics = getGraphics(view);
		m_display.selectItem(this, view, graphics);
		graphics.dispose();
	}

	/*
	 * Constructors
	 */

	/**
	 * Creates a root item.
	 *
	 * @param display display items of the rows
	 */
	public TreeListItem(TreeListItemDisplay display) {
		m_display = display;
	}

	/**
	 * Creates an item without an icon.
	 *
	 * @param display display items of the rows
	 * @param label label of the item
	 * @param url URL of the item
	 */
	public TreeListItem(TreeListItemDisplay display, String label, String url) {
		this(display, null, label, url);
	}

	/**
	 * Creates an item with an icon.
	 *
	 * @param display display items of the rows
	 * @param icon icon of the item
	 * @param label label of the item
	 * @param url URL of the item
	 */
	public TreeListItem(TreeListItemDisplay display
	, Image icon
	, String label
	, String url) {

		m_display = display;
		m_icon = icon;
		m_label = label;
		m_url = url;
	}

	/*
	 * Public interface
	 */

	/**
	 * Adds a child after the children already added.
	 *
	 * @param child item to add
	 */
	public void addChild(TreeListItem child) {
		child.m_parent = this;
		child.m_previousSibling = m_lastChild;
		if (m_lastChild != null) {
			m_lastChild.m_nextSibling = child;
		}
		else {
			m_firstChild = child;
		}
		m_lastChild = child;
	}

	/**
	 * Returns the item whose URL is url in the subtree of this item,
	 * whether it is shown or not.
	 *
	 * @param url URL to look for
	 *
	 * @return the item found, or null
	 */
	public TreeListItem find(String url) {
		if (url.equals(m_url)) {
			return this;
		}
		for (TreeListItem child = m_firstChild;child != null;child = child.m_nextSibling) {
			TreeListItem found = child.find(url);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Returns the first child of this item.
	 *
	 * @return the first child, or null if there is none
	 */
	public TreeListItem getFirstChild() {
		return m_firstChild;
	}

	/**
	 * Returns the parent of this item.
	 *
	 * @return the parent, or null for the root
	 */
	public TreeListItem getParent() {
		return m_parent;
	}

	/**
	 * Sets the depth of this item, -1 for the root.
	 *
	 * @param depth depth of the item
	 */
	public void setDepth(int depth) {
		m_depth = depth;
	}

	/*
	 * Utilities
	 */

	private Graphics getGraphics(IListView view) {
		//
		// Get the row's graphics and lay the row out in it
		//

		Graphics graphics = view.getGraphics();
		m_display.determineLayout(this, graphics, view.getEntrySize().height);
		return graphics;
	}

	/*
	 * Data
	 */

	private TreeListItemDisplay m_display;
	private Image m_icon;
	private String m_label;
	private String m_url;
	private int m_depth;
	private boolean m_childrenVisible;

	private TreeListItem m_parent;
	private TreeListItem m_firstChild;
	private TreeListItem m_lastChild;
	private TreeListItem m_previousSibling;
	private TreeListItem m_nextSibling;
}
