/*
 * Signs dave in through the login flow itself: an EmailLoginMutation goes out over the app's
 * Apollo client, and LoginUtil.handleLoginInfo takes the response. That must leave a device on
 * dave's server record before MainActivity starts. The test then checks the Me tab's name and
 * counts and that the setting entry starts SettingActivity. Confirming log-out must then remove
 * the device, clear the user and token, return the pager to its first page and make the profile
 * tab start AccountActivity.
 */
package io.daltador.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.apollographql.apollo.rx2.Rx2Apollo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import go.daltador.EmailLoginMutation;
import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.AccountActivity;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.activity.SettingActivity;
import io.daltador.network.ApiClient;
import io.daltador.util.LoginUtil;
import io.daltador.util.UserUtil;

/** The Me tab shows dave's details and entries; log-out deregisters the device and leaves the app logged out. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void showsDetailsAndLogsOut() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // Unlike the other tests, which only store a token, this runs the full login handling with
        // an empty Bundle, so the device registration it does can be checked.
        LoginUtil.getInstance().handleLoginInfo(context, Rx2Apollo.from(ApiClient.getApolloClient(context).mutate(EmailLoginMutation.builder()
                .email("dave@example.com").password("dave-pass").build())).blockingFirst().getData().loginWithEmail().fragments().loginResp(), new Bundle());
        MainActivityTest.waitFor(() -> !devices().isEmpty());
        MainActivity activity = MainActivityTest.launch();
        MainActivityTest.waitFor(() -> UserUtil.getInstance().getUser() != null);

        activity.findViewById(R.id.profile_layout).performClick();
        MainActivityTest.waitFor(() -> "Dave".equals(text(activity, R.id.display_name)));
        // The counts are compared as the text that is shown.
        assertEquals("2", text(activity, R.id.following));
        assertEquals("0", text(activity, R.id.follower));
        activity.findViewById(R.id.setting).performClick();
        // getNextStartedActivity removes the intent it returns, so the final check sees only an
        // intent started afterwards.
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        activity.findViewById(R.id.log_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainActivityTest.waitFor(() -> devices().isEmpty() && UserUtil.getInstance().getUser() == null);
        assertNull(UserUtil.getInstance().getLoginToken(context));
        // Logging out must send the pager back to page 0.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        activity.findViewById(R.id.profile_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-enables ButterKnife's clicks (a static flag) for later tests
        assertEquals(AccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(MainActivity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Optional.get throws if no user is named dave; a record without devices counts as having
     * none.
     */
    private List<Object> devices() {
        Map<String, Object> dave = standIn.server.state().all("users").stream().filter(u -> "dave".equals(u.get("username"))).findFirst().get();
        return (List<Object>) dave.getOrDefault("devices", List.of());
    }
}
