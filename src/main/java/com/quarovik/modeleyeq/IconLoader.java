package com.quarovik.modeleyeq;

import java.awt.Component;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * IconLoader asynchronously loads images from a zip file.
 *
 * @see ZipImageConsumer
 */

public class IconLoader implements ZipImageConsumer {

//
// Attributes::
//


private Component m_component;
/**
 * Set by consume() on the loader thread and read by load() after join().
 */
private Hashtable m_images;


//
// Operations::
// 


/**
 * Constructs an icon loader.<p>
 *
 * Argument component is used as the component argument of
 * java.awt.MediaTracker.<p>
 */
public IconLoader(Component component)
{
    // Passed unchanged to each ZipImageLoader that load() creates.
    m_component = component;
}


/**
 * Hook method called by ZipImageLoader when the images have been
 * loaded into the hash table.
 */
public void consume(Hashtable images)
{
    m_images = images;
}


/**
 * Loads the images from the zip input stream inputStream and returns
 * the results in a hash table. Keys are the paths of the images as
 * specified in the zip file and values are java.awt.Image objects.<p>
 * 
 * The files are loaded asynchronously but when this method returns the
 * result has been completed.<p>
 *
 * The hash table will be empty in case of a failure.<p>
 */
public Hashtable load(InputStream inputStream)
{
    try {
	Thread loader;
	loader = new ZipImageLoader(this, m_component, inputStream);
	loader.start();
	// join() blocks until run() has called consume(), and it makes that thread's write to m_images
	// visible here.
	loader.join();
    } catch (InterruptedException e) {}
    return m_images;
}


}
