/*
 * Drives e-mail sign-up end to end under Robolectric against the StandInServer rule, whose server
 * state the tests read back as well as the screens. openAccount clears the stored token, launches
 * MainActivity and taps the profile tab, and fill types into SignUpFragment's fields. solveCaptcha
 * answers the CLoudFlareDialog by calling its page's JavaScript bridge directly. Robolectric never
 * starts activities on its own, so each step builds the next activity from the intent the previous
 * one started, and the tests must follow the app's screen order. Assertions check the UI and the
 * server's mails, users and follows.
 */
package io.daltador.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static io.daltador.account.SettingsTest.fragment;
import static io.daltador.account.SettingsTest.started;
import static io.daltador.account.SettingsTest.click;
import static io.daltador.activity.MainActivityTest.shownWords;
import static io.daltador.activity.MainActivityTest.waitFor;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.EnterVerificationCodeActivity;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.activity.RecommendActivity;
import io.daltador.app.cloudflare.CLoudFlareDialog;
import io.daltador.fragment.SignUpFragment;
import io.daltador.util.UserUtil;

/** Sign up with e-mail: AccountActivity's sign-up tab → the mailed code → the captcha → recommended channels → MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * JUnit applies this rule around every test, so each test starts with the server's seeded
     * accounts, and the tests read what the app did through standIn.server.state().
     */
    @Rule
    public StandInServer standIn = new StandInServer();

    /** Starts the program logged out; tapping Me leads to AccountActivity. */
    public static AccountActivity openAccount() {
        // Clearing the token first makes MainActivity start logged out, so the profile tap below
        // starts AccountActivity and not a profile page.
        UserUtil.getInstance().clearLoginToken(RuntimeEnvironment.getApplication());
        return openAccount(MainActivityTest.launch());
    }

    public static AccountActivity openAccount(MainActivity main) {
        click(main.findViewById(R.id.profile_layout));
        // started(...) returns the intent MainActivity started; building from it gives
        // AccountActivity the same extras it would get when launched for real.
        return Robolectric.buildActivity(AccountActivity.class, started(main, AccountActivity.class)).setup().get();
    }

    /** Answers the captcha page of the CLoudFlareDialog this activity shows, as the solved page does. */
    public static void solveCaptcha(FragmentActivity activity) throws Exception {
        // The dialog appears only after the app's earlier request completes, so the looper runs
        // until the fragment is attached.
        waitFor(() -> fragment(activity, CLoudFlareDialog.class) != null);
        WebView page = fragment(activity, CLoudFlareDialog.class).requireView().findViewById(R.id.webview);
        // The name must match the one the dialog registers on its WebView; if nothing is
        // registered under it the shadow gives null and the next line throws.
        Object bridge = shadowOf(page).getJavascriptInterface("AndroidInterface");
        Method successToken = bridge.getClass().getMethod("successToken", String.class);
        // The bridge's class may not be public, so access is turned on before invoke.
        successToken.setAccessible(true);
        // Calls the bridge with a JSON body holding a token field, as the solved captcha page
        // would.
        successToken.invoke(bridge, "{\"token\":\"solved\"}");
    }

    /**
     * Fills all sign-up fields on the form currently shown and returns its root view, so callers
     * can tap Next and read errors from the same view.
     */
    private static View fill(AccountActivity account, String name, String email) {
        View form = fragment(account, SignUpFragment.class).requireView();
        ((EditText) form.findViewById(R.id.display_name)).setText(name);
        ((EditText) form.findViewById(R.id.psw_txt)).setText("ninapass1");
        ((EditText) form.findViewById(R.id.email_txt)).setText(email);
        // The terms are accepted by tapping their text only while the box is unchecked, so calling
        // fill again on the same form never unticks it.
        if (!((android.widget.CheckBox) form.findViewById(R.id.checkbox)).isChecked()) click(form.findViewById(R.id.term_txt));
        return form;
    }

    @Test
    public void signsUpFollowsARecommendedChannelAndIsLoggedIn() throws Exception {
        AccountActivity account = openAccount();
        View form = fill(account, "Nina", "nina@example.com");
        // Next enables only once the form's checks finish, and the e-mail check waits for the
        // server, so the looper runs until then.
        waitFor(() -> form.findViewById(R.id.next_btn).isEnabled());
        click(form.findViewById(R.id.next_btn));
        EnterVerificationCodeActivity code = Robolectric.buildActivity(EnterVerificationCodeActivity.class,
                started(account, EnterVerificationCodeActivity.class)).setup().get();

        // The server records each mailed code by address and purpose; it exists only after the
        // sign-up request is handled, so the test polls before reading it.
        waitFor(() -> standIn.server.state().lastMail("nina@example.com", "signup") != null);
        ((EditText) code.findViewById(R.id.verification_code_et)).setText(standIn.server.state().lastMail("nina@example.com", "signup"));
        // Typing the mailed code is enough to bring up the captcha; no button is tapped in
        // between.
        solveCaptcha(code);
        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class, started(code, RecommendActivity.class)).setup().get();
        // For display name "Nina" the account comes back with username "nina", and a login token
        // is stored.
        assertEquals("nina", UserUtil.getInstance().getUser().getUsername());
        assertNotNull(UserUtil.getInstance().getLoginToken(code));

        RecyclerView channels = recommend.findViewById(R.id.rv_recommend);
        waitFor(() -> channels.getAdapter().getItemCount() == 2);
        // RecyclerView adds no child views until measured and laid out; a 1080×1920 pass makes
        // getChildAt(0) non-null.
        channels.measure(0, 0);
        channels.layout(0, 0, 1080, 1920);
        click(channels.getChildAt(0).findViewById(R.id.follow));
        // The follow is confirmed in the server's follows table, not only on the button.
        waitFor(() -> follows("nina", "alice"));
        click(recommend.findViewById(R.id.btn_go));
        started(recommend, MainActivity.class);
        // The server marks the e-mail verified once the mailed code has been accepted.
        assertEquals(true, standIn.server.state().user("nina").get("emailVerified"));

        // A second sign-up from this device a moment later: Next stays off, and the form says why.
        View again = fragment(openAccount(), SignUpFragment.class).requireView();
        // The test server still counts the sign-up just made from this device, so the new form
        // shows the interval-limit message and keeps Next disabled even though nothing is filled
        // in.
        assertEquals(recommend.getString(R.string.sign_up_interval_limit), shownWords(again.findViewById(R.id.limitErrorLayout)));
        assertFalse(again.findViewById(R.id.next_btn).isEnabled());
    }

    @Test
    public void refusesMalformedOrTakenEmailTakenNameAndWrongCode() throws Exception {
        AccountActivity account = openAccount();
        // An address with no dot after the @ fails the local check at once, so the error is
        // asserted without waiting.
        View form = fill(account, "Nina", "nina@example");
        TextView emailError = form.findViewById(R.id.email_error_txtTv);
        assertEquals(account.getString(R.string.email_is_invalid), emailError.getText().toString());
        ((EditText) form.findViewById(R.id.email_txt)).setText("alice@example.com");
        // An address already held by a seeded account is refused only after the server answers,
        // hence the wait.
        waitFor(() -> account.getString(R.string.this_email_has_already_been_registered).equals(emailError.getText().toString()));
        assertFalse(form.findViewById(R.id.next_btn).isEnabled());

        // Next enables with a taken display name because the name is checked on submit; the
        // refusal shows as the name field's error.
        fill(account, "Alice", "nina@example.com");
        waitFor(() -> form.findViewById(R.id.next_btn).isEnabled());
        click(form.findViewById(R.id.next_btn));
        EditText name = form.findViewById(R.id.display_name);
        // String.valueOf turns a missing error into "null", so the comparison stays false rather
        // than throwing until the error is set.
        waitFor(() -> account.getString(R.string.displayname_taken).equals(String.valueOf(name.getError())));

        fill(account, "Nina", "nina@example.com");
        click(form.findViewById(R.id.next_btn));
        EnterVerificationCodeActivity code = Robolectric.buildActivity(EnterVerificationCodeActivity.class,
                started(account, EnterVerificationCodeActivity.class)).setup().get();
        waitFor(() -> standIn.server.state().lastMail("nina@example.com", "signup") != null);
        // Picks a code sure to differ from the mailed one: if the mail held 000000 the test types
        // 111111, otherwise 000000.
        String wrong = "000000".equals(standIn.server.state().lastMail("nina@example.com", "signup")) ? "111111" : "000000";
        ((EditText) code.findViewById(R.id.verification_code_et)).setText(wrong);
        assertEquals(code.getString(R.string.invalid_code), shownWords(code.findViewById(R.id.errCodeLayout)));
        // A wrong code shows its error box and never opens the captcha dialog.
        assertEquals(null, fragment(code, CLoudFlareDialog.class));
    }

    /**
     * True when any stored follow record has this follower and followee; calling equals on the
     * arguments keeps a record with missing fields from throwing.
     */
    private boolean follows(String follower, String followee) {
        return standIn.server.state().all("follows").stream().anyMatch(f -> follower.equals(f.get("follower")) && followee.equals(f.get("followee")));
    }
}
