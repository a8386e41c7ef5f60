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
import io.daltador.util.UserUtil;

/** Job 31: a running campaign's page gets the login token, its page calls the app's bridge; the lemon drop's join. */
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

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
