/*
 * Carries one user name string, stored as given without checks.
 */
package io.daltador.eventbus;

public class ShieldUserEvent {
    public String userName;

    public ShieldUserEvent(String userName) {
        this.userName = userName;
    }
}
