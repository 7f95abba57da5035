/*
 * Label cell of a table-of-contents row that, when activated, hands the row's URL to an IBrowser
 * so the linked document opens.
 */
package com.quarovik.modeleyeq.TOC;

import com.quarovik.modeleyeq.TreeView.IListView;
import com.quarovik.modeleyeq.TreeView.ITreeItem;
import com.quarovik.modeleyeq.TreeView.LabelItem;

import java.awt.Graphics;

class NavigationLabelItem extends LabelItem
{
	//===================================================
	//
	// fields
	//
	//===================================================

	private IBrowser m_browser;

	//===================================================
	//
	// constructor
	//
	//===================================================

	public NavigationLabelItem(IBrowser browser)
	{
		m_browser = browser;
	}

	//===================================================
	//
	// abstract method implementations
	//
	//===================================================

	protected void performAction(ITreeItem node, IListView list, Graphics g)
	{
		// Implements LabelItem's action hook; the node passed in supplies the URL, and the list
		// and graphics arguments are not needed here.
		m_browser.showURL(node.getURL());
	}
}
