// Stand-in for the browser and its Java plug-in, which host the navigator
// applets on a report's page. No browser here runs applets, so this does the
// host's part and no more: it puts the applet in a window, gives it its
// document base and parameters, prints the pages it asks the browser to show,
// and takes the page scripts' calls from standard input.
//
//   java -cp target/classes stubs/AppletHost.java CLASS DOCBASE [name=value ...]
//
// Standard input: "select <url>" calls Navigator.selectItemByUrl(url);
// "resize <w> <h>" calls VirtualNavigator.viewResized(w, h).

package stubs;

import com.quarovik.modeleyeq.TOC.Navigator;
import com.quarovik.modeleyeq.TOC.VirtualNavigator;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub, AppletContext {

//
// Attributes::
//


private Applet m_applet;
private Frame m_frame;
private URL m_documentBase;
private Map<String, String> m_parameters = new HashMap<>();


//
// Operations::
//


/**
 * Starts the applet that args name, then passes standard input's lines on
 * to it as the page's scripts would.
 */
public static void main(String[] args) throws Exception
{
    AppletHost host = start(args);
    BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
    for (String line = input.readLine(); line != null; line = input.readLine()) {
	String[] words = line.trim().split("\\s+");
	if (words[0].equals("select") && words.length == 2) {
	    EventQueue.invokeLater(() ->
	      ((Navigator) host.m_applet).selectItemByUrl(words[1]));
	} else if (words[0].equals("resize") && words.length == 3) {
	    EventQueue.invokeLater(() ->
	      ((VirtualNavigator) host.m_applet).viewResized(
	      Integer.parseInt(words[1]), Integer.parseInt(words[2])));
	} else if (!line.isBlank()) {
	    System.err.println("AppletHost: expected \"select <url>\" or \"resize <w> <h>\": " + line);
	}
    }
}


/**
 * Starts an applet: args are its class name, the document base (a folder
 * or a URL), then its parameters as name=value.<p>
 *
 * As in a browser the window is shown before init() and start() are called.
 */
public static AppletHost start(String[] args) throws Exception
{
    AppletHost host = new AppletHost();
    try {
	host.m_documentBase = new URL(args[1]);
    } catch (MalformedURLException e) {
	host.m_documentBase = new File(args[1]).getAbsoluteFile().toURI().toURL();
    }
    for (int i = 2; i < args.length; ++i) {
	int equals = args[i].indexOf('=');
	host.m_parameters.put(args[i].substring(0, equals).toLowerCase(),
	  args[i].substring(equals + 1));
    }

    host.m_applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    host.m_applet.setStub(host);
    host.m_frame = new Frame(args[0]);
    host.m_frame.add(host.m_applet);
    host.m_frame.setSize(300, 500);
    host.m_frame.addWindowListener(new WindowAdapter() {
	public void windowClosing(WindowEvent event)
	{
	    host.m_applet.stop();
	    host.m_applet.destroy();
	    System.exit(0);
	}
    });
    host.m_frame.setVisible(true);
    host.m_applet.init();
    host.m_applet.start();
    return host;
}


public Applet getApplet()
{
    return m_applet;
}


// AppletStub::


public boolean isActive()
{
    return true;
}


public URL getDocumentBase()
{
    return m_documentBase;
}


public URL getCodeBase()
{
    return m_documentBase;
}


/**
 * Gets the parameter name, matched without regard to case as HTML does.
 */
public String getParameter(String name)
{
    return m_parameters.get(name.toLowerCase());
}


public AppletContext getAppletContext()
{
    return this;
}


public void appletResize(int width, int height)
{
    m_frame.setSize(width, height);
}


// AppletContext::


public AudioClip getAudioClip(URL url)
{
    return null;
}


public Image getImage(URL url)
{
    return null;
}


public Applet getApplet(String name)
{
    return m_applet;
}


public Enumeration<Applet> getApplets()
{
    return Collections.enumeration(Collections.singletonList(m_applet));
}


/**
 * Prints where a browser would load url into this window.
 */
public void showDocument(URL url)
{
    showDocument(url, "_self");
}


/**
 * Prints where a browser would load url into the frame target.
 */
public void showDocument(URL url, String target)
{
    System.out.println("showDocument " + url + " " + target);
}


public void showStatus(String status)
{
    System.out.println("status " + status);
}


public void setStream(String key, InputStream stream)
{
}


public InputStream getStream(String key)
{
    return null;
}


public Iterator<String> getStreamKeys()
{
    return Collections.emptyIterator();
}


}
