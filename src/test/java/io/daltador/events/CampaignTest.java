/*
 * Campaign entry points on the main screen, each driven end to end against the rule's server. Most
 * tests set a login token, start MainActivity with MainActivityTest.launch, wait until the entry
 * view is visible and the user has loaded, then tap it. Results are read from three places: the
 * Intent the tap started (popped with getNextStartedActivity), the dialog fragments in the
 * activity's fragment manager, and the server's state, read directly or through ChestTest.post
 * queries. The web tests build ActiveWebActivity from the started Intent and call its JavaScript
 * bridge object directly, in place of page script.
 */
package io.daltador.events;

import static io.daltador.activity.MainActivityTest.waitFor;
import static io.daltador.events.ChestTest.post;
import static io.daltador.events.ChestTest.see;
import static io.daltador.events.ChestTest.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.ActiveWebActivity;
import io.daltador.activity.live.dialog.ReceiveApenftCenterDialog;
import io.daltador.app.event.ChristmasEventDialogFragment;
import io.daltador.core.extensions.FragmentExtKt;
import io.daltador.profile.view.BadgesManagementActivity;
import io.daltador.activity.EmailActivity;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.app.wallet.MyWalletActivity;
import io.daltador.dialog.EasterDialog;
import io.daltador.setting.Setting;
import io.daltador.util.UserUtil;
import io.daltador.util.Utils;

