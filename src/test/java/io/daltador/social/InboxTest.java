/*
 * Signs dave in and works through his inbox on the notifications tab, checking each action against
 * the server by sending GetMessagesByUser with the app's own Apollo client. Row positions and
 * indexes into the query result stand for the same message: index 0 is alice's go-live message and
 * index 1 is carol's follow, so both must keep that order. Reading one, reading all and deleting
 * run in sequence, each starting from the state the last leaves.
 */
package io.daltador.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.apollographql.apollo.rx2.Rx2Apollo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import go.daltador.GetMessagesByUserQuery;
import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.util.UserUtil;

/** Dave's inbox lists his messages with the unread mark; one opens its channel and is read, read all, delete by swipe. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void readsOpensAndDeletesMessages() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        UserUtil.getInstance().setLoginToken(context, standIn.server.state().login("dave", "dave-pass"));
        MainActivity activity = MainActivityTest.launch();
        MainActivityTest.waitFor(() -> UserUtil.getInstance().getUser() != null);
        View dot = activity.findViewById(R.id.notifications_red_ovalTV);
        // The red dot must show before the tab is opened; later, marking all as read has to hide
        // it.
        MainActivityTest.waitFor(() -> dot.getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.notifications_layout).performClick();
        RecyclerView rows = activity.findViewById(R.id.recyclerview);
        // The expected texts are built from string resources, so they match whatever the test
        // locale gives.
        String live = "Alice " + activity.getString(R.string.notification_go_live_title);
        String follow = "Carol " + activity.getString(R.string.has_followed_you);
        MainActivityTest.waitForTexts(rows, live, follow);
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.isReadTv).getVisibility());

        // The follow message opens the follower's channel page and is read on the server.
        row(rows, 1).performClick();
        MainActivityTest.waitFor(() -> messages(context).get(1).isRead());
        assertTrue(MainActivityTest.waitForTexts(activity.getWindow().getDecorView(), "Carol").contains("Carol"));
        // Opening one message must leave the other one unread.
        assertFalse(messages(context).get(0).isRead());

        activity.findViewById(R.id.markAllAsReadTv).performClick();
        MainActivityTest.waitFor(() -> messages(context).get(0).isRead() && dot.getVisibility() != View.VISIBLE);

        // Swiping a row open shows its delete button.
        row(rows, 0).findViewById(R.id.deleteLayout).performClick();
        MainActivityTest.waitFor(() -> messages(context).size() == 1);
        // After row 0 is deleted, the only message left is carol's follow, compared here by its
        // stored title.
        assertEquals("Carol followed you", messages(context).get(0).title());
        MainActivityTest.waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    /**
     * Lays the list out at 1080 by 1920 so its rows exist. position indexes laid-out children,
     * which equals the adapter position only while no row is scrolled off.
     */
    private static View row(RecyclerView rows, int position) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows.getChildAt(position);
    }

    /**
     * blockingFirst waits on the calling thread for the first response. The method is
     * package-private so other tests in this package can read the inbox.
     */
    static List<GetMessagesByUserQuery.List> messages(Context context) {
        return Rx2Apollo.from(io.daltador.network.ApiClient.getApolloClient(context).query(GetMessagesByUserQuery.builder().build()))
                .blockingFirst().getData().getMessagesByUser().list();
    }
}
