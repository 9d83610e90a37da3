/*
 * Callbacks that turn tessellator output into triangle vertex and index data, all sharing one
 * TessState reached through owner.value. setPrimitiveType opens a primitive: it picks the current
 * cache block, resets the per-primitive vertex count and chooses a primitive code. onVertex then
 * stores each vertex of 25 or more values in the shape builder and counts it. tessellate closes
 * the primitive by emitting triangle indices for the counted vertices. computeNormal blends source
 * vertices into a new one, and reportError logs codes as text.
 */
package unnamed;

import java.util.Iterator;

public final class TessellationCallback extends TessellationBase {
    public final OwnerRef owner;

    public TessellationCallback(OwnerRef owner) {
        this.owner = owner;
    }

    @Override
    public final void setPrimitiveType(int type) {
        // Each primitive starts in the newest cache block, and its vertex and index offsets are
        // taken from that block.
        TessState tessState = (TessState) this.owner.value;
        tessState.cacheIndex = tessState.indexCache.getLast();
        Tessellator.ContourStats contourStats = tessState.stats;
        // -1 marks an unset index, so only the first primitive that runs while it is unset records
        // its block. The secondary index follows the same rule, but only while trackSecondary is
        // on.
        if (contourStats.firstCacheIndex == -1) {
            contourStats.firstCacheIndex = tessState.cacheIndex;
        }
        if (tessState.trackSecondary && contourStats.firstSecondaryCacheIndex == -1) {
            contourStats.firstSecondaryCacheIndex = tessState.cacheIndex;
        }
        tessState.vertexOffset = tessState.indexCache.vertexOffsets[tessState.cacheIndex];
        tessState.indexOffset = tessState.indexCache.indexOffsets[tessState.cacheIndex];
        tessState.vertexCount = 0;
        // Triangles map to 9, strips to 10 and fans to 11; any other type keeps the previous
        // primitive code.
        if (type != GlApi.TRIANGLE_FAN) {
            if (type != GlApi.TRIANGLE_STRIP) {
                if (type != GlApi.TRIANGLES) {
                    return;
                }
                tessState.primitive = 9;
                return;
            }
            tessState.primitive = 10;
            return;
        }
        tessState.primitive = 11;
    }

    @Override
    public final void computeNormal(double[] coords, Object[] data, float[] weight, Object[] outData) {
        Mesh mesh = ((TessState) this.owner.value).attributes;
        // Output length follows the first source vertex, so data[0] must be non-null; positions 0
        // to 2 come from coords and are not blended.
        int length = ((double[]) data[0]).length;
        double[] combined = new double[length];
        combined[0] = coords[0];
        combined[1] = coords[1];
        combined[2] = coords[2];
        // Every other value is the weighted sum over up to four sources, skipping null ones, so
        // weights 0.5 and 0.5 on values 10 and 20 give 15.
        for (int i = 3; i < length; i++) {
            combined[i] = 0.0d;
            for (int i2 = 0; i2 < 4; i2++) {
                double[] source = (double[]) data[i2];
                if (source != null) {
                    combined[i] = (source[i] * weight[i2]) + combined[i];
                }
            }
        }
        double d = combined[7];
        double d2 = combined[8];
        double d3 = combined[9];
        double sqrt = Math.sqrt((d * d) + (d2 * d2) + (d3 * d3));
        // The blended normal is rescaled to unit length, so (0.5, 0.5, 0) with length 0.7071
        // becomes (0.7071, 0.7071, 0). A zero-length normal is left as is so nothing is divided by
        // zero.
        if (0.0d < sqrt) {
            combined[7] = combined[7] / sqrt;
            combined[8] = combined[8] / sqrt;
            combined[9] = combined[9] / sqrt;
        }
        // Data beyond the 25 standard values is accepted only while the mesh has no attributes;
        // otherwise Errors.abort is called and outData is left unset.
        if (25 < length && mesh.size() > 0) {
            mesh.get(mesh.keys.get(0)).getClass();
            Errors.abort();
            return;
        }
        outData[0] = combined;
    }

