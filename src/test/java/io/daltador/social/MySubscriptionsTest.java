/*
 * Signs dave in, opens his subscriptions from the Me tab and cancels his subscription to alice
 * with the first listed reason. The fragment and the reason sheet are found by their tags, the
 * sheet in the fragment's child manager. The reason text is read off the row before it is clicked,
 * then compared with the cancelReason the server stores on the first subscription. Last, the store
 * page must have been opened with an ACTION_VIEW intent.
 */
package io.daltador.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.sub.ui.MySubscriptionsBottomSheet;
import io.daltador.sub.ui.MySubscriptionsFragment;
import io.daltador.util.UserUtil;

/** Me → my subscriptions lists dave's sub to alice; cancelling asks a reason, stores it and opens the store's subscription page. */
@RunWith(RobolectricTestRunner.class)
public class MySubscriptionsTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void cancelsWithAReason() throws InterruptedException {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("dave", "dave-pass"));
        MainActivity activity = MainActivityTest.launch();
        MainActivityTest.waitFor(() -> UserUtil.getInstance().getUser() != null);
        activity.findViewById(R.id.profile_layout).performClick();
        // Lets a frame pass between the two clicks, as MeTabTest does before its own second click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.my_subscriptions).performClick();

        MainActivityTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MySubscriptionsFragment") != null);
        Fragment subs = activity.getSupportFragmentManager().findFragmentByTag("MySubscriptionsFragment");
        RecyclerView rows = subs.getView().findViewById(R.id.recyclerview);
        // Waiting for alice's name ensures the rows are bound before getChildAt(0) is used.
        MainActivityTest.waitForTexts(rows, "Alice");
        rows.getChildAt(0).findViewById(R.id.cancelSubBtn).performClick();

        MainActivityTest.waitFor(() -> subs.getChildFragmentManager().findFragmentByTag("my_subs_bottom_sheet") != null);
        MySubscriptionsBottomSheet sheet = (MySubscriptionsBottomSheet) subs.getChildFragmentManager().findFragmentByTag("my_subs_bottom_sheet");
        // Idling commits the sheet and binds its reason list before the list is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView reasons = sheet.getView().findViewById(R.id.cancelReasonRecyclerView);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 2000);
        // The reason is read from the row, so the check does not depend on the wording or locale
        // of the reasons.
        String reason = ((android.widget.TextView) reasons.getChildAt(0).findViewById(R.id.reasonContent)).getText().toString();
        reasons.getChildAt(0).performClick();
        sheet.getView().findViewById(R.id.confirmCancelSubBtn).performClick();

        // The map is fetched only once, so the wait relies on the server writing cancelReason into
        // this same record.
        Map<String, Object> sub = standIn.server.state().all("subscriptions").get(0);
        MainActivityTest.waitFor(() -> reason.equals(sub.get("cancelReason")));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
    }
}
