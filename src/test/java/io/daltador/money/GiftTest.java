/*
 * Drives the gift shop of a live stream end to end. A viewer opens a stream from the home tab,
 * opens the player's gift shop and sends gifts until the balance no longer covers one. The test
 * checks the debit on screen, on the server, in chat and as a played effect. Its static helpers
 * are shared by other tests in the package, which use the same order: open the stream, work with
 * the player, then end the activity in an @After so a destroyed screen stops receiving app events
 * before the next test.
 */
package io.daltador.money;

import static io.daltador.activity.MainActivityTest.waitFor;
import static io.daltador.activity.MainActivityTest.waitForTexts;
import static org.junit.Assert.assertEquals;

import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.apollographql.apollo.rx2.Rx2Apollo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.function.BooleanSupplier;

import go.daltador.MyBalanceQuery;
import go.daltador.type.ChatType;
import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.app.gift.model.GiftEffectModel;
import io.daltador.fragment.PlayerFragment;
import io.daltador.network.ApiClient;
import io.daltador.util.UserUtil;

/** A gift sent from the gift shop of a stream. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    /** Logs the user in, starts the app and opens the stream with this title from the home tab. */
    static MainActivity openStream(StandInServer standIn, String user, String title) throws InterruptedException {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login(user, user + "-pass"));
        MainActivity activity = MainActivityTest.launch();
        View root = activity.getWindow().getDecorView();
        waitForTexts(root, title);
        View card = find(root, title);
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        card.performClick();
        waitFor(() -> activity.getPlayerFragment().mLayPlayer.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Depth-first search returning the first shown TextView whose text equals the string exactly,
     * or null when none matches; hidden copies of the same text are skipped so the tap lands on
     * what the user sees.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying out in a 1080 by 1920 box makes the RecyclerView bind its holders
        // under Robolectric; without it findViewHolderForAdapterPosition returns null, and a
        // position that does not fit in that box still has no holder and the call throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Ends the activity as the system would when the user leaves, so its screens stop hearing the app's events. */
    static void leave(MainActivity activity) {
        // The null check covers a test that failed before assigning its activity, since the @After
        // still runs.
        if (activity == null) return;
        // Pause, stop and destroy follow the order the system uses when the user leaves.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
    }

    static String balance() {
        // Blocks on the first response for the balance as the server stores it, in finer units
        // than the screen: 1490.00 shown is 149000000 here.
        return Rx2Apollo.from(ApiClient.getApolloClient(RuntimeEnvironment.getApplication()).query(new MyBalanceQuery()))
                .blockingFirst().getData().me().wallet().balance();
    }

    /** Waits up to half a minute: the player's first load is slow under the stand-in decoder. */
    static void waitLong(BooleanSupplier done) {
        // Calls waitFor at most twice, swallowing its AssertionError timeouts and stopping early
        // once done holds; the last waitFor lets a third timeout fail the test, so the wait spans
        // up to three ordinary waits.
        for (int i = 0; i < 2 && !done.getAsBoolean(); i++)
            try {
                waitFor(done);
            } catch (AssertionError slow) {
            }
        waitFor(done);
    }

    static View openGiftShop(MainActivity activity) throws InterruptedException {
        PlayerFragment player = activity.getPlayerFragment();
        // The player's own gift button, set up once the stream is loaded.
        waitLong(() -> player.mPlayer.mGift.hasOnClickListeners());
        player.mPlayer.mGift.performClick();
        // The gift button opens the shop as a fragment tagged GiftShopFragment, and its view is
        // returned for text and list lookups.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("GiftShopFragment") != null);
        return activity.getSupportFragmentManager().findFragmentByTag("GiftShopFragment").getView();
    }

    private MainActivity activity;

    @After
    public void leave() {
        leave(activity);
    }

    @Test
    public void sendsGiftsWhoseEffectPlaysOnceDownloadedUntilTheBalanceIsTooLow() throws InterruptedException {
        activity = openStream(standIn, "dave", "Any% practice");
        PlayerFragment player = activity.getPlayerFragment();
        View shop = openGiftShop(activity);
        // 1500.00 is dave's seeded balance as the shop shows it.
        waitForTexts(shop, "Ice Cream", "1500.00");
        RecyclerView gifts = shop.findViewById(R.id.gift_recycler_view);
        // GiftEffectModel derives the effect's local path from its URL, so metadata can be
        // registered for it in advance; the shadow retriever then reports a 60000 ms duration,
        // keeping the animation running long enough to be seen.
        File effect = new GiftEffectModel(standIn.server.url() + "files/effects/2.mp4", 1).getEffectFile();
        ShadowMediaMetadataRetriever.addMetadata(effect.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        send(gifts, 1);

        // Sending the gift at position 1 takes the shown balance from 1500.00 to 1490.00, a cost
        // of 10.
        waitForTexts(shop, "1490.00");
        assertEquals("149000000", balance());
        waitFor(() -> player.chatFragment.mAdapter.getData().stream().anyMatch(m -> m.type == ChatType.GIFT
                && "dave".equals(m.gift.sender.getUsername())));
        // The effect plays only after its file is on disk, so both conditions are awaited
        // together.
        waitFor(() -> effect.exists() && player.mAnimationController.isRunning());

        // A rocket costs 1000: the second one is more than is left, and the charge sheet opens instead.
        send(gifts, 2);
        // 1490.00 less the rocket's 1000 leaves 490.00.
        waitForTexts(shop, "490.00");
        send(gifts, 2);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("GiftShopChargeFragment") != null);
        // The refused second rocket leaves the stored balance at 490.00.
        assertEquals("49000000", balance());
    }

    private static void send(RecyclerView gifts, int position) {
        // The first tap on a row selects it and reveals its send button; when the button is
        // already shown, as for the second rocket, no tap is made. The row is fetched anew each
        // time because a new layout may bind it to another view.
        if (!row(gifts, position).findViewById(R.id.gift_send_button).isShown()) row(gifts, position).performClick();
        waitFor(() -> row(gifts, position).findViewById(R.id.gift_send_button).isShown());
        row(gifts, position).findViewById(R.id.gift_send_button).performClick();
    }
}
