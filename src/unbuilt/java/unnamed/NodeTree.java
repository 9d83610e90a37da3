/*
 * Tree in which each node maps keys to child nodes in a HashMap, and dump turns a whole subtree
 * into text by recursion.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NodeTree {
    public final HashMap children = new HashMap();

    // Renders this node and its children, each level indented by one more tab.
    public final String dump(String prefix) {
        // Each node writes a null value line whatever it holds, then either an empty marker or one
        // block per child.
        String string = prefix.concat("<value>: null\n");
        HashMap hashMap = this.children;
        if (hashMap.isEmpty()) {
            return StringUtils.concat(string, prefix, "<empty>");
        }
        // HashMap iteration order is unspecified, so siblings may print in any order.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            StringBuilder stringBuilder = TextFormatter.newBuilder(string, prefix);
            stringBuilder.append(entry.getKey());
            stringBuilder.append(":\n");
            StringBuilder stringBuilder2 = stringBuilder.append(((NodeTree)entry.getValue()).dump(prefix.concat("\t")));
            stringBuilder2.append("\n");
            string = stringBuilder2.toString();
        }
        return string;
    }
}
