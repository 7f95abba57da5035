package com.quarovik.modeleyeq.TreeView;

/**
 * This class implements a resizing buffer. It grows as items are added.
 * Items are stored as Objects. They can be inserted, removed, and also set directly.
 */
public class Buffer {
	/*
	 * Constructors
	 */

	/**
	 * Creates a new Buffer with an initial capacity of 10.
	 */
	public Buffer() {
		this(10);
	}

	/**
	 * Creates a new Buffer with the initial capcity specified.
	 *
	 * @param initialCapacity initial capcity
	 */
	public Buffer(int initialCapacity) {
		// The increment is at least 100, and equal to the initial capacity above that. The default
		// constructor therefore starts with 10 slots and grows by 100.
		this(initialCapacity, Math.max(100, initialCapacity));
	}

	/**
	 * Creates a new Buffer with the initial
	 * capcity and capcity increment specified.
	 *
	 * @param initialCapacity initial capcity
	 * @param capacityIncrement capcity increment
	 */
	public Buffer(int initialCapacity
	, int capacityIncrement) {

		//
		// Verify parameters
		//

		if (initialCapacity < 0) {
			throw new IllegalArgumentException("Invalid initialCapacity "
			+ initialCapacity + "; must be >= 0");
		}
		else if (capacityIncrement < 0) {
			throw new IllegalArgumentException("Invalid capacityIncrement "
			+ capacityIncrement + "; must be >= 0");
		}

		//
		// Initialize data
		//

		m_capacity = initialCapacity;
		// An increment of zero makes expandArray double the capacity instead of adding fixed
		// steps.
		m_capacityIncrement = capacityIncrement;
		m_data = new Object[initialCapacity];
	}

	/*
	 * Public interface
	 */

	/**
	 * Adds an object to this Buffer.
	 *
	 * @param item object to add
	 */
	public void add(Object item) {
		//
		// Get the array bigger
		//

		if (m_size == m_capacity) {

			//
			// Expand the array and then move the extra element along
			//

			Object[] extraElements = expandArray(m_size + 1);
			// expandArray has already installed the larger, empty m_data and returns the old
			// array, so existing items must be copied across before the new item is stored.
			System.arraycopy(extraElements, 0, m_data, 0, m_size);
		}

		//
		// Add the item
		//

		m_data[m_size++] = item;
	}

	/**
	 * Resets the size of this Buffer back to zero.
	 */
	public void clear() {
		//
		// Clean up the data
		//

		for (int i = 0;i < m_size;++i) {
			// Slots are nulled so the cleared items are no longer referenced; the capacity stays
			// as it is.
			m_data[i] = null;
		}

		//
		// Reset the size
		//

		m_size = 0;
	}

	/**
	 * Returns an object at the given index.
	 *
	 * @param index index of object
	 *
	 * @return object at the given index
	 */
	public Object get(int index) {
		//
		// Verify parameters
		//

		if (index < 0 || index >= m_size) {
			throw new IllegalArgumentException("Invalid index "
			+ index + "; must be in [0, " + m_size
			+ ")");
		}

		//
		// Get the data
		//

		return m_data[index];
	}

	/**
	 * Returns the capacity of this Buffer.
	 *
	 * @return the capacity of this Buffer
	 */
	public int getCapacity() {
		return m_capacity;
	}

	/**
	 * Returns the number of objects in this Buffer.
	 *
	 * @return the number of objects in this Buffer
	 */
	public int getSize() {
		return m_size;
	}

	/**
	 * Inserts a range of objects all with the same value.
	 *
	 * @param index index to insert objects
	 * @param count number of objects to insert
	 * @param value object to insert count times
	 */
	public void insertRange(int index
	, int count
	, Object value) {

		//
		// Verify parameters
		//

		if (index < 0 || index > m_size) {
			throw new IllegalArgumentException("Invalid index "
			+ index + "; must be in [0, " + m_size
			+ "]");
		}
		else if (count <= 0) {
			throw new IllegalArgumentException("Invalid count "
			+ count + "; must be > 0");
		}

		//
		// Get the array bigger
		//

		if (m_size + count > m_capacity) {
			//
			// Expand the array and then move the extra elements out of the way
			//

			Object[] extraElements = expandArray(m_size + count);
			// The old array is split around index. The head keeps its place and the tail lands
			// count slots further on, leaving the gap that the loop below fills.
			if (index > 0) {
				System.arraycopy(extraElements, 0, m_data, 0, index);
			}
			if (index < m_size) {
				System.arraycopy(extraElements, index
				, m_data, index + count, m_size - index);
			}
		}
		else if (index < m_size) {
			//
			// Move the data out of the way
			//

			System.arraycopy(m_data, index
			, m_data, index + count, m_size - index);
		}

		//
		// Insert the items
		//

		for (int i = index + count - 1, e = index;i >= e;--i) {
			m_data[i] = value;
		}

		//
		// Adjust size
		//

		m_size += count;
	}

	/**
	 * Removes a range of objects.
	 *
	 * @param index index to first object
	 * @param count number of objects to remove
	 */
	public void removeRange(int index, int count) {
		//
		// Verify parameters
		//

		if (index < 0 || index >= m_size) {
			throw new IllegalArgumentException("Invalid index "
			+ index + "; must be in [0, " + m_size
			+ ")");
		}
		else if (count <= 0 || index + count > m_size) {
			throw new IllegalArgumentException("Invalid count "
			+ count + "; must be > 0, and index + count "
			+ "must be <= " + m_size);
		}

		//
		// Move the data over
		//

		if (index + count < m_size) {
			// This move is only needed when items remain after the removed range; removing the
			// tail just nulls it.
			System.arraycopy(m_data, index + count
			, m_data, index, m_size - index - count);
		}

		//
		// Reset the old values
		//

		for (int i = m_size - count, e = m_size;i < e;++i) {
			// The last count slots now hold stale or moved references, so they are cleared.
			m_data[i] = null;
		}

		//
		// Update size
		//

		m_size -= count;
	}

	/**
	 * Sets an object at a given index.
	 *
	 * @param index index of object
	 * @param item object to set at index
	 */
	public void set(int index, Object item) {
		//
		// Verify parameters
		//

		if (index < 0 || index >= m_size) {
			throw new IllegalArgumentException("Invalid index "
			+ index + "; must be in [0, " + m_size
			+ ")");
		}

		//
		// Set the item
		//

		m_data[index] = item;
	}

	/*
	 * Utilities
	 */

	private Object[] expandArray(int capacity) {
		//
		// Increase the capacity
		//

		for (;m_capacity < capacity;) {
			// Capacity grows in whole steps until the request fits: capacity 10 with increment 100
			// and a request of 11 gives 110. With increment 0 the capacity doubles, and max(1,
			// ...) lets a zero capacity reach 1 instead of staying at 0.
			if (m_capacityIncrement > 0) {
				m_capacity += m_capacityIncrement;
			}
			else {
				m_capacity = Math.max(1, m_capacity * 2);
			}
		}

		//
		// Expand the array
		//

		Object[] oldArray = m_data;
		// The new array is empty; callers copy from the returned old array.
		m_data = new Object[m_capacity];

		//
		// Return the old array
		//

		return oldArray;
	}

	/*
	 * Data
	 */

	private int m_capacity;
	private int m_capacityIncrement;
	private int m_size;
	private Object[] m_data;
}
