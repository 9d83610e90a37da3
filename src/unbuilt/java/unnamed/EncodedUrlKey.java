/*
 * Renders a label as a URL-style path by recursing through its parents. The root label becomes the
 * publisher root's text, and each deeper label appends a slash and its URL-encoded last segment.
 * Equality and hashing use this string, so two keys are equal exactly when their rendered paths
 * match.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class EncodedUrlKey extends QueryBase {
    public EncodedUrlKey(ResultPublisher ResultPublisher, Label Label) {
        super(ResultPublisher, Label);
    }

    public final boolean equals(Object obj) {
        return obj instanceof EncodedUrlKey
                && toString().equals(obj.toString());
    }

    public final int hashCode() {
        return toString().hashCode();
    }

    public final String toString() {
        Label label = this.label;
        Label parent = label.getParent();
        EncodedUrlKey parentKey = null;
        ResultPublisher publisher = this.publisher;
        if (parent != null) {
            parentKey = new EncodedUrlKey(publisher, parent);
        }
        // A label with no parent is the root and contributes only the root text.
        if (parentKey == null) {
            return publisher.root.toString();
        }
        try {
            String str;
            String encode = URLEncoder.encode(label.isEmpty() ? null : label.getLast().name, "UTF-8");

            StringBuilder append = new StringBuilder().append(parentKey.toString()).append("/");
            // URLEncoder turns spaces into plus signs, and replacing those with %20 gives
            // path-style encoding: "my key" becomes "my%20key".
            str = encode.replace("+", "%20");
            return append.append(str).toString();
        } catch (UnsupportedEncodingException e) {
            throw new DataAccessException(new StringBuilder().append("Failed to URLEncode key: ").append(label.isEmpty() ? null : label.getLast().name).toString(), e);
        }
    }
}
