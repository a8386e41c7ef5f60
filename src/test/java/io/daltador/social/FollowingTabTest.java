/*
 * Signs carol in, opens the Following tab and checks its followed list, its recommended list, the
 * clip strip and a refresh. The followed entry is read through PostFollowAdapter. The clip strip's
 * avatar slots and the intent its tap starts are checked. Then a follow is added straight into the
 * server's follows collection and the list is pulled down so the app fetches it again. pullDown
 * builds that gesture by hand from MotionEvents.
 */
package io.daltador.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.ClipPlayActivity;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.adapter.PostFollowAdapter;
import io.daltador.bean.FollowPost;
import io.daltador.util.UserUtil;

/** The Following tab lists carol's followed live channel, recommends another, and its clip strip opens the clip player. */
@RunWith(RobolectricTestRunner.class)
public class FollowingTabTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void showsFollowedRecommendedAndClips() throws InterruptedException {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("carol", "carol-pass"));
        MainActivity activity = MainActivityTest.launch();
        MainActivityTest.waitFor(() -> UserUtil.getInstance().getUser() != null);
        activity.findViewById(R.id.following_layout).performClick();
        RecyclerView follows = activity.findViewById(R.id.recycler_follow), recommended = activity.findViewById(R.id.recycler_recmd);
        // alice is followed; bob is recommended (alice too while the feed has not answered yet).
        MainActivityTest.waitFor(() -> follows.getAdapter().getItemCount() == 1 && recommended.getAdapter().getItemCount() >= 1);
        // The adapter item is cast to FollowPost to read the followed user's username.
        assertEquals("alice", ((FollowPost) ((PostFollowAdapter) follows.getAdapter()).getItem(0)).user.username());

        // carol follows alice, whose clip heads the strip.
        View tab = (View) follows.getParent(), clips = tab.findViewById(R.id.clip_lay);
        // With one followed channel, the strip is expected to fill only the first avatar slot.
        MainActivityTest.waitFor(() -> tab.findViewById(R.id.avatar2).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.avatar1).getVisibility());
        clips.performClick();
        // Robolectric records started activities instead of starting them; a null here fails on
        // the next line.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClipPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ClipPlayActivity.ClipType.FOLLOW_HIGHLIGHT, intent.getSerializableExtra("type"));

        // carol has followed bob since: a pull down on the list brings his channel in.
        standIn.server.state().all("follows").add(Map.of("follower", "carol", "followee", "bob", "at", System.currentTimeMillis()));
        pullDown(follows);
        MainActivityTest.waitFor(() -> follows.getAdapter().getItemCount() == 2);
    }

    /** Drags a finger down the tab from the top of the list, as a user pulls to refresh. */
    private static void pullDown(View list) {
        // Climbs from the list to the view with id refresh_layout. The list must sit inside one,
        // or the walk leaves the view hierarchy and fails.
        View tab = list;
        while (tab.getId() != R.id.refresh_layout) tab = (View) tab.getParent();
        // Going one level higher makes the events reach refresh_layout through its parent's
        // dispatch, so it can intercept them as it would a real finger.
        tab = (View) tab.getParent();
        int[] at = new int[2], from = new int[2];
        list.getLocationInWindow(at);
        tab.getLocationInWindow(from);
        // Coordinates are relative to tab. With the list at window y 300, tab at y 200 and a width
        // of 1000, the touch starts at x 500, y 105, just inside the list's top.
        float x = at[0] - from[0] + list.getWidth() / 2f, y = at[1] - from[1] + 5;
        long t = SystemClock.uptimeMillis();
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves, 20 px and 10 ms apart, drag the finger 400 px over 200 ms.
        for (int i = 1; i <= 20; i++) tab.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + 20 * i, 0));
        // The finger lifts at y plus 400, 20 ms after the last move, which ends the pull.
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + 400, 0));
    }
}
