/*
 * Base applet for a table-of-contents pane whose subclasses decide, through setCurrent, how the
 * current view component is placed. init shows a read-only status area first; parseParameters then
 * reads the applet parameters, picks an IBrowser, opens the zipped TOC data and the optional icon
 * archives, and starts a TOCLoader thread. That thread builds the icon table and node factory,
 * parses the TOC and finally swaps the status area for a heading above the shared ListControl.
 * Failing steps append a message to the status area instead of throwing.
 */
package com.quarovik.modeleyeq.TOC;

import com.quarovik.modeleyeq.IconLoader;
import com.quarovik.modeleyeq.TreeView.ListControl;
import com.quarovik.modeleyeq.TreeView.Parser.ParseException;
import com.quarovik.modeleyeq.TreeView.Parser.Parser;
import com.quarovik.modeleyeq.TreeView.TreeListItem;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.TextArea;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

public abstract class Navigator extends Applet
{
	//===================================================
	//
	// serialization
	//
	//===================================================

	private static final long serialVersionUID = 222L;
	//===================================================
	//
	// fields
	//
	//===================================================

	private ListControl m_control = new ListControl();
	/**
	 * Set by makeNetscapeBrowser or makeMicrosoftBrowser; stays null when the frame parameter is
	 * missing or malformed.
	 */
	private IBrowser m_browser;
	/**
	 * Collects errors, warnings and the loading notice; it is the first component shown and stays
	 * visible until a load succeeds.
	 */
	private TextArea m_status;

	//===================================================
	//
	// public methods
	//
	//===================================================

	public void selectItemByUrl(String url)
	{
		m_control.selectItemByUrl(url);
	}
	//===================================================
	//
	// abstract method declarations
	//
	//===================================================

	protected abstract void setCurrent(Component current);

	//===================================================
	//
	// Applet methods
	//
	//===================================================

	public String getAppletInfo()
	{
		return ("Reporter+ Table-of-Contents Navigator (c) 1999 Example Vendor Inc (www.vendor.example)");
	}

	public String[][] getParameterInfo()
	{
		final String[][] info =
			{
				{
					"background", "color", "(optional) color to use for the background"
				}
				,
				{
					"browsername", "string", "(required) either 'Netscape' or 'Microsoft'"
				}
				,
				{
					"frameindex", "int", "(required for 'Netscape') index of the frame for documents"
				}
				,
				{
					"framename", "string", "(required for 'Microsoft') name of the frame for documents"
				}
				,
				{
					"tocfile", "string", "(required) name of the GZIP file (relative to the document) containing the table-of-contents data"
				}
				,
				{
					"iconzipfile", "string", "(optional) name of the ZIP file (relative to the code base) containing the default icons"
				}
				,
				{
				"userzipfile", "string", "(optional) name of the ZIP file (relative to the document base) containing user-supplied icons for stereotypes"}
			};

		return info;
	}

	public void init()
	{
		// initialize runs first so subclasses can set their layout or view size;
		// VirtualNavigator's setCurrent reads the size captured there.
		initialize();

		m_status = new TextArea();
		m_status.setEditable(false);

		setCurrent(m_status);
		// Parameters are read only after the status area exists, because every error path appends
		// to it.
		parseParameters();
	}

	protected void initialize()
	{
	}

	private void makeMicrosoftBrowser()
	{
		String frameName = getParameter("FRAMENAME");

		// A missing FRAMENAME only logs an error and leaves m_browser null; parseParameters still
		// goes on to load the TOC.
		if (frameName != null)
			m_browser = new MicrosoftBrowser(this, frameName);
		else
			m_status.append("Error: Missing FRAMENAME parameter (must be the name of the document frame).\n");
	}

	/**
	 * Instance form that copies any resolution error into the status area; it returns null when
	 * resolution fails.
	 */
	public URL TOC2getDocumentBase(String relativeURL){
		StringBuilder errMessageBuilder = new StringBuilder("");
		URL url = TOC2getDocumentBase(this, relativeURL, errMessageBuilder);
		String errMessage = errMessageBuilder.toString();
		if (!errMessage.isEmpty()){
			m_status.append( errMessage);	
		}
		return url;
	}

	public static URL TOC2getDocumentBase(Applet applet){
		return TOC2getDocumentBase(applet, "");
    }

