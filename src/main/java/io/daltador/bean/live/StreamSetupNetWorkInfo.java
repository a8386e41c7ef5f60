/*
 * Three flags; language and category count for display only when basic is also true.
 */
package io.daltador.bean.live;

public class StreamSetupNetWorkInfo {

    public boolean basic;
    public boolean language;
    public boolean category;

    public boolean displayLanguage(){
        return basic && language;
    }

    public boolean displayCategory(){
        return basic && category;
    }
}
