/*
 * Wraps a Scrollbar in a BorderLayout panel, with the scrollbar in the center and a blank spacer
 * canvas on the east painted in the system scrollbar color. setPadding sets the spacer's width,
 * which shortens the scrollbar on the right by that many pixels.
 */
package com.quarovik.modeleyeq.TreeView;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.SystemColor;

class HorizontalScrollbar extends Panel {
	public HorizontalScrollbar(Scrollbar hs) {
		m_scroller = hs;
		setLayout(new BorderLayout());
		add("Center", m_scroller);
		add("East", m_spacer);
	}

	public Scrollbar getScroller() {
		return m_scroller;
	}

	public void setPadding(int padding) {
		m_spacer.setWidth(padding);
	}

	private Scrollbar m_scroller;
	private Spacer m_spacer = new Spacer();

	private static class Spacer extends Canvas {
		public Spacer() {
			setBackground(new Color(SystemColor.scrollbar.getRGB()));
		}

		public Dimension getMaximumSize() {
			return new Dimension(m_size.width, Integer.MAX_VALUE);
		}

		public Dimension getMinimumSize() {
			return m_size;
		}

		public Dimension getPreferredSize() {
			return m_size;
		}

		public void setWidth(int width) {
			m_size.width = width;
			setSize(m_size.width, m_size.height);
		}

		/**
		 * Starts at width 0, so the spacer takes no room until setPadding is called. The minimum
		 * and preferred sizes return this same object, so width changes reach the layout.
		 */
		private Dimension m_size = new Dimension(0, 1);
	}
}