	public static URL TOC2getDocumentBase(Applet applet, String relativeURL){
		StringBuilder errMessageBuilder = new StringBuilder("");
		return TOC2getDocumentBase(applet, relativeURL, errMessageBuilder);
	}

	/**
	 * Tries three bases in turn: the applet's document base, else a codebase parameter, else a
	 * directory taken from the class loader's string description. A MalformedURLException is
	 * reported through errMessageBuilder and yields null.
	 */
	public static URL TOC2getDocumentBase(Applet applet, String relativeURL, StringBuilder errMessageBuilder){
		URL documentBaseURL = null;
		try{
			URL baseURL = applet.getDocumentBase();
			if (baseURL != null) {
				if (relativeURL.isEmpty()){
					documentBaseURL = baseURL;
				}else {
					// Relative resolution, e.g. a base ending in /docs/index.html with toc.zip
					// gives a path ending in /docs/toc.zip.
					documentBaseURL = new URL(baseURL, relativeURL);
				}
			}else {
				//no document base, so check if the applet passed a "codebase" parameter
				String codebase = applet.getParameter("codebase");

				if (codebase != null && !codebase.isEmpty()){
					// Plain concatenation, so the codebase value needs its own trailing slash for
					// the name to land inside that directory.
					documentBaseURL = new URL(codebase + relativeURL);
				}else{
					//otherwise take the directory of the class from the
					//description of its class loader
					String classLoader = String.valueOf(applet.getClass().getClassLoader());
					if (!classLoader.isEmpty()){
						int fileIndex = classLoader.indexOf("file");
						int commaIndex = classLoader.indexOf(",");
						// Keeps the text from the first "file" up to the first comma, then cuts
						// after the last slash or backslash, e.g. file:/a/b/nav.jar becomes
						// file:/a/b/.
						classLoader = classLoader.substring(fileIndex, commaIndex);
						int slashIndex = classLoader.lastIndexOf('/');
						int backSlashIndex = classLoader.lastIndexOf('\\');
						int lastSlashIndex = slashIndex;
						if (backSlashIndex > slashIndex){
							lastSlashIndex = backSlashIndex;
						}
						classLoader = classLoader.substring(0, lastSlashIndex + 1);
						documentBaseURL = new URL(classLoader + relativeURL);
					}
				}
			}
		}catch(MalformedURLException exc){
			errMessageBuilder.append("Error: failed to calculate getDocumentBase: " + exc + "\n");
		}
		return documentBaseURL;
	}

	private void makeNetscapeBrowser()
	{
		String frameIndexStr = getParameter("FRAMEINDEX");

		if (frameIndexStr != null)
		{
			try
			{
				// Must parse as a decimal int; a bad value logs an error and leaves m_browser
				// null.
				int frameIndex = Integer.parseInt(frameIndexStr);

				m_browser = new NetscapeBrowser(this, frameIndex);
			}
			catch (NumberFormatException exc)
			{
				m_status.append("Error: Malformed FRAMEINDEX parameter (must be an integer giving the index of the document frame).\n");
			}
		}
		else
			m_status.append("Error: Missing FRAMEINDEX parameter (must be an integer giving the index of the document frame).\n");
	}

	private InputStream openIconZipFile(String zipFileName)
	{
		// Default icons come from the class-path resource /pixs/icons.zip; a null result makes
		// parseParameters start the loader without icons.
		InputStream istream = this.getClass().getResourceAsStream("/pixs/icons.zip");

		if (istream == null)
			m_status.append("Error: Missing default icons \"/pixs/icons.zip\" for ICONZIPFILE parameter; loading without icons.\n");

		return istream;
	}

	private Reader openTOCFile(String tocFileName)
	{
		Reader reader = null;

		try
		{
			URL tocURL = TOC2getDocumentBase(tocFileName);
			ZipInputStream zipStream = new ZipInputStream(tocURL.openStream());

			if (zipStream != null)
			{
				// Only the first entry is read, and it must be a file holding the TOC text.
				ZipEntry zipEntry = zipStream.getNextEntry();

				if (zipEntry != null)
				{
					if (zipEntry.isDirectory())
						m_status.append("Error: Inappropriate ZIP file for TOCFILE parameter: must contain a single file containing TOC data.");
					else
					{
						// getSize returns -1 when the entry header does not record a size, which
						// sends readFromStream down its read-to-end path.
						byte[] buffer = readFromStream(zipStream,(int)zipEntry.getSize());

						// Bytes are decoded with the platform default charset.
						reader = new InputStreamReader(new ByteArrayInputStream(buffer));
					}
				}
				else
					m_status.append("Error: No ZIP entries in TOCFILE parameter \"" + tocFileName + "\" (" + tocURL.toExternalForm() + ").\n");
			}
		}
		catch (MalformedURLException exc)
		{
			m_status.append("Error: Malformed TOCFILE parameter (must be the name of a ZIP file containing the TOC data): " + exc + "\n");
		}
		catch (ZipException exc)
		{
			m_status.append("Error: While extracting TOC data from ZIP file: " + exc + "\n");
		}
		catch (IOException exc)
		{
			m_status.append("Error: While opening TOC URL: " + exc + "\n");
		}

		return reader;
	}

