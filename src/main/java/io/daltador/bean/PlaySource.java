/*
 * Turns a user fragment into a playable source by checking three cases in order: the user's own
 * livestream, a stream hosted from another user, then a rerun. Anything else counts as offline.
 * Each case fills the fields it has and sets the rest to null, and offline users, or reruns
 * without content, get a null type and the user's offline image. For reruns, updateRerunSource
 * cycles through the entries and replaces the content fields on each call, so callers should check
 * type before playing.
 */
package io.daltador.bean;

import go.daltador.fragment.PostUserFragment;
import go.daltador.fragment.RerunFragment;
import go.daltador.fragment.StreamFragment;
import go.daltador.fragment.StreamHostFragment;

public class PlaySource {

    public PostUserFragment user;
    public Type type;
    public String permlink;
    public String thumbnailUrl;
    public String title;
    public int watchingCount;
    public String totalReward;
    public String category;
    public String language;
    public String hostUsername;
    public String hostDisplayname;
    public int rerunIndex;
    public int startSecond;
    public long createdAt;
    public String playbackUrl;

    public PlaySource(PostUserFragment userFragment) {
        user = userFragment;
        // Because the checks run in order, a user who has both a livestream and a hosted stream is
        // treated as LIVESTREAM.
        if (userFragment.livestream() != null) {
            // on livestream
            StreamFragment streamFragment = userFragment.livestream().fragments().streamFragment();
            type = Type.LIVESTREAM;
            permlink = streamFragment.permlink();
            thumbnailUrl = streamFragment.thumbnailUrl();
            title = streamFragment.title();
            watchingCount = streamFragment.watchingCount();
            totalReward = streamFragment.totalReward();
            category = streamFragment.category().title();
            language = streamFragment.language().language();
            createdAt = streamFragment.createdAt();
            hostUsername = null;
            hostDisplayname = null;
            playbackUrl = null;
        } else if (userFragment.hostingLivestream() != null) {
            // host stream by other
            StreamHostFragment streamHostFragment = userFragment.hostingLivestream().fragments().streamHostFragment();
            // A hosted source gets no title or category, its reward is the string "0", and
            // watchingCount keeps its default 0.
            type = Type.HOST;
            permlink = streamHostFragment.permlink();
            thumbnailUrl = streamHostFragment.thumbnailUrl();
            hostUsername = streamHostFragment.creator().username();
            hostDisplayname = streamHostFragment.creator().displayname();
            language = streamHostFragment.language().language();
            title = null;
            totalReward = "0";
            category = null;
            playbackUrl = null;
        } else if (userFragment.rerun() != null) {
            // rerun
            rerunIndex = 0;
            // Playback starts at the first entry, and get throws if the rerun's entries list is
            // empty.
            PostUserFragment.Pastbroadcast pastbroadcast = userFragment.rerun().entries().get(rerunIndex).pastbroadcast();
            if (null != pastbroadcast) {
                type = Type.RERUN;
                watchingCount = userFragment.rerun().watchingCount();
                // The rerun's startSecond applies only to this first entry, because
                // updateRerunSource resets it to 0 for later entries.
                startSecond = userFragment.rerun().startSecond();
                RerunFragment rerunFragment = pastbroadcast.fragments().rerunFragment();
                permlink = rerunFragment.permlink();
                thumbnailUrl = rerunFragment.thumbnailUrl();
                title = rerunFragment.title();
                category = rerunFragment.category().title();
                playbackUrl = rerunFragment.playbackUrl();
            } else {
                // A rerun without a past broadcast is treated like offline, with a null type and
                // the offline image.
                type = null;
                permlink = null;
                thumbnailUrl = userFragment.offlineImage();
                title = null;
                category = null;
                playbackUrl = null;
            }
            // These values apply to both rerun branches, since reruns carry no reward, host or
            // language.
            totalReward = "0";
            hostUsername = null;
            hostDisplayname = null;
            language = null;
        } else {
            type = null;
            permlink = null;
            thumbnailUrl = userFragment.offlineImage();
            title = null;
            totalReward = "0";
            category = null;
            language = null;
            hostUsername = null;
            hostDisplayname = null;
            playbackUrl = null;
        }
    }

    /**
     * Advances to the next rerun entry and wraps to the first after the last, so with 3 entries
     * the index goes 0, 1, 2, 0. It does nothing unless type is RERUN.
     */
    public void updateRerunSource() {
        if (type == Type.RERUN) {
            int size = user.rerun().entries().size();
            if (rerunIndex < size - 1) {
                ++rerunIndex;
            } else {
                rerunIndex = 0;
            }
            PostUserFragment.Pastbroadcast pastbroadcast = user.rerun().entries().get(rerunIndex).pastbroadcast();
            if (null != pastbroadcast) {
                RerunFragment rerunFragment = pastbroadcast.fragments().rerunFragment();
                permlink = rerunFragment.permlink();
                thumbnailUrl = rerunFragment.thumbnailUrl();
                title = rerunFragment.title();
                category = rerunFragment.category().title();
                playbackUrl = rerunFragment.playbackUrl();
                startSecond = 0;
            } else {
                // Once an entry lacks a past broadcast, type becomes null, so later calls stop
                // advancing.
                type = null;
                permlink = null;
                thumbnailUrl = user.offlineImage();
                title = null;
                category = null;
                playbackUrl = null;
            }
        }
    }

    /**
     * A null type, rather than an enum value, marks an offline user.
     */
    public enum Type {
        LIVESTREAM, HOST, RERUN
    }
}
