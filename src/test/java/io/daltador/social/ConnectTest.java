/*
 * Signs in as "dave", waits for his following count to read "2", opens the following list and
 * checks that it holds two rows. On the second row the follow control reads "followed". Clicking
 * it opens a FollowUnfollowDialog, and submitting it must turn the label to "follow" and leave one
 * stored follow by "dave".
 */
package io.daltador.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.util.UserUtil;

/** Me → following lists dave's followees; unfollowing one there (after confirming) is stored. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    /**
     * A new StandInServer for each test method, as JUnit 4 makes a new test instance per method.
     */
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void listsFollowingAndUnfollows() throws InterruptedException {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("dave", "dave-pass"));
        MainActivity activity = MainActivityTest.launch();
        MainActivityTest.waitFor(() -> UserUtil.getInstance().getUser() != null);
        activity.findViewById(R.id.profile_layout).performClick();
        // A count of "2" means his profile has loaded before the following entry is clicked.
        MainActivityTest.waitFor(() -> "2".equals(((TextView) activity.findViewById(R.id.following)).getText().toString()));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.following_lay).performClick();

        MainActivityTest.waitFor(() -> activity.findViewById(R.id.recycler_connect) != null);
        RecyclerView rows = activity.findViewById(R.id.recycler_connect);
        MainActivityTest.waitForTexts(rows, "Alice", "Bob");
        assertEquals(2, rows.getAdapter().getItemCount());
        // The second attached row is taken to be Bob's, which the label check relies on.
        TextView bob = rows.getChildAt(1).findViewById(R.id.follow);
        assertEquals(activity.getString(R.string.followed), bob.getText().toString());

        bob.performClick();
        // The idle lets the dialog be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof io.daltador.activity.live.dialog.FollowUnfollowDialog).findFirst().get();
        confirm.getView().findViewById(R.id.submitTv).performClick();
        MainActivityTest.waitFor(() -> activity.getString(R.string.follow).equals(bob.getText().toString()));
        // Counts stored follows whose follower is "dave": two before the unfollow, one after.
        assertEquals(1, standIn.server.state().all("follows").stream().filter(f -> "dave".equals(f.get("follower"))).count());
    }
}
