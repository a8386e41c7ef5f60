/*
 * Leaderboard screen reached from the Home trophy, checked against donations posted to the rule's
 * server before launch. boards taps the trophy and builds TopListActivity from the Intent it
 * started. The tests then read ranks and amounts from its views, change the time range through its
 * popup, and switch between the streamer and supporter boards with ChestTest.click. Two tests
 * check the first amount row for a signed-in streamer: once with alice logged in at launch, and
 * once with her logging in while the board is already open.
 */
package io.daltador.events;

import static io.daltador.activity.MainActivityTest.waitFor;
import static io.daltador.events.ChestTest.click;
import static io.daltador.events.ChestTest.post;
import static io.daltador.events.ChestTest.see;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.apollographql.apollo.rx2.Rx2Apollo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import go.daltador.EmailLoginMutation;
import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.activity.TopListActivity;
import io.daltador.network.ApiClient;
import io.daltador.util.LoginUtil;
import io.daltador.util.UserUtil;

/** The Home trophy opens the leaderboards; the time popup; a top streamer's row opens her stream. */
@RunWith(RobolectricTestRunner.class)
public class TopListTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void trophyOpensTheBoardsAndATopStreamerHerStream() throws Exception {
        // this week dave sends alice a diamond (100) and bob 5 lemons, alice sends bob 10
        post(standIn, "dave", "mutation { donate(input: {permlink: \"alice+e7f1\", type: DIAMOND, count: 1}) { err { code } } }");
        post(standIn, "dave", "mutation { donate(input: {permlink: \"bob+c0c0\", type: LEMON, count: 5}) { err { code } } }");
        post(standIn, "alice", "mutation { donate(input: {permlink: \"bob+c0c0\", type: LEMON, count: 10}) { err { code } } }");
        // Totals from the three donations: streamers alice 100 and bob 5 + 10 = 15; supporters
        // dave 100 + 5 = 105 and alice 10, so alice and dave head their boards.
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("dave", "dave-pass"));
        MainActivity main = MainActivityTest.launch();
        View trophy = main.findViewById(R.id.ic_trophy);
        waitFor(() -> trophy.getVisibility() == View.VISIBLE);
        trophy.performClick();
        // The trophy's started Intent is popped and used to build the board, so the board gets
        // whatever extras the trophy set.
        Intent intent = shadowOf(main).getNextStartedActivity();
        TopListActivity top = Robolectric.buildActivity(TopListActivity.class, intent).setup().get();
        View root = top.getWindow().getDecorView();
        see(root, "Top streamers", "Top supporters", "Alice", "100", "Dave"); // the top row, and dave below the board

        top.findViewById(R.id.timeLayout).performClick();
        // The time-range popup is found through the application shadow as the latest PopupWindow
        // shown.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.thisMonthLayout).performClick();
        see(root, "This month", "Alice", "100");

        click(root, "Top supporters");
        // 105 is dave's diamond at 100 plus his 5 lemons.
        see(root, "Dave", "105");
        waitFor(() -> "1".equals(((TextView) top.findViewById(R.id.rank2TV)).getText().toString())); // dave's own row
        click(root, "Top streamers");
        see(root, "Alice");
        // Tapping alice's row finishes the board and opens her stream in the main screen's player.
        click(root, "Alice");
        waitFor(top::isFinishing);
        // The player is set up with her stream (its title shows in the video controls a tap brings up).
        waitFor(() -> main.getPlayerFragment().mPlayer.jzDataSource != null && "Any% practice".equals(main.getPlayerFragment().mPlayer.jzDataSource.title));
    }

    /** Taps the Home trophy and starts the leaderboards it asks for. */
    private static TopListActivity boards(MainActivity main) {
        View trophy = main.findViewById(R.id.ic_trophy);
        waitFor(() -> trophy.getVisibility() == View.VISIBLE);
        trophy.performClick();
        // Pops the trophy's started Intent; calling again without a new tap would find none.
        return Robolectric.buildActivity(TopListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aSignedInStreamerGetsHerOwnAmount() throws Exception {
        post(standIn, "dave", "mutation { donate(input: {permlink: \"alice+e7f1\", type: DIAMOND, count: 1}) { err { code } } }");
        // alice received the diamond, so her own amount row should read 100.
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("alice", "alice-pass"));
        MainActivity main = MainActivityTest.launch();
        waitFor(() -> UserUtil.getInstance().getUser() != null);
        TopListActivity top = boards(main);
        // Awaited rather than read once, since her amount arrives after the board opens.
        waitFor(() -> "100".equals(((TextView) top.findViewById(R.id.amount1TV)).getText().toString()));
    }

    @Test
    public void loggingInWithTheBoardsOpenGetsHerOwnAmount() throws Exception {
        post(standIn, "dave", "mutation { donate(input: {permlink: \"alice+e7f1\", type: DIAMOND, count: 1}) { err { code } } }");
        // No token is set, so the board opens signed out.
        TopListActivity top = boards(MainActivityTest.launch());
        Context context = RuntimeEnvironment.getApplication();
        // Logs in through the app's Apollo client: blockingFirst waits for the login response, and
        // its loginResp fragment goes to handleLoginInfo with an empty Bundle.
        LoginUtil.getInstance().handleLoginInfo(context, Rx2Apollo.from(ApiClient.getApolloClient(context).mutate(EmailLoginMutation.builder()
                .email("alice@example.com").password("alice-pass").build())).blockingFirst().getData().loginWithEmail().fragments().loginResp(), new Bundle());
        // The board, which stays open, must then show alice's 100 without being rebuilt.
        waitFor(() -> "100".equals(((TextView) top.findViewById(R.id.amount1TV)).getText().toString()));
    }
}
