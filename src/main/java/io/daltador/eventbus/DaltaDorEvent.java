/*
 * Carries a title with an optional body and room ID; the shorter constructors leave the omitted
 * strings null, so readers must allow for null.
 */
package io.daltador.eventbus;

public class DaltaDorEvent {

    public String title;
    public String body;
    public String roomID;

    public DaltaDorEvent(String title) {
        this.title = title;
    }

    public DaltaDorEvent(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public DaltaDorEvent(String title, String body, String roomID) {
        this.title = title;
        this.body = body;
        this.roomID = roomID;
    }
}
