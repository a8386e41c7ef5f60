// Stand-in for the Facebook SDK (com.facebook.login, facebook-login), a service not reachable here. This
// stand-in never signs anybody in, so there is never a Facebook session to end.
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Ends the Facebook session; with none ever opened here, there is nothing to end. */
    public void logOut() {
    }
}
