/*
 * Tests the player's treasure chest from both sides: a viewer claiming a giveaway, a streamer
 * opening one, and an unverified viewer being turned away. It also holds helpers other event tests
 * import. watchAlice logs in and opens the stream, sheet finds a dialog's window by tag, see and
 * click search view trees by text, and post sends GraphQL as another device of a user. Server-side
 * steps go through post while the app reacts over its own connection, so every step waits on the
 * UI.
 */
package io.daltador.events;

import static io.daltador.activity.MainActivityTest.waitFor;
import static io.daltador.activity.MainActivityTest.waitForTexts;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.activity.live.dialog.VerifyEmailCenterDialog;
import io.daltador.player.WatchTest;
import io.daltador.util.UserUtil;

/** The treasure chest in the player, a giveaway, a viewer's claim and the winners. */
@RunWith(RobolectricTestRunner.class)
public class ChestTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void viewerClaimsAGiveawayAndWins() throws Exception {
        MainActivity activity = watchAlice(standIn, "dave");
        // alice opens her chest on her own device
        post(standIn, "alice", "mutation { giveawayStart { err { code } } }");
        waitFor(() -> sheet(activity, "Chest Claim") != null);
        View sheet = sheet(activity, "Chest Claim");
        // The claim sheet shows the streamer's name and the pool as 20.0.
        see(sheet, "Gift from Alice", "20.0");
        sheet.findViewById(R.id.collect_btn).performClick();
        // After collecting, the button's text changes to one starting with "Collected in", and the
        // server reports claimed true for dave.
        waitFor(() -> ((TextView) sheet.findViewById(R.id.collect_btn)).getText().toString().startsWith("Collected in"));
        assertTrue(post(standIn, "dave", "{ user(username: \"alice\") { treasureChest { ongoingGiveaway { claimed } } } }").contains("\"claimed\":true"));
        // the giveaway closes (8 s in the seed): dave, the only claimer, gets the whole pool
        waitFor(() -> sheet(activity, "Winner") != null);
        // The winner sheet shows the same pool of 20 with two decimals, 20.00.
        see(sheet(activity, "Winner"), "From Alice", "20.00");
    }

    @Test
    public void streamerStartsAGiveaway() throws Exception {
        MainActivity activity = watchAlice(standIn, "alice");
        // Logged in as the streamer, tapping the chest view opens the Chest Open sheet.
        activity.findViewById(R.id.chest_lay).performClick();
        waitFor(() -> sheet(activity, "Chest Open") != null);
        View sheet = sheet(activity, "Chest Open");
        sheet.findViewById(R.id.open_btn).performClick();
        // the server's push turns the player's chest into the open one with the pool
        waitFor(() -> post(standIn, "alice", "{ user(username: \"alice\") { treasureChest { state } } }").contains("CLAIMING"));
        // The pool then shows as 20.0 inside drag_lay.
        see(activity.findViewById(R.id.drag_lay), "20.0");
    }

    @Test
    public void unverifiedViewerIsAskedToVerifyAndClaimsNothing() throws Exception {
        MainActivity activity = watchAlice(standIn, "carol");
        post(standIn, "alice", "mutation { giveawayStart { err { code } } }");
        waitFor(() -> sheet(activity, "Chest Claim") != null);
        // carol's tap brings up VerifyEmailCenterDialog, and the server's claimedBy list for the
        // giveaway stays empty.
        sheet(activity, "Chest Claim").findViewById(R.id.collect_btn).performClick();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VerifyEmailCenterDialog));
        Map<?, ?> giveaway = (Map<?, ?>) standIn.server.state().all("chests").get(0).get("ongoingGiveaway"); // alice's, the seed's only chest
        assertTrue(((List<?>) giveaway.get("claimedBy")).isEmpty());
    }

    /** Logs in, starts the app and opens alice's stream from the home list. */
    static MainActivity watchAlice(StandInServer standIn, String user) throws Exception {
        // Each seeded user's password is the username plus -pass. The token is stored before
        // launch so the app starts signed in. The wait compares the username, not just a non-null
        // user, so it holds only once this user is loaded.
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login(user, user + "-pass"));
        MainActivity activity = MainActivityTest.launch();
        waitFor(() -> UserUtil.getInstance().getUser() != null && user.equals(UserUtil.getInstance().getUser().getUsername()));
        // openStream picks the stream by its title; the wait ends when drag_lay, which later shows
        // the chest pool, is visible.
        WatchTest.openStream(activity, "Any% practice");
        waitFor(() -> activity.findViewById(R.id.drag_lay).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Waits until every text shows in view, failing after ten seconds. */
    static void see(View view, String... texts) throws InterruptedException {
        // waitForTexts returns the texts it found, and the assertion message prints them so a
        // failure shows what did appear.
        List<String> shown = waitForTexts(view, texts);
        assertTrue(shown.toString(), shown.containsAll(List.of(texts)));
    }

    /** The window of the dialog fragment shown under this tag, once it shows. */
    static View sheet(MainActivity activity, String tag) {
        Object f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Returns null until the tag's fragment exists, is a DialogFragment and has created its
        // dialog, so callers can poll it in waitFor. The decor view is the root of the dialog's
        // window.
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? ((DialogFragment) f).getDialog().getWindow().getDecorView() : null;
    }

    /** Clicks the first clickable view that holds this text, as a finger would. */
    static boolean click(View view, String text) {
        // A TextView with exactly this text is matched first, then its parents are climbed, the
        // view itself included, to the first clickable one, which is clicked. A match with no
        // clickable ancestor returns nothing, and the search goes on elsewhere.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
                if (v.isClickable()) return v.performClick();
        }
        // Children are searched depth first in order, and the first successful click ends the
        // search with true.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** What another device of this user gets from the server for this GraphQL document. */
    public static String post(StandInServer standIn, String user, String document) {
        try {
            // The Authorization header is a fresh login token for the user, so the request acts as
            // a second session of that user. Double quotes are escaped to fit the JSON string, so
            // { user(username: "alice") ... } is sent as {"query":"{ user(username: \"alice\") ...
            // }"}.
            return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(standIn.server.url()))
                    .header("Authorization", standIn.server.state().login(user, user + "-pass")).header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString("{\"query\":\"" + document.replace("\"", "\\\"") + "\"}")).build(),
                    HttpResponse.BodyHandlers.ofString()).body();
        } catch (Exception e) {
            // Any send failure is rethrown as AssertionError, so callers, waitFor lambdas
            // included, need no checked exception handling.
            throw new AssertionError(e);
        }
    }
}
