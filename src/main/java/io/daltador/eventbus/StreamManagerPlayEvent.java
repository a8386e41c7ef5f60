/*
 * Carries only a display name string, set by its single constructor.
 */
package io.daltador.eventbus;

public class StreamManagerPlayEvent {

    public StreamManagerPlayEvent(String displayname) {
        this.displayname = displayname;
    }

    public String displayname;
}
