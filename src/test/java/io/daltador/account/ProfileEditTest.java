package io.daltador.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static io.daltador.account.SettingsTest.fragment;
import static io.daltador.account.SettingsTest.started;
import static io.daltador.account.SettingsTest.click;
import static io.daltador.activity.MainActivityTest.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import javax.imageio.ImageIO;

import sun.misc.Unsafe;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.ActiveWebActivity;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.activity.live.dialog.DeleteAccountConfirmDialog;
import io.daltador.activity.live.dialog.DeleteAccountHintDialog;
import io.daltador.fragment.ProfileEditFragment;
import io.daltador.util.UserUtil;

/** The campaign page's bridge opens the profile editor: name, avatar (camera → crop → upload), deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    /** Logs in as dave, opens Me → point leaderboard (a campaign page) and lets the page call gotoUserProfilePage. */
    private View openEditor() throws Exception {
        UserUtil.getInstance().clearUser();
        // Tokens come from the server state directly, so no log-in screen is driven.
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("dave", "dave-pass"));
        MainActivity main = MainActivityTest.launch();
        waitFor(() -> UserUtil.getInstance().getUser() != null);
        click(main.findViewById(R.id.profile_layout));
        click(main.findViewById(R.id.pointLeaderboardLayout));
        // Kept in a field because the tests later read this activity's started intents, results
        // and fragments.
        web = Robolectric.buildActivity(ActiveWebActivity.class, started(main, ActiveWebActivity.class)).setup().get();
        Object bridge = shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("AndroidInterface");
        Method open = bridge.getClass().getMethod("gotoUserProfilePage", String.class, String.class);
        open.invoke(bridge, "{}", "onProfile");
        // The bridge call only schedules the editor, so the fragment appears after the looper
        // runs.
        waitFor(() -> fragment(web, ProfileEditFragment.class) != null);
        return fragment(web, ProfileEditFragment.class).requireView();
    }

    /**
     * Set by openEditor; null until it runs.
     */
    private ActiveWebActivity web;

    /** Retrofit takes its Android platform (callbacks on the main thread) only on a Dalvik VM: give it the one a device has. */
    private static void retrofitOnAndroid() throws Exception {
        // The private static field and the nested class are reached by name, since neither is
        // visible to this code.
        Field platform = Class.forName("retrofit2.Platform").getDeclaredField("PLATFORM");
        Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
        android.setAccessible(true);
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        // Unsafe writes the static field at its raw offset, past the access and final checks that
        // Field.set applies.
        unsafe.putObject(unsafe.staticFieldBase(platform), unsafe.staticFieldOffset(platform), android.newInstance());
    }

    @Test
    public void changesNameAndAvatar() throws Exception {
        // Runs first, before this test makes any Retrofit call.
        retrofitOnAndroid();
        View editor = openEditor();
        // Granted up front, so choosing the camera meets no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(editor.findViewById(R.id.avatar_lay));
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 is the camera choice: the next recorded intent is read as the camera intent.
        pick.getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(web).getNextStartedActivityForResult().intent;
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No camera runs: a 40×30 JPEG is written to the cache-dir file named by the last segment
        // of the intent's EXTRA_OUTPUT uri.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(web.getCacheDir(), photo.getLastPathSegment()));
        // RESULT_OK with an empty intent is what a camera returns when it wrote to EXTRA_OUTPUT.
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, new Intent());

        Intent crop = shadowOf(web).getNextStartedActivityForResult().intent;
        // Only create() is run; whatever result the crop screen has set by then is handed back to
        // the editor.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        shadowOf(web).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The save button is enabled only once the cropped avatar is ready.
        waitFor(() -> editor.findViewById(R.id.rightTv).isEnabled());
        ((EditText) editor.findViewById(R.id.name)).setText("Davey");
        click(editor.findViewById(R.id.rightTv));

        Map<String, Object> dave = standIn.server.state().user("dave");
        // Saved, the editor closes (its answer is handled here, not in the next test).
        waitFor(() -> "Davey".equals(dave.get("displayname")) && fragment(web, ProfileEditFragment.class) == null);
        // The failure message shows the stored avatar value.
        assertTrue(String.valueOf(dave.get("avatar")), String.valueOf(dave.get("avatar")).contains("/files/uploads/"));
    }

    @Test
    public void deletingTheAccountLogsOut() throws Exception {
        View editor = openEditor();
        click(editor.findViewById(R.id.delete_account_tv));
        // Each dialog is a fragment added after the looper runs, so each is waited for before its
        // button is tapped.
        waitFor(() -> fragment(web, DeleteAccountHintDialog.class) != null);
        click(fragment(web, DeleteAccountHintDialog.class).requireView().findViewById(R.id.tv_ok));
        waitFor(() -> fragment(web, DeleteAccountConfirmDialog.class) != null);
        View confirm = fragment(web, DeleteAccountConfirmDialog.class).requireView();
        ((EditText) confirm.findViewById(R.id.passwordEdit)).setText("dave-pass");
        click(confirm.findViewById(R.id.tv_ok));

        // Logging out is seen as the stored token being cleared.
        waitFor(() -> UserUtil.getInstance().getLoginToken(web) == null);
        // The server keeps the user and marks it deactivated, so its record can still be read.
        assertEquals(true, standIn.server.state().user("dave").get("deactivated"));
    }
}
