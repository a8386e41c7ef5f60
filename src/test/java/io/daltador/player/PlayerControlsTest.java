/*
 * Renders the player with native graphics on a fixed 360x640 dp screen and steps through every
 * page and tab a user can reach. After each step it asserts that Tappable.unseen() is empty.
 * settle advances the main looper between steps so the new page can lay out. click finds a visible
 * label and clicks the nearest clickable view at or above it, which is how pages are chosen by
 * their shown text.
 */
package io.daltador.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.Tappable;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.fragment.PlayerFragment;

/** Every control of the player shows and can be tapped, on its pages and with its video controls up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayerControlsTest {
    /**
     * A new StandInServer for each test method, as JUnit 4 makes a new test instance per method.
     */
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void thePlayersControlsShowOnEveryPageAUserTapsTo() throws InterruptedException {
        MainActivity activity = MainActivityTest.launch();
        PlayerFragment player = WatchTest.openStream(activity, "Any% practice");
        settle();
        assertSeen("chat page");

        // a tap on the video brings up its controls
        WatchTest.tap(player.mPlayer.posterImageView);
        settle();
        assertEquals(View.VISIBLE, player.mPlayer.findViewById(R.id.layout_top).getVisibility());
        assertSeen("video controls");

        // Pages are found by their label text from string resources, so each page's tab must show
        // exactly that string. click returns false when no visible view holds it.
        for (int page : new int[]{R.string.about, R.string.replay, R.string.top_contributors}) {
            assertTrue(click(player.getView(), activity.getString(page)));
            settle();
            assertSeen(activity.getString(page) + " page");
        }
        // The loop above leaves the top contributors page open last, and these month and all tab
        // ids are clicked on it.
        for (int tab : new int[]{R.id.month, R.id.all}) {
            player.getView().findViewById(tab).performClick();
            settle();
            // The message uses the resource entry name, giving "month contributors" and "all
            // contributors".
            assertSeen(activity.getResources().getResourceEntryName(tab) + " contributors");
        }
        assertTrue(click(player.getView(), activity.getString(R.string.chat)));
        settle();
        assertSeen("chat page again");
    }

    @Test
    public void aboutSaysSoWhenTheStreamerHasNoPanels() throws InterruptedException {
        MainActivity activity = MainActivityTest.launch();
        PlayerFragment player = WatchTest.openStream(activity, "Bread from scratch");
        assertTrue(click(player.getView(), activity.getString(R.string.about)));
        assertEquals(activity.getString(R.string.empty_channel), MainActivityTest.shownWords(player.getView().findViewById(R.id.place_holder)));
    }

    private static void assertSeen(String where) {
        List<String> unseen = Tappable.unseen();
        // The failure message lists the controls that were not seen.
        assertTrue(where + ": " + unseen, unseen.isEmpty());
    }

    private static void settle() throws InterruptedException {
        // Ten rounds, each advancing the looper clock by 50 ms and then sleeping 50 ms of real
        // time. The sleep runs after every round, the last one included, so this takes about 500
        // ms of both clock and wall time.
        for (int i = 0; i < 10; i++, Thread.sleep(50)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Clicks the first shown clickable view that holds this text, as a finger would. */
    private static boolean click(View view, String text) {
        // A hidden or gone view and its whole subtree are skipped, so only what a user could see
        // is clicked.
        if (view.getVisibility() != View.VISIBLE) return false;
        // On a text match, walks from the view itself up through its parents to the first
        // clickable one and returns its performClick result. That result is false when that view
        // has no listener, and the search then moves on.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
                if (v.isClickable()) return v.performClick();
        // Children are searched in order, depth-first, so the first match in layout order wins.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
