/*
 * Holds one full-viewport quad as two direct float buffers, positions and texture coordinates, for
 * a renderer to hand to OpenGL ES along with the counts and strides the getters return. Each
 * instance builds its buffers once, and every call returns the same objects, so all callers share
 * their read position.
 */
package io.daltador.activity.live;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A quad covering the whole viewport, drawn as a triangle strip, with texture coordinates mapping
 * the whole texture onto it.
 */
public class Drawable2d {
    private static final int SIZEOF_FLOAT = 4;
    private static final int COORDS_PER_VERTEX = 2;

    /**
     * Vertices in strip order bottom-left, bottom-right, top-left, top-right, so four vertices
     * give triangles 0-1-2 and 1-2-3, covering clip space from -1 to 1.
     */
    private static final float[] RECTANGLE_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };
    /**
     * Same order as RECTANGLE_COORDS, so texture corner (0,0) lands on (-1,-1) and (1,1) on (1,1).
     */
    private static final float[] RECTANGLE_TEX_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    private final FloatBuffer mVertexArray = toBuffer(RECTANGLE_COORDS);
    private final FloatBuffer mTexCoordArray = toBuffer(RECTANGLE_TEX_COORDS);

    private static FloatBuffer toBuffer(float[] coords) {
        // Direct allocation in native byte order is what OpenGL ES pointer calls read; 8 floats
        // take 32 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(coords.length * SIZEOF_FLOAT)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // put leaves the position at the end, so it is reset for reads to start at the first
        // float.
        buffer.put(coords).position(0);
        return buffer;
    }

    public FloatBuffer getVertexArray() {
        return mVertexArray;
    }

    public FloatBuffer getTexCoordArray() {
        return mTexCoordArray;
    }

    public int getVertexCount() {
        return RECTANGLE_COORDS.length / COORDS_PER_VERTEX;
    }

    public int getCoordsPerVertex() {
        return COORDS_PER_VERTEX;
    }

    public int getVertexStride() {
        // 2 floats × 4 bytes = 8 bytes from one vertex to the next.
        return COORDS_PER_VERTEX * SIZEOF_FLOAT;
    }

    public int getTexCoordStride() {
        return COORDS_PER_VERTEX * SIZEOF_FLOAT;
    }
}
