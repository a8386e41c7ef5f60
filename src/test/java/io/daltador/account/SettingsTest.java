package io.daltador.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static io.daltador.activity.MainActivityTest.waitFor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;

import okhttp3.OkHttpClient;
import org.koin.java.KoinJavaComponent;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.activity.SelectLanguageActivity;
import io.daltador.activity.SettingActivity;
import io.daltador.activity.live.dialog.ConfirmLanguageDialog;
import io.daltador.activity.live.dialog.SelectXTagAgeDialog;
import io.daltador.util.SpUtil;
import io.daltador.util.UserUtil;
import io.daltador.util.Utils;

/** Me → Settings: background play, chat timestamps, NSFW behind its age dialog, the Flutter pages; the language; log-out without the server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    /** The stored settings outlive a test (SpUtil keeps its store): put the defaults back. */
    @After
    public void defaults() {
        SpUtil.putString("background_play_setting", "3");
        SpUtil.putBoolean("chat_show_time", false);
        SpUtil.putBoolean("is_age_18_xtag", false);
        // The language keys are committed as empty strings rather than removed, which the language
        // test relies on reading back as "".
        for (String key : new String[]{"selected_language", "selected_language_name", "selected_language_id"}) SpUtil.commit(key, "");
    }

    /** Logs in as user (password USER-pass), starts the program and opens Me → Settings. */
    public static ActivityController<SettingActivity> openSettings(StandInServer standIn, String user) {
        UserUtil.getInstance().clearUser();
        // The password is the user name plus "-pass", so "dave" logs in with "dave-pass".
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login(user, user + "-pass"));
        MainActivity main = MainActivityTest.launch();
        // Waits until the main screen has loaded the user before tapping, since the profile screen
        // needs it.
        waitFor(() -> UserUtil.getInstance().getUser() != null);
        click(main.findViewById(R.id.profile_layout));
        click(main.findViewById(R.id.setting));
        // SettingActivity is built from the intent the main screen actually started, so any extras
        // it set are kept.
        return Robolectric.buildActivity(SettingActivity.class, started(main, SettingActivity.class)).setup();
    }

    /** Clicks as a user does: ButterKnife's click listeners take the next click only once the main looper has run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start one of this class, and returns its intent. */
    public static Intent started(Activity from, Class<?> cls) {
        Intent[] found = {null};
        waitFor(() -> {
            // Intents of other classes are consumed and dropped. If more than one matches, the
            // last one wins, and waitFor keeps polling until one is found.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** The activity's fragment (dialog) of this class, or null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // Returns the first match in the fragment manager's order.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    @Test
    public void settingsAreKeptAndTheFlutterPagesOpened() {
        ActivityController<SettingActivity> controller = openSettings(standIn, "dave");
        SettingActivity settings = controller.get();
        // dave is subscribed: background play can be chosen
        waitFor(() -> settings.findViewById(R.id.background_play_2Iv).isEnabled());
        click(settings.findViewById(R.id.background_play_2Iv));
        assertTrue(settings.findViewById(R.id.background_play_2Iv).isSelected());
        click(settings.findViewById(R.id.showChatTimeSwitch));

        // NSFW needs both age boxes of its dialog
        click(settings.findViewById(R.id.nsfw_layout));
        // The extra run lets the dialog fragment attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View age = fragment(settings, SelectXTagAgeDialog.class).requireView();
        // Confirming with neither box ticked must leave the switch off.
        click(age.findViewById(R.id.sureTV));
        assertFalse(((Switch) settings.findViewById(R.id.nsfw_switch)).isChecked());
        click(age.findViewById(R.id.checkbox));
        click(age.findViewById(R.id.checkboxSingapore));
        click(age.findViewById(R.id.sureTV));
        assertTrue(((Switch) settings.findViewById(R.id.nsfw_switch)).isChecked());

        click(settings.findViewById(R.id.edit));
        click(settings.findViewById(R.id.email));
        String pages = ShadowLog.getLogsForTag("FlutterBoost").toString();
        // The FlutterBoost log is expected to hold exactly these route lines, including the
        // "eamil" route as it stands.
        assertTrue(pages, pages.contains("page flutter/myProfile {} ") && pages.contains("page flutter/eamil {type=fromSetting} "));

        // The values are read only after the screen is destroyed, so they must already be stored
        // in SpUtil by then.
        controller.pause().stop().destroy();
        // The second background-play option is stored as "1".
        assertEquals("1", SpUtil.getString("background_play_setting", ""));
        assertTrue(SpUtil.getBoolean("chat_show_time", false));
        assertTrue(Utils.getNSFW());
    }

    @Test
    public void logOutWithTheServerUnreachableStillLogsOut() throws Exception {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("dave", "dave-pass"));
        MainActivity main = MainActivityTest.launch();
        waitFor(() -> UserUtil.getInstance().getUser() != null);
        click(main.findViewById(R.id.profile_layout));
        Utils.setFirebaseToken(main, "fcm-dave");
        // the network goes: the deregistration fails
        standIn.server.stop();
        KoinJavaComponent.<OkHttpClient>get(OkHttpClient.class).connectionPool().evictAll();
        click(main.findViewById(R.id.log_out));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> UserUtil.getInstance().getUser() == null);
        // Both the user and the stored token must be cleared, even though the server call failed.
        assertNull(UserUtil.getInstance().getLoginToken(main));
    }

    @Test
    public void chosenLanguageIsStoredAndAppliedAtTheNextStart() {
        SettingActivity settings = openSettings(standIn, "dave").get();
        click(settings.findViewById(R.id.languageRelayout));
        SelectLanguageActivity language = Robolectric.buildActivity(SelectLanguageActivity.class,
                started(settings, SelectLanguageActivity.class)).setup().get();
        RecyclerView rows = language.findViewById(R.id.recyclerView);
        // Measuring and laying out makes the RecyclerView create its rows; the second row is
        // expected to store "es".
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        click(rows.getChildAt(1));
        click(language.findViewById(R.id.rightTv));
        shadowOf(Looper.getMainLooper()).idle();

        // confirming ends the process: keep this JVM
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            click(fragment(language, ConfirmLanguageDialog.class).requireView().findViewById(R.id.sureTV));
        } catch (SecurityException exited) {
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(language.isFinishing());
        assertEquals("es", SpUtil.getString("selected_language", ""));

        // A fresh screen must read the stored language for both its label and its locale.
        SettingActivity next = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Spanish (Español)", ((TextView) next.findViewById(R.id.languageTv)).getText().toString());
        assertEquals("es", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
