package io.daltador.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static io.daltador.account.SettingsTest.fragment;
import static io.daltador.account.SettingsTest.started;
import static io.daltador.account.SettingsTest.click;
import static io.daltador.activity.MainActivityTest.waitFor;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.safetynet.SafetyNet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.ResetPswActivity;
import io.daltador.fragment.LoginFragment;
import io.daltador.util.UserUtil;

/** The log-in tab's forgot-password link: a code is mailed, the password reset, and the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void resetPasswordLogsIn() {
        AccountActivity account = SignUpTest.openAccount();
        // This view is kept because the log-in after the reset uses the same fragment.
        View login = fragment(account, LoginFragment.class).requireView();
        click(login.findViewById(R.id.forgot_psw));
        ResetPswActivity reset = Robolectric.buildActivity(ResetPswActivity.class, started(account, ResetPswActivity.class)).setup().get();

        ((EditText) reset.findViewById(R.id.email_txt)).setText("alice@example.com");
        // Prepares the answer to the next reCAPTCHA check, so sending the code is not held up by
        // it.
        SafetyNet.solveNextRecaptchaForTests("solved");
        click(reset.findViewById(R.id.send_txt));
        waitFor(() -> standIn.server.state().lastMail("alice@example.com", "reset") != null);
        // The mailed code is read from the server state rather than from any screen.
        String code = standIn.server.state().lastMail("alice@example.com", "reset");

        // a wrong code is refused
        ((EditText) reset.findViewById(R.id.psw_txt)).setText("alicenew1");
        ((EditText) reset.findViewById(R.id.code_txt)).setText(code.equals("000000") ? "111111" : "000000");
        click(reset.findViewById(R.id.submit_btn));
        // A refused code shows an alert and leaves the screen open, and the server still rejects
        // the new password.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(reset.isFinishing());
        assertNull(standIn.server.state().login("alice", "alicenew1"));

        ((EditText) reset.findViewById(R.id.code_txt)).setText(code);
        click(reset.findViewById(R.id.submit_btn));
        // A correct code finishes the reset screen.
        waitFor(reset::isFinishing);

        ((EditText) login.findViewById(R.id.email_txt)).setText("alice@example.com");
        ((EditText) login.findViewById(R.id.psw_txt)).setText("alicenew1");
        click(login.findViewById(R.id.login_btn));
        // A successful log-in closes the account screen and stores both the user and a token.
        waitFor(account::isFinishing);
        assertEquals("alice", UserUtil.getInstance().getUser().getUsername());
        assertNotNull(UserUtil.getInstance().getLoginToken(account));
    }
}
