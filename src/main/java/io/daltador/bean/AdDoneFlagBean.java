/*
 * Holds four readiness flags; initDone requires listDone and adDone both true, initDoneCarousel
 * requires both carousel flags.
 */
package io.daltador.bean;

public class AdDoneFlagBean {

    public boolean listDone;
    public boolean adDone;
    public boolean carousel;
    public boolean carouselAdvert;

    public boolean initDone() {
        return listDone && adDone;
    }
    public boolean initDoneCarousel() {
        return carousel && carouselAdvert;
    }
}
