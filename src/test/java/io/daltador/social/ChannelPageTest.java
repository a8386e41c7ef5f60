/*
 * Signs in as "alice", opens the Me tab and then her own channel page through the avatar. It then
 * waits until texts from the home, videos and about tabs all show. The ProfileCenterFragment is
 * found as the visible one in the activity's fragments. On one's own channel the follow and
 * subscribe controls must be gone.
 */
package io.daltador.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.profile.view.ProfileCenterFragment;
import io.daltador.util.UserUtil;

import static org.robolectric.Shadows.shadowOf;

/** Alice opens her own channel page from the Me tab: home, videos and about tabs show what the server holds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // room for the tab pages below the channel header
public class ChannelPageTest {
    /**
     * A new StandInServer for each test method, as JUnit 4 makes a new test instance per method.
     */
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void showsOwnChannel() throws InterruptedException {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("alice", "alice-pass"));
        MainActivity activity = MainActivityTest.launch();
        // Waits until the user has loaded, so the Me tab shows her profile.
        MainActivityTest.waitFor(() -> UserUtil.getInstance().getUser() != null);
        activity.findViewById(R.id.profile_layout).performClick();
        // Waits until the display name shows "Alice", so the Me tab has loaded before the avatar
        // is clicked.
        MainActivityTest.waitFor(() -> "Alice".equals(((android.widget.TextView) activity.findViewById(R.id.display_name)).getText().toString()));
        shadowOf(Looper.getMainLooper()).idle();
        ((View) activity.findViewById(R.id.log_out).getParent()).findViewById(R.id.avatar).performClick();

        // The page fragment may exist before its view does, so both are checked.
        MainActivityTest.waitFor(() -> channel(activity) != null && channel(activity).getView() != null);
        View page = channel(activity).getView();
        // Home (live card, popular and recent videos, top moments), Videos and About (panels) tabs.
        String[] wanted = {"Alice", "Any% practice", "Monday runs", "Route explained", "Schedule", "Mon-Fri 20:00 UTC"};
        // The list of texts found is the failure message when one is missing.
        List<String> texts = MainActivityTest.waitForTexts(page, wanted);
        assertTrue(texts.toString(), texts.containsAll(List.of(wanted)));
        // A user's own channel hides the follow and subscribe row.
        assertEquals(View.GONE, page.findViewById(R.id.follow_subscribe_layout).getVisibility());
    }

    /**
     * Returns the first ProfileCenterFragment that is visible, or null. isVisible leaves out ones
     * that are not added or are hidden.
     */
    private static ProfileCenterFragment channel(MainActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof ProfileCenterFragment && f.isVisible()) return (ProfileCenterFragment) f;
        return null;
    }
}
