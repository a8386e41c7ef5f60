/*
 * Groups an advert's image URL, redirect link and in-app link, each set by the constructor.
 */
package io.daltador.bean;

public class AdvertInfoBean {
    public String imgUrl,redirectLink,inAppLink;

    public AdvertInfoBean(String imgUrl, String redirectLink, String inAppLink) {
        this.imgUrl = imgUrl;
        this.redirectLink = redirectLink;
        this.inAppLink = inAppLink;
    }
}
