package com.quarovik.modeleyeq;

/**
 * Tree is a counted balanced binary search tree.<p>
 * 
 * Associations with no duplicates may be represented in O(log N) query time,
 * insertion time and deletion time.<p>
 * 
 * Elements independently may be inserted multiple times and deleted multiply to
 * reach zero.  Though all operations still require O(log N) query time and
 * O(log N) insertion and deletion time, redundant elements always take O(1) of
 * storage.<p>
 * 
 * Tree is implemented as a red-black tree.<p>
 */

public class Tree {

//
// Types::
//


private static class RealTreeNode extends TreeNode {

//
// Operations::
//


public RealTreeNode(int key, TreeNode nil)
{
    // super() sets count 1 and becomeRed() sets only the high bit, so a new node is red with count
    // 1, and all its links point at the shared nil node.
    super(key);
    becomeRed();
    m_parent = nil;
    m_left = nil;
    m_right = nil;
}


public boolean isNil()
{
    return false;
}


}	// class RealTreeNode


/**
 * Base for real nodes and for the nil node. Color and count share one int, so a count ranges from
 * 0 to Integer.MAX_VALUE.
 */
private abstract static class TreeNode {

//
// Attributes::
//


public TreeNode m_parent;
public TreeNode m_left;
public TreeNode m_right;

// Note, the high bit of m_countAndColor contains the color of the node as
// follows:
//
//   0: Black
//   1: Red
//
// The remaining bits contain the count of the node.

private int m_key;
/**
 * Example: red with count 3 is 0x80000003; black with count 3 is 0x00000003.
 */
private int m_countAndColor;


//
// Operations::
// 


public TreeNode(int key)
{
    m_key = key;
    setCount(1);
}


/**
 * Copies key and count only. Color and links stay with this node, which keeps its place in the
 * tree.
 */
public void become(TreeNode node)
{
    m_key = node.m_key;
    setCount(node.getCount());
}


public void becomeBlack()
{
    m_countAndColor = m_countAndColor & 0x7FFFFFFF;
}


public void becomeColorOf(TreeNode node)
{
    if (node.isRed()) {
	becomeRed();
    } else {
	becomeBlack();
    }
}


public void becomeRed()
{
    m_countAndColor = m_countAndColor | 0x80000000;
}


/**
 * Throws when the count is already 0. Returns the new count; delete() unlinks the node when it
 * reaches 0.
 */
public int decrementCount()
{
    int count;
    
    count = getCount();
    if (count == 0) {
	throw new RuntimeException("Count underflow.");
    }
    setCount(count - 1);
    return count - 1;
}


public int getCount()
{
    return m_countAndColor & 0x7FFFFFFF;
}


public int getKey()
{
    return m_key;
}


/**
 * Integer.MAX_VALUE is the largest count the 31 low bits hold; one more would carry into the color
 * bit.
 */
public int incrementCount()
{
    int count;
    
    count = getCount();
    if (count == Integer.MAX_VALUE) {
	throw new RuntimeException("Count overflow.");
    }
    setCount(count + 1);
    return count + 1;
}


public boolean isBlack()
{
    return (m_countAndColor & 0x80000000) == 0;
}


public boolean isLeftChild()
{
    return m_parent.m_left == this;
}


public abstract boolean isNil();


public boolean isRed()
{
    return (m_countAndColor & 0x80000000) != 0;
}


public boolean isRightChild()
{
    return m_parent.m_right == this;
}


private void setCount(int count)
{
    // Masks the count to 31 bits, so setting it never changes the color.
    m_countAndColor = (m_countAndColor & 0x80000000) |
	(count & 0x7FFFFFFF);
}


}	// class TreeNode


/**
 * A single black node stands for every empty child and for the root's parent. Mutators that would
 * change its key, count or color to red throw. becomeBlack() and the link fields stay writable,
 * since fixups blacken nil children and delete() sets nil's parent.
 */
private static class NilTreeNode extends TreeNode {

//
// Operations::
//


public NilTreeNode()
{
    super(0);
    becomeBlack();
    m_parent = this;
    m_left = this;
    m_right = this;
}


public void become(TreeNode node)
{
    throw new RuntimeException("Attempt to modify nil node.");
}


public void becomeColorOf(TreeNode node)
{
    throw new RuntimeException("Attempt to modify nil node.");
}


public void becomeRed()
{
    throw new RuntimeException("Attempt to modify nil node.");
}


public int decrementCount()
{
    throw new RuntimeException("Attempt to modify nil node.");
}


public int incrementCount()
{
    throw new RuntimeException("Attempt to modify nil node.");
}


public boolean isNil()
{
    return true;
}


}	// class NilTreeNode


//
// Attributes::
//


// The root of the tree.  If it is nil then the tree is empty.

private TreeNode m_root;


// The nil node.

private TreeNode m_nil;


//
// Operations::
//


public Tree()
{
    // The empty tree has the nil node as its root. m_nil is created here and shared by every later
    // node.
    m_root = makeNilNode();
}


// Helper for checkBlackHeightInvariant().

private int calculateBlackHeight(TreeNode node)
    throws TreeInvariantException
{
    int result;
    
    result = 0;
    // Nil leaves contribute 0, and each black child adds 1 on its side. A black root with two nil
    // children returns 1.
    if (!node.isNil()) {
	int leftHeight;
	int rightHeight;

	leftHeight = calculateBlackHeight(node.m_left);
	rightHeight = calculateBlackHeight(node.m_right);

	if (node.m_left.isBlack()) {
	    ++leftHeight;
	}
	if (node.m_right.isBlack()) {
	    ++rightHeight;
	}

	if (leftHeight != rightHeight) {
	    throw new TreeInvariantException(TreeInvariantException.
	      BLACK_HEIGHT_INVARIANT);
	}

	result = leftHeight;
    }
    return result;
}


// Iteration: Checks that for each node the black-height of its children is
// equal.

public boolean checkBlackHeightInvariant()
{
    boolean result;

    result = true;
    try {
	// Turns the thrown exception into false; the returned height is discarded.
	calculateBlackHeight(m_root);
    } catch (TreeInvariantException e) {
	result = false;
    }
    return result;
}


// Check that all nodes in the tree have the correct parent pointer.

//
// WARNING: Cannot check parent pointers for nil node, too tedious
// to ensure that parent pointers always remain valid.
//

public boolean checkParentLinks()
{
    boolean result = true;

    if (!m_root.isNil()) {
	// The root's parent must be the nil node. Below it, every real child must point back at its
	// parent. Nil children are not followed.
	result = m_root.m_parent.isNil() &&
	  checkParentLinksIteration(m_root.m_parent, m_root);
    }
    
    return result;
}


private boolean checkParentLinksIteration(
    TreeNode parent,
    TreeNode child)
{
    boolean result = true;
    
    if (!child.isNil()) {
	result = child.m_parent == parent;

	// Check children if still valid.
	
	if (result) {
	    result = checkParentLinksIteration(child, child.m_left);
	}
	if (result) {
	    result = checkParentLinksIteration(child, child.m_right);
	}
    }
    return result;
}


// Iteration: Checks that no red node has red children.
//
// The root is not checked by this method.

public boolean checkRedNodeInvariant()
{
    return checkRedNodeInvariantIteration(m_root);
}


// Helper for checkRedNodeInvariant().

private boolean checkRedNodeInvariantIteration(TreeNode node)
{
    boolean result;

    result = true;
    
    // Ignore nil nodes.
    
    if (!node.isNil()) {
	// Check red node invariant (when it can be broken).
	
	if (node.isRed()) {
	    result = node.m_left.isBlack() && node.m_right.isBlack();
	}
	
	// Iterate over children if still valid.
	
	if (result && !node.m_left.isNil()) {
	    result = checkRedNodeInvariantIteration(node.m_left);
	}
	if (result && !node.m_right.isNil()) {
	    result = checkRedNodeInvariantIteration(node.m_right);
	}
    }

    return result;
}


// Iteration: Checks that every key is less than the next.

public boolean checkSearchTreeInvariant()
{
    // The in-order walk feeds keys to the sequence in ascending order. A key stored in two
    // separate nodes fails, because the check is strict.
    return checkSearchTreeInvariantIteration(
      new StrictlyIncreasingSequence(), this.m_root);
}


// Helper for checkSearchTreeInvariant().

private boolean checkSearchTreeInvariantIteration(
    StrictlyIncreasingSequence sequence,
    TreeNode node)
{
    boolean result;

    result = true;
    
    // Test only real nodes.
    
    if (!node.isNil()) {
	// Check left children.
	
	if (!node.m_left.isNil()) {
	    result = checkSearchTreeInvariantIteration(sequence, node.m_left);
	}

	// Check current node.
	
	result = result && sequence.checkNext(node.getKey());

	// Check right children.
	
	if (result && !node.m_right.isNil()) {
	    result = checkSearchTreeInvariantIteration(sequence, node.m_right);
	}
    }
    
    return result;
}


public void clear()
{
    m_root = makeNilNode();
    // makeNilNode() returns the existing nil node, so these lines restore its self links,
    // including the m_parent that delete() can overwrite.
    m_root.m_parent = m_root;
    m_root.m_left = m_root;
    m_root.m_right = m_root;
}


// Counts the total number of keys in the tree starting at node.
// Time O(N);

private int countTotalNumKeys(TreeNode node)
{
    int result;

    result = 0;

    // Ignore nil nodes.

    if (!node.isNil()) {
	// Count keys in node.

	result += node.getCount();

	// Count keys in children.

	if (!node.m_left.isNil()) {
	    result += countTotalNumKeys(node.m_left);
	}
	if (!node.m_right.isNil()) {
	    result += countTotalNumKeys(node.m_right);
	}
    }
    return result;
}


// Count the unique keys in the tree starting at node.
// Time O(N);

private int countUniqueKeys(TreeNode node)
{
    int result;

    result = 0;

    // Ignore nil nodes.

    if (!node.isNil()) {
	// Count unique keys in node.

	++result;

	// Count unique keys in children.

	if (!node.m_left.isNil()) {
	    result += countUniqueKeys(node.m_left);
	}
	if (!node.m_right.isNil()) {
	    result += countUniqueKeys(node.m_right);
	}
    }
    return result;
}


/**
 * Decrements the multiplicity of key by one.<p>
 * 
 * If key does not have a multiplicity greater than zero then
 * the tree is not affected.<p>
 */
public void delete(int key)
{
    TreeNode node;

    // Locate node of interest.
    
    node = find(key);
    // A missing key or an empty tree leaves the tree unchanged. The node is unlinked only when its
    // count reaches zero; otherwise only the count drops.
    if (!node.isNil()) {				// If found.
	// Decrement count on node.  If it's not empty then finished.

	if (node.decrementCount() == 0) {

	    // Locate a node to unlink.

	    TreeNode unlinkable = null;
	    TreeNode newChild = null;
	    // A node with two real children stays in place and takes its successor's key and count.
	    // The successor has no left child, so at most one child needs splicing.
	    if (node.m_left.isNil() || node.m_right.isNil()) {
		unlinkable = node;
	    } else {
		unlinkable = findSuccessor(node);
	    }

	    // Unlink node from tree.
	    
	    if (!unlinkable.m_left.isNil()) {
		newChild = unlinkable.m_left;
	    } else {
		newChild = unlinkable.m_right;
	    }
	    // newChild may be the nil node. Its m_parent is set anyway so that rebalance() can climb
	    // from it.
	    newChild.m_parent = unlinkable.m_parent;
	    if (unlinkable.m_parent.isNil()) {
		m_root = newChild;
	    } else if (unlinkable.isLeftChild()) {
		unlinkable.m_parent.m_left = newChild;
	    } else {
		unlinkable.m_parent.m_right = newChild;
	    }

	    // Copy unlinkable into node if necessary.

	    if (unlinkable != node) {
		// Done after splicing, so node keeps its links and color. Only the successor's node leaves
		// the tree.
		node.become(unlinkable);
	    }

	    // Rebalance tree if necessary by correcting black-height.

	    if (unlinkable.isBlack()) {
		// Removing a red node changes no black-height. Removing a black one leaves newChild's
		// paths one black short, which rebalance() repairs.
		rebalance(newChild);
	    }
	}
    }
}


// Display a map of the tree to the error stream.  Useful for debugging.

public void display()
{
    System.err.println("Tree:");
    displayTree(m_root, 0, true);
}


/**
 * Prints the right subtree first, so the output shows the tree turned on its side with the largest
 * keys at the top.
 */
private void displayTree(TreeNode node, int indent, boolean right)
{
    if (node.isNil()) {
	printIndent(indent);
	System.err.print(right ? "\\" : "/");
	System.err.println("NIL");
    } else {
	displayTree(node.m_right, indent + 1, false);
	printIndent(indent);
	System.err.print(right ? "\\" : "/");
	System.err.print(node.isRed() ? "R" : "B");
	System.err.println("[K=" + node.getKey() + ", #=" + node.getCount() + "]");
	displayTree(node.m_left, indent + 1, true);
    }
}


// Returns a reference to the TreeNode for key, or m_nil if not found, or
// m_nil if m_root is empty.

private TreeNode find(int key)
{
    TreeNode node;

    node = m_root;
    // Returns the nil node when the key is absent, including on an empty tree.
    while (!node.isNil() && node.getKey() != key) {
	if (key < node.getKey()) {
	    node = node.m_left;
	} else {
	    node = node.m_right;
	}
    }
    return node;
}


/**
 * Gets the maximum key in the tree.<p>
 * 
 * Fails by generating an RuntimeException if the tree is empty.<p>
 */
public int findMaximum()
{
    if (m_root.isNil()) {
	throw new RuntimeException("Tree is empty.");
    }
    return findMaximumNode(m_root).getKey();
}


// Finds the node with maximum key in the subtree rooted by node.
//
// Node may be nil in which case this method returns nil.

private TreeNode findMaximumNode(TreeNode node)
{
    TreeNode result;

    result = node;

    if (!result.isNil()) {
	while (!result.m_right.isNil()) {
	    result = result.m_right;
	}
    }
    return result;
}


/**
 * Gets the minimum key in the tree.<p>
 * 
 * Fails by generating a RuntimeException if the tree is empty.<p>
 */
public int findMinimum()
{
    if (m_root.isNil()) {
	throw new RuntimeException("Tree is empty.");
    }
    return findMinimumNode(m_root).getKey();
}


// Finds the node with minimum key in the subtree rooted by node.
//
// Node may be nil in which case this method returns nil.

private TreeNode findMinimumNode(TreeNode node)
{
    TreeNode result;

    result = node;
    
    if (!result.isNil()) {
	while (!result.m_left.isNil()) {
	    result = result.m_left;
	}
    }
    return result;
}


// Finds the predecessor of node, the node that contains the next
// smallest key in the tree that is immediately less than the key in node.
//
// Node may be nil.
//
// If node is at the minimum then this method returns nil.

private TreeNode findPredecessor(TreeNode node)
{
    TreeNode result;
    TreeNode previous;

    result = null;

    if (!node.m_left.isNil()) {
	result = findMaximumNode(node.m_left);
    } else {
	// Search to the root.

	for (previous = node;
	  !previous.m_parent.isNil() && previous.isLeftChild();
	  previous = previous.m_parent)
	  ;

	// Our predecessor is the parent of this node.

	result = previous.m_parent;
    }
    return result;
}


// Finds the successor of node, the node that contains the next
// largest key in the tree that is immediately greater than the
// key in node.
//
// Node may be nil.
//
// If node is at the maximum then this method returns nil.

private TreeNode findSuccessor(TreeNode node)
{
    TreeNode result;
    TreeNode previous;

    result = null;

    // With a right subtree, the successor is that subtree's minimum. Otherwise it is the first
    // ancestor whose left subtree contains node.
    if (!node.m_right.isNil()) {
	result = findMinimumNode(node.m_right);
    } else {
	// Search to the root.

	for (previous = node;
	  !previous.m_parent.isNil() && previous.isRightChild();
	  previous = previous.m_parent)
	  ;

	// Our successor is the parent of this node.

	result = previous.m_parent;
    }
    return result;
}


/**
 * Gets the total number of unique keys in the tree.<p>
 *
 * Time O(N) where N is the number of unique keys in the tree.<p>
 */
public int getNumUniqueKeys()
{
    return countUniqueKeys(m_root);
}


/**
 * Gets the total number of keys in the tree.<p>
 *
 * Time O(N) where N is the number of unique keys in the tree.<p>
 */
public int getTotalNumKeys()
{
    // Sums the per-node counts. Inserting 4 twice and 7 once gives 3 here and 2 from
    // getNumUniqueKeys().
    return countTotalNumKeys(m_root);
}


/**
 * Adds key to the tree.<p>
 * 
 * If the tree already contains key then its multiplicity is incremented.<p>
 */
public void insert(int key)
{
    // Stays null for a duplicate key or a first node, so the fixup loop is skipped.
    TreeNode node;

    // Add node to the tree.

    node = insertUnbalanced(key);
    
    // Rebalance as necessary using the red-black insert fixup
    // described in Cormen's "Introduction to Algorithms".

    if (node != null) {
	// A red parent is never the root, since the root is kept black, so the grandparent read below
	// is a real node.
	for (;
	     node != m_root && node.m_parent.isRed();
	     ) {
	    TreeNode uncle;
	    
	    // Scenario based on position of parent.
	    	    
	    if (node.m_parent.isLeftChild()) {
		uncle = node.m_parent.m_parent.m_right;
		// The uncle may be the nil node, which counts as black.
		if (uncle.isRed()) {
		    // Case 1: Color switch.
		    
		    node.m_parent.becomeBlack();
		    uncle.becomeBlack();
		    // Case 1 moves the red-red conflict two levels up, so the loop continues from the
		    // grandparent.
		    node = node.m_parent.m_parent;
		    node.becomeRed();
		} else {
		    // Cases 2 and 3.
		
		    if (node.isRightChild()) {
			// Case 2: first half of last rotate.
		
			node = node.m_parent;
			// Turns an inner child into an outer one. node now names the old parent, which sits
			// lower after the rotation.
			rotateLeft(node);
		    }

		    // Final case: final half of last rotate.
		    
		    node.m_parent.becomeBlack();
		    node.m_parent.m_parent.becomeRed();
		    rotateRight(node.m_parent.m_parent);
		}
	    } else {
		uncle = node.m_parent.m_parent.m_left;
		if (uncle.isRed()) {
		    // Case 1: Color switch.
		    
		    node.m_parent.becomeBlack();
		    uncle.becomeBlack();
		    node = node.m_parent.m_parent;
		    node.becomeRed();
		} else {
		    // Cases 2 and 3.
		
		    if (node.isLeftChild()) {
			// Case 2: first half of last rotate.
		
			node = node.m_parent;
			rotateRight(node);
		    }

		    // Final case: final half of last rotate.
		    
		    node.m_parent.becomeBlack();
		    node.m_parent.m_parent.becomeRed();
		    rotateLeft(node.m_parent.m_parent);
		}
	    }
	}
    }
    // Also blackens a root just created by insertUnbalanced(). On an empty tree it only blackens
    // the nil node, which is already black.
    m_root.becomeBlack();
}


// Inserts key into the tree without rebalancing it.  Returns the newly
// allocated child node, or null if the pre-existing node has been
// incremented or the new node became the root.

private TreeNode insertUnbalanced(int key)
{
    TreeNode result;

    result = null;
    if (!m_root.isNil()) {
	TreeNode node;
	boolean searching;

	node = m_root;
	searching = true;
	while (searching) {
	    int nodeKey;
	
	    nodeKey = node.getKey();
	    if (key < nodeKey) {		    // Insert to the left.
		if (node.m_left.isNil()) {
		    searching = false;		    // End.

		    // A new node starts red with nil children, so black-heights are unchanged and only the
		    // red rule can break.
		    result = new RealTreeNode(key, makeNilNode());
		    result.m_parent = node;
		    node.m_left = result;
		} else {
		    node = node.m_left;
		}
	    } else if (key > nodeKey) {	            // Insert to the right.
		if (node.m_right.isNil()) {
		    searching = false;		    // End.

		    result = new RealTreeNode(key, makeNilNode());
		    result.m_parent = node;
		    node.m_right = result;
		} else {
		    node = node.m_right;
		}
	    } else {				    // Add one to node.
		searching = false;		    // End.

		// Duplicates only raise the count; the tree shape is unchanged.
		node.incrementCount();
	    }
	}
    } else {
	m_root = new RealTreeNode(key, makeNilNode());
    }
    return result;
}


public boolean isEmpty()
{
    return m_root.isNil();
}


// Returns the shared nil node, creating it on first use.

private TreeNode makeNilNode()
{
    // One nil node per tree; every nil child and the root's parent refer to it.
    if (m_nil == null) {
	m_nil = new NilTreeNode();
	m_nil.m_parent = m_nil;
	m_nil.m_left = m_nil;
	m_nil.m_right = m_nil;
    }
    return m_nil;
}


// Helper for displayTree()

private static void printIndent(int indent)
{
    for (int i = 0; i < indent; ++i) {
	System.err.print("..");
    }
}


/**
 * node carries one extra black. The loop ends when node is red, and the final becomeBlack()
 * absorbs it, or when node reaches the root.
 */
private void rebalance(TreeNode node)
{
    // Red-black delete fixup as described in Cormen's
    // "Introduction to Algorithms".

    while (node != m_root && node.isBlack()) {

	if (node.isLeftChild()) {
	    TreeNode sibling;

	    sibling = node.m_parent.m_right;
	    if (sibling.isRed()) {
		// Case 1.
	
		sibling.becomeBlack();
		node.m_parent.becomeRed();
		rotateLeft(node.m_parent);
		// After the rotation, the new sibling is the old sibling's left child, which is black, so
		// cases 2 to 4 apply.
		sibling = node.m_parent.m_right;
	    }

	    if (sibling.m_left.isBlack() && sibling.m_right.isBlack()) {
		// Case 2.
	
		sibling.becomeRed();
		// Pushes the extra black up to the parent. A red parent ends the loop and is blackened
		// after it.
		node = node.m_parent;
	    } else {
		if (sibling.m_right.isBlack()) {
		    // Case 3.

		    sibling.m_left.becomeBlack();
		    sibling.becomeRed();
		    rotateRight(sibling);
		    sibling = node.m_parent.m_right;
		}

		// Case 4.

		sibling.becomeColorOf(node.m_parent);
		node.m_parent.becomeBlack();
		sibling.m_right.becomeBlack();
		rotateLeft(node.m_parent);
		// Setting node to the root ends the loop; the extra black has been absorbed.
		node = m_root;
	    }
	} else {				    // If node.isRightChild().
	    TreeNode sibling;

	    sibling = node.m_parent.m_left;
	    if (sibling.isRed()) {
		// Case 1.
	
		sibling.becomeBlack();
		node.m_parent.becomeRed();
		rotateRight(node.m_parent);
		sibling = node.m_parent.m_left;
	    }

	    if (sibling.m_left.isBlack() && sibling.m_right.isBlack()) {
		// Case 2.
	
		sibling.becomeRed();
		node = node.m_parent;
	    } else {
		// Case 3.
		
		if (sibling.m_left.isBlack()) {
		    sibling.m_right.becomeBlack();
		    sibling.becomeRed();
		    rotateLeft(sibling);
		    sibling = node.m_parent.m_left;
		}

		// Case 4.

		sibling.becomeColorOf(node.m_parent);
		node.m_parent.becomeBlack();
		sibling.m_left.becomeBlack();
		rotateRight(node.m_parent);
		node = m_root;
	    }
	}
    }
    node.becomeBlack();
}


// Rotates the tree around node using a left rotate operation.
//
// Node may not be nil.

private void rotateLeft(TreeNode node)
{
    // Relink the tree.

    TreeNode right;				// Node's right child.

    // Requires node.m_right to be a real node.
    right = node.m_right;
    node.m_right = right.m_left;
    // The nil node's parent is left untouched here.
    if (!node.m_right.isNil()) {
	node.m_right.m_parent = node;
    }
    right.m_parent = node.m_parent;
    if (right.m_parent.isNil()) {
 	m_root = right;
    } else if (node.isLeftChild()) {
	right.m_parent.m_left = right;
    } else {
	right.m_parent.m_right = right;
    }
    right.m_left = node;
    node.m_parent = right;
}


// Rotates the tree around node using a right rotate operation.
//
// Node may not be nil.

private void rotateRight(TreeNode node)
{
    // Relink the tree.

    TreeNode left;				// Node's left child.

    left = node.m_left;
    node.m_left = left.m_right;
    if (!node.m_left.isNil()) {
	node.m_left.m_parent = node;
    }
    // Same ordering as in rotateLeft(): node.m_parent is read below before it is reassigned.
    left.m_parent = node.m_parent;
    if (left.m_parent.isNil()) {
 	m_root = left;
    } else if (node.isRightChild()) {
	left.m_parent.m_right = left;
    } else {
	left.m_parent.m_left = left;
    }
    left.m_right = node;
    node.m_parent = left;
}


private static class StrictlyIncreasingSequence {

//
// Attributes::
//

private boolean m_isInitialized;
private int m_previousValue;

		
//
// Operations::
// 


StrictlyIncreasingSequence()
{
}


public boolean checkNext(int value)
{
    boolean result;

    result = true;

    // The first value is always accepted. Each later value must exceed the previous one, so equal
    // keys fail.
    if (m_isInitialized) {
	result = m_previousValue < value;
    } else {
	m_isInitialized = true;
    }
    m_previousValue = value;
    return result;
}


}


}
