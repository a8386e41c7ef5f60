/*
 * Video list entry whose string fields start empty, createdAt at 0 and videoType at 1, so the
 * no-argument constructor yields an entry with no null strings.
 */
package io.daltador.bean.video;

public class CenterVideosInfo {

    public String title = "";
    public String viewCount = "";
    public String thumbnailUrl = "";
    public String length = "";
    public String id = "";
    public String clipId = "";
    public String permlink = "";
    public Long createdAt = 0L;
    public int videoType = 1;

    public CenterVideosInfo(){

    }

    /**
     * Leaves clipId empty and videoType at 1; since createdAt is a boxed Long, passing null stores
     * null over the 0 default.
     */
    public CenterVideosInfo(String title, String viewCount, String thumbnailUrl, String length, String id, String permlink, Long createdAt) {
        this.title = title;
        this.viewCount = viewCount;
        this.thumbnailUrl = thumbnailUrl;
        this.length = length;
        this.id = id;
        this.permlink = permlink;
        this.createdAt = createdAt;
    }

    /**
     * Same as the seven-argument form but also sets videoType.
     */
    public CenterVideosInfo(String title, String viewCount, String thumbnailUrl, String length, String id, String permlink, Long createdAt, int videoType) {
        this.title = title;
        this.viewCount = viewCount;
        this.thumbnailUrl = thumbnailUrl;
        this.length = length;
        this.id = id;
        this.permlink = permlink;
        this.createdAt = createdAt;
        this.videoType = videoType;
    }
}
