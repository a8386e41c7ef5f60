/*
 * Robolectric tests of the main screen, plus the waiting and view-walking helpers that the other
 * test classes import statically. launch gives the activity the binder from the real playback
 * service, then builds MainActivity through its full lifecycle after releasing Media3 sessions
 * left by earlier tests. waitFor and waitForTexts both advance the main looper in 50 ms steps and
 * sleep 50 ms of real time between steps, so work the server answers can land. waitFor fails after
 * twenty seconds, while waitForTexts returns whatever it last saw after ten. The tests then check
 * on-screen texts, tab controls and view positions.
 */
package io.daltador.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.Tappable;
import io.daltador.fragment.HomeFragment;
import io.daltador.service.Media3PlaybackService;
import io.daltador.util.UserUtil;

/** The app starts on the home tab, filled from the server, with the player hidden. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A fresh rule instance serves each test; tests reach its server through standIn.server.
     */
    @Rule
    public StandInServer standIn = new StandInServer();

    /** Launches MainActivity with its playback service bound, as the system would. */
    public static MainActivity launch() {
        // Done before the new service is built, so only sessions left from earlier launches are
        // released.
        releaseSessions();
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), Media3PlaybackService.class);
        Intent bind = new Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(name);
        // Registers the binder from the service's own onBind, so when the activity binds to
        // Media3PlaybackService the shadow application hands it that binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name,
                Robolectric.buildService(Media3PlaybackService.class, bind).create().get().onBind(bind));
        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached when it returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Media3 keeps its sessions in a static map that outlives each test's activity: release them. */
    public static void releaseSessions() {
        try {
            Field sessions = MediaSession.class.getDeclaredField("SESSION_ID_TO_SESSION_MAP");
            sessions.setAccessible(true);
            // Reads the private static field with a null receiver and releases over a copied list,
            // so the loop does not depend on whether release edits the map while it runs; the cast
            // is unchecked.
            for (MediaSession s : new ArrayList<>(((Map<String, MediaSession>) sessions.get(null)).values())) s.release();
        } catch (ReflectiveOperationException e) {
            // Wraps reflection failures so callers need not declare them; a missing field fails
            // the calling test here.
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until every text is on screen, or ten seconds have passed. */
    public static List<String> waitForTexts(View root, String... wanted) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        // The sleep sits in the update clause, so it runs only after a round that did not break,
        // and a hit returns at once; at 50 ms of idle plus 50 ms of sleep, about 100 rounds fit in
        // the ten seconds.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Cleared each round so the list holds only the latest screen, which is also what a
            // timed-out call returns for the caller to assert on.
            texts.clear();
            collect(root, texts);
            if (texts.containsAll(List.of(wanted))) break;
        }
        return texts;
    }

    /** Waits until the code shows this box, then returns the words in it, which show with a size. */
    public static String shownWords(View box) {
        // A height above zero means the box has been laid out, not just made visible.
        waitFor(() -> box.isShown() && box.getHeight() > 0);
        // Assumes box is a ViewGroup whose first child is a TextView; anything else throws
        // ClassCastException.
        TextView words = (TextView) ((ViewGroup) box).getChildAt(0);
        assertTrue(words.isShown() && words.getWidth() > 0 && words.getHeight() > 0);
        return words.getText().toString();
    }

    /** Runs the main looper until done, failing after twenty seconds. */
    public static void waitFor(BooleanSupplier done) {
        // done is checked before the first idle, so a condition that is already true returns
        // without touching the looper.
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean(); ) {
            // Asserted at the start of each round, so a timeout fails here with the message timed
            // out rather than in the caller.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Rethrown unchecked so waitFor needs no throws clause and callers can pass
                // lambdas without handling InterruptedException.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Depth-first walk that adds each visible TextView's text in tree order; a view that is not
     * VISIBLE hides its whole subtree, since its children are never visited, and buttons count
     * too, being TextViews.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    @Test
    public void opensOnHomeWithTheServersStreams() throws InterruptedException {
        MainActivity activity = launch();
        View root = activity.getWindow().getDecorView();
        // Feed labels and stream titles served by the server, plus the four bottom tab labels
        // taken from resources.
        String[] wanted = {"All", "Retro Games", "Cooking", "Any% practice", "Bread from scratch",
                activity.getString(R.string.home), activity.getString(R.string.following),
                activity.getString(R.string.notifications), activity.getString(R.string.my_profile)};
        List<String> texts = waitForTexts(root, wanted);
        // Checked one at a time so a failure names the missing text and lists everything that was
        // on screen.
        for (String text : wanted) assertEquals(text + " in " + texts, true, texts.contains(text));
        // Right after launch the player layout must be GONE or INVISIBLE.
        assertNotEquals(View.VISIBLE, activity.getPlayerFragment().mLayPlayer.getVisibility());
    }

    /** On each bottom tab every control the code makes tappable shows; home has its toolbar and tabs above the feed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void everyTabShowsItsControlsAndHomeHasItsBarsAboveTheFeed() throws InterruptedException {
        // NATIVE graphics and a fixed 360x640 dp xhdpi screen give real sizes and positions for
        // the layout checks below.
        Application app = RuntimeEnvironment.getApplication();
        // Logs alice in before launch so the tabs are checked as a signed-in user sees them.
        UserUtil.getInstance().setLoginToken(app, standIn.server.state().login("alice", "alice-pass"));
        MainActivity activity = launch();
        // Waits for the user profile, then for feed content, before any tab is tapped.
        waitFor(() -> UserUtil.getInstance().getUser() != null);
        waitForTexts(activity.getWindow().getDecorView(), "All", "Any% practice");
        for (int tab : new int[]{R.id.home_layout, R.id.following_layout, R.id.notifications_layout, R.id.profile_layout}) {
            activity.findViewById(tab).performClick();
            // Ten rounds of 200 ms looper time plus 50 ms sleep give the tab 2 s of looper time to
            // load and lay out.
            for (int i = 0; i < 10; i++, Thread.sleep(50)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Tappable.unseen() must come back empty; the failure message is the tab's id name,
            // for example following_layout.
            assertEquals(app.getResources().getResourceEntryName(tab), List.of(), Tappable.unseen());
        }

        activity.findViewById(R.id.home_layout).performClick();
        // One second of looper time to switch back and lay out home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View home = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get().requireView();
        // Screen y coordinates, so a smaller value sits higher on screen.
        int toolbar = top(home.findViewById(R.id.toolbar)), tabs = top(home.findViewById(R.id.view_pager_tab)),
                feed = top(home.findViewById(R.id.view_pager));
        assertTrue("toolbar " + toolbar + " above tabs " + tabs, toolbar < tabs);
        assertTrue("tabs " + tabs + " above feed " + feed, tabs < feed);
        // Allows equality: the toolbar's top must be at or above the top of the first view_pager
        // the activity finds.
        assertTrue("toolbar at the top: " + toolbar, toolbar < top(activity.findViewById(R.id.view_pager)) + 1);
    }

    /**
     * Returns the y of the view's top-left corner in screen coordinates.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }
}
