// Stand-in for the Facebook SDK (com.facebook.login, facebook-login), a service not reachable here: what a
// finished log-in returned.
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
