package com.quarovik.modeleyeq.TreeView.Parser;

/**
 * This exception is thrown when the tree data cannot be read.
 *
 * @see Parser
 */
public class ParseException extends Exception {
	/*
	 * Constructors
	 */

	/**
	 * Creates a parse exception.
	 *
	 * @param message what is wrong, and where
	 */
	public ParseException(String message) {
		super(message);
	}
}
