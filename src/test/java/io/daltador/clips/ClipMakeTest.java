package io.daltador.clips;

import static io.daltador.activity.MainActivityTest.waitFor;
import static io.daltador.activity.MainActivityTest.waitForTexts;
import static io.daltador.clips.ReplayTest.ask;
import static io.daltador.clips.ReplayTest.open;
import static io.daltador.clips.ReplayTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import java.util.List;
import java.util.Map;

import go.daltador.MeClipQuery;
import go.daltador.type.ClipSortOrder;
import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.ReplayActivity;
import io.daltador.activity.VideoCropActivity;
import io.daltador.activity.VideoPublishActivity;
import io.daltador.app.cloudflare.CLoudFlareDialog;
import io.daltador.fragment.ClipPublishFragment;
import io.daltador.fragment.PlayerFragment;
import io.daltador.fragment.ShareClipFragment;
import io.daltador.player.WatchTest;
import io.daltador.widget.video.VideoRangeBar;

/** Making a clip of a live stream or a replay, cropping it, and publishing it past the captcha step. */
@RunWith(RobolectricTestRunner.class)
public class ClipMakeTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own
     * StandInServer from this initializer, and its records start from the same seed.
     */
    @Rule
    public StandInServer standIn = new StandInServer();

    /** Waits for the clip dialog's clip, titles it and presses publish or edit. */
    private static void clip(FragmentActivity activity, String title, int button) {
        ClipPublishFragment publish = ClipTest.fragment(activity, ClipPublishFragment.class);
        // Polls until the chosen button is enabled, so the title is typed and the click made only
        // once the dialog accepts them. The button is R.id.publish_btn to publish straight away,
        // or R.id.edit_btn to go on to the crop screen.
        waitFor(() -> publish.requireView().findViewById(button).isEnabled());
        ((EditText) publish.requireView().findViewById(R.id.title_txt)).setText(title);
        publish.requireView().findViewById(button).performClick();
    }

    /** A person solves the captcha: the page hands its token to the app's bridge; the share sheet follows. */
    private void solveCaptcha(FragmentActivity activity) throws Exception {
        CLoudFlareDialog captcha = ClipTest.fragment(activity, CLoudFlareDialog.class);
        WebView page = captcha.requireView().findViewById(R.id.webview);
        assertEquals(standIn.server.url() + "h5/cloudflare", shadowOf(page).getLastLoadedUrl());
        Object bridge = shadowOf(page).getJavascriptInterface("AndroidInterface");
        // getMethod finds only public methods, and setAccessible lets the call go through even if
        // the bridge's class itself is not public. The JSON string is the same shape the page
        // would pass to successToken.
        java.lang.reflect.Method solved = bridge.getClass().getMethod("successToken", String.class);
        solved.setAccessible(true);
        solved.invoke(bridge, "{\"token\":\"solved\"}");
        // Used here only for its waiting: it keeps polling until ShareClipFragment appears, so the
        // test stalls and fails if the token does not lead on to the share sheet.
        ClipTest.fragment(activity, ShareClipFragment.class);
    }

    /** gwen opens alice's replay from its link and, once it plays, taps its clip button. */
    static ReplayActivity clipReplay(StandInServer standIn) throws Exception {
        // open hands the link to MainActivity and returns the intent it started, and that intent
        // is what builds ReplayActivity. This is the same route the system takes for a link.
        ReplayActivity replay = Robolectric.buildActivity(ReplayActivity.class,
                open(start(standIn, "gwen"), "daltador://daltador.tv/p/alice+r001")).setup().get();
        // The clip button is pressed only once the replay has a playback source, that is, once it
        // is actually playing.
        waitFor(() -> !replay.getPlaybackUrl().isEmpty());
        replay.findViewById(R.id.clip).performClick();
        return replay;
    }

    private Map<String, Object> lastClip() {
        List<Map<String, Object>> clips = standIn.server.state().all("clips");
        return clips.get(clips.size() - 1);
    }

    @Test
    public void clipsAReplayAndPublishesItOnceTheCaptchaIsSolved() throws Exception {
        ReplayActivity replay = clipReplay(standIn);
        clip(replay, "that jump", R.id.publish_btn);
        solveCaptcha(replay);

        // Asks the server, not the screen, for the clips this user has made, ordered by CREATEDAT;
        // the test expects the new clip at index 0.
        MeClipQuery.ClipsMade made = ask(MeClipQuery.builder().order(ClipSortOrder.CREATEDAT).isLoggedIn(true).build()).me().clipsMade();
        assertEquals("that jump", made.list().get(0).fragments().clipFragment().description());
        assertEquals("alice", made.list().get(0).fragments().clipFragment().streamer().fragments().clipUserFragment().username());
    }

    @Test
    public void clipsTheLastMinuteOfALiveStream() throws Exception {
        MainActivity main = start(standIn, "gwen");
        PlayerFragment player = WatchTest.openStream(main, "Any% practice");
        player.mPlayer.mClip.performClick();
        clip(main, "split skip", R.id.publish_btn);
        solveCaptcha(main);

        Map<String, Object> made = lastClip();
        // A live clip covers a fixed 0–60 second window, which is the last minute. Its permlink is
        // the live stream's own, alice+e7f1, not the replay's.
        assertEquals(List.of("split skip", "gwen", "alice+e7f1", 0, 60), List.of(made.get("description"), made.get("clippedBy"),
                made.get("permlink"), made.get("startTime"), made.get("endTime")));
        assertTrue(String.valueOf(made.get("url")).startsWith(standIn.server.url() + "files/clips/"));
    }

    @Test
    public void cropsAReplaysClipToTheChosenSecondsAndPublishesThem() throws Exception {
        ReplayActivity replay = clipReplay(standIn);
        clip(replay, "the landing", R.id.edit_btn);

        // The device has room for the download: Robolectric's StatFs reports none free unless told.
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // StatFs counts blocks as int, so the free bytes are divided by 4096 and clamped. For
        // example, 10 GiB free gives 2,621,440 blocks; anything above about 8 TiB would overflow
        // without Math.min.
        int blocks = (int) Math.min(Integer.MAX_VALUE, cache.getUsableSpace() / 4096);
        ShadowStatFs.registerStats(cache, blocks, blocks, blocks);
        // Pressing R.id.edit_btn started VideoCropActivity, and that intent is replayed here to
        // build the crop screen.
        VideoCropActivity crop = Robolectric.buildActivity(VideoCropActivity.class, shadowOf(replay).getNextStartedActivity()).setup().get();
        // The uncropped selection starts as the whole 60-second clip.
        waitForTexts(crop.getWindow().getDecorView(), "Selected 60s");
        waitFor(() -> crop.findViewById(R.id.next_btn).isEnabled()); // the clip is downloaded
        // The left thumb is dragged to the far right: it stops five seconds (and a bit) before the end.
        VideoRangeBar range = crop.findViewById(R.id.seek_bar);
        // obtain(downTime, eventTime, action, x, y, meta). The touch goes down at x = 0, on the
        // left thumb, then the move and lift happen at x = the bar's width. That drives the left
        // thumb as far right as the bar lets it go.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            range.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 0 : range.getWidth(), 1, 0));
        waitForTexts(crop.getWindow().getDecorView(), "Selected 5s");
        crop.findViewById(R.id.next_btn).performClick();

        VideoPublishActivity publish = Robolectric.buildActivity(VideoPublishActivity.class, shadowOf(crop).getNextStartedActivity()).setup().get();
        assertEquals("the landing", ((EditText) publish.findViewById(R.id.title_txt)).getText().toString());
        publish.findViewById(R.id.publish_btn).performClick();
        // Publishing from VideoPublishActivity must also close the crop screen. The captcha then
        // appears over the replay activity, because that is the one still running.
        assertTrue(crop.isFinishing());
        solveCaptcha(replay);

        Map<String, Object> made = lastClip();
        // The record spans 54–60 seconds, six seconds, while the crop label read 5s. So the saved
        // start is the cropped one, and the whole-second label and the stored start differ by
        // about a second.
        assertEquals(List.of("the landing", "alice+r001", 54, 60), List.of(made.get("description"), made.get("permlink"),
                made.get("startTime"), made.get("endTime")));
        // sent to the streamer's chat, as the clip dialog's choice stood
        assertEquals(made.get("url"), standIn.server.state().all("chats").stream().filter(c -> "Clip".equals(c.get("type")))
                .reduce((a, b) -> b).orElseThrow().get("url"));
    }
}
