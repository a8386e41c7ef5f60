/*
 * Mutable holder with public fields; nothing validates the path or the times.
 */
package io.daltador.bean.video;

/**
 * The chosen part of a video; times in milliseconds.
 */
public class CropOutputParam {
    public String outputPath;
    public long startTime;
    public long duration;
}
