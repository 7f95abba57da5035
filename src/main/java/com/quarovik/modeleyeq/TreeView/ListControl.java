package com.quarovik.modeleyeq.TreeView;

import com.quarovik.modeleyeq.JavaEnvironment;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * This class implements a control that shows a tree as a list of rows,
 * with a vertical scrollbar that scrolls by rows and a horizontal one that
 * scrolls by pixels.
 *
 * @see IListControl
 * @see ListView
 */
public class ListControl extends Panel implements IListControl, AdjustmentListener {
	/*
	 * Implementation of IListControl
	 */

	public Component getComponent() {
		return this;
	}

	public Dimension getViewSize() {
		return m_view.getSize();
	}

	public void repaint() {
		//
		// Bring the scrollbars up to date, end the wait and repaint the
		// view (its own repaint() comes back here)
		//

		updateScrollbars();
		setCursor(Cursor.getDefaultCursor());
		m_view.repaint(0, 0, 0, m_view.getSize().width, m_view.getSize().height);
	}

	public void startResizing() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	/*
	 * Implementation of AdjustmentListener
	 */

	public void adjustmentValueChanged(AdjustmentEvent event) {
		m_view.m_top = m_vertical.getValue();
		m_view.m_left = m_horizontal.getScroller().getValue();
		m_view.repaint(0, 0, 0, m_view.getSize().width, m_view.getSize().height);
	}

	/*
	 * Component methods
	 */

	public void addNotify() {
		super.addNotify();
		m_horizontal.setPadding(m_vertical.getPreferredSize().width);
	}

	public void doLayout() {
		super.doLayout();
		updateScrollbars();
	}

	/*
	 * Constructors
	 */

	/**
	 * Creates an empty list control.
	 */
	public ListControl() {
		setLayout(new BorderLayout());
		add("Center", m_view);
		add("East", m_vertical);
		add("South", m_horizontal);
		m_vertical.addAdjustmentListener(this);
		m_horizontal.getScroller().addAdjustmentListener(this);
	}

	/*
	 * Public interface
	 */

	/**
	 * Shows the item whose URL is url as the selection, opening its
	 * parents and scrolling it into view, without performing its action.
	 * An unknown url changes nothing.
	 *
	 * @param url URL of the item
	 */
	public void selectItemByUrl(String url) {
		m_view.selectItemByUrl(url);
	}

	/**
	 * Shows first and the items that follow it.
	 *
	 * @param first first item, or null for an empty list
	 */
	public void setFirstItem(IListItem first) {
		m_view.setFirstItem(first);
		repaint();
	}

	/*
	 * Utilities
	 */

	private void updateScrollbars() {
		m_view.m_top = setValues(m_vertical, m_view.m_top
		, m_view.getRowsInView(), m_view.getRowCount());
		m_view.m_left = setValues(m_horizontal.getScroller(), m_view.m_left
		, m_view.getSize().width, m_view.getMaximumWidth());
	}

	private static int setValues(Scrollbar scrollbar, int value, int visible, int total) {
		//
		// Keep the value in range, and give the maximum as this
		// Java environment counts the highest value
		//

		value = Math.max(0, Math.min(value, total - visible));
		int maximum = total;
		if (JavaEnvironment.getScrollBarBehavior() == JavaEnvironment.SCROLLBAR_HIGHEST_MAXIMUM) {
			maximum = Math.max(0, total - visible);
		}
		scrollbar.setValues(value, visible, 0, maximum);
		return value;
	}

	/*
	 * Data
	 */

	private ListView m_view = new ListView(this);
	private Scrollbar m_vertical = new Scrollbar(Scrollbar.VERTICAL);
	private HorizontalScrollbar m_horizontal = new HorizontalScrollbar(new Scrollbar(Scrollbar.HORIZONTAL));
}
