/*
 * Lets a signed-in user see their wallet balance and buy in-app products through Google Play
 * Billing. On start it fetches the balance over GraphQL and builds the shared static
 * PurchaseUtil.billingClient. Once that client connects, the server's list of active product IDs
 * is matched to Play product details, sorted by price and shown in the list. Tapping a row
 * launches the billing flow, and results come back through onPurchasesUpdated, which passes
 * successful purchases to PurchaseUtil.validatePurchase. Pull-to-refresh and any BalanceEvent on
 * the EventBus reload the balance; the EventBus subscription lasts from onCreate to onDestroy.
 */
package io.daltador.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import go.daltador.MyBalanceQuery;
import go.daltador.ProductsQuery;

import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.adapter.CashInAdapter;
import io.daltador.base.BaseActivity;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.BalanceEvent;
import io.daltador.network.ApiClient;
import io.daltador.util.DialogUtil;
import io.daltador.util.FormatUtil;
import io.daltador.util.PurchaseUtil;
import io.daltador.util.UserUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PurchasesUpdatedListener because initClient registers this instance as the billing
 * client's listener, so every purchase result for that client arrives in onPurchasesUpdated.
 */
public class CashInActivity extends BaseActivity implements AdapterView.OnItemClickListener, PurchasesUpdatedListener {


    @BindView(R.id.balance)
    TextView mTxtBalance;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mLayRefresh;
    @BindView(R.id.list_view)
    ListView mList;

    /**
     * Starts empty in initView and is filled only from the product-details callback in
     * queryProduct; onItemClick reads the tapped row from it by position.
     */
    CashInAdapter mAdapter;



