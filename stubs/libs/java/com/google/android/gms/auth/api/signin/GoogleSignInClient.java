// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin, play-services-auth), a service
// not reachable here: hands out the intent of Google's sign-in screen.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Unlike the library's client, this one lacks signOut and silentSignIn.
 */
public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /** Opens Google's sign-in screen (in Google Play services), which answers with the account. */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN)
                .setPackage("com.google.android.gms")
                .putExtra("requestEmail", options.requestEmail)
                .putExtra("serverClientId", options.serverClientId);
    }
}
