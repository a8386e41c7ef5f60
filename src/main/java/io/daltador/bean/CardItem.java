/*
 * Models one list card as either a livestream that wraps a stream list fragment or an advert that
 * carries thumbnail and link strings, and the constructor used decides which.
 */
package io.daltador.bean;

import go.daltador.fragment.StreamListFragment;

public class CardItem {
    public int type = 0 ;// 0 livestream, 2 advert
    public int id;
    public StreamListFragment streamListFragment;
    public String advertThumbnail;
    public String advertRedirectLink;
    public String mobileThumbnail;
    public String inappLink;
    public String redirectLink;
    public int stayTime;

    public CardItem(StreamListFragment streamListFragment,int id) {
        this.id = id;
        this.streamListFragment = streamListFragment;
    }
    public CardItem(String advertThumbnail, String advertRedirectLink,String inappLink,int id) {
        // The livestream constructor keeps the default type 0, and only this constructor sets type
        // 2.
        this.type = 2;
        this.advertThumbnail = advertThumbnail;
        this.advertRedirectLink = advertRedirectLink;
        this.inappLink = inappLink;
        this.id = id;
    }
}
