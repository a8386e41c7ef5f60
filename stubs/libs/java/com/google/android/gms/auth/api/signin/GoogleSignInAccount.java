// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin, play-services-auth), a service
// not reachable here: the account a finished sign-in returned.
package com.google.android.gms.auth.api.signin;

/**
 * Only the ID token is kept here.
 */
public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
