/*
 * Child visitor that resolves each visited child against the matching child of a source and a
 * replacement map, then writes changed children back into the node held by a shared holder.
 */
package unnamed;

import java.util.HashMap;

public final class PathMapVisitor extends ChildVisitor {
    public final ChildSource resolver;
    public final HashMap replacements;
    public final Holder holder;

    public PathMapVisitor(ChildSource resolver, HashMap replacements, Holder holder) {
        this.resolver = resolver;
        this.replacements = replacements;
        this.holder = holder;
    }

    @Override
    public final void visitChild(NodeKey key, DataNode node) {
        DataNode resolved = NodeResolver.resolve(node, this.resolver.childFor(key), this.replacements);
        // This is a reference comparison, so the holder is rewritten only when resolution produced
        // a different node object.
        if (resolved != node) {
            Label childLabel = new Label(key.name);
            Holder target = this.holder;
            target.value = ((DataNode) target.value).updateChild(childLabel, resolved);
        }
    }
}
