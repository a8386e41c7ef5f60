/*
 * Carries one public boolean, close, set by the sole constructor.
 */
package io.daltador.eventbus;

public class FloatCloseEvent {
    public boolean close;

    public FloatCloseEvent(boolean close) {
        this.close = close;
    }
}
