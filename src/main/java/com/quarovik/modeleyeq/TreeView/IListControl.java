package com.quarovik.modeleyeq.TreeView;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

/**
 * This interface defines the functions that must be implemented for
 * the ListControl class called by list views, list items, and
 * other classes that need to call methods in ListControl
 */
public interface IListControl {
	/**
	 * Returns the control's background color.
	 *
	 * @return the control's background color
	 */
	public Color getBackground();

	/**
	 * Returns the control's foreground color.
	 *
	 * @return the control's foreground color
	 */
	public Color getForeground();

	/**
	 * Returns the actual component to use for size recalculations.
	 *
	 * @return the actual component
	 */
	public Component getComponent();

	/**
	 * Returns the view size of the control.
	 *
	 * @return the view size of the control
	 */
	public Dimension getViewSize();

	/**
	 * Tells the control to indicate that the process is busy. This is a warning to
	 * the downstream items that a long processing operation is taking place and is
	 * followed by a subsequent repaint call which will indicate that the process
	 * is complete (or at least that a portion of the process is complete).
	 */
	public void startResizing();

	/**
	 * Tells the control to redraw.
	 */
	public void repaint();
}
