/*
 * Opens links in the frame named main: the constructor captures the applet context and document
 * base, and showURL resolves each link against that base before asking the context to display it.
 */
package com.quarovik.modeleyeq.TOC;

import java.applet.Applet;
import java.applet.AppletContext;
import java.net.MalformedURLException;
import java.net.URL;

public class NetscapeBrowser implements IBrowser
{
	//===================================================
	//
	// fields
	//
	//===================================================

	URL m_documentBase;
	private AppletContext m_context;

	//===================================================
	//
	// constructor
	//
	//===================================================

	public NetscapeBrowser(Applet applet, int frameIndex)
	{
		m_documentBase = Navigator.TOC2getDocumentBase(applet);
		m_context = applet.getAppletContext();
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
			// The target is the fixed frame name main; a link that does not form a valid URL is
			// dropped silently.
			m_context.showDocument(new URL(m_documentBase, url), "main");
		}
		catch (MalformedURLException exc)
		{
		}
	}
	
	public void showURL2(String url2)
	{
	    String fullURLString = m_documentBase.toString();
	    int lastSlash = fullURLString.lastIndexOf("/");
	    String baseURL = fullURLString.substring(0, lastSlash + 1); 
	}	

}
