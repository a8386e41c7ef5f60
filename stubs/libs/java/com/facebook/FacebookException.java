// Stand-in for the Facebook SDK (com.facebook, facebook-core), a service not reachable here.
package com.facebook;

public class FacebookException extends RuntimeException {
}
