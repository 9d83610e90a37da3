/*
 * Estimates memory size and counts leaves of a node tree by recursion. A leaf costs a fixed amount
 * or one based on its length, a children node adds up its named entries, and a non-empty priority
 * adds the size of its own leaf.
 */
package unnamed;

import java.util.Iterator;

// Rough size and leaf-count estimates for node trees.
public class NodeSizes {
    public static long estimateNodeSize(LeafNode node) {
        long nodeSize;
        if (node instanceof DoubleNode) {
            nodeSize = 8;
        } else if (node instanceof LongNode) {
            nodeSize = 8;
        } else if (node instanceof BooleanNode) {
            nodeSize = 4;
        } else if (node instanceof StringNode) {
            // A string costs its length plus two, so "abc" counts as 5.
            nodeSize = ((StringNode) node).value.length() + 2L;
        } else {
            // Other leaf types go to failFor; the 0 is returned only if that call comes back.
            ErrorHelper.failFor(node.getClass(), "Unknown leaf node type: ");
            return 0;
        }
        if (node.priority.isEmpty()) {
            return nodeSize;
        }
        // A leaf with a priority adds the priority's size plus 24, so a double whose priority is a
        // double gives 8 + 8 + 24 = 40.
        return estimateNodeSize((LeafNode) node.priority) + (nodeSize + (12 * 2));
    }

    public static long estimateTreeSize(Node node) {
        if (node.isEmpty()) {
            return 4;
        } else if (node.isLeafNode()) {
            return estimateNodeSize((LeafNode) node);
        } else {
            Validation.hardAssert("Unexpected node type: " + String.valueOf(node.getClass()), node instanceof ChildrenNode);
            // Starts at 1, and each entry adds its key length plus 4 plus its child's size; one
            // entry "ab" holding a double gives 1 + 2 + 4 + 8 = 15.
            long size = 1;
            Iterator it = node.iterator();
            while (it.hasNext()) {
                NamedNode entry = (NamedNode) it.next();
                size += entry.name.key.length() + 4 + estimateTreeSize(entry.node);
            }
            if (node.getPriority().isEmpty()) {
                return size;
            }
            // A children node's priority adds only 12 on top of the priority leaf's size, compared
            // with 24 for a leaf.
            return estimateNodeSize((LeafNode) node.getPriority()) + (size + 12);
        }
    }

    public static int countLeaves(Node node) {
        if (node.isEmpty()) {
            return 0;
        } else if (node.isLeafNode()) {
            return 1;
        } else {
            Validation.hardAssert("Unexpected node type: " + String.valueOf(node.getClass()), node instanceof ChildrenNode);
            int count = 0;
            Iterator it = node.iterator();
            while (it.hasNext()) {
                count += countLeaves(((NamedNode) it.next()).node);
            }
            return count;
        }
    }
}
