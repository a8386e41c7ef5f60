/*
 * Pairs one user fragment from a search result with a live-status flag.
 */
package io.daltador.bean;

import go.daltador.fragment.UserFragment;

public class SearchUserBean {

    public UserFragment user;

    public boolean isLive = false;
}
