package com.quarovik.modeleyeq.TreeView;

import com.quarovik.modeleyeq.Tree;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

/**
 * This class implements the list view of a {@link ListControl ListControl}.
 * It shows the items that are visible, one a row, from the first item on,
 * and passes the calls of the items' display items on to its control.
 *
 * @see IListView
 */
class ListView extends Canvas implements IListView {
	/*
	 * Implementation of IListView
	 */

	public Dimension getEntrySize() {
		//
		// Measure the first row
		//

		Dimension size = new Dimension();
		Graphics graphics = super.getGraphics();
		if (graphics != null) {
			if (m_rows.getSize() > 0) {
				size.width = getRow(0).getWidth(graphics);
				size.height = getRow(0).getHeight(graphics);
			}
			graphics.dispose();
		}
		return size;
	}

	public Graphics getGraphics() {
		//
		// Make the graphics of the current row, with y 0 at its top
		//

		Graphics graphics = super.getGraphics();
		if (graphics != null) {
			int height = getEntrySize().height;
			graphics.translate(-m_left, (m_current - m_top) * height);
			graphics.clipRect(m_left, 0, getSize().width, height);
		}
		return graphics;
	}

	public void insertNext(int numItems) {
		//
		// Add the rows that follow the current one
		//

		IListItem item = getRow(m_current);
		m_rows.insertRange(m_current + 1, numItems, null);
		for (int row = m_current + 1;row <= m_current + numItems;++row) {
			item = item.getNext();
			m_rows.set(row, item);
		}
		measureRows(m_current + 1, numItems, true);
		m_control.startResizing();
	}

	public void removeCurrent() {
		measureRows(m_current, 1, false);
		m_rows.removeRange(m_current, 1);
		m_control.startResizing();
	}

	public void removeNext(int numItems) {
		measureRows(m_current + 1, numItems, false);
		m_rows.removeRange(m_current + 1, numItems);
		m_control.startResizing();
	}

	public void repaint() {
		m_control.repaint();
	}

	public void selectCurrent() {
		//
		// Clear the old selection where it is in view
		//

		int current = m_current;
		m_current = indexOf(m_selected);
		if (m_current >= m_top && m_current < m_top + getRowsInView()) {
			m_selected.clearHighlight(this);
		}
		m_current = current;

		//
		// Select the current row
		//

		m_selected = getRow(m_current);
		m_selected.selectItem(this);
	}

	/*
	 * Component methods
	 */

	public void addNotify() {
		super.addNotify();
		m_widths.clear();
		measureRows(0, m_rows.getSize(), true);
	}

	public void paint(Graphics graphics) {
		//
		// Clear the view as Canvas does, but with graphics of the whole
		// view: AWT hands in getGraphics(), which is the current row's here
		//

		graphics = super.getGraphics();
		graphics.clearRect(0, 0, getSize().width, getSize().height);
		graphics.dispose();

		//
		// Draw the rows in view
		//

		int end = Math.min(m_rows.getSize(), m_top + getRowsInView() + 1);
		for (m_current = m_top;m_current < end;++m_current) {
			IListItem item = getRow(m_current);
			item.drawItem(this, item == m_selected);
		}
	}

	protected void processMouseEvent(MouseEvent event) {
		//
		// A press makes its row current and goes to the row's items
		//

		int height = getEntrySize().height;
		if (event.getID() == MouseEvent.MOUSE_PRESSED && height > 0) {
			int row = m_top + event.getY() / height;
			if (row < m_rows.getSize()) {
				m_current = row;
				getRow(row).checkMouse(this, event.getX() + m_left
				, event.getY() - (row - m_top) * height);
			}
		}
		super.processMouseEvent(event);
	}

	/*
	 * Constructors
	 */

	/**
	 * Creates a list view.
	 *
	 * @param control control that holds the view
	 */
	public ListView(IListControl control) {
		m_control = control;
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	/*
	 * Package interface
	 */

	/**
	 * Returns the width of the widest row.
	 *
	 * @return the width of the widest row
	 */
	int getMaximumWidth() {
		return m_widths.isEmpty() ? 0 : m_widths.findMaximum();
	}

	/**
	 * Returns the number of rows.
	 *
	 * @return the number of rows
	 */
	int getRowCount() {
		return m_rows.getSize();
	}

	/**
	 * Returns the number of whole rows the view has room for.
	 *
	 * @return the number of whole rows the view has room for
	 */
	int getRowsInView() {
		return Math.max(1, getSize().height / Math.max(1, getEntrySize().height));
	}

	/**
	 * Shows first and the items that follow it.
	 *
	 * @param first first item, or null for an empty list
	 */
	void setFirstItem(IListItem first) {
		m_rows.clear();
		for (IListItem item = first;item != null;item = item.getNext()) {
			m_rows.add(item);
		}
		m_widths.clear();
		measureRows(0, m_rows.getSize(), true);
		m_selected = null;
		m_top = 0;
		m_left = 0;
	}

	/**
	 * Shows the item whose URL is url as the selection, opening its
	 * parents and scrolling it into view. An unknown url changes nothing.
	 *
	 * @param url URL of the item
	 */
	void selectItemByUrl(String url) {
		if (m_rows.getSize() > 0) {
			TreeListItem item = ((TreeListItem) getRow(0)).getParent().find(url);
			if (item != null) {
				showParents(item);
				int row = indexOf(item);
				int rows = getRowsInView();
				if (row < m_top) {
					m_top = row;
				}
				else if (row >= m_top + rows) {
					m_top = row - rows + 1;
				}
				m_selected = item;
				m_control.repaint();
			}
		}
	}

	/*
	 * Utilities
	 */

	private IListItem getRow(int row) {
		return (IListItem) m_rows.get(row);
	}

	private int indexOf(IListItem item) {
		int row = m_rows.getSize() - 1;
		while (row >= 0 && m_rows.get(row) != item) {
			--row;
		}
		return row;
	}

	private void measureRows(int row, int count, boolean insert) {
		//
		// Add or drop the widths of the rows; they are measured again
		// when the view is shown
		//

		Graphics graphics = super.getGraphics();
		if (graphics != null) {
			for (int end = row + count;row < end;++row) {
				int width = getRow(row).getWidth(graphics);
				if (insert) {
					m_widths.insert(width);
				}
				else {
					m_widths.delete(width);
				}
			}
			graphics.dispose();
		}
	}

	private void showParents(TreeListItem item) {
		//
		// Open the closed parents from the top level down
		//

		TreeListItem parent = item.getParent();
		if (parent.getDepth() >= 0) {
			showParents(parent);
			if (!parent.getChildrenVisibility()) {
				m_current = indexOf(parent);
				parent.setChildrenVisibility(true);
				insertNext(parent.getNumVisibleChildren());
			}
		}
	}

	/*
	 * Data
	 */

	private IListControl m_control;
	private Buffer m_rows = new Buffer();
	private Tree m_widths = new Tree();
	private IListItem m_selected;
	private int m_current;

	// The scroll position, in rows and pixels, kept by the control.

	int m_top;
	int m_left;
}
