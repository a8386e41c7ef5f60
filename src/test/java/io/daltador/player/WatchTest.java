/*
 * Robolectric tests that open the player from MainActivity and check which stream it gets, how it
 * shrinks and restores, and what it does when the app is left. openStream finds a home-tab card by
 * its title, clicks it and waits until the player holds a data source; the tests then read the
 * stream URL from it. The other helpers act as the system would: they call lifecycle methods
 * through Instrumentation, deliver deep links as new intents and write the pop-out setting through
 * SettingActivity. The tests share state that outlives a single call: the static
 * Jzvd.CURRENT_JZVD, the player from ExoPlayerManager and the stored pop-out setting.
 */
package io.daltador.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.jzvd.Jzvd;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.activity.SettingActivity;
import io.daltador.activity.live.dialog.SelectXTagAgeDialog;
import io.daltador.fragment.PlayerFragment;
import io.daltador.service.ExoPlayerManager;
import io.daltador.service.Media3PlaybackService;

/** A stream card on the home tab opens the player on the streamer's live stream. */
@RunWith(RobolectricTestRunner.class)
public class WatchTest {

    /**
     * The rule wraps every test; the stream URLs asserted below point at the loopback host
     * 127.0.0.1.
     */
    @Rule
    public StandInServer standIn = new StandInServer();

