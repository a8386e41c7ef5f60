package io.daltador.money;

import static io.daltador.activity.MainActivityTest.waitFor;
import static io.daltador.activity.MainActivityTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.PlayStoreForTests;
import com.apollographql.apollo.rx2.Rx2Apollo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import go.daltador.SubDetailQuery;
import go.daltador.UserPostQuery;
import go.daltador.fragment.PostUserFragment;
import go.daltador.type.SubscriptionStatus;
import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.bean.SCMessageItem;
import io.daltador.fragment.PlayerFragment;
import io.daltador.network.ApiClient;

/** Subscribing from the player, paid through the store and validated by the server; a sub streak cheered. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    private MainActivity activity;

    @After
    public void leave() {
        // Products and a pending paid purchase are held statically in the store double, so they
        // must be cleared between tests.
        PlayStoreForTests.clear();
        GiftTest.leave(activity);
    }

    /**
     * The signed-in user's subscription to the given streamer as the server reports it, or null
     * when there is none.
     */
    private static SubDetailQuery.MySubscription mySubscription(String streamer) {
        return Rx2Apollo.from(ApiClient.getApolloClient(RuntimeEnvironment.getApplication())
                .query(SubDetailQuery.builder().username(streamer).build())).blockingFirst().getData().user().mySubscription();
    }

    /**
     * Dialogs are added asynchronously, so the fragment with this tag is awaited before it is
     * returned; a direct lookup could find nothing.
     */
    private static Fragment dialog(MainActivity activity, String tag) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void subscribesThroughTheStoreOnceTheServerValidatesThePurchase() throws Exception {
        // Registers the one monthly tier the sub dialog offers; its formatted price is what the
        // dialog renders through sub_monthly_new.
        PlayStoreForTests.addProduct("{\"productId\":\"sub_tier1\",\"type\":\"subs\",\"subscriptionOfferDetails\":[{\"offerIdToken\":\"monthly\","
                + "\"offerTags\":[],\"pricingPhases\":[{\"formattedPrice\":\"$4.99\",\"priceAmountMicros\":4990000}]}]}");
        activity = GiftTest.openStream(standIn, "erin", "Any% practice");
        PlayerFragment player = activity.getPlayerFragment();
        GiftTest.waitLong(() -> player.mBtnSub.hasOnClickListeners());
        player.mBtnSub.performClick();
        View sub = dialog(activity, "Subscribe").getView();
        String price = String.format(activity.getString(R.string.sub_monthly_new), "$4.99");
        waitForTexts(sub, price);

        // Unpaid (the store's answer unless a purchase is paid for): nothing is bought.
        sub.findViewById(R.id.sub_btn).performClick();
        // Draining the main looper lets the tap's store callback and any server call finish, so
        // the null check is not just early.
        shadowOf(Looper.getMainLooper()).idle();
        // alice streams Any% practice, so erin's subscription is read under her name.
        assertEquals(null, mySubscription("alice"));

        PlayStoreForTests.payNextPurchase();
        sub.findViewById(R.id.sub_btn).performClick();
        // The success dialog comes only after the server validates the paid purchase, so waiting
        // on it orders the status check after validation.
        dialog(activity, "Sub Success");
        assertEquals(SubscriptionStatus.ACTIVE, mySubscription("alice").status());
    }

    @Test
    public void cheersTheSubStreakTheStreamOffers() throws InterruptedException {
        activity = GiftTest.openStream(standIn, "dave", "Any% practice");
        // The stream offers dave a streak to cheer as soon as it opens, so the dialog is awaited
        // without any tap.
        DialogFragment streak = (DialogFragment) dialog(activity, "Sub Streak");
        waitFor(() -> streak.getView() != null);
        streak.getView().findViewById(R.id.celebrate_btn).performClick();
        // The dialog removes itself once the cheer is sent.
        waitFor(() -> !streak.isAdded());
        // The server took the cheer: the streak has nothing left to cheer.
        waitFor(() -> !Rx2Apollo.from(ApiClient.getApolloClient(RuntimeEnvironment.getApplication()).query(new UserPostQuery("Alice")))
                .blockingFirst().getData().userByDisplayName().fragments().postUserFragment().mySubscription().canCheerStreak());
    }

    /**
     * alice's channel as the signed-in user sees it, read fresh from the server on every call so
     * the waits below can poll it.
     */
    private static PostUserFragment alice() {
        return Rx2Apollo.from(ApiClient.getApolloClient(RuntimeEnvironment.getApplication()).query(new UserPostQuery("Alice")))
                .blockingFirst().getData().userByDisplayName().fragments().postUserFragment();
    }

    @Test
    public void giftsSubsToTheChannelWhichAViewerClaims() throws Exception {
        // Registers gift-sub packs of 1, 5, 10, 20 and 50 subs at $5 each: for n = 5 that is
        // $25.00 and 25000000 micros.
        for (int n : new int[]{1, 5, 10, 20, 50})
            PlayStoreForTests.addProduct("{\"productId\":\"tv.daltador.giftsubscription_" + n + "\",\"type\":\"inapp\","
                    + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$" + n * 5 + ".00\",\"priceAmountMicros\":" + n * 5_000_000L + "}}");
        activity = GiftTest.openStream(standIn, "erin", "Any% practice");
        PlayerFragment player = activity.getPlayerFragment();
        GiftTest.waitLong(() -> player.mBtnSub.hasOnClickListeners());
        player.mBtnSub.performClick();
        View pager = dialog(activity, "Subscribe").getView();
        pager.findViewById(R.id.gift_sub_txt).performClick();
        // $25.00 on screen means the pack list has loaded; the gift button gets its listener
        // separately, hence the next wait.
        waitForTexts(pager, "$25.00");
        View gift = pager.findViewById(R.id.gift_sub_btn);
        waitFor(gift::hasOnClickListeners);
        PlayStoreForTests.payNextPurchase();
        gift.performClick();
        dialog(activity, "GiftSub Success");
        // The paid gift created exactly one ongoing gift sub on alice's channel.
        assertEquals(1, alice().ongoingGiftSub().count());

        // Another viewer of the channel is offered the gifted sub and claims it.
        GiftTest.leave(activity);
        activity = GiftTest.openStream(standIn, "bob", "Any% practice");
        DialogFragment claim = (DialogFragment) dialog(activity, "Gift Sub Claim");
        waitFor(() -> claim.getView() != null);
        claim.getView().findViewById(R.id.claim_btn).performClick();
        // The claim has landed once bob's own subscription to alice reads as subscribing; the null
        // check covers polls made before it exists.
        waitFor(() -> alice().mySubscription() != null && alice().mySubscription().isSubscribing());
    }

    @Test
    public void aSubGiftToAViewerWhoHasOneSaysWhy() throws Exception {
        activity = GiftTest.openStream(standIn, "erin", "Any% practice");
        PlayerFragment player = activity.getPlayerFragment();
        // Dave, subscribed to Alice, wrote the seeded chat message: its long press offers to gift him a sub.
        waitFor(() -> dave(player) >= 0);
        // Calls the adapter's long-click listener directly at dave's row; a fresh View is passed
        // as the tapped child, and the row is chosen by position.
        player.chatFragment.mAdapter.getOnItemChildLongClickListener().onItemChildLongClick(player.chatFragment.mAdapter, new View(activity), dave(player));
        View options = dialog(activity, "StreamChat Option").getView();
        waitFor(() -> options.findViewById(R.id.gift_sub).getVisibility() == View.VISIBLE);
        options.findViewById(R.id.gift_sub).performClick();
        View pager = dialog(activity, "Subscribe").getView();
        // The error text is filled in only after the pager checks the recipient, so the wait is
        // for non-empty text.
        waitFor(() -> pager.findViewById(R.id.error_txt) != null && ((TextView) pager.findViewById(R.id.error_txt)).length() > 0);
        TextView error = pager.findViewById(R.id.error_txt);
        assertEquals("Dave is already subscribed to this channel", error.getText().toString());
    }

    /**
     * Index of the first chat row holding a text message from dave, or -1 while none has arrived;
     * rows without a message are skipped.
     */
    private static int dave(PlayerFragment player) {
        List<SCMessageItem> rows = player.chatFragment.mAdapter.getData();
        for (int i = 0; i < rows.size(); i++)
            if (rows.get(i).message != null && "dave".equals(rows.get(i).message.sender.getUsername())) return i;
        return -1;
    }
}
