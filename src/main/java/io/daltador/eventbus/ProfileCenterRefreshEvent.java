/*
 * Pairs a user name with a display name, both public and unchecked strings.
 */
package io.daltador.eventbus;

public class ProfileCenterRefreshEvent {
    public String userName;
    public String displayName;

    public ProfileCenterRefreshEvent(String userName, String displayName) {
        this.userName = userName;
        this.displayName = displayName;
    }
}
