/*
 * Contract for writing output to a ProtoWriter given an int, which may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface Serializer {
    void writeTo(ProtoWriter protoWriter, int i) throws IOException;
}
