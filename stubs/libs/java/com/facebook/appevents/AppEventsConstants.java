// Stand-in for the Facebook SDK (com.facebook.appevents, facebook-core), a service not reachable here: the
// event and parameter names, as the SDK spells them.
package com.facebook.appevents;

public final class AppEventsConstants {
    public static final String EVENT_NAME_COMPLETED_REGISTRATION = "fb_mobile_complete_registration";
    public static final String EVENT_PARAM_REGISTRATION_METHOD = "fb_registration_method";

    private AppEventsConstants() {
    }
}
