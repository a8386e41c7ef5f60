/*
 * Plain holder for one top-category entry's display data and backend ID.
 */
package io.daltador.bean;

public class TopCategoryItemInfo {
    public int watchingCount;
    public String imgUrl;
    public String title;
    public int backendID;
}
