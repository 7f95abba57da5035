/*
 * Draws a single line of text centred on a light gray strip, measuring it once from the supplied
 * metrics to report a preferred size of the text plus four pixels each way.
 */
package com.quarovik.modeleyeq.TOC;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

class TOCHeading extends Canvas
{
	//===================================================
	//
	// fields
	//
	//===================================================

	private String m_text;
	private int m_textWidth;
	private int m_fontHeight;
	private int m_fontBaseline;

	private Dimension m_preferredSize = new Dimension();

	private static final int HEIGHT_PADDING = 4;
	private static final int WIDTH_PADDING = 4;

	//===================================================
	//
	// constructor
	//
	//===================================================

	public TOCHeading(String text, Font font, FontMetrics fm)
	{
		m_text = text;

		setFont(font);
		setBackground(Color.lightGray);
		setForeground(Color.black);

		m_textWidth = fm.stringWidth(m_text);
		m_fontHeight = fm.getHeight();
		m_fontBaseline = m_fontHeight - fm.getDescent() - 1;

		m_preferredSize.width = m_textWidth + WIDTH_PADDING;
		m_preferredSize.height = m_fontHeight + HEIGHT_PADDING;
	}

	//===================================================
	//
	// Canvas methods
	//
	//===================================================

	public Dimension getPreferredSize()
	{
		return m_preferredSize;
	}

	public void paint(Graphics g)
	{
		Dimension size = getSize();
		int x = Math.max(0,(size.width-m_textWidth)/2);
		// e.g. height 17 and descent 4 give baseline 12, so a 30-pixel-high canvas puts y at
		// (30-17)/2 + 12 = 18; max with 0 pins the text to the top or left edge when the canvas is
		// too small.
		int y = Math.max(0,(size.height-m_fontHeight)/2) + m_fontBaseline;

		g.drawString(m_text, x, y);
	}
}
