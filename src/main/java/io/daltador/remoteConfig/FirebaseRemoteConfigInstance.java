/*
 * Lazily creates one shared FirebaseRemoteConfig, with double-checked locking on a volatile field,
 * and sets its minimum fetch interval only when it is first created.
 */
package io.daltador.remoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class FirebaseRemoteConfigInstance {
    private static volatile FirebaseRemoteConfig singleton;

    public FirebaseRemoteConfigInstance() {
    }

    public static FirebaseRemoteConfig getSingleton() {
        if (singleton == null) {
            synchronized(FirebaseRemoteConfig.class) {
                // Checked again inside the lock so two threads racing past the first check apply
                // the settings only once.
                if (singleton == null) {
                    singleton = FirebaseRemoteConfig.getInstance();

                    // 60 * 60 * 1 = 3600 seconds, one hour between fetches.
                    long timeInSecond = 60 * 60 * 1;

                    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                            .setMinimumFetchIntervalInSeconds(timeInSecond)
                            .build();
                    // The returned Task is not awaited, so callers may get the instance before
                    // these settings take effect.
                    singleton.setConfigSettingsAsync(configSettings);

                }
            }
        }

        return singleton;
    }
}
