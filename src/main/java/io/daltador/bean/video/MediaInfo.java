/*
 * Mutable holder with public fields; EditInputParam carries a list of them.
 */
package io.daltador.bean.video;

/**
 * One clip of a video project; times in milliseconds.
 */
public class MediaInfo {
    public String filePath;
    public String mimeType;
    public long startTime;
    public int duration;
}
