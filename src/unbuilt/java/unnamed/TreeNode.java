package unnamed;

/**
 * An encapsulation of a red node in a LLRB RB tree.
 */
public final class TreeNode extends LlrbValueNode {

  public TreeNode(Object key, Object value, LlrbNode left, LlrbNode right) {
    super(key, value, left, right);
  }

  /**
   * Red nodes count nothing toward the black height.
   */
  @Override
  public final boolean isRed() {
    return true;
  }

  @Override
  public final int blackHeight() {
    return 0;
  }

  @Override
  public final LlrbValueNode replace(Object key, Object value, LlrbNode left, LlrbNode right) {
    // A null argument keeps the current value, so replace cannot set a field to null.
    if (key == null) {
      key = this.key;
    }
    if (value == null) {
      value = this.value;
    }
    if (left == null) {
      left = this.left;
    }
    if (right == null) {
      right = this.right;
    }
    return new TreeNode(key, value, left, right);
  }

  @Override
  public final int size() {
    // Children must never be null; an empty subtree needs a node that reports size zero.
    return 1 + left.size() + right.size();
  }
}
