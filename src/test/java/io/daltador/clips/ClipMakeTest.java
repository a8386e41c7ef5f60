package io.daltador.clips;

import static io.daltador.activity.MainActivityTest.waitFor;
import static io.daltador.clips.ClipTest.find;
import static io.daltador.clips.ReplayTest.ask;
import static io.daltador.clips.ReplayTest.open;
import static io.daltador.clips.ReplayTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import go.daltador.MeClipQuery;
import go.daltador.type.ClipSortOrder;
import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.ReplayActivity;
import io.daltador.app.cloudflare.CLoudFlareDialog;
import io.daltador.fragment.ClipPublishFragment;
import io.daltador.fragment.ShareClipFragment;

/** Job 25: making a clip of a replay and publishing it past the captcha step. */
@RunWith(RobolectricTestRunner.class)
public class ClipMakeTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void clipsAReplayAndPublishesItOnceTheCaptchaIsSolved() throws Exception {
        ReplayActivity replay = Robolectric.buildActivity(ReplayActivity.class,
                open(start(standIn, "gwen"), "daltador://daltador.tv/p/alice+r001")).setup().get();
        waitFor(() -> !replay.getPlaybackUrl().isEmpty());
        replay.findViewById(R.id.clip).performClick();
        ClipPublishFragment publish = ClipTest.fragment(replay, ClipPublishFragment.class);
        waitFor(() -> publish.requireView().findViewById(R.id.publish_btn).isEnabled());
        ((EditText) publish.requireView().findViewById(R.id.title_txt)).setText("that jump");
        publish.requireView().findViewById(R.id.publish_btn).performClick();

        CLoudFlareDialog captcha = ClipTest.fragment(replay, CLoudFlareDialog.class);
        WebView page = captcha.requireView().findViewById(R.id.webview);
        assertEquals(standIn.server.url() + "h5/cloudflare", shadowOf(page).getLastLoadedUrl());
        // A person solves the challenge: the page hands its token to the app's bridge.
        Object bridge = shadowOf(page).getJavascriptInterface("AndroidInterface");
        java.lang.reflect.Method solved = bridge.getClass().getMethod("successToken", String.class);
        solved.setAccessible(true);
        solved.invoke(bridge, "{\"token\":\"solved\"}");

        ClipTest.fragment(replay, ShareClipFragment.class);
        MeClipQuery.ClipsMade made = ask(MeClipQuery.builder().order(ClipSortOrder.CREATEDAT).isLoggedIn(true).build()).me().clipsMade();
        assertEquals("that jump", made.list().get(0).fragments().clipFragment().description());
        assertEquals("alice", made.list().get(0).fragments().clipFragment().streamer().fragments().clipUserFragment().username());
    }
}
