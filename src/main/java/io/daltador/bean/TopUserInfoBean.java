/*
 * Serializable ranking row: user name, rank kept as a string, and a flag for whether the user
 * streams.
 */
package io.daltador.bean;

import java.io.Serializable;

public class TopUserInfoBean implements Serializable {
    public String userName;
    public String rank;
    public boolean streamer;


    public TopUserInfoBean(String user_name, String rank, boolean streamer) {
        this.userName = user_name;
        this.rank = rank;
        this.streamer = streamer;
    }
}
