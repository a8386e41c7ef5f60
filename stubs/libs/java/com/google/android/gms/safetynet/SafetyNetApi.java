// Stand-in for SafetyNet reCAPTCHA (com.google.android.gms.safetynet, play-services-safetynet), a
// service not reachable here: the answer of a solved reCAPTCHA.
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
    class RecaptchaTokenResponse {
        private final String tokenResult;

        RecaptchaTokenResponse(String tokenResult) {
            this.tokenResult = tokenResult;
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }
}
