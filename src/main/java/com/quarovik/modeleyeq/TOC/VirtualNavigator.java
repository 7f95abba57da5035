/*
 * Places its single child by hand with no layout manager, sizing it to a view size that an outside
 * caller updates through viewResized; the new size is applied on the next paint.
 */
package com.quarovik.modeleyeq.TOC;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

public class VirtualNavigator extends Navigator
{
	//===================================================
	//
	// fields
	//
	//===================================================

	private boolean m_viewResized;
	private Dimension m_viewSize;
	private Component m_current;

	//===================================================
	//
	// Applet methods
	//
	//===================================================

	protected void initialize()
	{
		// The view size starts as the applet's size at initialization and must exist before
		// Navigator.init calls setCurrent.
		setLayout(null);
		m_viewSize = new Dimension(getSize());
	}

	public void paint(Graphics g)
	{
		if (m_viewResized)
		{
			m_viewResized = false;
			m_current.setBounds(0, 0, m_viewSize.width, m_viewSize.height);
			validate();
		}
	}

	//===================================================
	//
	// Navigator callback method
	//
	//===================================================

	protected void setCurrent(Component current)
	{
		if (m_current != null)
			remove(m_current);

		m_current = current;
		m_current.setBounds(0, 0, m_viewSize.width, m_viewSize.height);

		add(m_current);
		validate();
	}

	//===================================================
	//
	// view resize notification
	//
	//===================================================

	public void viewResized(int width, int height)
	{
		// Sizes outside 1 to 9999 are ignored; accepted ones are raised to at least 40, e.g. 25 by
		// 300 becomes 40 by 300.
		if ((width > 0) && (width < 10000) && (height > 0) && (height < 10000))
		{
			m_viewSize.width = Math.max(40, width);
			m_viewSize.height = Math.max(40, height);
			m_viewResized = true;

			repaint();
		}
	}
}
