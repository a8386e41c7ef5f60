// Stand-in for the Facebook SDK (com.facebook, facebook-core), a service not reachable here: the
// token of a Facebook sign-in.
package com.facebook;

public class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
