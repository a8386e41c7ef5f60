/*
 * Mutable row data for a ranked list; rank and userName start as empty strings, other fields keep
 * Java defaults.
 */
package io.daltador.bean.active;

public class EasterListItemInfo {

    public String rank = "";
    public String userName = "";
    public String avatar;
    public String avatarFrame;
    public String amount;
    public String reward;
    public boolean isLive;
    public int headFrameResId;
    public String textColor;
}
