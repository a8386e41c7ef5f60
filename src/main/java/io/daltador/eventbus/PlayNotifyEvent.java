/*
 * Holds a display name plus either a pwd or a fromRank flag, one per overload; the omitted one
 * stays null or false, and no constructor sets both.
 */
package io.daltador.eventbus;

public class PlayNotifyEvent {

    public PlayNotifyEvent(String displayname) {
        this.displayname = displayname;
    }

    public PlayNotifyEvent(String displayname, String pwd) {
        this.displayname = displayname;
        this.pwd = pwd;
    }

    public PlayNotifyEvent(String displayname, boolean fromRank) {
        this.displayname = displayname;
        this.fromRank = fromRank;
    }

    public String displayname;
    public String pwd;
    public boolean fromRank;

}
