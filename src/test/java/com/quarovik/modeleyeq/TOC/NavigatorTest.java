/*
 * Starts DirectNavigator and VirtualNavigator with a range of parameters and checks the result in
 * the applet and on screen. A successful start shows the heading and the list and no status area.
 * Each bad parameter leaves its own message in the status area. Icon tests build their own ZIP
 * files in a temporary folder and read screen pixels with Robot. The last test loads the classes
 * again through a class loader that hides the default icon archive.
 */
package com.quarovik.modeleyeq.TOC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.quarovik.modeleyeq.TreeView.ListControl;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

import stubs.AppletHost;

@SuppressWarnings("removal")
public class NavigatorTest extends Applets
{
	private static final String DIRECT = "com.quarovik.modeleyeq.TOC.DirectNavigator";

	@Test
	public void startsTheExampleAndShowsItsTopLevelEntriesUnderTheHeading() throws Exception
	{
		Applet applet = start(DIRECT, "example", "browsername=Netscape", "frameindex=1", "tocfile=toc.zip", "iconzipfile=icons.zip");
		ListControl control = loaded(applet);

		assertNotNull(find(applet, TOCHeading.class));
		// On success the applet shows no TextArea; that area only appears to report errors.
		assertEquals(null, find(applet, java.awt.TextArea.class));
		assertEquals(2, rows(control));
	}

	@Test
	public void reportsParameterErrorsInTheStatusArea() throws Exception
	{
		File folder = Files.createTempDirectory("toc").toFile();
		// empty.zip has no entries; bad.zip holds one line starting with a tab, a depth of 1 with
		// no entry above it, which Parser rejects.
		zip(new File(folder, "empty.zip"), new String[0], new byte[0][]);
		zip(new File(folder, "bad.zip"), new String[] { "toc.txt" }, new byte[][] { "\tToo deep\tdeep.html\n".getBytes() });
		String base = folder.getPath();

		// Each case leaves out or spoils one parameter; assertStatus only checks that the status
		// text contains the message.
		assertStatus("Error: Missing BROWSERNAME parameter", DIRECT, base, "tocfile=toc.zip");
		assertStatus("Error: Unsupported value for BROWSERNAME parameter", DIRECT, base, "browsername=Opera", "tocfile=toc.zip");
		assertStatus("Error: Missing FRAMENAME parameter", DIRECT, base, "browsername=microsoft", "tocfile=toc.zip");
		assertStatus("Error: Missing FRAMEINDEX parameter", DIRECT, base, "browsername=Netscape", "tocfile=toc.zip");
		assertStatus("Error: Malformed FRAMEINDEX parameter", DIRECT, base, "browsername=Netscape", "frameindex=first", "tocfile=toc.zip");
		assertStatus("Error: Missing TOCFILE parameter", DIRECT, base, "browsername=Netscape", "frameindex=1");
		assertStatus("Warning: Malformed value for BACKGROUND parameter", DIRECT, base, "background=white", "browsername=Netscape", "frameindex=1");
		assertStatus("Error: No ZIP entries in TOCFILE parameter \"empty.zip\"", DIRECT, base, "browsername=Netscape", "frameindex=1", "tocfile=empty.zip");
		// Only the prefix is checked, since the parser's own message follows it.
		assertStatus("Error: While parsing TOC file: ", DIRECT, base, "browsername=Netscape", "frameindex=1", "tocfile=bad.zip");
	}

	@Test
	public void virtualNavigatorSizesItsViewToWhatViewResizedGives() throws Exception
	{
		Applet applet = start("com.quarovik.modeleyeq.TOC.VirtualNavigator", "example", "browsername=Netscape", "frameindex=1", "tocfile=toc.zip");
		ListControl control = loaded(applet);
		Component holder = control.getParent();

		// The resize is applied on the event thread; the size of the control's holder is then
		// polled until it matches.
		java.awt.EventQueue.invokeAndWait(() -> ((VirtualNavigator) applet).viewResized(200, 150));
		waitUntil(() -> holder.getWidth() == 200 && holder.getHeight() == 150);
	}

