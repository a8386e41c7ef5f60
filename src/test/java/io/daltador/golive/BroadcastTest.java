package io.daltador.golive;

import static io.daltador.golive.StreamSetupTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivityTest;
import io.daltador.activity.live.AVStreamingActivity;
import io.daltador.activity.live.StreamSetupActivity;
import io.daltador.activity.live.dialog.CommonNoticeDialog;

/** Job 41: broadcasting from stream setup: the encoder settings and the stream key reach the ingest, the stream runs and stops. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BroadcastTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    /** The "stop the broadcast?" question. */
    static Dialog stopDialog(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof CommonNoticeDialog) return ((CommonNoticeDialog) f).getDialog();
        throw new AssertionError("no stop dialog");
    }

    @Test
    public void cameraBroadcastGoesLiveAndStops() {
        StreamSetupActivity setup = StreamSetupTest.openSetup(standIn, "alice", R.id.to_face_liveLayout);
        View start = setup.findViewById(R.id.bottomTv);
        MainActivityTest.waitFor(start::isEnabled); // alice's saved template fills the form
        click(start);
        MainActivityTest.waitFor(() -> shadowOf(setup).peekNextStartedActivity() != null);
        ActivityController<AVStreamingActivity> screen = Robolectric.buildActivity(AVStreamingActivity.class,
                shadowOf(setup).getNextStartedActivity()).setup();
        AVStreamingActivity camera = screen.get();

        click(camera.findViewById(R.id.hd_switchIv));
        StreamSetupTest.tapRow(camera.getWindow().getDecorView(), "480P");
        click(camera.findViewById(R.id.goLiveTv));
        MainActivityTest.waitFor(() -> standIn.server.state().liveOf("alice").get("encoder") != null);
        Map<String, Object> live = standIn.server.state().liveOf("alice");
        assertEquals("Any% practice", live.get("title"));
        assertEquals(Map.of("width", "960", "height", "540", "orientation", "LAND", "bitrateMin", "819200", "bitrateMax", "1536000"),
                Map.of("width", ((Map) live.get("encoder")).get("width"), "height", ((Map) live.get("encoder")).get("height"),
                        "orientation", ((Map) live.get("encoder")).get("orientation"), "bitrateMin", ((Map) live.get("encoder")).get("bitrateMin"),
                        "bitrateMax", ((Map) live.get("encoder")).get("bitrateMax")));
        MainActivityTest.waitFor(() -> ((TextView) camera.findViewById(R.id.stream_lenthTv)).getText().toString().startsWith("00:00:0"));

        camera.onBackPressed();
        click(stopDialog(camera).findViewById(R.id.tv_ok));
        assertTrue(camera.isFinishing());
        screen.pause().stop().destroy();
        MainActivityTest.waitFor(() -> standIn.server.state().liveOf("alice") == null);
    }
}
