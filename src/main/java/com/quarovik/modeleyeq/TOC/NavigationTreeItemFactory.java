/*
 * Builds the tree nodes that the TOC parser requests, all sharing one row layout held in a
 * TreeListItemDisplay. The constructor fixes that layout once: an indent sized to the bullet
 * width, the bullet, an optional 16 by 16 icon cell, then a clickable label bound to the browser.
 * Regular nodes take an icon from the stereotype table when one is found and otherwise become
 * plain label nodes.
 */
package com.quarovik.modeleyeq.TOC;

import com.quarovik.modeleyeq.TreeView.BulletItem;
import com.quarovik.modeleyeq.TreeView.ITreeItemFactory;
import com.quarovik.modeleyeq.TreeView.IconItem;
import com.quarovik.modeleyeq.TreeView.IndentItem;
import com.quarovik.modeleyeq.TreeView.TreeListItem;
import com.quarovik.modeleyeq.TreeView.TreeListItemDisplay;

import java.awt.Image;
import java.util.Hashtable;

class NavigationTreeItemFactory implements ITreeItemFactory
{
	//===================================================
	//
	// fields
	//
	//===================================================

	private TreeListItemDisplay m_display;
	/**
	 * Stereotype name to Image; stays null with the icon-less constructor, which turns off every
	 * icon lookup.
	 */
	private Hashtable m_images;

	//===================================================
	//
	// constructor (without icons)
	//
	//===================================================

	public NavigationTreeItemFactory(IBrowser browser)
	{
		m_display = new TreeListItemDisplay();

		BulletItem bullet = new BulletItem();
		IndentItem indent = new IndentItem(bullet.getWidth());
		NavigationLabelItem label = new NavigationLabelItem(browser);

		m_display.add(indent);
		m_display.add(bullet);
		m_display.add(label);
	}

	//===================================================
	//
	// constructor (with icons)
	//
	//===================================================

	public NavigationTreeItemFactory(IBrowser browser, Hashtable images)
	{
		m_display = new TreeListItemDisplay();
		m_images = images;

		BulletItem bullet = new BulletItem();
		IndentItem indent = new IndentItem(bullet.getWidth());
		IconItem icon = new IconItem(16, 16);
		NavigationLabelItem label = new NavigationLabelItem(browser);

		m_display.add(indent);
		m_display.add(bullet);
		m_display.add(icon);
		m_display.add(label);
	}

	//===================================================
	//
	// interface methods
	//
	//===================================================

	public TreeListItem makeRegularNode(String label, String url)
	{
		return new TreeListItem(m_display, label, url);
	}

	public TreeListItem makeRegularNode(String label, String url, String stereotype)
	{
		Image icon = null;

		if (m_images != null)
			icon = (Image)m_images.get(stereotype);

		if (icon != null)
			return new TreeListItem(m_display, icon, label, url);
		return new TreeListItem(m_display, label, url);
	}

	public TreeListItem makeRegularNode(String label, String url, String stereotype1, String stereotype2)
	{
		Image icon = null;

		if (m_images != null)
		{
			// The second stereotype takes precedence: when both are mapped its icon wins, and the
			// first is only a fallback.
			icon = (Image)m_images.get(stereotype2);

			if (icon == null)
				icon = (Image)m_images.get(stereotype1);
		}

		if (icon != null)
			return new TreeListItem(m_display, icon, label, url);
		return new TreeListItem(m_display, label, url);
	}

	public TreeListItem makeRootNode()
	{
		TreeListItem root = new TreeListItem(m_display);

		root.setChildrenVisibility(true);
		// The root gets depth -1 and shows its children; Navigator hands the list control
		// root.getFirstChild(), so the root itself is not placed in the list.
		root.setDepth(-1);

		return root;
	}
}
