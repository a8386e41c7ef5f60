/*
 * Wraps one public boolean, set by its only constructor.
 */
package io.daltador.eventbus;

/**
 * 自己被禁言时
 */
public class BannedEvent {
    public BannedEvent(boolean selfBanned) {
        this.selfBanned = selfBanned;
    }

    public boolean selfBanned;

}
