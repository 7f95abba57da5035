/*
 * Opens links in a frame chosen by name: the constructor captures the applet context and document
 * base, and showURL resolves each link against that base before asking the context to display it.
 */
package com.quarovik.modeleyeq.TOC;

import java.applet.Applet;
import java.applet.AppletContext;
import java.net.MalformedURLException;
import java.net.URL;

public class MicrosoftBrowser implements IBrowser
{
	//===================================================
	//
	// fields
	//
	//===================================================

	private AppletContext m_context;
	private URL m_documentBase;
	private String m_frameName;

	//===================================================
	//
	// constructor
	//
	//===================================================

	public MicrosoftBrowser(Applet applet, String frameName)
	{
		m_context = applet.getAppletContext();
		m_documentBase = Navigator.TOC2getDocumentBase(applet);
		m_frameName = frameName;
	}

	//===================================================
	//
	// interface method implementations
	//
	//===================================================

	public void showURL(String url)
	{
		try
		{
			// A null document base makes the URL constructor treat the link as absolute; links
			// that still fail to parse are dropped without notice.
			m_context.showDocument(new URL(m_documentBase, url), m_frameName);
		}
		catch (MalformedURLException exc)
		{
		}
	}
}