    @Override
    public final void tessellate() {
        TessState tessState = (TessState) this.owner.value;
        // start a new cache block when the current one cannot address more vertices
        if (GlApi.MAX_VERTEX_INDEX <= tessState.vertexOffset + tessState.vertexCount) {
            tessState.cacheIndex = tessState.indexCache.addNew();
            tessState.vertexOffset = tessState.indexCache.vertexOffsets[tessState.cacheIndex];
            tessState.indexOffset = tessState.indexCache.indexOffsets[tessState.cacheIndex];
        }
        int i = tessState.primitive;
        int i2 = 0;
        if (i != 9) {
            if (i == 10) {
                // A strip of n vertices yields n-2 triangles and so (n-2)*3 indices; 5 vertices
                // give 9.
                int i3 = (tessState.vertexCount - 2) * 3;
                int i4 = 1;
                while (true) {
                    if (i4 >= tessState.vertexCount - 1) {
                        i2 = i3;
                        break;
                    }
                    // Every other triangle is emitted in reverse to keep one winding order, so 5
                    // vertices give (0,1,2), (3,2,1) and (2,3,4).
                    if (i4 % 2 == 0) {
                        int i5 = i4 + 1;
                        tessState.addIndex(i5);
                        tessState.addIndex(i4);
                        int i6 = i4 - 1;
                        tessState.addIndex(i6);
                        if (tessState.computeNormals) {
                            tessState.computeTriangleNormal(i5, i4, i6);
                        }
                    } else {
                        int i7 = i4 - 1;
                        tessState.addIndex(i7);
                        tessState.addIndex(i4);
                        int i8 = i4 + 1;
                        tessState.addIndex(i8);
                        if (tessState.computeNormals) {
                            tessState.computeTriangleNormal(i7, i4, i8);
                        }
                    }
                    i4++;
                }
            } else if (i == 11) {
                // A fan shares vertex 0 and forms (0,i,i+1), so 4 vertices give (0,1,2) and
                // (0,2,3), six indices.
                int i9 = (tessState.vertexCount - 2) * 3;
                for (int i10 = 1; i10 < tessState.vertexCount - 1; i10++) {
                    tessState.addIndex(0);
                    tessState.addIndex(i10);
                    int i11 = i10 + 1;
                    tessState.addIndex(i11);
                    if (tessState.computeNormals) {
                        tessState.computeTriangleNormal(0, i10, i11);
                    }
                }
                i2 = i9;
            }
        } else {
            // Plain triangles use each vertex once, in order. Normals are computed per full group
            // of three, so leftover vertices get none.
            int i12 = tessState.vertexCount;
            for (int i13 = 0; i13 < tessState.vertexCount; i13++) {
                tessState.addIndex(i13);
            }
            if (tessState.computeNormals) {
                for (int i14 = 0; i14 < tessState.vertexCount / 3; i14++) {
                    int i15 = i14 * 3;
                    tessState.computeTriangleNormal(i15, i15 + 1, i15 + 2);
                }
            }
            i2 = i12;
        }
        // Records this primitive's index and vertex totals against its cache block; an unknown
        // primitive code adds 0 indices.
        tessState.indexCache.incrementCounts(tessState.cacheIndex, i2, tessState.vertexCount);
    }

    @Override
    public final void reportError(int errorCode) {
        ((TessState) this.owner.value).stats.source.renderer.getClass();
        // Codes map to text by range. 0 means no error, 1280 to 1286 index GL_ERRORS from 0, and
        // 32817 has fixed text. 100900 to 100904 index GLU_ERRORS from 0, while 100151 to 100158
        // index TESS_ERRORS from 1, so 100152 gives entry 2. Any other code is shown as a number
        // in brackets.
        BaseRenderer.logError("Tessellation Error: %1$s", errorCode == 0 ? "no error" : (errorCode < 1280 || errorCode > 1286) ? errorCode == 32817 ? "table too large" : (errorCode < 100900 || errorCode > 100904) ? (errorCode < 100151 || errorCode > 100158) ? TextFormatter.format(errorCode, "error (", ")") : ErrorStrings.TESS_ERRORS[errorCode - 100150] : ErrorStrings.GLU_ERRORS[errorCode - 100900] : ErrorStrings.GL_ERRORS[errorCode - 1280]);
    }

