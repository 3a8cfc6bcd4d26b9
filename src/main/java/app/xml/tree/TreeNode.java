package app.xml.tree;

final class TreeNode {
    protected TreeNode parent;
    protected String prefix,uri,name,value;
    protected int position;
    protected int state;
    /**
     * A new node starts with state 0, the same value reset restores, and with prefix and uri null.
     */
    public TreeNode(TreeNode parent, int position, String name, String value) {
        this.parent=parent;
        this.position=position;
        this.name=name;
        this.value=value;
    }
    public void setParent(TreeNode parent) {
        this.parent=parent;
    }
    // Reuses this node for new content; the state goes back to its initial value.
    public void reset(TreeNode parent, int position, String name, String value) {
        this.parent=parent;
        this.position=position;
        this.name=name;
        this.value=value;
        this.state=0;
    }
}
