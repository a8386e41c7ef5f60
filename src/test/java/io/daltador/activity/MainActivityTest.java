package io.daltador.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.media3.session.MediaSessionService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.daltador.StandInServer;
import io.daltador.service.Media3PlaybackService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    /** Launches MainActivity with its playback service bound, as the system would. */
    public static MainActivity launch() {
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), Media3PlaybackService.class);
        Intent bind = new Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(name);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name,
                Robolectric.buildService(Media3PlaybackService.class, bind).create().get().onBind(bind));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void opens() {
        MainActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity != null);
    }
}
