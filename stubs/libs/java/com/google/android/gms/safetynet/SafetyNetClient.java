// Stand-in for SafetyNet reCAPTCHA (com.google.android.gms.safetynet, play-services-safetynet), a
// service not reachable here. With no reCAPTCHA service nobody can solve the challenge, so the
// check fails (API_NOT_CONNECTED) unless a test has solved the next one
// (SafetyNet.solveNextRecaptchaForTests).
package com.google.android.gms.safetynet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SafetyNetClient {
    SafetyNetClient() {
    }

    /**
     * The site key is ignored here, while the library checks it and fails on an invalid key.
     */
    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        String token = SafetyNet.takeSolvedToken();
        if (token == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                    "reCAPTCHA service not reachable")));
        }
        return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse(token));
    }
}
