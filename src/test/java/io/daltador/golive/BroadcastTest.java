/*
 * Broadcast flows from stream setup to the ingest, checked on both the camera screen and the
 * screen-capture screen. Each flow opens setup as alice through StreamSetupTest.openSetup, waits
 * for the start button to be enabled, taps it, builds the streaming activity that was started, and
 * waits until the server's live record for alice holds an encoder block. The tests then read that
 * record, send chat through the server with chatAs, drive the chest and clip dialogs, and stop by
 * confirming the CommonNoticeDialog. After that the controller's pause, stop and destroy must lead
 * the server to drop the live record; releasePlayer runs after every test.
 */
package io.daltador.golive;

import static io.daltador.golive.StreamSetupTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.media3.session.MediaSession;
import androidx.fragment.app.FragmentActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivityTest;
import io.daltador.activity.live.AVStreamingActivity;
import io.daltador.activity.live.ScreenStreamingActivity;
import io.daltador.activity.live.StreamSetupActivity;
import io.daltador.activity.live.dialog.CommonNoticeDialog;
import io.daltador.activity.live.floatingWindow.SuspendwindowService;
import io.daltador.service.ExoPlayerManager;

/** Broadcasting from stream setup: the encoder settings and the stream key reach the ingest, the stream runs and stops. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BroadcastTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    /** The "stop the broadcast?" question. */
    static Dialog stopDialog(FragmentActivity activity) {
        // Idles first so a dialog shown by the preceding tap has been committed to the fragment
        // manager.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof CommonNoticeDialog) return ((CommonNoticeDialog) f).getDialog();
        // Fails as an assertion with a readable message instead of handing back null.
        throw new AssertionError("no stop dialog");
    }

    /** The stream manager's preview keeps the app's shared player (a device here): let it go with the test. */
    @After
    public void releasePlayer() {
        ExoPlayerManager.releasePlayer();
    }

    @Test
    public void cameraBroadcastGoesLiveAndStops() throws Exception {
        // to_face_liveLayout picks the camera broadcast; screenBroadcast passes
        // to_scrren_liveLayout for screen capture.
        StreamSetupActivity setup = StreamSetupTest.openSetup(standIn, "alice", R.id.to_face_liveLayout);
        View start = setup.findViewById(R.id.bottomTv);
        MainActivityTest.waitFor(start::isEnabled); // alice's saved template fills the form
        click(start);
        // Uses peek, not get, so the Intent stays queued for the getNextStartedActivity below.
        MainActivityTest.waitFor(() -> shadowOf(setup).peekNextStartedActivity() != null);
        ActivityController<AVStreamingActivity> screen = Robolectric.buildActivity(AVStreamingActivity.class,
                shadowOf(setup).getNextStartedActivity()).setup();
        AVStreamingActivity camera = screen.get();

        // Opens the quality picker and picks 480P before going live, so the encoder settings sent
        // to the server use that preset.
        click(camera.findViewById(R.id.hd_switchIv));
        StreamSetupTest.tapRow(camera.getWindow().getDecorView(), "480P");
        click(camera.findViewById(R.id.goLiveTv));
        MainActivityTest.waitFor(() -> standIn.server.state().liveOf("alice").get("encoder") != null);
        Map<String, Object> live = standIn.server.state().liveOf("alice");
        assertEquals("Any% practice", live.get("title"));
        // Values arrive as strings; the bitrates are kbps times 1024: 800 × 1024 = 819200 and 1500
        // × 1024 = 1536000.
        Map<?, ?> encoder = (Map<?, ?>) live.get("encoder"); // 480P: 960x540 landscape, 800-1500 kbps
        assertEquals(List.of("960", "540", "LAND", "819200", "1536000"),
                Stream.of("width", "height", "orientation", "bitrateMin", "bitrateMax").map(encoder::get).collect(Collectors.toList()));
        // The prefix 00:00:0 matches 00:00:00 through 00:00:09, so the timer has started and the
        // stream is under ten seconds old.
        MainActivityTest.waitFor(() -> ((TextView) camera.findViewById(R.id.stream_lenthTv)).getText().toString().startsWith("00:00:0"));
        // The streamer's chat over the preview: its history at once, then a viewer's message over the subscription.
        View chat = camera.findViewById(R.id.view_pager);
        MainActivityTest.waitFor(() -> StreamSetupTest.find(chat, "good luck on the run!") != null);
        chatAs("dave", "alice", "hi from dave");
        MainActivityTest.waitFor(() -> StreamSetupTest.find(chat, "hi from dave") != null);

        // Back asks for confirmation instead of leaving; tapping ok in the dialog finishes the
        // screen.
        camera.onBackPressed();
        click(stopDialog(camera).findViewById(R.id.tv_ok));
        assertTrue(camera.isFinishing());
        // Running the rest of the lifecycle lets the activity's teardown run before the server is
        // expected to drop alice's live record.
        screen.pause().stop().destroy();
        MainActivityTest.waitFor(() -> standIn.server.state().liveOf("alice") == null);
    }

    /** Stream setup for a game goes live on the screen broadcast, with the stream manager. */
    ActivityController<ScreenStreamingActivity> screenBroadcast() throws Exception {
        // Makes Settings.canDrawOverlays report true, so the overlay permission reads as granted.
        ShadowSettings.setCanDrawOverlays(true);
        StreamSetupActivity setup = StreamSetupTest.openSetup(standIn, "alice", R.id.to_scrren_liveLayout);
        // The home screen's media session goes: its notification needs a newer androidx.core than the build has.
        for (MediaSession session : new ArrayList<>(((Map<String, MediaSession>) getField(null, MediaSession.class, "SESSION_ID_TO_SESSION_MAP")).values()))
            session.release();
        View start = setup.findViewById(R.id.bottomTv);
        MainActivityTest.waitFor(start::isEnabled);
        click(start);
        MainActivityTest.waitFor(() -> shadowOf(setup).peekNextStartedActivity() != null);
        ActivityController<ScreenStreamingActivity> controller = Robolectric.buildActivity(ScreenStreamingActivity.class,
                shadowOf(setup).getNextStartedActivity()).setup();
        // Returns only once the server holds the encoder settings, so callers start with the
        // broadcast already live.
        MainActivityTest.waitFor(() -> standIn.server.state().liveOf("alice").get("encoder") != null);
        return controller;
    }

    @Test
    public void streamManagerOpensTheChestAndClips() throws Exception {
        ScreenStreamingActivity screen = screenBroadcast().get();
        // Waits until drag_lay shows before tapping the stream manager's buttons.
        MainActivityTest.waitFor(() -> screen.findViewById(R.id.drag_lay).getVisibility() == View.VISIBLE);
        // The streamer's chest: 20.0 collected, opened for a giveaway.
        click(screen.findViewById(R.id.chest_lay));
        MainActivityTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("Chest Open") != null);
        DialogFragment opened = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Chest Open");
        Dialog chest = opened.getDialog();
        assertEquals("20.0", ((TextView) chest.findViewById(R.id.value)).getText().toString());
        click(chest.findViewById(R.id.open_btn));
        // The first chest in server state moves to CLAIMING once the open request arrives.
        MainActivityTest.waitFor(() -> "CLAIMING".equals(standIn.server.state().all("chests").get(0).get("state")));
        // The open dialog closes; the giveaway's own push may then show the claiming chest again.
        MainActivityTest.waitFor(() -> !opened.isAdded());
        assertEquals("20.0", ((TextView) screen.findViewById(R.id.value)).getText().toString()); // the giveaway's pool

        // A clip of the live stream, published with its title.
        click(screen.findViewById(R.id.clip));
        MainActivityTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("Clip Publish") != null);
        View publish = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Clip Publish")).requireView();
        // Waits for the publish button to be enabled before entering the title and tapping it.
        MainActivityTest.waitFor(() -> publish.findViewById(R.id.publish_btn).isEnabled());
        ((TextView) publish.findViewById(R.id.title_txt)).setText("clutch");
        click(publish.findViewById(R.id.publish_btn));
        MainActivityTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("Clip share") != null);
        // The clip is found by its description, which is the title text set above.
        Map<String, Object> clip = standIn.server.state().all("clips").stream().filter(c -> "clutch".equals(c.get("description"))).findFirst().get();
        // alice both made the clip and owns the stream.
        assertEquals(List.of("alice", "alice"), List.of(clip.get("clippedBy"), clip.get("streamer")));
        // The clip URL points under the server's files/clips/ path.
        assertTrue(((String) clip.get("url")).startsWith(standIn.server.url() + "files/clips/"));
    }

    @Test
    public void screenBroadcastWithStreamManager() throws Exception {
        ActivityController<ScreenStreamingActivity> controller = screenBroadcast();
        ScreenStreamingActivity screen = controller.get();
        View root = screen.getWindow().getDecorView();
        // waitForTexts also returns on timeout, so the containsAll below is what fails the test.
        List<String> texts = MainActivityTest.waitForTexts(root, "Alice", "Chat", "Activity feed");
        assertTrue(texts.toString(), texts.containsAll(List.of("Alice", "Chat", "Activity feed")));
        // This screen's timer reads h:mm:ss, so 0:00 followed by two digits means under a minute.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("0:00:\\d\\d"))); // live for seconds

        // The floating chat for the streamer's room: its history, then a viewer's message over the subscription.
        Intent floating;
        // Pops started services until the floating chat's; if none is left, the null Intent throws
        // NullPointerException at getComponent.
        do floating = shadowOf(screen).getNextStartedService(); // after the home screen's player service
        while (!SuspendwindowService.class.getName().equals(floating.getComponent().getClassName()));
        // startCommand(0, 1) delivers the popped Intent with no flags and start id 1.
        SuspendwindowService chat = Robolectric.buildService(SuspendwindowService.class, floating).create().startCommand(0, 1).get();
        // floatWindow is private and its type is not imported, so both the field and its getView
        // method are reached by reflection.
        Object window = getField(chat, SuspendwindowService.class, "floatWindow");
        View messages = (View) window.getClass().getMethod("getView").invoke(window);
        MainActivityTest.waitFor(() -> StreamSetupTest.find(messages, "good luck on the run!") != null);
        chatAs("dave", "alice", "hi from dave");
        MainActivityTest.waitFor(() -> StreamSetupTest.find(messages, "hi from dave") != null);

        // title_finishTv asks the same stop question that back asks on the camera screen.
        click(screen.findViewById(R.id.title_finishTv));
        click(stopDialog(screen).findViewById(R.id.tv_ok));
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        MainActivityTest.waitFor(() -> standIn.server.state().liveOf("alice") == null);
    }

    @Test
    public void theFloatingChatStopsListeningOnceItsServiceEnds() throws Exception {
        ScreenStreamingActivity screen = screenBroadcast().get();
        Intent floating;
        do floating = shadowOf(screen).getNextStartedService();
        while (!SuspendwindowService.class.getName().equals(floating.getComponent().getClassName()));
        // Kept as a controller so the service can be destroyed partway through the test.
        ServiceController<SuspendwindowService> chat = Robolectric.buildService(SuspendwindowService.class, floating).create().startCommand(0, 1);
        Object window = getField(chat.get(), SuspendwindowService.class, "floatWindow");
        View messages = (View) window.getClass().getMethod("getView").invoke(window);
        chatAs("dave", "alice", "hi from dave");
        MainActivityTest.waitFor(() -> StreamSetupTest.find(messages, "hi from dave") != null);

        // Once the service is destroyed, the floating view must not receive new messages.
        chat.destroy();
        chatAs("dave", "alice", "bye from dave");
        // The streaming screen showing the message proves the server delivered it, so its absence
        // from the floating view below is not just a timing gap.
        MainActivityTest.waitFor(() -> StreamSetupTest.find(screen.getWindow().getDecorView(), "bye from dave") != null);
        // Half a second of real time plus an idle lets any late delivery to the destroyed service
        // land before the check.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, StreamSetupTest.find(messages, "bye from dave"));
    }

    /**
     * Reads a field declared on type itself, not on its superclasses; pass null as o for a static
     * field.
     */
    static Object getField(Object o, Class<?> type, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** A viewer's chat message, sent as that viewer's app would. */
    void chatAs(String user, String streamer, String text) throws IOException {
        // Each \\\" in the source becomes \" in the query, a quote escaped for the JSON string it
        // is wrapped in below; user, streamer and text go in as they are, so they must not contain
        // quotes or backslashes.
        String query = "mutation { sendStreamchatMessage(input: {streamer: \\\"" + streamer + "\\\", message: \\\"" + text
                + "\\\", roomRole: Member, subscribing: false}) { __typename } }";
        // Posts straight to the app's BASE_URL with a fresh token for the user, whose password is
        // the user name plus -pass, as Authorization; the response is closed unread.
        new OkHttpClient().newCall(new Request.Builder().url(DaltaDorConstant.BASE_URL)
                .header("Authorization", standIn.server.state().login(user, user + "-pass")).post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"query\":\"" + query + "\"}")).build()).execute().close();
    }
}
