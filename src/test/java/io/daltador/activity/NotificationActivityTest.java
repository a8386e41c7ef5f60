/*
 * Tests the notification settings reached from SettingActivity: SettingsTest.openSettings opens
 * settings logged in as the seeded account, the tapped row's started intent builds
 * NotificationActivity, and each RecyclerView row holds a Switch. Row 0 is the user-follow
 * setting. The saved value is read back through the app's own Apollo client with a blocking
 * GetUserSettingsQuery, so a switch change is confirmed on the server, not just on screen.
 */
package io.daltador.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static io.daltador.account.SettingsTest.click;
import static io.daltador.activity.MainActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.apollographql.apollo.rx2.Rx2Apollo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import go.daltador.GetUserSettingsQuery;
import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.account.SettingsTest;
import io.daltador.activity.notification.NotificationActivity;
import io.daltador.network.ApiClient;

/** Me → Settings → notification preferences: dave's settings load, and a switch is saved on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void switchesUserFollowOn() {
        Context context = RuntimeEnvironment.getApplication();
        SettingActivity settings = SettingsTest.openSettings(standIn, "dave").get();
        click(settings.findViewById(R.id.notificationRelayout));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerView);

        // dave's seeded settings: user follow off, gifts and rewards on.
        waitFor(() -> row(rows, 1).isChecked());
        assertFalse(row(rows, 0).isChecked());

        row(rows, 0).performClick();
        waitFor(() -> settings(context).userFollow());
        assertTrue(row(rows, 0).isChecked());
    }

    /**
     * Lays the list out on every call so its children exist; positions index child views, which
     * match adapter positions only while all rows fit the 1080×1920 pass.
     */
    private static Switch row(RecyclerView rows, int position) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows.getChildAt(position).findViewById(R.id.switch_item);
    }

    private static GetUserSettingsQuery.GetUserMessagesSettings settings(Context context) {
        // blockingFirst waits on the query in the test thread, so each poll of waitFor makes one
        // round trip to the server.
        return Rx2Apollo.from(ApiClient.getApolloClient(context).query(GetUserSettingsQuery.builder().build()))
                .blockingFirst().getData().getUserMessagesSettings();
    }
}
