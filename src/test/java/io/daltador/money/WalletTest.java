/*
 * Checks the wallet screen reached from the home tab's lemon icon. One test buys a diamond pack
 * through the store test double, and the server's validation raises the balance and adds a
 * purchase to the transaction history. The other walks the exchange page's range checks before
 * making a valid exchange. Both sign alice in and open the wallet through a shared helper, then
 * check balances both as shown and as stored via GiftTest.balance.
 */
package io.daltador.money;

import static io.daltador.activity.MainActivityTest.waitFor;
import static io.daltador.activity.MainActivityTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.PlayStoreForTests;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.app.wallet.MyWalletActivity;
import io.daltador.app.wallet.WalletTransactionHistoryActivity;
import io.daltador.util.UserUtil;

/** The wallet, opened from the home tab's lemon icon. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    @After
    public void emptyStore() {
        // Clears the store double's products and any paid purchase so they do not leak into the
        // next test.
        PlayStoreForTests.clear();
    }

    private MyWalletActivity openWallet() {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("alice", "alice-pass"));
        MainActivity main = MainActivityTest.launch();
        // The lemon icon's tap needs the loaded user, so it waits for one.
        waitFor(() -> UserUtil.getInstance().getUser() != null);
        main.findViewById(R.id.getLemonIV).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric only records the started intent; its target is asserted, then the wallet is
        // built from it.
        assertEquals(MyWalletActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyWalletActivity.class, intent).setup().get();
    }

    @Test
    public void buysDiamondsThroughTheStoreAndTheServerValidatesThePurchase() throws Exception {
        PlayStoreForTests.addProduct("{\"productId\":\"tv.daltador.linopoints_discount_100\",\"type\":\"inapp\",\"description\":\"100 Diamonds\","
                + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$0.89\",\"priceAmountMicros\":890000}}");
        MyWalletActivity wallet = openWallet();
        View root = wallet.getWindow().getDecorView();
        // 200.00 is alice's seeded balance; the description and formatted price come from the
        // registered product JSON.
        waitForTexts(root, "200.00", "100 Diamonds", "$0.89");
        // No new-wallet notice after its last day.
        assertNull(wallet.getSupportFragmentManager().findFragmentByTag("NoticeNewWalletDialog"));

        // The first product is chosen.
        PlayStoreForTests.payNextPurchase();
        root.findViewById(R.id.view_pager).findViewById(R.id.confirm_btn).performClick();
        // The 100 diamonds take the balance from 200.00 to 300.00, which the server stores as
        // 30000000.
        waitForTexts(root, "300.00");
        assertEquals("30000000", GiftTest.balance());

        // The end click area opens the transaction history, built from its recorded intent like
        // the wallet.
        root.findViewById(R.id.v_end_click_area).performClick();
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        WalletTransactionHistoryActivity history = Robolectric.buildActivity(WalletTransactionHistoryActivity.class, intent).setup().get();
        assertTrue(waitForTexts(history.getWindow().getDecorView(), "purchase", "+100.00").contains("purchase"));
    }

    @Test
    public void refusesExchangeAmountsOutOfRangeAndExchangesTheRest() throws InterruptedException {
        MyWalletActivity wallet = openWallet();
        View root = wallet.getWindow().getDecorView();
        ((com.google.android.material.tabs.TabLayout) root.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // 50.00 is the amount this tab offers to exchange, so 51 below is one over the maximum.
        waitForTexts(root, "50.00");
        root.findViewById(R.id.confirm_exchange_btn).performClick();
        View container = root.findViewById(R.id.container);
        waitFor(() -> container.findViewById(R.id.et_exchange_coin) != null);
        // The exchange page lies over the wallet's tabs and pages in the container: look in its own view.
        View exchange = wallet.getSupportFragmentManager().findFragmentByTag("WalletExchangeFragment").requireView();
        EditText amount = exchange.findViewById(R.id.et_exchange_coin);
        View confirm = exchange.findViewById(R.id.confirm_btn);
        TextView error = exchange.findViewById(R.id.tv_error_message);

        amount.setText("51");
        // Over-max and zero errors appear as the text changes, while an empty amount is reported
        // only on confirm.
        assertEquals(wallet.getString(R.string.exchange_invalidInput_over_max), error.getText().toString());
        amount.setText("0");
        assertEquals(wallet.getString(R.string.exchange_invalidInput_zero), error.getText().toString());
        amount.setText("");
        confirm.performClick();
        assertEquals(wallet.getString(R.string.exchange_invalidInput), error.getText().toString());

        amount.setText("20");
        confirm.performClick();
        // Exchanging 20 of the 50.00 leaves 30.00 and raises the balance from 200.00 to 220.00,
        // stored as 22000000.
        waitForTexts(root, "30.00");
        assertEquals("22000000", GiftTest.balance());
    }
}
