/*
 * Opens each panel and sheet of a live stream and of a single clip through its own control, and
 * asserts after each that Tappable.unseen() is empty. The first test adds billing products to
 * PlayStoreForTests before signing in, so the shop and sub sheets have prices to show. Sheets are
 * found by fragment tag or class once they have a view, and each is closed before the next opens.
 * Closing first keeps a tag lookup from finding an old sheet. emptyStore clears the products after
 * every test.
 */
package io.daltador.player;

import static io.daltador.activity.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStoreForTests;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.Tappable;
import io.daltador.activity.ClipPlayActivity;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.app.share.StreamShareFragment;
import io.daltador.fragment.ClipCommentFragment;
import io.daltador.fragment.ClipOptionFragment;
import io.daltador.fragment.PlayerFragment;
import io.daltador.fragment.ShareFragment;
import io.daltador.util.UserUtil;

/** Each panel and sheet the player offers, opened through its control, shows every control it makes tappable. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayerPanelsTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    @After
    public void emptyStore() {
        // Clears the products the first test added, so they do not carry into later tests.
        PlayStoreForTests.clear();
    }

    private static void allSeen(String panel) {
        // Ten idle rounds, because work posted while one round runs only runs in a later round.
        // The panel name is the failure message.
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idle();
        assertEquals(panel, Collections.emptyList(), Tappable.unseen());
    }

    private static <T extends Fragment> T shown(FragmentManager fragments, Class<T> type) {
        // Waits until a fragment of the type has a view. The returned fragment is the first of
        // that type in the manager's list.
        waitFor(() -> fragments.getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return type.cast(fragments.getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static DialogFragment shown(MainActivity main, String tag) {
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void close(DialogFragment sheet) {
        // Dismissing allowing state loss posts the removal, and the idle runs it before the next
        // step opens another sheet.
        sheet.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity signIn(StandInServer standIn, String user) {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login(user, user + "-pass"));
        MainActivity main = MainActivityTest.launch();
        // Waits until the signed-in user has loaded, so screens that depend on the user see them.
        waitFor(() -> UserUtil.getInstance().getUser() != null);
        return main;
    }

    @Test
    public void theStreamsPanelsAndSheetsShowTheirControls() throws Exception {
        // A subscription product with one monthly offer at 4,990,000 micros, that is $4.99 at a
        // million micros per dollar. The next two are a $5.00 gift subscription and a $0.89 pack
        // described as "100 Diamonds".
        PlayStoreForTests.addProduct("{\"productId\":\"sub_tier1\",\"type\":\"subs\",\"subscriptionOfferDetails\":[{\"offerIdToken\":\"monthly\","
                + "\"offerTags\":[],\"pricingPhases\":[{\"formattedPrice\":\"$4.99\",\"priceAmountMicros\":4990000}]}]}");
        PlayStoreForTests.addProduct("{\"productId\":\"tv.daltador.giftsubscription_1\",\"type\":\"inapp\","
                + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$5.00\",\"priceAmountMicros\":5000000}}");
        PlayStoreForTests.addProduct("{\"productId\":\"tv.daltador.linopoints_discount_100\",\"type\":\"inapp\",\"description\":\"100 Diamonds\","
                + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$0.89\",\"priceAmountMicros\":890000}}");
        MainActivity main = signIn(standIn, "erin");
        PlayerFragment player = WatchTest.openStream(main, "Any% practice");
        View chat = player.chatFragment.requireView();
        // The sub button and gift image get their listeners only after loading. A click before
        // then would do nothing and the sheet waits below would not end.
        waitFor(() -> player.mBtnSub.hasOnClickListeners() && chat.findViewById(R.id.gift_img).hasOnClickListeners());

        // The emote panel, on its emoji page and its emote page.
        chat.findViewById(R.id.emote).performClick();
        waitFor(() -> player.requireView().findViewById(R.id.emote_dialog).getVisibility() == View.VISIBLE);
        allSeen("emoji page");
        player.requireView().findViewById(R.id.emote_txt).performClick();
        allSeen("emote page");
        // Closes the emote panel before the gift shop opens, so its controls are not counted with
        // the shop's.
        player.hideInput();

        // The gift shop, and its top-up sheet.
        chat.findViewById(R.id.gift_img).performClick();
        DialogFragment shop = shown(main, "GiftShopFragment");
        allSeen("gift shop");
        shop.requireView().findViewById(R.id.top_up_button).performClick();
        DialogFragment charge = shown(main, "GiftShopChargeFragment");
        allSeen("top-up sheet");
        close(charge);

        // A lemon: sent at once, or the top-up sheet when there are too few.
        chat.findViewById(R.id.gift_lemon_img).performClick();
        allSeen("lemon");
        Fragment lemonCharge = main.getSupportFragmentManager().findFragmentByTag("GiftShopChargeFragment");
        if (lemonCharge != null) close((DialogFragment) lemonCharge);

        // The sub sheet, on its sub page and its gift sub page.
        player.mBtnSub.performClick();
        DialogFragment sub = shown(main, "Subscribe");
        allSeen("sub page");
        sub.requireView().findViewById(R.id.gift_sub_txt).performClick();
        allSeen("gift sub page");
        close(sub);

        // The share sheet of the player's more button.
        player.requireView().findViewById(R.id.more_action_layout).performClick();
        // The share sheet lives in the player's child fragment manager, not the activity's.
        StreamShareFragment share = shown(player.getChildFragmentManager(), StreamShareFragment.class);
        allSeen("share sheet");
        close(share);
    }

    @Test
    public void aClipsCommentsOptionsAndShareSheetsShowTheirControls() {
        MainActivity main = signIn(standIn, "alice");
        // Opens ClipPlayActivity on its own for one clip, "901", in SINGLE_CLIP mode.
        Intent intent = new Intent(main, ClipPlayActivity.class).putExtra("type", ClipPlayActivity.ClipType.SINGLE_CLIP).putExtra("clipID", "901");
        ClipPlayActivity play = Robolectric.buildActivity(ClipPlayActivity.class, intent).setup().get();
        RecyclerView clips = play.findViewById(R.id.recycler_clip);
        // The clip's row must be bound before its controls can be clicked.
        waitFor(() -> clips.findViewHolderForAdapterPosition(0) != null);
        View clip = clips.findViewHolderForAdapterPosition(0).itemView;
        allSeen("clip");

        clip.findViewById(R.id.comment_count).performClick();
        ClipCommentFragment comments = shown(play.getSupportFragmentManager(), ClipCommentFragment.class);
        RecyclerView list = comments.requireView().findViewById(R.id.recycler_comment);
        // Waits until comments have loaded, so allSeen also covers the controls on the comment
        // rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        allSeen("comments");
        close(comments);

        // The more button is looked up on the activity, not on the clip row.
        play.findViewById(R.id.more_btn).performClick();
        ClipOptionFragment options = shown(play.getSupportFragmentManager(), ClipOptionFragment.class);
        allSeen("clip options");
        close(options);

        clip.findViewById(R.id.share_count).performClick();
        ShareFragment share = shown(play.getSupportFragmentManager(), ShareFragment.class);
        allSeen("clip share sheet");
        close(share);
    }
}