	@Test
	public void userIconsOverrideTheDefaultIconsOfTheirStereotype() throws Exception
	{
		File folder = Files.createTempDirectory("toc").toFile();
		// Three entries: one whose stereotype has a user icon, one left to the default icons, and
		// one with an unknown stereotype.
		String toc = "Mine\tmine.html\tClass\nDefault\tdefault.html\tPackage\nNone\tnone.html\tNoSuchStereotype\n";
		zip(new File(folder, "toc.zip"), new String[] { "toc.txt" }, new byte[][] { toc.getBytes() });
		// The entry name is the stereotype whose icon this image replaces.
		zip(new File(folder, "user.zip"), new String[] { "Class" }, new byte[][] { redIcon() });

		Applet applet = start(DIRECT, folder.getPath(), "browsername=Netscape", "frameindex=1", "background=#808080",
			"tocfile=toc.zip", "iconzipfile=icons.zip", "userzipfile=user.zip");
		ListControl control = loaded(applet);

		// The user's red icon replaces the default for Class. Package keeps its default icon,
		// white at the point checked. The unknown stereotype gets no icon, so the #808080
		// background shows through.
		assertIcon(control, 0, Color.red);
		assertIcon(control, 1, Color.white);
		assertIcon(control, 2, new Color(0x808080));
	}

	@Test
	public void showsTheTOCWithoutIconsWhenTheDefaultIconsCannotBeOpened() throws Exception
	{
		URL[] classes = { Navigator.class.getProtectionDomain().getCodeSource().getLocation(),
			AppletHost.class.getProtectionDomain().getCodeSource().getLocation() };
		// Its parent is the platform loader, so it loads the navigator and AppletHost classes
		// itself and only they see the hidden resource.
		ClassLoader withoutIcons = new URLClassLoader(classes, ClassLoader.getPlatformClassLoader())
		{
			public URL findResource(String name)
			{
				// Hiding the default icon archive makes loading it fail.
				return name.equals("pixs/icons.zip") ? null : super.findResource(name);
			}
		};
		// Reflection is needed because this AppletHost class comes from the new loader and is a
		// different class from the one this test links against.
		Object host = withoutIcons.loadClass(AppletHost.class.getName()).getMethod("start", String[].class).invoke(null,
			(Object) new String[] { DIRECT, "example", "browsername=Netscape", "frameindex=1", "tocfile=toc.zip", "iconzipfile=icons.zip" });
		Applet applet = (Applet) host.getClass().getMethod("getApplet").invoke(host);

		try
		{
			// The TOC must still appear, as a Canvas, with no error status.
			waitUntil(() -> find(applet, java.awt.TextArea.class) == null && find(applet, Canvas.class) != null);
		}
		finally
		{
			((Window) applet.getParent()).dispose();
		}
	}

	private void assertStatus(String expected, String... args) throws Exception
	{
		Applet applet = start(args);
		waitUntil(() -> status(applet).contains(expected));
	}

	// Checks the middle of the 16 x 16 icon of row as the screen shows it.
	private static void assertIcon(ListControl control, int row, Color expected) throws Exception
	{
		Robot robot = new Robot();
		Component view = (Component) view(control);
		int height = view(control).getEntrySize().height;
		// x is 21 + 1 + 8 = 30 from the left of the view.
		int x = 21 + 1 + 8;
		// For example, with rows 20 pixels high, row 1 gives y = 20 + (20 - 18) / 2 + 8 = 29.
		int y = row * height + (height - 18) / 2 + 8;
		waitUntil(() ->
		{
			Point origin = view.getLocationOnScreen();
			return robot.getPixelColor(origin.x + x, origin.y + y).equals(expected);
		});
	}

	private static byte[] redIcon() throws IOException
	{
		BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		// Fills every pixel with pure red, so any point of the icon on screen reads Color.red.
		for (int y = 0; y < 16; y++)
			for (int x = 0; x < 16; x++)
				image.setRGB(x, y, 0xFF0000);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	static void zip(File file, String[] names, byte[][] contents) throws IOException
	{
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file)))
		{
			// names and contents are parallel arrays; each name becomes one entry holding the
			// matching bytes.
			for (int i = 0; i < names.length; i++)
			{
				zip.putNextEntry(new ZipEntry(names[i]));
				zip.write(contents[i]);
			}
		}
	}
}
