package io.daltador.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.events.ChestTest;
import io.daltador.activity.live.dialog.VerifyEmailCenterDialog;
import io.daltador.fragment.PlayerFragment;
import io.daltador.util.UserUtil;
import go.daltador.fragment.EmoteFragment;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The live chat of a stream: history, live messages, sending and its gates. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    /** Types text into the stream's chat input and presses the keyboard's send key. */
    static void send(PlayerFragment player, String text) {
        // Setting the text and then firing IME_ACTION_SEND takes the input's editor-action path,
        // the same one the keyboard's send key uses.
        EditText input = player.chatFragment.getView().findViewById(R.id.input);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** A user writes in a room from another device, through the server's own mutation. */
    static void post(StandInServer standIn, String user, String streamer, String text) throws Exception {
        String token = standIn.server.state().login(user, user + "-pass");
        // Streamer and text are spliced into the query between escaped quotes, so they must hold
        // no quotes or backslashes; the role is fixed to Member and subscribing to false.
        String body = "{\"query\":\"mutation { sendStreamchatMessage(input: {streamer: \\\"" + streamer + "\\\", message: \\\""
                + text + "\\\", roomRole: Member, subscribing: false}) { err { code } } }\"}";
        // The token goes as the raw Authorization header, and the response is closed unread, so a
        // refused post shows only as a missing message.
        new OkHttpClient().newCall(new Request.Builder().url(standIn.server.url()).header("Authorization", token)
                .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute().close();
    }

    /** The text messages the chat list holds. */
    static List<String> shown(PlayerFragment player) {
        // Rows without a text message, such as gift rows, are dropped; order follows the adapter.
        return player.chatFragment.mAdapter.getData().stream().filter(m -> m.message != null)
                .map(m -> m.message.content).collect(Collectors.toList());
    }

    /** The messages the server keeps in a streamer's room from one sender. */
    long stored(String streamer, String sender, String content) {
        // Counts exact matches in the server's chats collection, so one send gives 1, a duplicate
        // 2 and a refusal 0.
        return standIn.server.state().all("chats").stream().filter(c -> streamer.equals(c.get("streamer"))
                && sender.equals(c.get("sender")) && content.equals(c.get("content"))).count();
    }

    /** Taps the first cell of a grid under view whose item matches: an emote or an emoji of the panel. */
    static boolean tap(View view, Predicate<Object> item) {
        // In a GridView the adapter position is turned into a child index by subtracting the first
        // visible position, and the first match is clicked. False means no loaded grid held a
        // match yet, so callers retry through waitFor.
        if (view instanceof GridView) {
            GridView grid = (GridView) view;
            for (int i = 0; i < grid.getCount(); i++)
                if (item.test(grid.getItemAtPosition(i)))
                    return grid.performItemClick(grid.getChildAt(i - grid.getFirstVisiblePosition()), i, i);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (tap(((ViewGroup) view).getChildAt(i), item)) return true;
        return false;
    }

    /** Whether a dialog shown shows this message. */
    static boolean shows(String message) {
        // Checks every dialog Robolectric has recorded as shown, not only the latest, comparing
        // each one's standard message text.
        return ShadowDialog.getShownDialogs().stream().map(d -> (TextView) d.findViewById(android.R.id.message))
                .anyMatch(t -> t != null && message.equals(t.getText().toString()));
    }

    @Test
    public void daveReadsSendsAndReceivesAlicesChat() throws Exception {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("dave", "dave-pass"));
        MainActivity activity = MainActivityTest.launch();
        PlayerFragment player = WatchTest.openStream(activity, "Any% practice");
        // This line is in alice's seeded history, so its arrival shows the history loaded.
        MainActivityTest.waitFor(() -> shown(player).contains("good luck on the run!"));

        // Carol writes from elsewhere: the room's subscription brings it in.
        Thread.sleep(1000);
        // The one-second pause before posting gives the room's live subscription time to be in
        // place.
        post(standIn, "carol", "alice", "hi from carol");
        MainActivityTest.waitFor(() -> shown(player).contains("hi from carol"));

        send(player, "hello alice");
        // Exactly one stored copy shows the message went out once.
        MainActivityTest.waitFor(() -> stored("alice", "dave", "hello alice") == 1);
        // The list also holds it exactly once, so the sent message is not shown twice.
        assertEquals(1, shown(player).stream().filter("hello alice"::equals).count());
    }

    @Test
    public void aGuestIsSentToLogInAndAnEmptyMessageIsNotSent() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        PlayerFragment player = WatchTest.openStream(activity, "Any% practice");
        // The server's chat count before sending, to compare with at the end.
        int chats = standIn.server.state().all("chats").size();
        send(player, "   ");
        // Whitespace-only text is dropped before the login gate, so no activity starts.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        send(player, "hi");
        // A guest sending real text is sent to AccountActivity instead of posting.
        assertEquals(AccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        MainActivityTest.waitForTexts(player.getView());
        assertEquals(chats, standIn.server.state().all("chats").size());
    }

    @Test
    public void aFollowersOnlyRoomRefusesANonFollower() throws Exception {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("carol", "carol-pass"));
        MainActivity activity = MainActivityTest.launch();
        // carol does not follow bob, who streams Bread from scratch.
        PlayerFragment player = WatchTest.openStream(activity, "Bread from scratch");
        send(player, "hi bob");
        // The refusal is already showing as an AlertDialog, so the latest dialog is read without
        // waiting.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.followers_only_tips, "Bob"),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        MainActivityTest.waitForTexts(player.getView());
        assertEquals(0, stored("bob", "carol", "hi bob"));
    }

    @Test
    public void daveSendsAnEmoteAndAnEmojiFromThePanel() throws Exception {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("dave", "dave-pass"));
        MainActivity activity = MainActivityTest.launch();
        PlayerFragment player = WatchTest.openStream(activity, "Any% practice");
        player.chatFragment.getView().findViewById(R.id.emote).performClick();
        View panel = player.getView().findViewById(R.id.emote_dialog);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // An emote is sent as this token, built from the channel and the emote's name.
        String emote = ":emote/channel/alice/AliceWave_112112:";
        // Tapping an emote sends it at once; the tap is retried until the panel's grid has loaded
        // it.
        MainActivityTest.waitFor(() -> tap(panel, o -> o instanceof EmoteFragment && ((EmoteFragment) o).name().equals("AliceWave_112112")));
        MainActivityTest.waitFor(() -> stored("alice", "dave", emote) == 1);
        assertTrue(shown(player).contains(emote));

        // An emoji tap only adds the emoji and a space to the input; the panel's send button sends
        // it, which is why the stored text ends with a space.
        MainActivityTest.waitFor(() -> tap(panel, "smile"::equals));
        panel.findViewById(R.id.send_btn).performClick();
        MainActivityTest.waitFor(() -> stored("alice", "dave", "smile ") == 1);
        assertTrue(shown(player).contains("smile "));
    }

    @Test
    public void anUnverifiedViewerIsAskedToVerifyAndASubOnlyRoomRefusesHer() throws Exception {
        // Switches bob's room to subscribers only in server state before the app reads it.
        standIn.server.state().user("bob").put("chatMode", "SUBONLY");
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("carol", "carol-pass"));
        MainActivity activity = MainActivityTest.launch();
        PlayerFragment player = WatchTest.openStream(activity, "Bread from scratch");
        // Tapping the input as an unverified viewer brings up the verify-email dialog.
        player.chatFragment.getView().findViewById(R.id.input).performClick();
        MainActivityTest.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VerifyEmailCenterDialog));
        activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VerifyEmailCenterDialog).findFirst().get()
                .getView().findViewById(R.id.sendEmailLayout).performClick();
        // The server records a verify mail to carol's address once the send-email tap reaches it.
        MainActivityTest.waitFor(() -> standIn.server.state().lastMail("carol@example.com", "verify") != null);

        send(player, "hi bob");
        assertTrue(shows(activity.getString(R.string.subscribers_only_tips, "Bob")));
        MainActivityTest.waitForTexts(player.getView());
        assertEquals(0, stored("bob", "carol", "hi bob"));
    }

    @Test
    public void aNewFollowerWaitsOutTheRoomsFollowDelay() throws Exception {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("gwen", "gwen-pass"));
        // gwen follows bob just before watching, so her follow is newer than the room's follow
        // delay.
        ChestTest.post(standIn, "gwen", "mutation { follow(streamer: \"bob\") { err { code } } }");
        MainActivity activity = MainActivityTest.launch();
        PlayerFragment player = WatchTest.openStream(activity, "Bread from scratch");
        send(player, "hi bob");
        // The expected refusal fills err_6021 with the minutes string for 10.
        String wait = activity.getString(R.string.err_6021, activity.getString(R.string.minutes, 10));
        MainActivityTest.waitFor(() -> shows(wait));
        assertEquals(0, stored("bob", "gwen", "hi bob"));
    }
}
