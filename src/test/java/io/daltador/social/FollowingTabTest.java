package io.daltador.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.ClipPlayActivity;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.adapter.PostFollowAdapter;
import io.daltador.bean.FollowPost;
import io.daltador.util.UserUtil;

/** Job 13: the Following tab lists carol's followed live channel, recommends another, and its clip strip opens the clip player. */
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
        assertEquals("alice", ((FollowPost) ((PostFollowAdapter) follows.getAdapter()).getItem(0)).user.username());

        // carol follows alice, whose clip heads the strip.
        View tab = (View) follows.getParent(), clips = tab.findViewById(R.id.clip_lay);
        MainActivityTest.waitFor(() -> tab.findViewById(R.id.avatar2).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.avatar1).getVisibility());
        clips.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClipPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ClipPlayActivity.ClipType.FOLLOW_HIGHLIGHT, intent.getSerializableExtra("type"));
    }
}
