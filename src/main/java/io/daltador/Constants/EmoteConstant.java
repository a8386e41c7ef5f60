/*
 * Column counts of the emote and emoji grids, for each orientation.
 */
package io.daltador.Constants;

/**
 * Grid sizes of the emote and emoji panels.
 */
public class EmoteConstant {
    /** Columns of the emote grids in portrait; landscape uses 8. */
    public static final int COLUMN_NUM = 5;
    /**
     * GRID_ITEM_NUM is defined from this value, so changing it also changes the page size.
     */
    public static final int EMOTE_PORTRAIT_NUM = 5;
    public static final int EMOTE_LANDSCAPE_NUM = 8;
    /** Emotes on one page of the paged grids: one page of the paged grid adapter. */
    public static final int GRID_ITEM_NUM = EMOTE_PORTRAIT_NUM;
    public static final int EMOJI_PORTRAIT_NUM = 7;
    public static final int EMOJI_LANDSCAPE_NUM = 10;
}
