/*
 * Built from a recommended channel, it keeps the channel user's fragment and total follower count,
 * and isFollow starts as false.
 */
package io.daltador.bean;

import go.daltador.RecommendQuery;
import go.daltador.fragment.UserFragment;

public class RecmdUserBean {
    public UserFragment user;
    public boolean isFollow;
    public int follower;

    public RecmdUserBean(RecommendQuery.RecommendChannel recommendChannel) {
        user = recommendChannel.user().fragments().userFragment();
        follower = recommendChannel.user().followers().totalCount();
        isFollow = false;
    }



}
