/*
 * Pairs a username with the isSub flag, both public fields.
 */
package io.daltador.eventbus;

public class SubEvent {
    public String username;
    public boolean isSub;

    public SubEvent(String username, boolean isSub) {
        this.username = username;
        this.isSub = isSub;
    }
}
