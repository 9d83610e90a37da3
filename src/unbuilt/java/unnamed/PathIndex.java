/*
 * Orders data nodes by the child found at a fixed path, and breaks ties by child name. The
 * constructor rejects a one-segment ".priority" path. b reports whether a node has a non-empty
 * child at that path. c and d build entries whose node holds a value only at that path, d using
 * the minimum name and value.
 */
package unnamed;

public final class PathIndex extends Index
{
    public final Label path;

    @Override
    public final boolean b(DataNode snapshot)
    {
        return !snapshot.child(this.path).isEmpty();
    }

    @Override
    public final String a()
    {
        return this.path.asString();
    }

    @Override
    public final NamedEntry c(ChildName name, DataNode node)
    {
        // Places the given node at the path inside an otherwise empty node, so that compare later
        // finds it at the same path.
        DataNode child = Nodes.EMPTY.updateChild(this.path, node);
        return new NamedEntry(name, child);
    }

    @Override
    public final int compare(Object first, Object second)
    {
        NamedEntry left = (NamedEntry) first;
        NamedEntry right = (NamedEntry) second;
        DataNode leftNode = left.node;
        Label path = this.path;
        int valueCompare = leftNode.child(path).compareTo(right.node.child(path));
        // equal values fall back to ordering by name
        if (valueCompare == 0) return left.name.compareWith(right.name);
        else return valueCompare;
    }

    @Override
    public final NamedEntry d()
    {
        DataNode child = Nodes.EMPTY.updateChild(this.path, DataNode.MIN);
        return new NamedEntry(ChildName.MIN, child);
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean result;
        if (this == other) {
            result = true;
        } else if (other != null && PathIndex.class == other.getClass()) {
            PathIndex index = (PathIndex) other;
            // The negation is undone on the next line, so the result is true exactly when the
            // paths are equal.
            result = !this.path.equals(index.path);
            result = result ? false : true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode();
    }

    public PathIndex(Label label) {
        // Only a path of exactly one segment equal to the priority name is refused; deeper paths
        // that contain it are allowed.
        if (label.size() == 1 && label.first().equals(ChildName.PRIORITY)) {
            ThrowHelpers.throwIllegalArgument("Can't create PathIndex with \'.priority\' as key. Please use PriorityIndex instead!");
            // Reached only if the helper returns, and then throws a NullPointerException.
            throw null;
        } else {
            this.path = label;
        }
    }
}
