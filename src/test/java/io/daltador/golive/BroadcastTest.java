package io.daltador.golive;

import static io.daltador.golive.StreamSetupTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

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
import io.daltador.util.UserUtil;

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

    /** The stream manager's preview keeps the app's shared player (a device here): let it go with the test. */
    @After
    public void releasePlayer() {
        ExoPlayerManager.releasePlayer();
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
        Map<?, ?> encoder = (Map<?, ?>) live.get("encoder"); // 480P: 960x540 landscape, 800-1500 kbps
        assertEquals(List.of("960", "540", "LAND", "819200", "1536000"),
                Stream.of("width", "height", "orientation", "bitrateMin", "bitrateMax").map(encoder::get).collect(Collectors.toList()));
        MainActivityTest.waitFor(() -> ((TextView) camera.findViewById(R.id.stream_lenthTv)).getText().toString().startsWith("00:00:0"));

        camera.onBackPressed();
        click(stopDialog(camera).findViewById(R.id.tv_ok));
        assertTrue(camera.isFinishing());
        screen.pause().stop().destroy();
        MainActivityTest.waitFor(() -> standIn.server.state().liveOf("alice") == null);
    }

    @Test
    public void screenBroadcastWithStreamManager() throws Exception {
        // Without the home screen, whose media session's notification needs a newer androidx.core than the build has.
        for (MediaSession session : new ArrayList<>(((Map<String, MediaSession>) getField(null, MediaSession.class, "SESSION_ID_TO_SESSION_MAP")).values()))
            session.release();
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("alice", "alice-pass"));
        Bundle screenGame = new Bundle();
        screenGame.putInt("goType", 0);
        StreamSetupActivity setup = Robolectric.buildActivity(StreamSetupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StreamSetupActivity.class).putExtras(screenGame)).setup().get();
        View start = setup.findViewById(R.id.bottomTv);
        MainActivityTest.waitFor(start::isEnabled);
        click(start);
        MainActivityTest.waitFor(() -> shadowOf(setup).peekNextStartedActivity() != null);
        ActivityController<ScreenStreamingActivity> controller = Robolectric.buildActivity(ScreenStreamingActivity.class,
                shadowOf(setup).getNextStartedActivity()).setup();
        ScreenStreamingActivity screen = controller.get();
        MainActivityTest.waitFor(() -> standIn.server.state().liveOf("alice").get("encoder") != null);
        View root = screen.getWindow().getDecorView();
        List<String> texts = MainActivityTest.waitForTexts(root, "Alice", "Chat", "Activity feed");
        assertTrue(texts.toString(), texts.containsAll(List.of("Alice", "Chat", "Activity feed")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("0:00:\\d\\d"))); // live for seconds

        // The floating chat for the streamer's room: its history, then a viewer's message over the subscription.
        Intent floating = shadowOf(screen).getNextStartedService();
        assertEquals(SuspendwindowService.class.getName(), floating.getComponent().getClassName());
        SuspendwindowService chat = Robolectric.buildService(SuspendwindowService.class, floating).create().startCommand(0, 1).get();
        Object window = getField(chat, SuspendwindowService.class, "floatWindow");
        View messages = (View) window.getClass().getMethod("getView").invoke(window);
        MainActivityTest.waitFor(() -> StreamSetupTest.find(messages, "good luck on the run!") != null);
        chatAs("dave", "alice", "hi from dave");
        MainActivityTest.waitFor(() -> StreamSetupTest.find(messages, "hi from dave") != null);

        click(screen.findViewById(R.id.title_finishTv));
        click(stopDialog(screen).findViewById(R.id.tv_ok));
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        MainActivityTest.waitFor(() -> standIn.server.state().liveOf("alice") == null);
    }

    static Object getField(Object o, Class<?> type, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** A viewer's chat message, sent as that viewer's app would. */
    void chatAs(String user, String streamer, String text) throws IOException {
        String query = "mutation { sendStreamchatMessage(input: {streamer: \\\"" + streamer + "\\\", message: \\\"" + text
                + "\\\", roomRole: Member, subscribing: false}) { __typename } }";
        new OkHttpClient().newCall(new Request.Builder().url(DaltaDorConstant.BASE_URL)
                .header("Authorization", standIn.server.state().login(user, user + "-pass")).post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"query\":\"" + query + "\"}")).build()).execute().close();
    }
}
