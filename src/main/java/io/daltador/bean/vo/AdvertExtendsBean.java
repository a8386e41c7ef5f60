/*
 * The three position fields copy the static DEFAULT_POSITION when an instance is built, so
 * changing it later affects only new instances.
 */
package io.daltador.bean.vo;

public class AdvertExtendsBean {

    public static int DEFAULT_POSITION;

    public int carouselPosition = DEFAULT_POSITION;
    public int galleryPosition = DEFAULT_POSITION;
    public int fullscreenPosition = DEFAULT_POSITION;

    public String type = "";

    public String linkType = "URL";
}
