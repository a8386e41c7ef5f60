/*
 * Carries one int interval; no range or unit is checked here.
 */
package io.daltador.eventbus;

public class ChatIntervalEvent {
    public int interval;

    public ChatIntervalEvent(int interval) {
        this.interval = interval;
    }
}
