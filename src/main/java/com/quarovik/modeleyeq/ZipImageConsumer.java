package com.quarovik.modeleyeq;

import java.util.Hashtable;

/**
 * ZipImageConsumer is the hook method interface used by the ZipImageLoader
 * to return images from a zip file.<p>
 */
 
public interface ZipImageConsumer {


/**
 * Consume is called when the images have been loaded and imageTable is
 * filled with the results.  The keys of imageTable are strings containing
 * the path names of the loaded images as specified in the zip file and
 * the values are java.awt.Image objects.<p>
 *
 * If the zip file failed to load, imageTable is empty.<p>
 */
public void consume(Hashtable imageTable);

	
}
