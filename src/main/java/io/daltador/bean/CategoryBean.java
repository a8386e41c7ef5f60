/*
 * Holds a category's title, image URL and numeric id, and the two-argument constructor leaves id
 * at its default 0.
 */
package io.daltador.bean;

public class CategoryBean {
    /*分类列表对象*/
    public String title;
    public String imgUrl;
    public int id;

    public CategoryBean(String title, String imgUrl) {
        this.title = title;
        this.imgUrl = imgUrl;
    }

    public CategoryBean(String title, String imgUrl, int id) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.id = id;
    }
}
