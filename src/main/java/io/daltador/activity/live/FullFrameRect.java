/*
 * Draws a textured full-viewport quad. drawFrame passes the vertex and texture-coordinate data of
 * a Drawable2d, with an identity matrix, to the current IFilter, which renders the given texture.
 * changeProgram swaps in a new filter, and release drops it.
 */
package io.daltador.activity.live;

import android.opengl.Matrix;

import io.daltador.activity.live.filter.IFilter;

/**
 * This class essentially represents a viewport-sized sprite that will be rendered with
 * a texture, usually from an external source like the camera or video decoder.
 */
public class FullFrameRect {
    private final Drawable2d mRectDrawable = new Drawable2d();

    private IFilter mFilter;

    /**
     * Set to identity in the constructor and passed as the matrix on every draw.
     */
    public final float[] IDENTITY_MATRIX = new float[16];

    public FullFrameRect(IFilter filter) {
        mFilter = filter;
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    /**
     * After release the filter is null, so drawFrame and changeProgram must not be called again.
     * Passing false skips releaseProgram and only drops the reference.
     */
    public void release(boolean doEglCleanup) {
        if (mFilter != null) {
            if (doEglCleanup) {
                mFilter.releaseProgram();
            }
            mFilter = null;
        }
    }

    public IFilter getFilter() {
        return mFilter;
    }

    public void changeProgram(IFilter filter) {
        // The old filter's program is released before the new filter takes its place, so a filter
        // must already be set.
        mFilter.releaseProgram();
        mFilter = filter;
    }

    public void drawFrame(int textureId) {
        mFilter.onDraw(IDENTITY_MATRIX,
                mRectDrawable.getVertexArray(),
                0,
                mRectDrawable.getVertexCount(),
                mRectDrawable.getCoordsPerVertex(),
                mRectDrawable.getVertexStride(),
                mRectDrawable.getTexCoordArray(),
                textureId,
                mRectDrawable.getTexCoordStride());
    }
}
