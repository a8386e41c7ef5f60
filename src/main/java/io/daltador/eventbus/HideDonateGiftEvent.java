/*
 * Carries one public boolean field, shouildHide, set by the constructor.
 */
package io.daltador.eventbus;

public class HideDonateGiftEvent {

    public boolean shouildHide;

    public HideDonateGiftEvent(boolean shouildHide) {
        this.shouildHide = shouildHide;
    }
}
