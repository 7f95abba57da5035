/*
 * Tests Tree, which holds int keys with duplicates counted, by checking all four of its invariant
 * checks after each insert and delete. It also checks key counts, extremes, and what happens once
 * the tree is emptied.
 */
package com.quarovik.modeleyeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;

import org.junit.Test;

public class TreeTest {

private static void assertValid(Tree tree)
{
    assertTrue(tree.checkRedNodeInvariant());
    assertTrue(tree.checkBlackHeightInvariant());
    assertTrue(tree.checkSearchTreeInvariant());
    assertTrue(tree.checkParentLinks());
}


@Test
public void countsKeysAndKeepsItsInvariantsAcrossInsertsAndDeletes()
{
    Tree tree = new Tree();
    for (int i = 0; i < 200; ++i) {
	// 37 and 101 are coprime, so the first 101 steps insert each of 0..100 once, and the next 99
	// repeat 99 of them: 200 keys, 101 unique.
	tree.insert((i * 37) % 101);
	assertValid(tree);
    }
    assertEquals(200, tree.getTotalNumKeys());
    assertEquals(101, tree.getNumUniqueKeys());
    assertEquals(0, tree.findMinimum());
    assertEquals(100, tree.findMaximum());

    // 100 is held twice, so one delete leaves the maximum unchanged. Deleting the absent 500
    // changes no count, leaving 198.
    tree.delete(100);
    assertEquals(100, tree.findMaximum());
    tree.delete(100);
    assertEquals(99, tree.findMaximum());
    tree.delete(500);
    assertEquals(198, tree.getTotalNumKeys());

    // Replaying the same sequence removes every copy.
    for (int i = 0; i < 200; ++i) {
	tree.delete((i * 37) % 101);
	assertValid(tree);
    }
    assertTrue(tree.isEmpty());
}


@Test
public void findsKeysOutOfOrderInTheLeftSubtree() throws Exception
{
    Tree tree = new Tree();
    for (int key : new int[] { 4, 2, 6, 1, 3, 5, 7 }) {
	tree.insert(key);
    }

    // The root holds 4, its left child 2 with the leaves 1 and 3: swap 1 and 3.
    Class<?> node = Class.forName("com.quarovik.modeleyeq.Tree$TreeNode");
    // Reflection reaches the private root and node fields so the tree can be given an order that
    // insert never builds.
    Field[] fields = { Tree.class.getDeclaredField("m_root"),
      node.getDeclaredField("m_left"), node.getDeclaredField("m_right"),
      node.getDeclaredField("m_key") };
    AccessibleObject.setAccessible(fields, true);
    Object left = fields[1].get(fields[0].get(tree));
    // The shape and colours stay the same, but 3 now sits left of 2 and 1 right of it.
    fields[3].setInt(fields[1].get(left), 3);
    fields[3].setInt(fields[2].get(left), 1);
    assertFalse(tree.checkSearchTreeInvariant());
}


@Test
public void failsToFindTheExtremesOfAnEmptyTree()
{
    Tree tree = new Tree();
    tree.insert(3);
    tree.delete(3);
    // With the last key deleted, both extremes throw instead of returning a value.
    try {
	tree.findMaximum();
	fail();
    } catch (RuntimeException e) {}
    try {
	tree.findMinimum();
	fail();
    } catch (RuntimeException e) {}
}


}
