package com.quarovik.modeleyeq;

/**
 * TreeInvariantException is raised when a tree is found to have unlegal structure.<p>
 */

public class TreeInvariantException extends Exception {

//
// Constants::
//


// The kind of exception is unknown.

public static final int UNKNOWN_INVARIANT = 0;


// Red nodes have no red children.

public static final int RED_NODE_INVARIANT = 1;


// Black nodes have equal black-height left and right.

public static final int BLACK_HEIGHT_INVARIANT = 2;


// Every key is less than the next.

public static final int SEARCH_TREE_INVARIANT = 3;


//
// Attributes::
//


private int m_kind;


//
// Operations::
//


/**
 * Constructs a default TreeInvariantException.<p>
 */
public TreeInvariantException()
{
    // The constructors store kind without checking it against the constants.
    m_kind = UNKNOWN_INVARIANT;
}


/**
 * Constructs a TreeInvariantException representing the violation of kind.<p>
 *
 * Use one of the UNKNOWN_INVARIANT, RED_NODE_INVARIANT, and
 * BLACK_HEIGHT_INVARIANT constants as the kind.<p>
 */
public TreeInvariantException(int kind)
{
    m_kind = kind;
}


/**
 * Constructs a default TreeInvariantException with reason message.<p>
 */
public TreeInvariantException(String message)
{
    super(message);
    m_kind = UNKNOWN_INVARIANT;
}


/**
 * Constructs a TreeInvariantException representing the violation of kind
 * and with reason message.<p>
 *
 * Use one of the UNKNOWN_INVARIANT, RED_NODE_INVARIANT, and
 * BLACK_HEIGHT_INVARIANT constants as the kind.<p>
 */
public TreeInvariantException(String message, int kind)
{
    super(message);
    m_kind = kind;
}


/**
 * Gets the kind of tree invariant violated.<p>
 *
 * Returns one of the UNKNOWN_INVARIANT, RED_NODE_INVARIANT,
 * BLACK_HEIGHT_INVARIANT, and SEARCH_TREE_INVARIANT constants.<p>
 */
public int getKind()
{
    // Returns the kind given to the constructor. Within Tree, only calculateBlackHeight() throws,
    // with BLACK_HEIGHT_INVARIANT; the other checks return booleans.
    return m_kind;
}


}
