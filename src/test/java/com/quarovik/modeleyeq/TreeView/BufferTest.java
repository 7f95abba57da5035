/*
 * Tests Buffer, a growable sequence of strings read by index, through add, insertRange and
 * removeRange. Positions outside the contents must raise IllegalArgumentException and leave the
 * contents unchanged.
 */
package com.quarovik.modeleyeq.TreeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class BufferTest {
	private static String contents(Buffer buffer) {
		StringBuilder text = new StringBuilder();
		for (int i = 0;i < buffer.getSize();++i) {
			text.append(buffer.get(i));
		}
		return text.toString();
	}

	@Test(timeout = 10000)
	public void insertsAndRemovesRangesAsItGrows() {
		// A buffer built with no room must still accept an add.
		Buffer empty = new Buffer(0, 0);
		empty.add("a");
		assertEquals("a", contents(empty));

		Buffer buffer = new Buffer(2, 0);
		buffer.add("a");
		buffer.add("d");
		// Three copies of "b" go in at index 1, shifting "d" right; five entries outgrow the
		// starting capacity of 2, which ends at 8.
		buffer.insertRange(1, 3, "b");
		assertEquals("abbbd", contents(buffer));
		assertEquals(8, buffer.getCapacity());
		// Index 5 equals the size, so inserting at the end is allowed.
		buffer.insertRange(5, 1, "e");
		buffer.insertRange(0, 4, "_");
		assertEquals("____abbbde", contents(buffer));
		buffer.removeRange(0, 4);
		buffer.removeRange(2, 2);
		assertEquals("abde", contents(buffer));
		buffer.add("f");
		assertEquals("abdef", contents(buffer));
		buffer.removeRange(3, 2);
		assertEquals("abd", contents(buffer));
	}

	@Test
	public void rejectsRangesOutsideIt() {
		Buffer buffer = new Buffer();
		buffer.add("a");
		assertRejected(() -> buffer.insertRange(2, 1, "x"));
		// A count of zero is rejected as well as an index past the end.
		assertRejected(() -> buffer.insertRange(0, 0, "x"));
		assertRejected(() -> buffer.removeRange(1, 1));
		assertRejected(() -> buffer.removeRange(0, 2));
		assertRejected(() -> buffer.get(1));
		assertEquals("a", contents(buffer));
	}

	private static void assertRejected(Runnable call) {
		try {
			call.run();
			fail();
		}
		catch (IllegalArgumentException expected) {
		}
	}
}
