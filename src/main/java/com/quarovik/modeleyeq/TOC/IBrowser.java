/*
 * Abstraction for opening a table-of-contents link in the browser.
 */
package com.quarovik.modeleyeq.TOC;

public interface IBrowser
{
	public abstract void showURL(String url);
}
