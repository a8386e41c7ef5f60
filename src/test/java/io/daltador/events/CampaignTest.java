package io.daltador.events;

import static io.daltador.activity.MainActivityTest.waitFor;
import static io.daltador.events.ChestTest.post;
import static io.daltador.events.ChestTest.see;
import static io.daltador.events.ChestTest.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.ActiveWebActivity;
import io.daltador.profile.view.BadgesManagementActivity;
import io.daltador.activity.EmailActivity;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.app.wallet.MyWalletActivity;
import io.daltador.dialog.EasterDialog;
import io.daltador.util.UserUtil;

/** Job 31: a running campaign's page gets the login token, its page calls the app's bridge; the lemon drop's join; the Easter ranks. */
@RunWith(RobolectricTestRunner.class)
public class CampaignTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void fortuneWheelPageGetsTheTokenAndItsBridgeWorks() throws Exception {
        String token = standIn.server.state().login("dave", "dave-pass");
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), token);
        MainActivity main = MainActivityTest.launch();
        View wheel = main.findViewById(R.id.fortuneWheelLayout);
        waitFor(() -> wheel.getVisibility() == View.VISIBLE && UserUtil.getInstance().getUser() != null);
        main.findViewById(R.id.fortuneWheelIv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        String url = standIn.server.urls().get("REDIRECT_URL") + "/h5/activity/fortune-wheel/?authorization=" + token;
        assertEquals(url, intent.getStringExtra("url"));
        ActiveWebActivity web = Robolectric.buildActivity(ActiveWebActivity.class, intent).setup().get();
        WebView page = web.findViewById(R.id.webview);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // the page calls AndroidInterface as its script would
        ActiveWebActivity.JavaScriptInterface bridge = (ActiveWebActivity.JavaScriptInterface) shadowOf(page).getJavascriptInterface("AndroidInterface");
        assertEquals(token, bridge.getAccessToken());
        bridge.gotoBuyLemonPage("", "onBack");
        assertEquals(MyWalletActivity.class.getName(), next(web));
        bridge.gotoWearBadgePage("", "");
        assertEquals(BadgesManagementActivity.class.getName(), next(web));
        bridge.gotoVerifyEmailPage("", "onBack");
        assertEquals(EmailActivity.class.getName(), next(web));
        bridge.gotoLivestreamPage("{\"displayname\":\"Alice\"}", "");
        assertTrue(web.isFinishing());
        see(main.getPlayerFragment().getView(), "Any% practice");
    }

    @Test
    public void lemonDropJoinIsStoredOnce() throws Exception {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("dave", "dave-pass"));
        MainActivity main = MainActivityTest.launch();
        waitFor(() -> UserUtil.getInstance().getUser() != null);
        main.findViewById(R.id.lemonDropIv).performClick();
        waitFor(() -> sheet(main, "LemonDropDialog") != null);
        View join = sheet(main, "LemonDropDialog").findViewById(R.id.joinTV);
        assertTrue(join.isEnabled());
        join.performClick();
        waitFor(() -> !join.isEnabled());
        String check = "{ checkJoinBenefit(input: {benefitName: \"St. Patrick’s Day\"}) { join } }";
        assertTrue(post(standIn, "dave", check).contains("\"join\":true"));
        assertTrue(post(standIn, "alice", check).contains("\"join\":false"));
    }

    @Test
    public void easterRanksShowTodaysDonationWar() throws Exception {
        standIn.server.state().all("benefits").stream().filter(b -> "EasterDay".equals(b.get("name"))).findFirst().get().put("endTime", "4102444800000");
        post(standIn, "dave", "mutation { donate(input: {permlink: \"alice+e7f1\", type: DIAMOND, count: 1}) { err { code } } }");
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("dave", "dave-pass"));
        MainActivity main = MainActivityTest.launch();
        View easter = main.findViewById(R.id.easterLayout);
        waitFor(() -> easter.getVisibility() == View.VISIBLE && UserUtil.getInstance().getUser() != null);
        easter.performClick();
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof EasterDialog && f.getView() != null));
        View dialog = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof EasterDialog).findFirst().get().getView();
        // today's receivers first: Alice tops them with the first reward; Dave, not among them, sees his name alone
        see(dialog.findViewById(R.id.recyclerView), "Alice", "7,500");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout1).getVisibility());
        dialog.findViewById(R.id.donationRankTv).performClick();
        see(dialog.findViewById(R.id.recyclerView), "Dave", "3,000");
        assertEquals("1", ((TextView) dialog.findViewById(R.id.rank2TV)).getText().toString());
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
