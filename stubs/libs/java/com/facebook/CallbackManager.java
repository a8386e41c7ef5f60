// Stand-in for the Facebook SDK (com.facebook, facebook-core), a service not reachable here: the
// manager that hands a finished Facebook sign-in screen to the registered callback. No such
// screen exists here, so no result is ever handled.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
