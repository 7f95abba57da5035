package com.quarovik.modeleyeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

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
	tree.insert((i * 37) % 101);
	assertValid(tree);
    }
    assertEquals(200, tree.getTotalNumKeys());
    assertEquals(101, tree.getNumUniqueKeys());
    assertEquals(0, tree.findMinimum());
    assertEquals(100, tree.findMaximum());

    tree.delete(100);
    assertEquals(100, tree.findMaximum());
    tree.delete(100);
    assertEquals(99, tree.findMaximum());
    tree.delete(500);
    assertEquals(198, tree.getTotalNumKeys());

    for (int i = 0; i < 200; ++i) {
	tree.delete((i * 37) % 101);
	assertValid(tree);
    }
    assertTrue(tree.isEmpty());
}


@Test
public void failsToFindTheExtremesOfAnEmptyTree()
{
    Tree tree = new Tree();
    tree.insert(3);
    tree.delete(3);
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
