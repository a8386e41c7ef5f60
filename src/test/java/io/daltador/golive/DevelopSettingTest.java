/*
 * Opens the developer settings screen directly and checks its environment list and billing row.
 * The RecyclerView is laid out by hand at 1080×1920 so its rows bind, and rows are then found by
 * their text through StreamSetupTest.find. The second test starts in stg and taps the prod row. It
 * expects the setting to change only after the confirm dialog, with one restart alarm scheduled.
 */
package io.daltador.golive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import org.koin.java.KoinJavaComponent;

import io.daltador.R;
import io.daltador.app.wallet.billing.BillingManager;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivityTest;
import io.daltador.develop.ConfirmEnvDialog;
import io.daltador.develop.DevelopSettingActivity;
import io.daltador.setting.Setting;

/** The hidden developer settings open on their own: the service environments and the billing state. */
@RunWith(RobolectricTestRunner.class)
public class DevelopSettingTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void listsEnvironmentsAndBillingState() throws InterruptedException {
        DevelopSettingActivity activity = Robolectric.buildActivity(DevelopSettingActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // A layout pass gives the list its rows, so the waits below can see prod.
        activity.findViewById(R.id.recyclerView).layout(0, 0, 1080, 1920);
        List<String> texts = MainActivityTest.waitForTexts(root, "Develop Setting", "prod");
        assertEquals(true, texts.containsAll(List.of("Develop Setting", "prod")));
        // The prod label's direct parent is the view that holds rightIv, which the test expects to
        // be visible.
        View prod = ((View) StreamSetupTest.find(root, "prod").getParent());
        assertEquals(View.VISIBLE, prod.findViewById(R.id.rightIv).getVisibility());
        // The row follows the billing client: connecting it (as the wallet does) shows Connected.
        ((BillingManager) KoinJavaComponent.get(BillingManager.class)).startConnection();
        MainActivityTest.waitForTexts(root, "BillingClient state: Connected");
        assertEquals("BillingClient state: Connected", ((TextView) activity.findViewById(R.id.tv_billing_state)).getText().toString());
    }

    @Test
    public void anEnvironmentRowAsksThenSwitches() throws InterruptedException {
        Setting.App.setEnv("stg");
        ActivityController<DevelopSettingActivity> screen = Robolectric.buildActivity(DevelopSettingActivity.class).setup();
        View root = screen.get().getWindow().getDecorView();
        screen.get().findViewById(R.id.recyclerView).layout(0, 0, 1080, 1920);
        MainActivityTest.waitForTexts(root, "prod");
        ((View) StreamSetupTest.find(root, "prod").getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmEnvDialog ask = (ConfirmEnvDialog) screen.get().getSupportFragmentManager().findFragmentByTag(ConfirmEnvDialog.tag);
        // Tapping the row only asks; the environment stays stg until confirm.
        assertEquals("stg", Setting.App.getEnv());
        ask.requireView().findViewById(R.id.confirm).performClick();
        assertEquals("prod", Setting.App.getEnv());
        // The restart is set with the alarm; the screen closes before the exit that follows it.
        AlarmManager alarms = (AlarmManager) screen.get().getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        // The screen is destroyed by the test itself after the alarm check.
        screen.pause().stop().destroy();
    }
}