    /**
     * Read once in initView to decide whether to load anything; onItemClick reads the current user
     * again on its own instead of using this field.
     */
    private UserBean user;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_cash_in;
    }

    @Override
    protected void initData() {
        // Clears the app-wide startNew flag each time this screen sets up its data.
        DaltaDorApp.startNew = false;
    }

    @Override
    protected void initView() {

        // Only pull-to-refresh is used. Each pull re-runs the balance query, and getBalance ends
        // the refresh animation in both its success and failure callbacks.
        mLayRefresh.setEnableLoadMore(false);
        mLayRefresh.setOnRefreshListener(notUsed -> getBalance());
        mAdapter = new CashInAdapter(this, new ArrayList<ProductDetails>());
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(this);
        user = UserUtil.getInstance().getUser();
        // Without a signed-in user the screen stays empty: no balance request is made and no
        // billing client is built, so the product list never fills.
        if (user != null) {
            getBalance();
            //get the iap products
            initClient();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so onBalanceEvent only fires while this
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Calls PurchaseUtil.checkPurchase on the way out, but only if some billing client has
        // been built. The field is static, so it can also hold a client built by an earlier
        // instance of this screen.
        if(PurchaseUtil.billingClient!=null){
            PurchaseUtil.checkPurchase(this);
        }
        super.onDestroy();
    }

    @OnClick({R.id.back_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }

    /**
     * Queries the current user's wallet. The ApolloCallback wrapper delivers results through
     * uiHandler, which is why the callbacks can update the views directly.
     */
    private void getBalance() {
        ApolloCallback<MyBalanceQuery.Data> mutateCallBack = new ApolloCallback<>(new ApolloCall.Callback<MyBalanceQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<MyBalanceQuery.Data> response) {
                mLayRefresh.finishRefresh();
                MyBalanceQuery.Me me = response.getData().me();
                // With no user in the response there is no wallet to show, so the activity closes
                // instead of displaying a balance.
                if (me == null) {
                    finish();
                    return;
                }
                mTxtBalance.setText(FormatUtil.formatLino(me.wallet().balance()));
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                mLayRefresh.finishRefresh();
            }
        }, uiHandler);
        MyBalanceQuery query = MyBalanceQuery.builder().build();
        ApiClient.getApolloClient(CashInActivity.this).query(query).enqueue(mutateCallBack);
    }

    /**
     * Second step of product loading. It runs only after the billing client reports a successful
     * connection, because it calls queryProductDetailsAsync on that client. The work is posted to
     * the UI thread so the progress dialog is shown from there, and both Apollo callbacks hide
     * that dialog.
     */
    private void queryProduct() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ApolloCallback<ProductsQuery.Data> mutateCallBack = new ApolloCallback<>(new ApolloCall.Callback<ProductsQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<ProductsQuery.Data> response) {
                        DialogUtil.hideProgress(CashInActivity.this);

                        // An empty ID list skips the Play query entirely and leaves the list
                        // empty. Every ID the server returns is looked up as a one-time INAPP
                        // product, all in a single request.
                        if (response.getData().payment().androidActivePurchaseProductIDs().size() > 0) {
                            List<String> skus = response.getData().payment().androidActivePurchaseProductIDs();
                            ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                            for (String sku : skus) {
                                productList.add(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(sku)
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build());
                            }
                            QueryProductDetailsParams queryProductDetailsParams =
                                    QueryProductDetailsParams.newBuilder()
                                            .setProductList(productList)
                                            .build();
                            PurchaseUtil.billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                                    (billingResult, productDetailsList) -> {
                                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                                && productDetailsList != null) {
                                            // Orders products by price in micros, cheapest first.
                                            // For example, with prices of 4990000 and 990000
                                            // micros, the 990000 product is listed first.
                                            Collections.sort(productDetailsList, (o1, o2) -> (int) (o1.getOneTimePurchaseOfferDetails().getPriceAmountMicros() - o2.getOneTimePurchaseOfferDetails().getPriceAmountMicros()));
                                            mAdapter.addData(productDetailsList);
                                        }
                                    }
                            );
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        DialogUtil.hideProgress(CashInActivity.this);
                    }
                }, uiHandler);
                DialogUtil.showProgress(CashInActivity.this);
                ProductsQuery query = ProductsQuery.builder().build();
                ApiClient.getApolloClient(CashInActivity.this).query(query).enqueue(mutateCallBack);
            }
        });

    }

    /**
     * Runs on the main thread whenever a BalanceEvent is posted anywhere in the app, and reloads
     * the balance from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceEvent(BalanceEvent event) {
        getBalance();
    }

    /**
     * Builds a new static PurchaseUtil.billingClient, replacing any earlier one, with pending
     * purchases enabled and this activity as listener, then connects. Only an OK setup result
     * continues to queryProduct, so a failed setup leaves the product list empty. A dropped
     * connection is not retried, because onBillingServiceDisconnected does nothing.
     */
    private void initClient() {
        // Setup a new BillingClient using the Builder and register this activity
        // as the PurchasesUpdatedListener for all purchase updates.
        PurchaseUtil.billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();

        //start the connection with the BillingClient
        PurchaseUtil.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                //if you've successfully connected to Google Play then do the following

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    //get the available product information
                    queryProduct();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }


    /**
     * Starts a purchase for the tapped product. It returns early, with no dialog, when nobody is
     * signed in.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        UserBean user = UserUtil.getInstance().getUser();
        if (user == null) {
            return;
        }
        // checkPurchase runs before each new billing flow. The progress dialog shown next stays up
        // until onPurchasesUpdated hides it for an empty or failed result.
        PurchaseUtil.checkPurchase(this);
        DialogUtil.showProgress(this);

        // The encoded username is attached to the flow as the account ID, which links the Play
        // purchase to this user.
        String username = FormatUtil.encode(user.getUsername());
        ProductDetails productDetails = mAdapter.getItem(position);
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(username)
                .build();

        // launchBillingFlow returns at once with only an immediate status; the real purchase
        // outcome arrives later in onPurchasesUpdated.
        BillingResult responseCode = PurchaseUtil.billingClient.launchBillingFlow(this, billingFlowParams);

        // item already owned: consume the owned purchases, then retry the purchase
        if (responseCode.getResponseCode() == 7) {
            // Code 7 is BillingResponseCode.ITEM_ALREADY_OWNED. Each successfully consumed
            // purchase relaunches the same flow, so two owned purchases can open the flow twice.
            QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build();
            PurchaseUtil.billingClient.queryPurchasesAsync(queryPurchasesParams, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    // A purchase whose consume does not return OK stays owned and triggers no
                    // relaunch.
                    for (int i = 0; i < list.size(); i++) {
                        ConsumeParams consumeParams =
                                ConsumeParams.newBuilder()
                                        .setPurchaseToken(list.get(i).getPurchaseToken())
                                        .build();
                        PurchaseUtil.billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                            @Override
                            public void onConsumeResponse(BillingResult billingResult, String s) {
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    PurchaseUtil.billingClient.launchBillingFlow(CashInActivity.this, billingFlowParams);
                                }
                            }
                        });
                    }

                }
            });

        }

    }

    /**
     * Receives the final result of every billing flow on this client. An OK result with no
     * purchases only hides the dialog. An OK result with purchases logs the buy event and hands
     * the list to PurchaseUtil.validatePurchase, and the dialog is not hidden here in that case.
     * Any other code hides the dialog and, unless the user cancelled, shows the numeric response
     * code inside the iap_err message.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchases == null || purchases.size() == 0) {
                DialogUtil.hideProgress(CashInActivity.this);
                return;
            }

            logEvent("in_app_lemon_sub_buy", "lemon");
            PurchaseUtil.validatePurchase(this, purchases);
        } else {
            DialogUtil.hideProgress(CashInActivity.this);
            //show the error unless the customer has cancelled the payment
            if (billingResult.getResponseCode()
                    != BillingClient.BillingResponseCode.USER_CANCELED) {
                DialogUtil.showDialog(CashInActivity.this, String.format(getString(R.string.iap_err), billingResult.getResponseCode()));
            }
        }
    }

}
