package com.quarovik.modeleyeq.TreeView.Parser;

import com.quarovik.modeleyeq.TreeView.Buffer;
import com.quarovik.modeleyeq.TreeView.ITreeItemFactory;
import com.quarovik.modeleyeq.TreeView.TreeListItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * This class reads tree data and builds the tree with a factory.
 * The data holds one entry a line; blank lines are skipped. The number of
 * leading tabs is the depth of the entry, 0 for the top level, and an entry
 * is a child of the nearest entry above it that is one level less deep.
 * After the tabs come fields separated by tabs: the label, the URL, then
 * optionally a stereotype and optionally a second one.
 *
 * @see ITreeItemFactory
 */
public class Parser {
	/*
	 * Constructors
	 */

	/**
	 * Creates a parser.
	 *
	 * @param reader tree data
	 * @param factory factory that makes the items
	 */
	public Parser(Reader reader, ITreeItemFactory factory) {
		m_reader = new BufferedReader(reader);
		m_factory = factory;
	}

	/*
	 * Public interface
	 */

	/**
	 * Reads the tree data.
	 *
	 * @return the root item with the top-level entries as its children
	 *
	 * @throws ParseException if the data is malformed or cannot be read
	 */
	public TreeListItem parse() throws ParseException {
		//
		// The parents of the next entry, the root at index 0
		//

		Buffer parents = new Buffer();
		parents.add(m_factory.makeRootNode());

		try {
			int lineNumber = 0;
			for (String line = m_reader.readLine();line != null;line = m_reader.readLine()) {
				++lineNumber;
				if (line.trim().length() == 0) {
					continue;
				}

				//
				// Find the depth, then the fields
				//

				int depth = 0;
				while (line.charAt(depth) == '\t') {
					++depth;
				}
				if (depth >= parents.getSize()) {
					throw new ParseException("Line " + lineNumber
					+ ": entry is more than one level deeper than the one before it");
				}
				TreeListItem item = makeItem(line.substring(depth).split("\t", -1), lineNumber);

				//
				// Add the entry to its parent
				//

				TreeListItem parent = (TreeListItem) parents.get(depth);
				item.setDepth(depth);
				parent.addChild(item);
				if (depth + 1 < parents.getSize()) {
					parents.removeRange(depth + 1, parents.getSize() - depth - 1);
				}
				parents.add(item);
			}
		}
		catch (IOException exc) {
			throw new ParseException("While reading: " + exc);
		}

		return (TreeListItem) parents.get(0);
	}

	/*
	 * Utilities
	 */

	private TreeListItem makeItem(String[] fields, int lineNumber) throws ParseException {
		if (fields.length < 2 || fields.length > 4) {
			throw new ParseException("Line " + lineNumber + ": " + fields.length
			+ " fields; must be a label, a URL and up to two stereotypes");
		}
		else if (fields[0].length() == 0 || fields[1].length() == 0) {
			throw new ParseException("Line " + lineNumber + ": empty label or URL");
		}

		if (fields.length == 2) {
			return m_factory.makeRegularNode(fields[0], fields[1]);
		}
		else if (fields.length == 3) {
			return m_factory.makeRegularNode(fields[0], fields[1], fields[2]);
		}
		return m_factory.makeRegularNode(fields[0], fields[1], fields[2], fields[3]);
	}

	/*
	 * Data
	 */

	private BufferedReader m_reader;
	private ITreeItemFactory m_factory;
}