    /** Clicks the home tab's card titled title and waits until the player has its stream. */
    public static PlayerFragment openStream(MainActivity activity, String title) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        MainActivityTest.waitForTexts(root, title);
        View card = find(root, title);
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        card.performClick();
        PlayerFragment player = activity.getPlayerFragment();
        // A non-null jzDataSource marks the point where the click has handed a stream to the
        // player, so callers can read its URL right away.
        MainActivityTest.waitFor(() -> player.mPlayer.jzDataSource != null);
        return player;
    }

    /**
     * Depth-first search that returns the first match in child order, or null. A view that is not
     * VISIBLE is skipped along with its whole subtree, so hidden copies of a title never match.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // Matches only the full text, so "Any%" would not find "Any% practice".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void aStreamCardPlaysTheStreamersLiveStreamWhichMinimisesAndRestores() throws InterruptedException {
        MainActivity activity = MainActivityTest.launch();
        PlayerFragment player = openStream(activity, "Any% practice");
        assertEquals(View.VISIBLE, player.mLayPlayer.getVisibility());
        assertTrue(MainActivityTest.waitForTexts(player.getView(), "Alice", "Any% practice").contains("Alice"));
        String url = player.mPlayer.jzDataSource.getCurrentUrl().toString();
        // The /src.m3u8 suffix under the streamer's lowercased name is the plain stream path;
        // compare the password case below.
        assertTrue(url, url.startsWith("https://127.0.0.1:") && url.endsWith("/hls/live/alice/src.m3u8"));

        // Back does not close the player here: it shrinks, and a scale below 1.0 shows it was
        // minimised.
        activity.onBackPressed();
        MainActivityTest.waitFor(() -> player.mLayPlayer.getNowStateScale() < 1.0F);
        // A real down/up touch on the poster brings the player back to full scale 1.0.
        tap(player.mPlayer.posterImageView);
        MainActivityTest.waitFor(() -> player.mLayPlayer.getNowStateScale() == 1.0F);
    }

    @Test
    public void aProtectedStreamWaitsForTheAgeCheckAndItsPassword() throws InterruptedException {
        MainActivity activity = MainActivityTest.launch();
        PlayerFragment player = activity.getPlayerFragment();
        View lock = player.getView().findViewById(R.id.encrytLayout);
        deepLink(activity, "daltador://daltador.tv/Gwen");
        SelectXTagAgeDialog age = ageDialog(activity);
        // Confirming without ticking the checkboxes must leave the dialog open and load nothing.
        age.getView().findViewById(R.id.sureTV).performClick();
        // Runs the work the click posted to the main looper, so the assertions see its effects.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(age.isAdded());
        assertEquals(null, player.mPlayer.jzDataSource);
        confirm(age);
        // With the age check passed but no password, the stream loads on the non-src path and the
        // lock layout is shown.
        MainActivityTest.waitFor(() -> player.mPlayer.jzDataSource != null && lock.getVisibility() == View.VISIBLE);
        assertTrue(player.mPlayer.jzDataSource.getCurrentUrl().toString().endsWith("/hls/live/gwen.m3u8"));

        // Adding pwd asks the age check again and then switches to /gwen/src.m3u8 with the lock
        // hidden.
        deepLink(activity, "daltador://daltador.tv/Gwen?pwd=letmein");
        confirm(ageDialog(activity));
        MainActivityTest.waitFor(() -> player.mPlayer.jzDataSource.getCurrentUrl().toString().endsWith("/hls/live/gwen/src.m3u8"));
        assertEquals(View.GONE, lock.getVisibility());
    }

    @Test
    public void leavingTheAppStopsThePlayerOrPopsItOutAsTheSettingSays() throws InterruptedException {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Without this feature flag the activity could not enter picture-in-picture, whatever the
        // setting says.
        shadowOf(system.getTargetContext().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        MainActivity activity = MainActivityTest.launch();
        PlayerFragment player = openStream(activity, "Any% practice");

        // Background play stays off (nothing sets bgPlayEnable): leaving without pop-out releases the player.
        popOut(false);
        // Same order the system uses when the user goes Home: user-leaving, then pause, then stop.
        system.callActivityOnUserLeaving(activity);
        system.callActivityOnPause(activity);
        system.callActivityOnStop(activity);
        assertEquals(false, activity.isInPictureInPictureMode());
        // A null CURRENT_JZVD means the player was released; the restart below must set it back to
        // the same player.
        assertEquals(null, Jzvd.CURRENT_JZVD);
        system.callActivityOnRestart(activity);
        system.callActivityOnStart(activity);
        system.callActivityOnResume(activity);
        MainActivityTest.waitFor(() -> Jzvd.CURRENT_JZVD == player.mPlayer);

        popOut(true);
        system.callActivityOnUserLeaving(activity);
        system.callActivityOnPause(activity);
        // With pop-out on, the pause that follows user-leaving already puts the activity into
        // picture-in-picture, and the player is still the current one.
        assertTrue(activity.isInPictureInPictureMode() && player.isPip());
        assertEquals(player.mPlayer, Jzvd.CURRENT_JZVD);
    }

    @Test
    public void aStreamPlaysOnALivePlayerAfterThePlaybackServiceWasEndedAndStartedAgain() throws InterruptedException {
        // The system ends the playback service; the app starts it again in the same process.
        MainActivityTest.releaseSessions();
        // Creating and destroying the service in this process mimics the system ending it, so the
        // launch after it must still get a player that is not released.
        Robolectric.buildService(Media3PlaybackService.class).create().destroy();
        MainActivity activity = MainActivityTest.launch();
        openStream(activity, "Any% practice");
        assertFalse(ExoPlayerManager.getPlayer(activity).isReleased());
    }

    /** The settings screen's pop-out switch, stored as the screen closes. */
    private static void popOut(boolean on) {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        ((Switch) settings.get().findViewById(R.id.pop_out_switch)).setChecked(on);
        // The full close sequence runs here, so the value is stored before MainActivity reads it
        // later in the same test.
        settings.pause().stop().destroy();
    }

    private static SelectXTagAgeDialog ageDialog(MainActivity activity) {
        // The dialog appears only after the new intent has been handled, so this waits for it
        // before taking the first one found.
        MainActivityTest.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SelectXTagAgeDialog));
        return (SelectXTagAgeDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectXTagAgeDialog).findFirst().get();
    }

    private static void confirm(SelectXTagAgeDialog age) {
        ((CheckBox) age.getView().findViewById(R.id.checkbox)).setChecked(true);
        ((CheckBox) age.getView().findViewById(R.id.checkboxSingapore)).setChecked(true);
        // Both boxes are ticked first; sureTV alone keeps the dialog open, as the protected-stream
        // test shows.
        age.getView().findViewById(R.id.sureTV).performClick();
    }

    /** The system hands a link to the running MainActivity: pause, new intent, resume. */
    private static void deepLink(MainActivity activity, String link) {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // A resumed activity is paused before onNewIntent and resumed after it, the order in which
        // the system hands over a link.
        system.callActivityOnPause(activity);
        system.callActivityOnNewIntent(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        system.callActivityOnResume(activity);
    }

    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Dispatches a real touch pair at (10, 10) in the view's own coordinates, 50 ms apart, so
        // it goes through the view's touch handling instead of performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
