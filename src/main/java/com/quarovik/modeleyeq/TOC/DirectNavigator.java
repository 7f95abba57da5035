/*
 * Shows one component at a time filling the applet: Navigator calls setCurrent first with its
 * status area and later with the loaded table of contents, and each call swaps the old child out.
 */
package com.quarovik.modeleyeq.TOC;

import java.awt.BorderLayout;
import java.awt.Component;

public class DirectNavigator extends Navigator
{
	//===================================================
	//
	// fields
	//
	//===================================================

	private Component m_current;

	//===================================================
	//
	// Applet methods
	//
	//===================================================

	protected void initialize()
	{
		setLayout(new BorderLayout());
	}

	//===================================================
	//
	// Navigator callback method
	//
	//===================================================

	protected void setCurrent(Component current)
	{
		// Removing the previous child keeps a single component in the CENTER slot.
		if (m_current != null)
			remove(m_current);

		m_current = current;

		add(BorderLayout.CENTER, current);
		validate();
	}
}
