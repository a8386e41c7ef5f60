/*
 * Callers give each draw its geometry as buffers with counts and strides, a matrix and a texture
 * id; releaseProgram ends the filter's use.
 */
package io.daltador.activity.live.filter;

import java.nio.FloatBuffer;

/**
 * A GL program that draws a texture onto the given geometry. Both methods run on the GL thread
 * with the filter's context current.
 */
public interface IFilter {

    void onDraw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex, int vertexCount, int coordsPerVertex,
                int vertexStride, FloatBuffer texCoordBuffer, int textureId, int texCoordStride);

    void releaseProgram();
}