	private InputStream openUserZipFile(String zipFileName)
	{
		InputStream istream = null;

		try
		{
			URL iconURL = TOC2getDocumentBase(zipFileName);

			istream = iconURL.openStream();
		}
		catch (MalformedURLException exc)
		{
			m_status.append("Error: Malformed USERZIPFILE parameter (must be the name of a ZIP file [relative to the document] containing the user-supplied icons for stereotypes): " + exc + "\n");
		}
		catch (IOException exc)
		{
			m_status.append("Error: While opening USERZIPFILE URL: " + exc + "\n");
		}

		return istream;
	}

	private void parseParameters()
	{
		String colorStr = getParameter("BACKGROUND");

		if (colorStr != null)
		{
			try
			{
				// Color.decode accepts forms like #FFFFFF for white; any other text only logs a
				// warning and keeps the current background.
				setBackground(Color.decode(colorStr));
			}
			catch (NumberFormatException exc)
			{
				m_status.append("Warning: Malformed value for BACKGROUND parameter (must be a hexadecimal number of the form '#rrggbb'; e.g., #FFFFFF).\n");
			}
		}

		boolean valid = false;
		String browserNameStr = getParameter("BROWSERNAME");

		if (browserNameStr != null)
		{
			// Lowercasing makes the match case-insensitive, so Netscape and NETSCAPE pick the same
			// branch.
			browserNameStr = browserNameStr.toLowerCase();

			if (browserNameStr.compareTo("netscape") == 0)
			{
				makeNetscapeBrowser();
				valid = true;
			}
			else if (browserNameStr.compareTo("microsoft") == 0)
			{
				makeMicrosoftBrowser();
				valid = true;
			}
			else
				m_status.append("Error: Unsupported value for BROWSERNAME parameter (must be 'Netscape' or 'Microsoft').\n");
		}
		else
			m_status.append("Error: Missing BROWSERNAME parameter (must be 'Netscape' or 'Microsoft').\n");

		// valid only means a recognised browser name was given; the TOC still loads when the frame
		// parameter failed.
		if (valid)
		{
			m_status.append("Loading ...\n");

			String tocFileName = getParameter("TOCFILE");

			if (tocFileName != null)
			{
				Reader reader = openTOCFile(tocFileName);

				if (reader != null)
				{
					InputStream zipStream;
					String zipFileName = getParameter("ICONZIPFILE");

					// Icons are used only when ICONZIPFILE is set and the default archive opens;
					// user icons also need USERZIPFILE to open, otherwise the loader gets fewer
					// streams.
					if (zipFileName != null)
					{
						zipStream = openIconZipFile(zipFileName);

						if (zipStream != null)
						{
							InputStream userStream = null;

							zipFileName = getParameter("USERZIPFILE");

							if (zipFileName != null)
								userStream = openUserZipFile(zipFileName);

							if (userStream != null)
								new TOCLoader(reader, zipStream, userStream).start();
							else
								new TOCLoader(reader, zipStream).start();
						}
						else
							new TOCLoader(reader).start();
					}
					else
						new TOCLoader(reader).start();
				}
			}
			else
				m_status.append("Error: Missing TOCFILE parameter (must be the name of the file containing the TOC data).\n");
		}
	}

