/*
 * Checks that long-pressing a chat message opens an option sheet whose actions match the viewer's
 * role in the room, and that each action changes what the StandInServer holds. watchCarolWrite
 * must run first: it logs a user in, opens the stream, waits for the chat to load and then has
 * "carol" post the text. longPress finds that row in the chat adapter and calls its long-click
 * listener, then returns the SCOptionFragment's view. action waits for a control on the sheet to
 * become visible. The tests check results through alices, which reads the streamer's user record,
 * and lastRow, which reads the type of the newest chat row.
 */
package io.daltador.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import go.daltador.type.ChatType;
import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.activity.WebActivity;
import io.daltador.bean.SCMessageItem;
import io.daltador.fragment.PlayerFragment;
import io.daltador.fragment.SCOptionFragment;
import io.daltador.util.UserUtil;

/** A long press on a chat message offers what the viewer's room role allows, and does it. */
@RunWith(RobolectricTestRunner.class)
public class ChatUserActionTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own
     * StandInServer.
     */
    @Rule
    public StandInServer standIn = new StandInServer();

    /**
     * Set by watchCarolWrite and null until then, so longPress and lastRow must run after it.
     */
    private MainActivity activity;
    private PlayerFragment player;

    /** Logs user in, opens Alice's stream and has carol write text there. */
    private void watchCarolWrite(String user, String text) throws Exception {
        // The password is the user name plus "-pass", so "dave" logs in with "dave-pass". The
        // token is stored before the launch, so MainActivity starts signed in.
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login(user, user + "-pass"));
        activity = MainActivityTest.launch();
        player = WatchTest.openStream(activity, "Any% practice");
        // Waiting for the greeting row means the chat has loaded before carol's message is posted.
        MainActivityTest.waitFor(() -> ChatTest.shown(player).contains("good luck on the run!"));
        Thread.sleep(1000);
        // Posts as "carol" into "alice"'s room. That is the room openStream joined through the
        // "Any% practice" card.
        ChatTest.post(standIn, "carol", "alice", text);
        MainActivityTest.waitFor(() -> ChatTest.shown(player).contains(text));
    }

    /** Long-presses the chat row of text and returns the sheet it opens. */
    private View longPress(String text) {
        // Waits until no option sheet is left from the previous press. Without this, the non-null
        // wait below could match the old sheet that is still closing.
        MainActivityTest.waitFor(() -> find(activity.getSupportFragmentManager()) == null);
        List<SCMessageItem> rows = player.chatFragment.mAdapter.getData();
        // Linear scan to the first row whose message content equals text. Rows with a null message
        // are skipped. If no row matches, position runs past the end and get throws
        // IndexOutOfBoundsException.
        int position = 0;
        while (rows.get(position).message == null || !text.equals(rows.get(position).message.content)) position++;
        // Calls the adapter's listener directly with the row position instead of sending a touch.
        // A new empty View stands in for the pressed child.
        player.chatFragment.mAdapter.getOnItemChildLongClickListener()
                .onItemChildLongClick(player.chatFragment.mAdapter, new View(activity), position);
        MainActivityTest.waitFor(() -> find(activity.getSupportFragmentManager()) != null);
        return find(activity.getSupportFragmentManager()).getView();
    }

    /** Waits until the sheet's action shows, and returns it. */
    private static TextView action(View options, int id) {
        // The id can be found before the sheet has set the action's visibility for the viewer's
        // role, so the wait below holds off the caller's click.
        TextView action = options.findViewById(id);
        MainActivityTest.waitFor(() -> action.getVisibility() == View.VISIBLE);
        return action;
    }

    /**
     * Depth-first search of fragments and their child managers. It only descends into added
     * fragments, because a child manager is only read from those. Returns the first
     * SCOptionFragment it meets, or null.
     */
    private static SCOptionFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof SCOptionFragment) return (SCOptionFragment) f;
            SCOptionFragment inner = f.isAdded() ? find(f.getChildFragmentManager()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Unchecked cast of one entry in the streamer's user record. It returns null when the key is
     * absent, which is why the emote tests check for null before calling contains.
     */
    private List<Object> alices(String list) {
        return (List<Object>) standIn.server.state().user("alice").get(list);
    }

    /**
     * Type of the newest chat row. Throws if the chat adapter holds no rows.
     */
    private ChatType lastRow() {
        List<SCMessageItem> rows = player.chatFragment.mAdapter.getData();
        return rows.get(rows.size() - 1).type;
    }

    /**
     * "dave" is a moderator here. His sheet shows delete, timeout and mute but no moderator
     * action, and muting adds the writer to the streamer's "banned" list.
     */
    @Test
    public void aModeratorMutesAUser() throws Exception {
        watchCarolWrite("dave", "first!");
        View options = longPress("first!");
        TextView mute = action(options, R.id.mute);
        assertEquals(View.VISIBLE, options.findViewById(R.id.delete).getVisibility());
        assertEquals(View.VISIBLE, options.findViewById(R.id.timeout).getVisibility());
        // Checks "not visible" rather than an exact state, so either GONE or INVISIBLE passes.
        assertTrue(options.findViewById(R.id.moderator).getVisibility() != View.VISIBLE);
        mute.performClick();
        MainActivityTest.waitFor(() -> alices("banned").contains("carol"));
    }

    /**
     * Runs four actions in order on one message. Each later long press waits for the previous
     * sheet to close, and each step's wait also checks the chat row type the action posts.
     */
    @Test
    public void theOwnerSetsAndRemovesAModeratorUnmutesAndTimesOut() throws Exception {
        watchCarolWrite("alice", "first!");
        // The writer is put on the banned list before the first long press, so the mute control
        // reads "Unmute".
        alices("banned").add("carol");
        View options = longPress("first!");
        TextView moderator = action(options, R.id.moderator);
        assertEquals("Set moderator", moderator.getText().toString());
        assertEquals("Unmute", ((TextView) options.findViewById(R.id.mute)).getText().toString());
        assertEquals(View.GONE, options.findViewById(R.id.global_ban).getVisibility());
        moderator.performClick();
        // Both setting and removing a moderator post a MOD row. Only the "moderators" list tells
        // these two steps apart.
        MainActivityTest.waitFor(() -> alices("moderators").contains("carol") && lastRow() == ChatType.MOD);

        action(longPress("first!"), R.id.mute).performClick();
        MainActivityTest.waitFor(() -> !alices("banned").contains("carol") && lastRow() == ChatType.UNBAN);

        moderator = action(longPress("first!"), R.id.moderator);
        assertEquals("Remove moderator", moderator.getText().toString());
        moderator.performClick();
        MainActivityTest.waitFor(() -> !alices("moderators").contains("carol") && lastRow() == ChatType.MOD);

        action(longPress("first!"), R.id.timeout).performClick();
        MainActivityTest.waitFor(() -> lastRow() == ChatType.TIMEOUT);
        // The timeout is stored in a map keyed by user name, not in a list like the other entries.
        assertTrue(((Map<?, ?>) standIn.server.state().user("alice").get("timeouts")).containsKey("carol"));
    }

    @Test
    public void theOwnerDeletesAMessageForTheWholeRoom() throws Exception {
        watchCarolWrite("alice", "first!");
        action(longPress("first!"), R.id.delete).performClick();
        // The message must leave the shown chat. The next lines check that no stored chat still
        // holds its content and that the newest stored chat has type "Delete".
        MainActivityTest.waitFor(() -> !ChatTest.shown(player).contains("first!"));
        List<Map<String, Object>> chats = standIn.server.state().all("chats");
        assertTrue(chats.stream().noneMatch(c -> "first!".equals(c.get("content"))));
        assertEquals("Delete", chats.get(chats.size() - 1).get("type"));
    }

    /**
     * The user "erin" gets the global ban action. It is labelled with the writer's display name
     * and needs a confirmation dialog before anything is stored.
     */
    @Test
    public void staffBanAUserEverywhereOnceConfirmed() throws Exception {
        watchCarolWrite("erin", "first!");
        TextView ban = action(longPress("first!"), R.id.global_ban);
        assertEquals("Global ban Carol", ban.getText().toString());
        ban.performClick();
        // The ban opens an AlertDialog. Robolectric's latest-dialog lookup returns it so that its
        // message and positive button can be used.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Ban Carol from every channel?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The ban is stored on the writer's own record as "globalBanned", not in the streamer's
        // lists, and the chat gets a BAN row.
        MainActivityTest.waitFor(() -> Boolean.TRUE.equals(standIn.server.state().user("carol").get("globalBanned")) && lastRow() == ChatType.BAN);
    }

    @Test
    public void theOwnerSavesAnEmoteToFavouritesAndToTheChannelThenBansIt() throws Exception {
        // Registers a global emote owned by "erin" before login. The emote code below can then be
        // posted as a message, and the sheet offers emote actions for it.
        standIn.server.state().all("emotes").add(new HashMap<>(Map.of("name", "Yay_123456", "level", "GLOBAL_LEVEL", "type", "EMOTE", "owner", "erin")));
        String emote = ":emote/global/erin/Yay_123456:";
        watchCarolWrite("alice", emote);
        // Each emote action adds the name "Yay_123456" to a different list on the streamer's
        // record: "savedEmotes", then "channelEmotes", then "bannedEmotes".
        action(longPress(emote), R.id.add_favor).performClick();
        MainActivityTest.waitFor(() -> alices("savedEmotes") != null && alices("savedEmotes").contains("Yay_123456"));
        action(longPress(emote), R.id.add_my_channel).performClick();
        MainActivityTest.waitFor(() -> alices("channelEmotes") != null && alices("channelEmotes").contains("Yay_123456"));
        action(longPress(emote), R.id.ban_emote).performClick();
        MainActivityTest.waitFor(() -> alices("bannedEmotes") != null && alices("bannedEmotes").contains("Yay_123456"));
    }

    @Test
    public void aModeratorAddsAViewersEmoteToTheStreamersChannel() throws Exception {
        standIn.server.state().all("emotes").add(new HashMap<>(Map.of("name", "Yay_123456", "level", "GLOBAL_LEVEL", "type", "EMOTE", "owner", "erin")));
        String emote = ":emote/global/erin/Yay_123456:";
        watchCarolWrite("dave", emote);
        action(longPress(emote), R.id.add_channel).performClick();
        MainActivityTest.waitFor(() -> alices("channelEmotes") != null && alices("channelEmotes").contains("Yay_123456"));
    }

    @Test
    public void aViewerReportsAMessageOnTheHelpDesksForm() throws Exception {
        watchCarolWrite("dave", "first!");
        // The report control starts WebActivity instead of opening a sheet. The test builds that
        // started intent into an activity of its own to read the URL its WebView loaded.
        longPress("first!").findViewById(R.id.report_btn).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), form.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, form).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL is the server's help-desk form prefilled with the reporter's email and name. It
        // also carries the reported user and the message text, and the URL itself is the failure
        // message.
        assertTrue(url, url.startsWith(standIn.server.url() + "hc/requests/new?email=dave@example.com&yourname=dave&"));
        assertTrue(url, url.contains("Report user: carol") && url.contains("Content: first!"));
    }
}
