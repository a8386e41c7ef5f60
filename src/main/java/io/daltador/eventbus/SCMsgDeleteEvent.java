/*
 * Carries one string id, stored as given without null checks.
 */
package io.daltador.eventbus;

public class SCMsgDeleteEvent {
    public String id;

    public SCMsgDeleteEvent(String id) {
        this.id = id;
    }
}
