/*
 * Works out the running Java vendor and version from system properties and caches them in static
 * fields, and probes how a Scrollbar clamps its value. The vendor, version and Microsoft getters
 * call initialize() on first use, which fills every cached field in one pass. The scrollbar probe
 * runs on its own the first time it is asked for and does not depend on initialize().
 */
package com.quarovik.modeleyeq;

import java.awt.Scrollbar;
import java.util.StringTokenizer;

/**
 * JavaEnvironment describes incompatibilities between different
 * Java environments so that code may be customized as necessary.<p>
 */

public class JavaEnvironment {

//
// Constants::
//


public static final int VENDOR_UNKNOWN = 0;
public static final int VENDOR_SUN = 1;
public static final int VENDOR_NETSCAPE = 2;
public static final int VENDOR_MICROSOFT = 3;

public static final int SCROLLBAR_HIGHEST_UNKNOWN = 0;
public static final int SCROLLBAR_HIGHEST_MAXIMUM_MINUS_THUMB = 1;
public static final int SCROLLBAR_HIGHEST_MAXIMUM = 2;


//
// Class attributes::
//


private static boolean m_isInitialized;

private static int m_vendor;
private static int m_majorVersion;
private static int m_minorVersion;
private static int m_scrollBarBehavior;
private static boolean m_isMicrosoftReality;


//
// Class operations::
//


/**
 * Gets the major version of the current JDK.<p>
 */
public static int getMajorVersion()
{
    if (!m_isInitialized) {
	initialize();
    }
    return m_majorVersion;
}


/**
 * Gets the minor version of the current JDK.<p>
 */
public static int getMinorVersion()
{
    if (!m_isInitialized) {
	initialize();
    }
    return m_minorVersion;
}


/**
 * Gets the scrollbar behavior the current JDK.
 * Normally results in one of the SCROLLBAR_HIGHEST_* constants.<p>
 */
public static int getScrollBarBehavior()
{
    // The result is cached after the first probe. A scrollbar asking for value 100 with thumb 10
    // in range 0..100 keeps 100 only if the maximum itself is reachable; otherwise it is clamped,
    // for example to 90, which is maximum minus thumb.
    if (m_scrollBarBehavior == SCROLLBAR_HIGHEST_UNKNOWN) {
	Scrollbar scrollbar;
	scrollbar = new Scrollbar(Scrollbar.HORIZONTAL, 100, 10, 0, 100);
	if (scrollbar.getValue() == 100) {
	    m_scrollBarBehavior = SCROLLBAR_HIGHEST_MAXIMUM;
	} else {
	    m_scrollBarBehavior = SCROLLBAR_HIGHEST_MAXIMUM_MINUS_THUMB;
	}
    }
    return m_scrollBarBehavior;
}


/**
 * Gets the vendor of the current JDK.<p>
 */
public static int getVendor()
{
    if (!m_isInitialized) {
	initialize();
    }
    return m_vendor;
}


private static void initialize()
{
    String javaVendor;
    String javaVersion;

    // The flag is set first so that the getVendor() and getVersion calls made later in this method
    // return the fields directly instead of re-entering initialize().
    m_isInitialized = true;
    m_vendor = VENDOR_UNKNOWN;
    javaVendor = System.getProperty("java.vendor");
    if (javaVendor != null) {
	// Matching is by substring, and the first hit wins in the order Sun, Netscape, Microsoft.
	if (javaVendor.indexOf("Sun") != -1) {
	    m_vendor = VENDOR_SUN;
	} else if (javaVendor.indexOf("Netscape") != -1) {
	    m_vendor = VENDOR_NETSCAPE;
	} else if (javaVendor.indexOf("Microsoft") != -1) {
	    m_vendor = VENDOR_MICROSOFT;
	}
    }

    m_majorVersion = -1;
    m_minorVersion = -1;
    javaVersion = System.getProperty("java.version");
    if (javaVersion != null) {
	StringTokenizer tokenizer;
	// Splits on dots and spaces, so "1.1.8" gives major 1 and minor 1. A token that does not parse
	// leaves its field at -1.
	tokenizer = new StringTokenizer(javaVersion, ". ");
	if (tokenizer.hasMoreTokens()) {
	    String majorVersion;
	    majorVersion = tokenizer.nextToken();
	    try {
		m_majorVersion = Integer.parseInt(majorVersion);
	    } catch (NumberFormatException e) {}
	    if (tokenizer.hasMoreTokens()) {
		String minorVersion;
		minorVersion = tokenizer.nextToken();
		try {
		    m_minorVersion = Integer.parseInt(minorVersion);
		} catch (NumberFormatException e) {}
		// This test is reached only when a minor token exists. A minor version of -1 also passes
		// the <= 1 check.
		if ((getVendor() == VENDOR_MICROSOFT) &&
		    (getMajorVersion() == 1) && (getMinorVersion() <= 1)) {
		    m_isMicrosoftReality = true;
		}
	    }
	}
    }
}


public static boolean isMicrosoftReality()
{
    if (!m_isInitialized) {
	initialize();
    }
    return m_isMicrosoftReality;
}


}
