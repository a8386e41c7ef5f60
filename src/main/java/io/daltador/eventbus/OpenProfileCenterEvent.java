/*
 * Pairs a user name with a display name; neither is checked for null or empty.
 */
package io.daltador.eventbus;

public class OpenProfileCenterEvent {
    public String userName;
    public String displayName;

    public OpenProfileCenterEvent(String userName, String displayName) {
        this.userName = userName;
        this.displayName = displayName;
    }
}
