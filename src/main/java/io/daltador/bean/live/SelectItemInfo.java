/*
 * Serializable selectable entry with name, id, optional extra1 and url, plus a select flag that
 * starts false.
 */
package io.daltador.bean.live;

import java.io.Serializable;

public class SelectItemInfo implements Serializable {

    public String name;
    public String id;
    public String extra1;
    public String url;
    public boolean select;

    public SelectItemInfo() {
    }

    public SelectItemInfo(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Takes extra1 before id; none of the constructors sets url, so it stays null.
     */
    public SelectItemInfo(String name, String extra1, String id) {
        this.name = name;
        this.id = id;
        this.extra1 = extra1;
    }
}
