// Stand-in for SafetyNet reCAPTCHA (com.google.android.gms.safetynet, play-services-safetynet), a
// service not reachable here: hands out the client. TEST-ONLY HOOK: solveNextRecaptchaForTests
// stands for a person solving the next challenge; the app never calls it.
package com.google.android.gms.safetynet;

import android.content.Context;

public final class SafetyNet {
    private static String solvedToken;

    private SafetyNet() {
    }

    /**
     * The context is ignored in this stub.
     */
    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient();
    }

    /** Test-only: the next reCAPTCHA check succeeds with this token. */
    public static synchronized void solveNextRecaptchaForTests(String token) {
        solvedToken = token;
    }

    static synchronized String takeSolvedToken() {
        String token = solvedToken;
        solvedToken = null;
        return token;
    }
}
