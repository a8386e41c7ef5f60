package io.daltador.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static io.daltador.account.SettingsTest.fragment;
import static io.daltador.account.SettingsTest.started;
import static io.daltador.account.SignUpTest.openAccount;
import static io.daltador.account.SettingsTest.click;
import static io.daltador.activity.MainActivityTest.waitFor;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.AuthActivity;
import io.daltador.activity.MainActivity;
import io.daltador.activity.RecommendActivity;
import io.daltador.activity.WalletActivity;
import io.daltador.activity.WebActivity;
import io.daltador.fragment.LoginFragment;
import io.daltador.util.JavaInterface;
import io.daltador.util.UserUtil;

/** Sign in with Google, Facebook or Twitch: the stand-ins answer only with the codes these tests give them. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    /** Taps Google on the log-in tab; the sign-in screen answers with this account's token. */
    public static void googleSignIn(AccountActivity account, String idToken) {
        // youtube_btn is the Google button here.
        click(fragment(account, LoginFragment.class).requireView().findViewById(R.id.youtube_btn));
        Bundle signedIn = new Bundle();
        signedIn.putString("idToken", idToken);
        // The intent started for a result gets RESULT_OK and a bundle under "googleSignInAccount",
        // as the sign-in screen would return.
        shadowOf(account).receiveResult(shadowOf(account).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", signedIn));
    }

    @Test
    public void firstGoogleSignInRegistersThroughTheThirdPartySignUp() throws Exception {
        AccountActivity account = openAccount();
        googleSignIn(account, "google-frank");
        // The sign-up for a new third-party account opens in WalletActivity.
        WalletActivity signUp = Robolectric.buildActivity(WalletActivity.class, started(account, WalletActivity.class)).setup().get();
        waitFor(() -> "frank@example.com".equals(((TextView) signUp.findViewById(R.id.emailTv)).getText().toString()));
        ((EditText) signUp.findViewById(R.id.display_name)).setText("Frank");
        click(signUp.findViewById(R.id.confirm_btn));
        SignUpTest.solveCaptcha(signUp);
        // RecommendActivity starting marks the end of sign-up.
        started(signUp, RecommendActivity.class);

        assertEquals("frank", UserUtil.getInstance().getUser().getUsername());
        Map<String, Object> google = standIn.server.state().all("thirdAccounts").stream()
                .filter(a -> "google-frank".equals(a.get("code"))).findFirst().get();
        assertEquals("frank", google.get("username"));
        waitFor(account::isFinishing);
    }

    @Test
    public void facebookSignInWithTwoFactorAsksForTheCode() {
        AccountActivity account = openAccount();
        // Adds this Facebook activity to the package manager, so the package manager lists it when
        // the button is tapped.
        shadowOf(account.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.facebook.katana", "com.facebook.katana.ProxyAuth"));
        click(fragment(account, LoginFragment.class).requireView().findViewById(R.id.fb_btn));
        shadowOf(account).receiveResult(shadowOf(account).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "facebook-carol"));
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, started(account, AuthActivity.class)).setup().get();
        ((EditText) auth.findViewById(R.id.psw_view)).setText("424242");
        waitFor(auth::isFinishing);
        assertEquals("carol", UserUtil.getInstance().getUser().getUsername());
        assertNotNull(UserUtil.getInstance().getLoginToken(auth));
    }

    @Test
    public void twitchRedirectIsHandedToMainActivity() {
        WebActivity web = openTwitchPage();
        WebView page = find((ViewGroup) web.getWindow().getDecorView());
        // A REDIRECT_URL with a non-empty code is the case WebActivity hands to MainActivity.
        Uri redirect = Uri.parse(DaltaDorConstant.REDIRECT_URL + "?code=twitch-dave&state=twitch");
        // WebActivity reads only getUrl; the other answers just fill out the interface.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            public Uri getUrl() {
                return redirect;
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return true;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        });
        Intent main = started(web, MainActivity.class);
        assertEquals(redirect.toString(), main.getStringExtra("uri"));
        Robolectric.buildActivity(MainActivity.class, main).setup();
        waitFor(() -> UserUtil.getInstance().getUser() != null);
        assertEquals("dave", UserUtil.getInstance().getUser().getUsername());
    }

    @Test
    public void anotherSitesPageCannotUseTheBridge() {
        WebActivity web = openTwitchPage();
        WebView page = find((ViewGroup) web.getWindow().getDecorView());
        JavaInterface bridge = (JavaInterface) shadowOf(page).getJavascriptInterface("AndroidInterface");
        // the sign-in page links to another site, whose script calls the bridge: nothing opens
        shadowOf(page).getWebViewClient().onPageStarted(page, "https://ads.example.net/", null);
        bridge.onHappyHour("Alice");
        assertNull(shadowOf(web).getNextStartedActivity());
        assertFalse(web.isFinishing());
        // a page on the site the app opened still reaches it
        shadowOf(page).getWebViewClient().onPageStarted(page, web.getIntent().getStringExtra("url"), null);
        bridge.onHappyHour("Alice");
        assertEquals(MainActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    /** Log in → more options → Twitch: the sign-in page the app opens. */
    private WebActivity openTwitchPage() {
        AccountActivity account = openAccount();
        View login = fragment(account, LoginFragment.class).requireView();
        click(login.findViewById(R.id.arrow_layout));
        click(login.findViewById(R.id.twitch_btn));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started(account, WebActivity.class)).setup().get();
        return web;
    }

    /**
     * Searches depth-first in child order and returns the first WebView found, or null.
     */
    private static WebView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            WebView found = child instanceof WebView ? (WebView) child : child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (found != null) return found;
        }
        return null;
    }
}
