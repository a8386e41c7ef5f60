/*
 * Carries one int view count; no lower bound is enforced here.
 */
package io.daltador.eventbus;

public class ViewsChangeEvent {

    public int viewCount;

    public ViewsChangeEvent(int viewCount) {
        this.viewCount = viewCount;
    }
}