    @Override
    public final void onVertex(Object data) {
        int colorPacked;
        int colorPacked2;
        int colorPacked3;
        int colorPacked4;
        TessState tessState = (TessState) this.owner.value;
        // Data of the wrong type, or with fewer than 25 values, is reported and dropped without
        // changing any count.
        if (!(data instanceof double[])) {
            Errors.report("TessCallback vertex() data not understood");
            return;
        }
        double[] vertex = (double[]) data;
        if (vertex.length < 25) {
            Errors.report("TessCallback vertex() data is too small");
        } else if (tessState.vertexCount < GlApi.MAX_VERTEX_INDEX) {
            ShapeBuilder shapeBuilder = tessState.stats.shapeBuilder;
            boolean clamp = tessState.clamp;
            Mesh mesh = shapeBuilder.attributes;
            // Each colour packs four components into one int, one byte each from high to low, so
            // each component must lie in 0 to 255; 255, 128, 0 and 64 pack to 0xFF800040.
            colorPacked = (int) vertex[3] << 24 | (int) vertex[4] << 16 | (int) vertex[5] << 8 | (int) vertex[6];
            colorPacked2 = (int) vertex[12] << 24 | (int) vertex[13] << 16 | (int) vertex[14] << 8 | (int) vertex[15];
            colorPacked3 = (int) vertex[16] << 24 | (int) vertex[17] << 16 | (int) vertex[18] << 8 | (int) vertex[19];
            colorPacked4 = (int) vertex[20] << 24 | (int) vertex[21] << 16 | (int) vertex[22] << 8 | (int) vertex[23];
            // Layout: 0 to 2 position, 3 to 6 colour, 7 to 9 normal, 10 and 11 texture
            // coordinates, 12 to 23 three further colours, 24 weight.
            float x = (float) vertex[0];
            float y = (float) vertex[1];
            float z = (float) vertex[2];
            float normalX = (float) vertex[7];
            float normalY = (float) vertex[8];
            float normalZ = (float) vertex[9];
            float u = (float) vertex[10];
            float v = (float) vertex[11];
            float weight = (float) vertex[24];
            int i = shapeBuilder.vertexCount;
            // grow all per-vertex arrays to twice their size when full
            if (i == shapeBuilder.positions.length / 4) {
                int i2 = i << 1;
                float[] newPositions = new float[i2 * 4];
                int mode = RenderSettings.mode;
                System.arraycopy(shapeBuilder.positions, 0, newPositions, 0, i * 4);
                shapeBuilder.positions = newPositions;
                shapeBuilder.positionBuffer = GlApi.toFloatBuffer(newPositions);
                int[] newColors = new int[i2];
                System.arraycopy(shapeBuilder.colors, 0, newColors, 0, shapeBuilder.vertexCount);
                shapeBuilder.colors = newColors;
                shapeBuilder.colorBuffer = GlApi.toIntBuffer(newColors);
                float[] newNormals = new float[i2 * 3];
                System.arraycopy(shapeBuilder.normals, 0, newNormals, 0, shapeBuilder.vertexCount * 3);
                shapeBuilder.normals = newNormals;
                GlApi.toFloatBuffer(newNormals);
                float[] newTexCoords = new float[i2 * 2];
                System.arraycopy(shapeBuilder.texCoords, 0, newTexCoords, 0, shapeBuilder.vertexCount * 2);
                shapeBuilder.texCoords = newTexCoords;
                shapeBuilder.texCoordBuffer = GlApi.toFloatBuffer(newTexCoords);
                int[] newAmbient = new int[i2];
                System.arraycopy(shapeBuilder.ambientColors, 0, newAmbient, 0, shapeBuilder.vertexCount);
                shapeBuilder.ambientColors = newAmbient;
                GlApi.toIntBuffer(newAmbient);
                int[] newSpecular = new int[i2];
                System.arraycopy(shapeBuilder.specularColors, 0, newSpecular, 0, shapeBuilder.vertexCount);
                shapeBuilder.specularColors = newSpecular;
                GlApi.toIntBuffer(newSpecular);
                int[] newEmissive = new int[i2];
                System.arraycopy(shapeBuilder.emissiveColors, 0, newEmissive, 0, shapeBuilder.vertexCount);
                shapeBuilder.emissiveColors = newEmissive;
                GlApi.toIntBuffer(newEmissive);
                float[] newShininess = new float[i2];
                System.arraycopy(shapeBuilder.shininess, 0, newShininess, 0, shapeBuilder.vertexCount);
                shapeBuilder.shininess = newShininess;
                GlApi.toFloatBuffer(newShininess);
                Iterator it = mesh.keySet().iterator();
                // Growing is allowed only while the mesh has no attributes; otherwise the call
                // aborts before the vertex is stored.
                if (it.hasNext()) {
                    mesh.get((String) it.next()).getClass();
                    Errors.abort();
                    return;
                }
            }
            // The new vertex goes into the first free slot, which is also saved as lastVertex
            // before the total moves on.
            int i3 = shapeBuilder.vertexCount;
            shapeBuilder.lastVertex = i3;
            shapeBuilder.vertexCount = i3 + 1;
            shapeBuilder.setVertex(x, y, z, normalX, normalY, normalZ, u, v, weight, i3, colorPacked, colorPacked2, colorPacked3, colorPacked4, clamp);
            if (25 < vertex.length) {
                AttributeStore attributeStore = shapeBuilder.renderer.attributeStore;
                if (mesh.size() > 0) {
                    mesh.get(mesh.keys.get(0)).getClass();
                    Errors.abort();
                    return;
                }
            }
            // The per-primitive count rises only after the vertex is stored, so an aborted vertex
            // is never counted for tessellate.
            tessState.vertexCount++;
        } else {
            Errors.report("The tessellator is generating too many vertices, reduce complexity of shape.");
        }
    }
}
