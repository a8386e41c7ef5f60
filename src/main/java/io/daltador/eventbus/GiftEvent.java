/*
 * Wraps one SCMessageItem reference as given; null is not rejected.
 */
package io.daltador.eventbus;

import io.daltador.bean.SCMessageItem;

public class GiftEvent {
    public GiftEvent(SCMessageItem item) {
        this.item = item;
    }

    public SCMessageItem item;
}
