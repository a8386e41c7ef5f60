/*
 * Carries one public boolean, showFreeSub, set by its sole constructor.
 */
package io.daltador.eventbus;

public class FreeSubTagStatusEvent {
    public FreeSubTagStatusEvent(boolean showFreeSub) {
        this.showFreeSub = showFreeSub;
    }

    public boolean showFreeSub;
}
