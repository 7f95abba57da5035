package com.quarovik.modeleyeq;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

/**
 * ZipImageLoader asynchronously loads images from a zip file.<p>
 *
 * Errors are not generated.<p>
 *
 * @see ZipImageConsumer
 */

public class ZipImageLoader extends Thread {

//
// Attributes::
//


private ZipImageConsumer m_consumer;
private Component m_component;
private ZipInputStream m_zipStream;


//
// Operations::
// 


/**
 * Constructor.<p>
 *
 * Argument consumer is a hook method called when the zip file has been
 * read and the results are available in the hash table.<p>
 *
 * Argument component is used as the component argument of
 * java.awt.MediaTracker.<p>
 *
 * Argument inputStream is the input stream of the zip file to be
 * loaded.<p>
 */
public ZipImageLoader(ZipImageConsumer consumer, Component component,
    InputStream inputStream)
{
    m_consumer = consumer;
    m_component = component;
    // run() closes the caller's stream through this wrapper.
    m_zipStream = new ZipInputStream(inputStream);
}


private static void closeStream(InputStream stream)
{
    try {
	if (stream != null) {
	    stream.close();
	}
    } catch (IOException e) {}
}


private int readFile(byte[] buffer, int buflen)
    throws ZipException, IOException
{
    int totalRead = 0;
    // read() may return fewer bytes than asked, so this loops until the buffer is full or the
    // entry ends. A result below buflen means the end of the entry.
    for (int remaining = buflen; remaining > 0;) {
	int read = m_zipStream.read(buffer, totalRead, remaining);
	if (read == -1) {
	    break; // eof
	}
	remaining -= read;
	totalRead += read;
    }
    return totalRead;
}


private byte[] readEntry()
    throws ZipException, IOException
{
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] chunk = new byte[8192];
    // ZipInputStream.read returns -1 at the end of the current entry, so readFile() returns 0
    // there and the loop stops. A 20000-byte entry is read as 8192, 8192 and 3616 bytes.
    for (int read = readFile(chunk, chunk.length); read > 0;
      read = readFile(chunk, chunk.length)) {
	out.write(chunk, 0, read);
    }
    return out.toByteArray();
}


public void run()
{
    Hashtable imageTable;

    imageTable = new Hashtable();
    try {
	Hashtable imageNames;
	MediaTracker tracker;

	imageNames = new Hashtable();
	tracker = new MediaTracker(m_component);
	try {
	    for (ZipEntry entry = m_zipStream.getNextEntry();
	      entry != null; entry = m_zipStream.getNextEntry()) {
		if (!entry.isDirectory()) {
		    // getSize() is -1 when the entry header records no size; such entries are accepted
		    // without the length check.
		    long buflen = entry.getSize();
		    byte[] buffer = readEntry();
		    int actual = buffer.length;
		    if (buflen == -1 || actual == buflen) {
			Image image;
			Toolkit toolkit;

			toolkit = Toolkit.getDefaultToolkit();
			image = toolkit.createImage(buffer);
			imageTable.put(entry.getName(), image);
			// This reverse map lets images that MediaTracker reports as failed be removed by name.
			imageNames.put(image, entry.getName());
			// All images share id 0, so waitForAll() covers every one of them.
			tracker.addImage(image, 0);
		    } else {
			System.err.println("ZipImageLoader: Error: " +
			  "While reading \"" + entry.getName() + "\": " +
			  "only read " + actual + " bytes out of " +
			  buflen);
		    }
		}
	    }
	} catch (ZipException e) {
	    System.err.println("ZipImageLoader: " + e);
	} catch (IOException e) {
	    System.err.println("ZipImageLoader: " + e);
	} finally {
	    // Closes the stream even after a read error. Images already queued are still awaited and
	    // kept.
	    closeStream(m_zipStream);
	}

	tracker.waitForAll();
	if (tracker.isErrorAny()) {
	    Object[] failedImages;
	    
	    failedImages = tracker.getErrorsAny();
	    for (int i = 0; i < failedImages.length; ++i) {
		// Remove a failed image from the hash table.
    
		Image image;
		image = (Image) failedImages[i];
		image.flush();
		Object removedKey;
		removedKey = imageNames.get(image);
		if (removedKey != null) {
		    imageTable.remove(removedKey);
		}
	    }
	}
    } catch (InterruptedException e) {
	// An interruption discards everything, so the consumer receives an empty table.
	imageTable.clear();
    }
    // Reached after success, a partial read or an interruption, so consume() is called once per
    // run.
    m_consumer.consume(imageTable);
}


}
