/*
 * Tests what MainActivity does at start: restoring a stored session, checking an unvalidated store
 * purchase, showing reward and report pop-ups, the splash ad and the region block. Each test seeds
 * its state first, such as a stored login token, a purchase in PlayStoreForTests or server config,
 * and only then calls launch, because these checks run during start-up. The store fake keeps its
 * products and purchases across tests, so emptyStore clears it after each one. Assertions read the
 * UI and the test server's tables, such as purchases, transactions, notifies, dailyReports and
 * advertises.
 */
package io.daltador.activity;

import static io.daltador.activity.MainActivityTest.launch;
import static io.daltador.activity.MainActivityTest.waitFor;
import static io.daltador.activity.MainActivityTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PlayStoreForTests;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.live.dialog.ReceiveLemonCenterDialog;
import io.daltador.app.ad.AdFragment;
import io.daltador.fragment.ReportFragment;
import io.daltador.notification.MyFirebaseMessagingService;
import io.daltador.util.AppSpUtil;
import io.daltador.util.UserUtil;
import io.daltador.util.Utils;

/** With a stored token the start restores the session and shows its pop-ups; the splash ad; a blocked region closes the app. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    @After
    public void emptyStore() {
        // Without this a later test would find this one's product and purchase still in the store.
        PlayStoreForTests.clear();
    }

    /** Leaves a paid purchase of diamonds_100 in the store that no server has validated yet. */
    private static String unvalidatedPurchase(Application app) throws Exception {
        // Registers a one-time product with the price fields ProductDetails reads.
        PlayStoreForTests.addProduct("{\"productId\":\"diamonds_100\",\"type\":\"inapp\","
                + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$0.99\",\"priceAmountMicros\":990000}}");
        List<String> tokens = new ArrayList<>();
        // The purchases listener records each purchase token; l.get(0) is the purchase just made.
        BillingClient store = BillingClient.newBuilder(app).setListener((r, l) -> tokens.add(l.get(0).getPurchaseToken())).build();
        store.startConnection(new BillingClientStateListener() {
            public void onBillingSetupFinished(BillingResult r) {
            }

            public void onBillingServiceDisconnected() {
            }
        });
        // queryProductDetailsAsync fills found only when the main looper runs, so idle() below
        // must come before found.get(0).
        List<ProductDetails> found = new ArrayList<>();
        store.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(List.of(QueryProductDetailsParams.Product
                .newBuilder().setProductId("diamonds_100").setProductType(BillingClient.ProductType.INAPP).build())).build(), (r, l) -> found.addAll(l));
        shadowOf(Looper.getMainLooper()).idle();
        // Makes the store complete the next billing flow as paid.
        PlayStoreForTests.payNextPurchase();
        store.launchBillingFlow(null, BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(found.get(0)).build())).build());
        // The purchase listener runs while the looper idles, so tokens is read only after this.
        shadowOf(Looper.getMainLooper()).idle();
        // The purchase is neither acknowledged nor consumed here, so it stays in the store for the
        // app's start-up check to find.
        return tokens.get(0);
    }

    @Test
    public void storedTokenRestoresTheSessionChecksPurchasesAndShowsTheReward() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The purchase is made before launch, so it is already waiting when the start-up check
        // runs.
        String token = unvalidatedPurchase(app);
        UserUtil.getInstance().setLoginToken(app, standIn.server.state().login("erin", "erin-pass"));
        MainActivity activity = launch();

        waitFor(() -> UserUtil.getInstance().getUser() != null);
        assertEquals("erin", UserUtil.getInstance().getUser().getUsername());
        // The purchase check sent the unvalidated purchase: the server credited it once.
        waitFor(() -> standIn.server.state().all("purchases").stream().anyMatch(p -> token.equals(p.get("purchaseToken"))));
        // Exactly one purchase transaction for this user: the credit must land once, not once per
        // check.
        assertEquals(1, standIn.server.state().all("transactions").stream()
                .filter(t -> "erin".equals(t.get("username")) && "purchase".equals(t.get("txType"))).count());
        // Pop-ups: last week's reward (then marked read on the server) and the running fortune wheel.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ReceiveLemonCenterDialog));
        View reward = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReceiveLemonCenterDialog).findFirst().get().getView();
        // The reward dialog shows the seeded reward's amount.
        assertTrue(waitForTexts(reward, "of 30 lemons!").contains("of 30 lemons!"));
        // Showing the reward marks the seeded notice n2 read on the server.
        waitFor(() -> standIn.server.state().all("notifies").stream().anyMatch(n -> "n2".equals(n.get("id")) && Boolean.TRUE.equals(n.get("read"))));
        assertEquals(View.VISIBLE, activity.fortuneWheelLayout.getVisibility());
        // The badge catalogue is stored for the badges shown in chat and on profiles.
        waitFor(() -> AppSpUtil.getBadgeListBean() != null);
        // The stored catalogue keeps the server's badges in the server's order.
        assertEquals(List.of("FOUNDING_MEMBER", "ENGAGEMENT_BADGE", "SPIN_STAR"),
                AppSpUtil.getBadgeListBean().badgeBeans.stream().map(b -> b.name).collect(Collectors.toList()));
    }

    @Test
    public void theMainPagesAreSetUpWhenTheProfileCannotBeFetchedAtStart() throws Exception {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("alice", "alice-pass"));
        // The server cannot be reached when the app asks for the stored session's profile.
        standIn.server.stop();
        MainActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(5, pager.getAdapter().getCount());
    }

    @Test
    public void aNewDailyReportOpensOnceAtStartAndFromItsPush() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserUtil.getInstance().setLoginToken(app, standIn.server.state().login("bob", "bob-pass"));
        MainActivity activity = launch();
        // bob's last report (seeded): alice followed him that day.
        waitFor(() -> reports(activity) == 1);
        View report = activity.getSupportFragmentManager().findFragmentByTag("Daily Report").requireView();
        assertTrue(waitForTexts(report, "Alice followed you").contains("Alice followed you"));
        // The server makes the next day's report and pushes it; its tap opens it once, though start-up reads it too.
        standIn.server.state().all("dailyReports").add(new HashMap<>(Map.of("id", "bob:2024-11-20", "username", "bob", "at", 1732147200000L)));
        // The push reaches the messaging service as a MESSAGING_EVENT intent with its data as
        // extras; the notification it posts is found by its title.
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("category", "streamer_daily_report").putExtra("username", "bob").putExtra("msgid", "m9")
                .putExtra("title", "Your daily report")).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> pushOf(manager) != null);
        Notification push = pushOf(manager);
        // Builds a second MainActivity from the notification's saved content intent, as tapping
        // the push would.
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, shadowOf(push.contentIntent).getSavedIntent()).setup().get();
        // Utils.getReportId shows the opened activity took the new report, not the seeded one.
        waitFor(() -> "bob:2024-11-20".equals(Utils.getReportId(opened)) && reports(opened) == 1);
        // The real sleep and final idle give a late start-up fetch of the same report time to
        // arrive; each activity must still hold exactly one ReportFragment, so the push tap and
        // start-up did not both open it.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reports(opened));
        assertEquals(1, reports(activity));
    }

    /**
     * Finds the posted notification by its title; null until it has been posted.
     */
    private static Notification pushOf(NotificationManager manager) {
        return shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "Your daily report".equals(String.valueOf(shadowOf(n).getContentTitle()))).findFirst().orElse(null);
    }

    private static long reports(MainActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ReportFragment).count();
    }

    @Test
    public void splashAdShowsAtStartAndATapOpensItsLink() {
        // The Application fetches the splash ad while the launcher is on its way.
        waitFor(() -> AdFragment.getDisplayAdvertiseModel() != null);
        MainActivity activity = launch();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("AdFragment") != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_fragment).getVisibility());
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("AdFragment");
        View ad = fragment.requireView();
        // Skipping stays shut while the countdown runs.
        ad.findViewById(R.id.tvSkipTimer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.isAdded());
        // A tap opens the ad's link, counts the click on the server and closes the ad.
        View image = ad.findViewById(R.id.ivAdImage);
        // The tap goes in as real touch events, down then up 50 ms later at the same point, so the
        // image's own touch handling sees it.
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // 400 ms of looper time lets the ad close and the link open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(fragment.isAdded());
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString(), link.getDataString().endsWith("/events/spring"));
        // The click counter lives on the first showmaker entry of the splash advertise;
        // String.valueOf below compares it whether stored as a number or a string, and the count
        // is made asynchronously, so the test waits for "1".
        Map<String, Object> item = (Map<String, Object>) ((List<?>) standIn.server.state().all("advertises").stream()
                .filter(a -> "splash".equals(a.get("position"))).findFirst().get().get("showmaker")).get(0);
        waitFor(() -> "1".equals(String.valueOf(item.get("Clicks"))));
    }

    @Test
    public void blockedRegionClosesTheApp() {
        ((Map<String, Object>) standIn.server.state().cfg("geo")).put("country_code", "KP");
        MainActivity activity = launch();
        waitFor(() -> blockedDialog(activity) != null);
        AlertDialog dialog = blockedDialog(activity);
        assertEquals("Not available in your region", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's positive button finishes MainActivity.
        assertTrue(activity.isFinishing());
    }

    /**
     * Follows each shown dialog's context through ContextWrapper bases until it reaches this
     * activity, so dialogs owned by other activities are skipped; only a showing AlertDialog
     * counts, and null means none yet.
     */
    private static AlertDialog blockedDialog(MainActivity activity) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && c != activity) c = ((ContextWrapper) c).getBaseContext();
            if (c == activity && d instanceof AlertDialog && d.isShowing()) return (AlertDialog) d;
        }
        return null;
    }
}
