/*
 * Tests the log-in tab by building AccountActivity directly, typing into LoginFragment through its
 * view binding and tapping log in, then checking the token and user held by the UserUtil
 * singleton. setUp clears any stored token once the activity is built, so each test begins logged
 * out. A correct password finishes the activity; a wrong one shows an AlertDialog with the error
 * text and leaves no token.
 */
package io.daltador.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static io.daltador.activity.MainActivityTest.waitFor;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.databinding.FragmentLoginBinding;
import io.daltador.fragment.LoginFragment;
import io.daltador.util.UserUtil;

/** The log-in tab of AccountActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @Rule
    public StandInServer standIn = new StandInServer();

    private AccountActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Clearing the token makes sure no earlier session counts as the login under test.
        UserUtil.getInstance().clearLoginToken(activity);
    }

    @Test
    public void logsInWithEmailAndPassword() {
        logIn("alice@example.com", "alice-pass");
        waitFor(activity::isFinishing);

        assertNotNull(UserUtil.getInstance().getLoginToken(activity));
        assertEquals("alice", UserUtil.getInstance().getUser().getUsername());
    }

    @Test
    public void refusesWrongPassword() {
        logIn("alice@example.com", "wrong");
        // The error dialog appears only after the server replies, so the looper runs until the
        // latest dialog is an AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message must be the string resource the app shows for this refusal from the server.
        assertEquals(activity.getString(R.string.err_1002),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
        assertNull(UserUtil.getInstance().getLoginToken(activity));
    }

    private void logIn(String email, String password) {
        // Finds the log-in form among the activity's fragments by type and binds its existing view
        // for typed access to the fields; with no LoginFragment attached nothing is typed and the
        // callers' waits time out.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginFragment) {
                FragmentLoginBinding login = FragmentLoginBinding.bind(f.requireView());
                login.emailTxt.setText(email);
                login.pswTxt.setText(password);
                login.loginBtn.performClick();
            }
        }
    }
}