	private byte[] readFromStream(InputStream istream, int length) throws IOException
	{
		byte[] buffer;

		if (length >= 0)
		{
			buffer = new byte[length];

			int current = 0;
			int remaining = length;

			while (remaining > 0)
			{
				int read = istream.read(buffer, current, remaining);

				// An early end of stream keeps the full buffer, e.g. length 100 with 60 bytes
				// available returns 100 bytes whose last 40 are zero.
				if (read == -1)
					break;

				current += read;
				remaining -= read;
			}
		}
		else
		{
			// length unknown: read until the end of the stream
			ByteArrayOutputStream ostream = new ByteArrayOutputStream(51200);
			// Reads in 10240-byte chunks into an output buffer that starts at 51200 bytes and
			// grows as needed.
			byte[] temp = new byte[10240];

			while (true)
			{
				int read = istream.read(temp,0,temp.length);

				if (read == -1)
					break;

				ostream.write(temp, 0, read);
			}

			buffer = ostream.toByteArray();
		}

		return buffer;
	}

	//===================================================
	//
	// thread class
	//
	//===================================================

	private class TOCLoader extends Thread
	{
		/**
		 * Stream fields stay null for the shorter constructors, which run() treats as having no
		 * default or user icons.
		 */
		private Reader m_tocReader;
		private InputStream m_defaultStream;
		private InputStream m_userStream;

		/**
		 * Steps the heading size up from the applet font: 8 or less gives 12, 9 to 12 gives 14, 13
		 * to 16 gives 18, 17 to 24 gives 36, and larger sizes are kept.
		 */
		private int computeNextFontSize(int pointSize)
		{
			if (pointSize <= 8)
				return 12;
			else if (pointSize <= 12)
				return 14;
			else if (pointSize <= 16)
				return 18;
			else if (pointSize <= 24)
				return 36;
			return pointSize;
		}

		/**
		 * Copies every user icon into the default table under its stereotype, flushing any default
		 * image it replaces to release its resources.
		 */
		private void overrideImages(Hashtable defaultImages, Hashtable newImages)
		{
			Enumeration stereotypes = newImages.keys();
			String stereotype;

			while (stereotypes.hasMoreElements())
			{
				stereotype = (String) stereotypes.nextElement();

				Image newIcon = (Image)newImages.get(stereotype);
				Image oldIcon = (Image)defaultImages.put(stereotype, newIcon);

				if (oldIcon != null)
					oldIcon.flush();
			}
		}

		public void run()
		{
			try
			{
				NavigationTreeItemFactory factory;

				if (m_defaultStream != null)
				{
					IconLoader defaultLoader = new IconLoader(m_status);
					Hashtable defaultImages = defaultLoader.load(m_defaultStream);

					if (m_userStream != null)
					{
						IconLoader userLoader = new IconLoader(m_status);
						Hashtable userImages = userLoader.load(m_userStream);

						overrideImages(defaultImages, userImages);
					}

					factory = new NavigationTreeItemFactory(m_browser, defaultImages);
				}
				else
					factory = new NavigationTreeItemFactory(m_browser);

				Parser tocParser = new Parser(m_tocReader, factory);
				TreeListItem root = tocParser.parse();

				m_control.setFirstItem(root.getFirstChild());

				Font font = getFont();
				int fontStyle = font.getStyle();

				// The heading keeps the applet font's face and style, adds bold, and takes the
				// next larger size.
				fontStyle |= Font.BOLD;
				font = new Font(font.getName(), fontStyle, computeNextFontSize(font.getSize()));

				// A temporary Graphics supplies font metrics for sizing the heading and is
				// disposed right after.
				Graphics g = getGraphics();
				FontMetrics fm = g.getFontMetrics(font);

				g.dispose();

				Panel holder = new Panel();

				holder.setLayout(new BorderLayout());
				holder.add(BorderLayout.NORTH, new TOCHeading("Table of Contents", font, fm));
				holder.add(BorderLayout.CENTER, m_control);
				setCurrent(holder);
			}
			catch (ParseException exc)
			{
				// On a parse error the status area stays up showing the message.
				m_status.append("Error: While parsing TOC file: " + exc + "\n");
			}
			finally
			{
				try
				{
					// The reader is closed whether parsing succeeded or not; a close failure is
					// ignored.
					m_tocReader.close();
				}
				catch (IOException exc)
				{
				}
			}
		}

		public TOCLoader(Reader tocReader)
		{
			m_tocReader = tocReader;
		}

		public TOCLoader(Reader tocReader, InputStream defaultStream)
		{
			m_tocReader = tocReader;
			m_defaultStream = defaultStream;
		}

		public TOCLoader(Reader tocReader, InputStream defaultStream, InputStream userStream)
		{
			m_tocReader = tocReader;
			m_defaultStream = defaultStream;
			m_userStream = userStream;
		}
	}
}
