// Stand-in for the Facebook SDK (com.facebook, facebook-core), a service not reachable here: the token a
// finished Facebook log-in returned.
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
