package io.daltador.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static io.daltador.account.SettingsTest.started;
import static io.daltador.account.SettingsTest.click;
import static io.daltador.activity.MainActivityTest.waitFor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.ActiveWebActivity;
import io.daltador.activity.EmailActivity;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.util.UserUtil;

/** E-mail verification: the banner after a first third-party sign-in, the mailed /s/verify link, a password set on EmailActivity. */
@RunWith(RobolectricTestRunner.class)
public class EmailTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    /** The campaign page's bridge opens EmailActivity (gotoVerifyEmailPage). */
    private static EmailActivity openEmailPage(MainActivity main) throws Exception {
        // click idles the main looper after each tap, so each screen has handled it before the
        // next.
        click(main.findViewById(R.id.profile_layout));
        click(main.findViewById(R.id.pointLeaderboardLayout));
        ActiveWebActivity web = Robolectric.buildActivity(ActiveWebActivity.class, started(main, ActiveWebActivity.class)).setup().get();
        // The bridge's class is not known at compile time, so its method is looked up by name and
        // invoked reflectively.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("AndroidInterface");
        bridge.getClass().getMethod("gotoVerifyEmailPage", String.class, String.class).invoke(bridge, "{}", "onEmail");
        return Robolectric.buildActivity(EmailActivity.class, started(web, EmailActivity.class)).setup().get();
    }

    @Test
    public void verifiesTheEmailFromTheBannerAndSetsAPassword() throws Exception {
        // alice signed up with Google: her e-mail is not verified and she has no password
        Map<String, Object> alice = standIn.server.state().user("alice");
        // The map is the server's own record: its edits change later answers, and later reads of
        // it see the server's updates.
        alice.put("emailVerified", false);
        alice.remove("password");
        // With no stored token the app starts logged out, so the sign-in below goes through
        // Google.
        UserUtil.getInstance().clearLoginToken(RuntimeEnvironment.getApplication());
        MainActivity main = MainActivityTest.launch();
        AccountActivity account = SignUpTest.openAccount(main);
        ThirdPartyLoginTest.googleSignIn(account, "google-alice");

        View banner = main.findViewById(R.id.verifyEmailLayout);
        // The banner appears only after the signed-in user's data has loaded.
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.sendEmailLayout));
        // lastMail gives the latest token mailed to that address for that purpose, or null until
        // the send request has reached the server.
        waitFor(() -> standIn.server.state().lastMail("alice@example.com", "verify") != null);

        // A new MainActivity opened with the mailed deep link stands in for the user tapping the
        // link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("daltador://daltador.tv/s/verify?token="
                + standIn.server.state().lastMail("alice@example.com", "verify")));
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(opened.getString(R.string.email_verify_success),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(true, alice.get("emailVerified"));
        // The server flips first; the app's cached user catches up only after it refreshes.
        waitFor(() -> Boolean.TRUE.equals(UserUtil.getInstance().getUser().getEmailVerified()));

        // verified without a password: EmailActivity asks for one
        EmailActivity email = openEmailPage(opened);
        View setPassword = email.findViewById(R.id.changePassLayout), verified = email.findViewById(R.id.verified_lay);
        // The verified section stays hidden while the account has no password.
        waitFor(() -> verified.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, setPassword.getVisibility());
        ((EditText) email.findViewById(R.id.changePassInputEt)).setText("alicenew1");
        click(email.findViewById(R.id.changePassContinueTv));
        waitFor(() -> setPassword.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, verified.getVisibility());
        // login returns a token only for matching credentials, so a non-null token means the new
        // password was stored.
        assertNotNull(standIn.server.state().login("alice@example.com", "alicenew1"));
    }

    @Test
    public void malformedEmailIsRefused() throws Exception {
        // carol's e-mail is not verified
        UserUtil.getInstance().clearUser();
        // The user is cleared before the token is set, so the app starts as carol with no earlier
        // user cached.
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("carol", "carol-pass"));
        MainActivity main = MainActivityTest.launch();
        waitFor(() -> UserUtil.getInstance().getUser() != null);
        EmailActivity email = openEmailPage(main);
        EditText address = email.findViewById(R.id.unverified_email);
        address.setText("carol@example");
        click(email.findViewById(R.id.send_verification));
        // The error sits on the field, and no mail is recorded for the address, so the refusal
        // happens before any request.
        assertEquals(email.getString(R.string.invalid_email), String.valueOf(address.getError()));
        assertNull(standIn.server.state().lastMail("carol@example", "verify"));
    }
}
