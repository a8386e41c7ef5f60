package io.daltador.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.RecommendActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.activity.live.dialog.FollowUnfollowDialog;
import io.daltador.activity.live.dialog.GuideMarkDialog;
import io.daltador.util.SpUtil;
import io.daltador.util.UserUtil;

/** In the player carol turns alice's go-live alerts off, unfollows (confirmed), follows again (a review is offered); she follows bob from the recommendations. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class FollowTest {
    /**
     * JUnit builds a new test instance for each test method, so every run gets its own rule and
     * server state.
     */
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void followsFromThePlayerAndTheRecommendations() throws InterruptedException {
        // The token must be stored before launch so that MainActivity starts signed in as carol.
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("carol", "carol-pass"));
        MainActivity activity = MainActivityTest.launch();
        // Nothing is clicked until the app has a current user.
        MainActivityTest.waitFor(() -> UserUtil.getInstance().getUser() != null);
        // carol follows alice: her card on the Following tab opens the player.
        activity.findViewById(R.id.following_layout).performClick();
        RecyclerView follows = activity.findViewById(R.id.recycler_follow);
        MainActivityTest.waitFor(() -> follows.getAdapter().getItemCount() == 1);
        // Measuring unbounded and laying out at 1000 by 1000 makes the RecyclerView create its row
        // views now, so getChildAt(0) is alice's card rather than null.
        follows.measure(0, 0);
        follows.layout(0, 0, 1000, 1000);
        follows.getChildAt(0).performClick();
        // The bell, follow and unfollow controls all come from the player fragment's view and are
        // found once for the whole test.
        View player = activity.getPlayerFragment().getView();
        TextView bell = player.findViewById(R.id.notificationTV), follow = player.findViewById(R.id.follow);
        View unfollow = player.findViewById(R.id.followed_iv);

        // The go-live bell: on by default (it turns white once the setting is read), a tap turns alice's alerts off on the server.
        MainActivityTest.waitFor(() -> bell.getVisibility() == View.VISIBLE && bell.getCurrentTextColor() == activity.getColor(R.color.white) && unfollow.getVisibility() == View.VISIBLE);
        bell.performClick();
        // followeeNotify is absent until the server writes it, so getOrDefault falls back to an
        // empty map, get("alice") is null and Boolean.FALSE.equals stays false; it turns true only
        // once alice's entry is stored as false.
        MainActivityTest.waitFor(() -> Boolean.FALSE.equals(((Map) user("carol").getOrDefault("followeeNotify", Map.of())).get("alice")));

        // Unfollowing asks first.
        unfollow.performClick();
        // dialog returns null when FollowUnfollowDialog is not open, which fails here with a
        // NullPointerException; submitTv confirms the unfollow.
        dialog(activity, FollowUnfollowDialog.class).getView().findViewById(R.id.submitTv).performClick();
        // Waits for both the server record to go and the follow button to show, since the next
        // step clicks that button.
        MainActivityTest.waitFor(() -> !follows("carol", "alice") && follow.getVisibility() == View.VISIBLE);

        // Following again is stored and offers a review: a star, then the store's review flow (its stand-in completes).
        follow.performClick();
        // dialog is called on every check, and each call idles the main looper, so the dialog's
        // pending fragment transaction gets committed while waiting.
        MainActivityTest.waitFor(() -> follows("carol", "alice") && dialog(activity, GuideMarkDialog.class) != null);
        View offer = dialog(activity, GuideMarkDialog.class).getView();
        RecyclerView stars = offer.findViewById(R.id.recyclerView);
        stars.measure(0, 0);
        stars.layout(0, 0, 1000, 100);
        // This is the fifth star (index 4); the 1000 by 100 layout must fit at least five rows for
        // this child to exist.
        stars.getChildAt(4).performClick();
        offer.findViewById(R.id.sendTV).performClick();
        MainActivityTest.waitFor(() -> SpUtil.getBoolean("guide_mark_successed", false));

        // After sign-up, the recommended channels: following bob is stored and ticked.
        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        // setup() takes the activity through create, start and resume on its own, apart from
        // MainActivity.
        RecyclerView grid = recommend.findViewById(R.id.rv_recommend);
        MainActivityTest.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        View bob = grid.getChildAt(1);
        // The name is checked before the click, so a change in row order fails here instead of
        // following the wrong user.
        assertEquals("Bob", ((TextView) bob.findViewById(R.id.name)).getText().toString());
        bob.findViewById(R.id.follow).performClick();
        MainActivityTest.waitFor(() -> follows("carol", "bob") && grid.getChildAt(1).findViewById(R.id.check_mark).getVisibility() == View.VISIBLE);
    }

    /**
     * Idles the main looper first so that queued fragment transactions are committed. It then
     * returns the first fragment of the given type from the activity's manager, else from the
     * player fragment's child manager, else null. The cast assumes type is a DialogFragment.
     */
    private static DialogFragment dialog(MainActivity activity, Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (DialogFragment) f;
        for (Fragment f : activity.getPlayerFragment().getChildFragmentManager().getFragments()) if (type.isInstance(f)) return (DialogFragment) f;
        return null;
    }

    /**
     * Optional.get throws NoSuchElementException when no user has that username.
     */
    private Map<String, Object> user(String name) {
        return standIn.server.state().all("users").stream().filter(u -> name.equals(u.get("username"))).findFirst().get();
    }

    /**
     * True when any follows record pairs these two names; duplicate records do not matter.
     */
    private boolean follows(String follower, String followee) {
        return standIn.server.state().all("follows").stream().anyMatch(f -> follower.equals(f.get("follower")) && followee.equals(f.get("followee")));
    }
}
