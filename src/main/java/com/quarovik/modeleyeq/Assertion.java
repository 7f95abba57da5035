package com.quarovik.modeleyeq;

/**
 * Assertion provides methods to assert conditions in the code for debugging
 * purposes.
 */
 
public class Assertion {

/**
 * Asserts (illegally if not) that condition is true.<p>
 */
public static void assert_(boolean condition)
{
    // Throws whether or not the JVM runs with -ea, unlike the assert keyword.
    if (!condition) {
	throw new RuntimeException("Assertion failed.");
    }
}

/**
 * Asserts (illegally if not) that condition is true.<p>
 *
 * Optional argument message (pass null if absent) supplies extra information.
 */
public static void assert_(boolean condition, String message)
{
    if (!condition) {
	// A null message is concatenated as the text "null".
	throw new RuntimeException("Assertion failed: " + message);
    }
}

}
