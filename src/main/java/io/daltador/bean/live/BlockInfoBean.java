/*
 * The list is reachable both as a public field and through the getter and setter, and stays null
 * until set.
 */
package io.daltador.bean.live;

import java.util.ArrayList;

/**
 * The locally blocked users, stored as JSON.
 */
public class BlockInfoBean {
    public ArrayList<String> blockList;

    public ArrayList<String> getBlockList() {
        return blockList;
    }

    public void setBlockList(ArrayList<String> blockList) {
        this.blockList = blockList;
    }
}
