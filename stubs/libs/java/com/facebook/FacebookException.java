// Stand-in for the Facebook SDK (com.facebook, facebook-core), a service not reachable here: a failed
// Facebook operation.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
