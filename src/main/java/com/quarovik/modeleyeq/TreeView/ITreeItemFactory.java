package com.quarovik.modeleyeq.TreeView;

/**
 * Interface for producing the different kinds of items.
 * This allows someone else to detail the structure of the TreeLists
 * which should be created and how they should be configured.
 */
public interface ITreeItemFactory {
    /**
     * Produces the TreeItem which the main TreeList should use as its
     * root item.
     *
     * @return the root TreeItem
     */
    public TreeListItem makeRootNode() ;

    /**
     * Produces a TreeItem representing a regular node.
     *
     * @param text the text to have displayed as the label of the node
     * @param id the id of the node
     * @return the TreeListItem to be used as a regular node.
     */
    public TreeListItem makeRegularNode(String text, String id) ;

    /**
     * Produces a TreeItem representing a regular node.
     *
     * @param text the text to have displayed as the label of the node
     * @param id the id of the node
     * @param image the image of the node
     * @return the TreeListItem to be used as a regular node.
     */
    public TreeListItem makeRegularNode(String text, String id, String image) ;

    /**
     * Produces a TreeItem representing a regular node.
     *
     * @param text the text to have displayed as the label of the node
     * @param id the id of the node
     * @param image the image of the node
     * @param tooltip the tooltip of the node
     * @return the TreeListItem to be used as a regular node.
     */
    public TreeListItem makeRegularNode(String text,
                                          String id,
                                          String image,
                                          String tooltip) ;
  }