/** A running campaign's page gets the login token, its page calls the app's bridge; the lemon drop's join; the Easter ranks; the Christmas pop-up; a season's reward notice. */
@RunWith(RobolectricTestRunner.class)
public class CampaignTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void fortuneWheelPageGetsTheTokenAndItsBridgeWorks() throws Exception {
        // The same token is set on the app and expected in the page URL, so both must come from
        // this one login.
        String token = standIn.server.state().login("dave", "dave-pass");
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), token);
        MainActivity main = MainActivityTest.launch();
        View wheel = main.findViewById(R.id.fortuneWheelLayout);
        // Both conditions are awaited, so the tap happens with the user loaded and not just the
        // wheel shown.
        waitFor(() -> wheel.getVisibility() == View.VISIBLE && UserUtil.getInstance().getUser() != null);
        main.findViewById(R.id.fortuneWheelIv).performClick();
        // Pops the Intent the tap started; its url extra must be REDIRECT_URL plus the wheel path,
        // with the token as the authorization query parameter.
        Intent intent = shadowOf(main).getNextStartedActivity();
        String url = standIn.server.urls().get("REDIRECT_URL") + "/h5/activity/fortune-wheel/?authorization=" + token;
        assertEquals(url, intent.getStringExtra("url"));
        // Starting the web screen from that same Intent checks that the WebView loads the url
        // extra unchanged.
        ActiveWebActivity web = Robolectric.buildActivity(ActiveWebActivity.class, intent).setup().get();
        WebView page = web.findViewById(R.id.webview);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // the page calls AndroidInterface as its script would
        ActiveWebActivity.JavaScriptInterface bridge = (ActiveWebActivity.JavaScriptInterface) shadowOf(page).getJavascriptInterface("AndroidInterface");
        assertEquals(token, bridge.getAccessToken());
        // Each goto call starts one screen and next(web) pops it, so each assertion sees only the
        // screen from the call just before it.
        bridge.gotoBuyLemonPage("", "onBack");
        assertEquals(MyWalletActivity.class.getName(), next(web));
        bridge.gotoWearBadgePage("", "");
        assertEquals(BadgesManagementActivity.class.getName(), next(web));
        bridge.gotoVerifyEmailPage("", "onBack");
        assertEquals(EmailActivity.class.getName(), next(web));
        // Opening a stream by display name finishes the web screen.
        bridge.gotoLivestreamPage("{\"displayname\":\"Alice\"}", "");
        assertTrue(web.isFinishing());
        // The player is set up with her stream (its title shows in the video controls a tap brings up).
        waitFor(() -> main.getPlayerFragment().mPlayer.jzDataSource != null && "Any% practice".equals(main.getPlayerFragment().mPlayer.jzDataSource.title));
    }

    @Test
    public void campaignPageGetsTheDeviceInfo() {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("dave", "dave-pass"));
        MainActivity main = MainActivityTest.launch();
        View wheel = main.findViewById(R.id.fortuneWheelLayout);
        waitFor(() -> wheel.getVisibility() == View.VISIBLE && UserUtil.getInstance().getUser() != null);
        main.findViewById(R.id.fortuneWheelIv).performClick();
        ActiveWebActivity web = Robolectric.buildActivity(ActiveWebActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView page = web.findViewById(R.id.webview);
        ((ActiveWebActivity.JavaScriptInterface) shadowOf(page).getJavascriptInterface("AndroidInterface")).getDeviceInfo("", "onDevice");
        // Runs anything the call posted to the main looper, so the callback URL has been loaded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // the page's callback gets what the app sends its server, and no other screen opens
        assertEquals("javascript:onDevice('{\"mtype\":\"android\",\"mid\":\"" + Utils.getDeviceID() + "\",\"mversion\":\"1\"}')", shadowOf(page).getLastLoadedUrl());
        // null means the bridge call started no activity.
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void lemonDropJoinIsStoredOnce() throws Exception {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("dave", "dave-pass"));
        MainActivity main = MainActivityTest.launch();
        waitFor(() -> UserUtil.getInstance().getUser() != null);
        // The lemon drop sheet is then found by its fragment tag through ChestTest.sheet.
        main.findViewById(R.id.lemonDropIv).performClick();
        waitFor(() -> sheet(main, "LemonDropDialog") != null);
        View join = sheet(main, "LemonDropDialog").findViewById(R.id.joinTV);
        // Enabled before joining and disabled once the join goes through, so the join cannot be
        // sent twice from this sheet.
        assertTrue(join.isEnabled());
        join.performClick();
        waitFor(() -> !join.isEnabled());
        // The same query is sent as dave, who joined, and as alice, who did not, so the join is
        // shown to be stored per user.
        String check = "{ checkJoinBenefit(input: {benefitName: \"St. Patrick’s Day\"}) { join } }";
        assertTrue(post(standIn, "dave", check).contains("\"join\":true"));
        assertTrue(post(standIn, "alice", check).contains("\"join\":false"));
    }

    @Test
    public void easterRanksShowTodaysDonationWar() throws Exception {
        // Overwrites the EasterDay benefit's endTime in server state before launch, so the app
        // reads the new value when it starts.
        standIn.server.state().all("benefits").stream().filter(b -> "EasterDay".equals(b.get("name"))).findFirst().get().put("endTime", "4102444800000");
        // dave's one-diamond donation to alice's stream, made before launch, is what the donation
        // ranking is checked against.
        post(standIn, "dave", "mutation { donate(input: {permlink: \"alice+e7f1\", type: DIAMOND, count: 1}) { err { code } } }");
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("dave", "dave-pass"));
        MainActivity main = MainActivityTest.launch();
        View easter = main.findViewById(R.id.easterLayout);
        waitFor(() -> easter.getVisibility() == View.VISIBLE && UserUtil.getInstance().getUser() != null);
        easter.performClick();
        // Waits until the dialog fragment's view exists, since the lists are read from that view.
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof EasterDialog && f.getView() != null));
        View dialog = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof EasterDialog).findFirst().get().getView();
        // today's receivers first: Alice tops them with the first reward; Dave, not among them, sees his name alone
        see(dialog.findViewById(R.id.recyclerView), "Alice", "7,500");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout1).getVisibility());
        // Switches the list to donors; the recycler is looked up again in the same dialog view.
        dialog.findViewById(R.id.donationRankTv).performClick();
        see(dialog.findViewById(R.id.recyclerView), "Dave", "3,000");
        // rank2TV holds dave's own rank in the donor list, here 1.
        assertEquals("1", ((TextView) dialog.findViewById(R.id.rank2TV)).getText().toString());
    }

    @Test
    public void christmasPopUpStaysShutAfterItsWindowAndItsButtonOpensLogIn() {
        MainActivity main = MainActivityTest.launch(); // nobody logged in
        View wheel = main.findViewById(R.id.fortuneWheelLayout);
        // Waits for the wheel so the launch's asynchronous loading has run before the absence of
        // the dialog is checked.
        waitFor(() -> wheel.getVisibility() == View.VISIBLE);
        // the event ran from 20 Dec 2025 to 10 Jan 2026 (CampaignUtil): after it, nothing is queued and the one-time flag stays
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ChristmasEventDialogFragment"));
        assertTrue(Setting.App.getShowChristmasEventDialog());
        // the pop-up as its queued action shows it: its button opens log-in
        ChristmasEventDialogFragment christmas = new ChristmasEventDialogFragment();
        FragmentExtKt.showSingle(christmas, main);
        shadowOf(Looper.getMainLooper()).idle();
        // getDialog is non-null only because the idle above has run the show transaction.
        christmas.getDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // next(main) pops the started activity; the check after it confirms that no fragment holds
        // the tag once the button is used.
        assertEquals(AccountActivity.class.getName(), next(main));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ChristmasEventDialogFragment"));
    }

    @Test
    public void pointRankSeasonRewardShowsOnceAndOpensItsHistory() throws Exception {
        // A mutable HashMap rather than Map.of alone: the test keeps this reference and waits for
        // a read flag to be put into it, which an immutable map would reject.
        Map<String, Object> season = new HashMap<>(Map.of("notifyId", 7, "username", "dave", "title", "Season 3 is over", "promptContent", "You ranked second",
                "rewards", List.of(Map.of("displayedSymbol", "NFT", "logo", standIn.server.url() + "img/reward/nft.png", "amount", "120"))));
        // Added to the server's seasonRewards before launch, so the notice is waiting when the app
        // starts.
        standIn.server.state().all("seasonRewards").add(season);
        String token = standIn.server.state().login("dave", "dave-pass");
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), token);
        MainActivity main = MainActivityTest.launch();
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ReceiveApenftCenterDialog && f.getView() != null));
        View reward = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ReceiveApenftCenterDialog).findFirst().get().getView();
        // Title, prompt, reward symbol and amount all come from the map above.
        see(reward, "Season 3 is over", "You ranked second", "NFT", "120");
        // The flag shows up in this same map once the app has acknowledged the notice to the
        // server.
        waitFor(() -> Boolean.TRUE.equals(season.get("read")));
        reward.findViewById(R.id.checkHistoryTV).performClick();
        // The history link is REDIRECT_URL plus its path, with the token as a query parameter and
        // wallet-history after the #.
        assertEquals(standIn.server.urls().get("REDIRECT_URL") + "/h5/apenft?authorization=" + token + "#wallet-history",
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    /**
     * Pops the next started activity and returns its class name; throws NullPointerException when
     * no activity was started.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
