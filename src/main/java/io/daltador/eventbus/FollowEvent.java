/*
 * Pairs a username with the isFollow flag, both public fields.
 */
package io.daltador.eventbus;

public class FollowEvent {
    public String username;
    public boolean isFollow;

    public FollowEvent(String username, boolean isFollow) {
        this.username = username;
        this.isFollow = isFollow;
    }
}
