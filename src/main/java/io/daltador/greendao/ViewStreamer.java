package io.daltador.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Watch time of one streamer: the open session's start and end (end 0 while open) and the total
 * watched today, in milliseconds.
 */
@Entity
public class ViewStreamer {
    @Id(autoincrement = true)
    private Long id;
    public String userName;
    public long viewTime;
    private long currentStartWatchTime;
    private long currentEndWatchTime;

    @Generated
    public ViewStreamer(Long id, String userName, long viewTime, long currentStartWatchTime,
            long currentEndWatchTime) {
        this.id = id;
        this.userName = userName;
        this.viewTime = viewTime;
        this.currentStartWatchTime = currentStartWatchTime;
        this.currentEndWatchTime = currentEndWatchTime;
    }

    @Generated
    public ViewStreamer() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getViewTime() {
        return this.viewTime;
    }

    public void setViewTime(long viewTime) {
        this.viewTime = viewTime;
    }

    public long getCurrentStartWatchTime() {
        return this.currentStartWatchTime;
    }

    public void setCurrentStartWatchTime(long currentStartWatchTime) {
        this.currentStartWatchTime = currentStartWatchTime;
    }

    public long getCurrentEndWatchTime() {
        return this.currentEndWatchTime;
    }

    public void setCurrentEndWatchTime(long currentEndWatchTime) {
        this.currentEndWatchTime = currentEndWatchTime;
    }
}
