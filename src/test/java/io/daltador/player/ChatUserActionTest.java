package io.daltador.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.fragment.PlayerFragment;
import io.daltador.fragment.SCOptionFragment;
import io.daltador.util.UserUtil;

/** Job 6: a long press on a chat message offers what the viewer's room role allows, and does it. */
@RunWith(RobolectricTestRunner.class)
public class ChatUserActionTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    /** Logs user in, opens Alice's stream and long-presses carol's new message there. */
    private View optionsOnCarolsMessage(String user) throws Exception {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login(user, user + "-pass"));
        MainActivity activity = MainActivityTest.launch();
        PlayerFragment player = WatchTest.openStream(activity, "Any% practice");
        MainActivityTest.waitFor(() -> ChatTest.shown(player).contains("good luck on the run!"));
        Thread.sleep(1000);
        ChatTest.post(standIn, "carol", "alice", "first!");
        MainActivityTest.waitFor(() -> ChatTest.shown(player).contains("first!"));
        int position = ChatTest.shown(player).indexOf("first!");
        player.chatFragment.mAdapter.getOnItemChildLongClickListener()
                .onItemChildLongClick(player.chatFragment.mAdapter, new View(activity), position);
        MainActivityTest.waitFor(() -> find(activity.getSupportFragmentManager()) != null);
        return find(activity.getSupportFragmentManager()).getView();
    }

    private static SCOptionFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof SCOptionFragment) return (SCOptionFragment) f;
            SCOptionFragment inner = f.isAdded() ? find(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    private List<Object> banned() {
        return (List<Object>) standIn.server.state().user("alice").get("banned");
    }

    @Test
    public void aModeratorMutesAUser() throws Exception {
        View options = optionsOnCarolsMessage("dave");
        View mute = options.findViewById(R.id.mute);
        MainActivityTest.waitFor(() -> mute.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, options.findViewById(R.id.delete).getVisibility());
        assertEquals(View.VISIBLE, options.findViewById(R.id.timeout).getVisibility());
        assertTrue(options.findViewById(R.id.moderator).getVisibility() != View.VISIBLE);
        mute.performClick();
        MainActivityTest.waitFor(() -> banned() != null && banned().contains("carol"));
    }
}
