/*
 * Flattens a followed or recommended user into a card with the user, content type, thumbnail,
 * title, viewer count, reward and category. A followed user gives livestream data when live, and
 * otherwise gives data from its first rerun entry. A recommended user is always treated as live.
 * Equality and hashing use only the user's display name, so posts that share a name count as
 * duplicates in sets and maps.
 */
package io.daltador.bean;

import go.daltador.RecommendFollowQuery;
import go.daltador.fragment.FollowUserFragment;
import go.daltador.fragment.RerunFragment;
import go.daltador.fragment.StreamFragment;
import go.daltador.fragment.UserFragment;

public class FollowPost {
    public UserFragment user;
    public PlaySource.Type type;
    public String thumbnailUrl;
    public String title;
    public int watchingCount;
    public String totalReward;
    public String category;

    public FollowPost(FollowUserFragment followUserFragment) {
        user = followUserFragment.fragments().userFragment();
        // Livestream is checked before rerun, and if neither exists, type and the content fields
        // stay null or 0.
        if (followUserFragment.livestream() != null) {
            // on livestream
            StreamFragment streamFragment = followUserFragment.livestream().fragments().streamFragment();
            type = PlaySource.Type.LIVESTREAM;
            thumbnailUrl = streamFragment.thumbnailUrl();
            title = streamFragment.title();
            watchingCount = streamFragment.watchingCount();
            totalReward = streamFragment.totalReward();
            category = streamFragment.category().title();
        } else if (followUserFragment.rerun() != null) {
            // Only the first rerun entry is read, so the entries list must not be empty.
            FollowUserFragment.Pastbroadcast pastbroadcast = followUserFragment.rerun().entries().get(0).pastbroadcast();
            type = PlaySource.Type.RERUN;
            totalReward = null;
            watchingCount = followUserFragment.rerun().watchingCount();
            // Without a past broadcast, the post keeps type RERUN and its watching count, but
            // thumbnail, title and category stay null.
            if (pastbroadcast != null) {
                RerunFragment rerunFragment = pastbroadcast.fragments().rerunFragment();
                thumbnailUrl = rerunFragment.thumbnailUrl();
                title = rerunFragment.title();
                category = rerunFragment.category().title();
            }
        }
    }

    public FollowPost(RecommendFollowQuery.User recommendUser) {
        user = recommendUser.fragments().userFragment();
        RecommendFollowQuery.Livestream livestream = recommendUser.livestream();
        // Type is fixed to LIVESTREAM, so the recommended user's livestream must be non-null.
        type = PlaySource.Type.LIVESTREAM;
        thumbnailUrl = livestream.thumbnailUrl();
        title = livestream.title();
        watchingCount = livestream.watchingCount();
        totalReward = livestream.totalReward();
        category = livestream.category().title();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && obj.getClass() == this.getClass()) {
            FollowPost followPost = (FollowPost) obj;
            return followPost.user.displayname().equals(user.displayname());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return user.displayname().hashCode();
    }
}
