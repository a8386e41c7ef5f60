/*
 * Carries a display name plus an optional pwd and refresh flag, chosen by constructor overload;
 * omitted values stay null or false.
 */
package io.daltador.eventbus;

public class PlayEvent {
    public PlayEvent(String displayname) {
        this.displayname = displayname;
    }

    public PlayEvent(String displayname, String pwd) {
        this.displayname = displayname;
        this.pwd = pwd;
    }

    public PlayEvent(String displayname, boolean refresh) {
        this.displayname = displayname;
        this.refresh = refresh;
    }

    public PlayEvent(String displayname, String pwd, boolean refresh) {
        this.displayname = displayname;
        this.pwd = pwd;
        this.refresh = refresh;
    }

    public String displayname;
    public String pwd;
    /**
     * No constructor sets fromRank, shareChatRoom, showEarning or lineSwitchOnline, so each stays
     * false unless assigned on the instance.
     */
    public boolean fromRank;
    public boolean shareChatRoom;
    public boolean showEarning;
    public boolean refresh;
    public boolean lineSwitchOnline;
}
