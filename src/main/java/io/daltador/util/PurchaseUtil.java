/*
 * Sends Google Play Billing purchases to the backend for validation through Apollo GraphQL
 * mutations, for one-time purchases, subscriptions and gift subscriptions. Each validate method
 * first consumes or acknowledges its purchases through the shared static billingClient, then, only
 * when a user is logged in, builds AndroidPurchaseInput values and enqueues a mutation. Its
 * callbacks hide the progress dialog and then update SharedPreferences tags, the per-user order
 * list, or post EventBus events. checkPurchase is the recovery path: it queries owned in-app
 * purchases and subscription history, skips tokens already in the stored order list, and re-runs
 * validation using tags read back through AppSpUtil. Each method that talks to billing returns
 * silently while billingClient is null, so it must be assigned before any of them does anything.
 */
package io.daltador.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import go.daltador.ValidateGiftSubMutation;
import go.daltador.ValidateIAPMutation;
import go.daltador.ValidateSubMutation;
import go.daltador.fragment.ErrorFragment;
import go.daltador.type.AndroidPurchaseInput;

import io.daltador.base.BaseActivity;
import io.daltador.bean.UserBean;
import io.daltador.eventbus.BalanceEvent;
import io.daltador.eventbus.GiftSubSendEvent;
import io.daltador.eventbus.SubErrEvent;
import io.daltador.eventbus.SubSuccessEvent;
import io.daltador.network.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

public class PurchaseUtil {
    /**
     * Shared by every method here and assigned outside this class; while it is null, checkPurchase
     * and all handle methods return without doing anything.
     */
    public static BillingClient billingClient;

    /**
     * purchases is a raw List, and items that are neither Purchase nor PurchaseHistoryRecord are
     * skipped. Recognized items are consumed before the login check, so they are consumed even
     * when no user is logged in and nothing is sent to the server.
     */
    public static void validatePurchase(BaseActivity mActivity, List purchases) {
        for (Object purchase : purchases) {
            if (purchase instanceof Purchase) {
                handlePurchase((Purchase) purchase);
            } else if (purchase instanceof PurchaseHistoryRecord) {
                handlePurchase((PurchaseHistoryRecord) purchase);
            }

        }
        // The user is read once here and captured by the callback below, so the response is stored
        // under this username even if the logged-in user changes before it arrives.
        UserBean user = UserUtil.getInstance().getUser();

        if (user == null) return;
        List<AndroidPurchaseInput> androidPurchaseInputList = new ArrayList<>();

        for (Object purchase : purchases) {
            if (purchase instanceof Purchase) {

                if (purchase instanceof Purchase) {
                    // An empty package name falls back to "io.daltador". Only the first product id is
                    // sent as the sku, and getProducts().get(0) throws if a purchase has no
                    // products.
                    AndroidPurchaseInput androidPurchase =
                            AndroidPurchaseInput.builder().packageName(TextUtils.isEmpty(((Purchase) purchase).getPackageName()) ? "io.daltador" : ((Purchase) purchase).getPackageName())
                                    .purchaseTime(String.valueOf(((Purchase) purchase).getPurchaseTime()))
                                    .sku(((Purchase) purchase).getProducts().get(0))
                                    .purchaseToken(((Purchase) purchase).getPurchaseToken()).build();
                    androidPurchaseInputList.add(androidPurchase);
                } else if (purchase instanceof PurchaseHistoryRecord) {
                    AndroidPurchaseInput androidPurchase =
                            AndroidPurchaseInput.builder().packageName("io.daltador")
                                    .purchaseTime(String.valueOf(((PurchaseHistoryRecord) purchase).getPurchaseTime()))
                                    .sku(((PurchaseHistoryRecord) purchase).getProducts().get(0))
                                    .purchaseToken(((PurchaseHistoryRecord) purchase).getPurchaseToken()).build();
                    androidPurchaseInputList.add(androidPurchase);
                }
                AndroidPurchaseInput androidPurchase =
                        AndroidPurchaseInput.builder().packageName(TextUtils.isEmpty(((Purchase) purchase).getPackageName()) ? "io.daltador" : ((Purchase) purchase).getPackageName())
                                .purchaseTime(String.valueOf(((Purchase) purchase).getPurchaseTime()))
                                .sku(((Purchase) purchase).getProducts().get(0))
                                .purchaseToken(((Purchase) purchase).getPurchaseToken()).build();
                androidPurchaseInputList.add(androidPurchase);


            } else if (purchase instanceof PurchaseHistoryRecord) {
                // History records always send "io.daltador" as the package name.
                AndroidPurchaseInput androidPurchase =
                        AndroidPurchaseInput.builder().packageName("io.daltador")
                                .purchaseTime(String.valueOf(((PurchaseHistoryRecord) purchase).getPurchaseTime()))
                                .sku(((PurchaseHistoryRecord) purchase).getProducts().get(0))
                                .purchaseToken(((PurchaseHistoryRecord) purchase).getPurchaseToken()).build();
                androidPurchaseInputList.add(androidPurchase);
            }

        }

        // Only a non-empty processedOrders list is written to the stored order list. On failure or
        // an empty result nothing is added, so isProcessed keeps returning false for these tokens
        // and checkPurchase will pick them up again.
        ApolloCallback<ValidateIAPMutation.Data> apolloCallback =
                new ApolloCallback<>(new ApolloCall.Callback<ValidateIAPMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<ValidateIAPMutation.Data> response) {
                        // The progress dialog is hidden on both response and failure. Wrapping the
                        // callback in ApolloCallback with the activity's uiHandler delivers both
                        // methods on that handler's thread, which lets them touch the UI.
                        DialogUtil.hideProgress(mActivity);
                        if (response.getData() != null && response.getData().validateAndroidIAP() != null && response.getData().validateAndroidIAP().processedOrders() != null) {
                            if (response.getData().validateAndroidIAP().processedOrders().size() > 0)
                                addOrder(mActivity, user.getUsername(), response.getData().validateAndroidIAP().processedOrders());
                        }

                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        DialogUtil.hideProgress(mActivity);
                    }
                }, mActivity.uiHandler);
        ValidateIAPMutation validateIAPMutation = ValidateIAPMutation.builder().purchases(androidPurchaseInputList).build();
        // enqueue is asynchronous, so validatePurchase returns before the server answers and
        // callers cannot rely on the order list being updated yet.
        ApiClient.getApolloClient(mActivity)
                .mutate(validateIAPMutation)
                .enqueue(apolloCallback);
    }

    /**
     * purchases must be non-empty, because purchases.get(0) throws before anything else runs. The
     * subscription tag is written first, keyed by the streamer and the first purchase's token, so
     * it exists even when the user is not logged in and validation is never sent.
     */
    public static void validateSub(BaseActivity mActivity, String streamerName, List<Purchase> purchases, String topic) {
        AppSpUtil.putSubTagBean(streamerName, purchases.get(0).getPurchaseToken(), topic);
        // Acknowledges rather than consumes, so the subscription stays owned; handleSub skips
        // purchases that are not PURCHASED or are already acknowledged.
        for (Purchase purchase : purchases) {
            handleSub(purchase);
        }
        if(UserUtil.getInstance().getUser()==null) return;
        List<AndroidPurchaseInput> androidPurchaseInputList = new ArrayList<>();
        // Unlike validatePurchase, each input also carries the streamer name so the server can
        // attach the subscription to that streamer.
        for (Purchase purchase : purchases) {
            AndroidPurchaseInput androidPurchase =
                    AndroidPurchaseInput.builder().packageName(TextUtils.isEmpty(purchase.getPackageName()) ? "io.daltador" : purchase.getPackageName())
                            .purchaseTime(String.valueOf(purchase.getPurchaseTime()))
                            .sku(purchase.getProducts().get(0))
                            .purchaseToken(purchase.getPurchaseToken())
                            .streamer(streamerName)
                            .build();
            androidPurchaseInputList.add(androidPurchase);
        }

        ApolloCallback<ValidateSubMutation.Data> apolloCallback =
                new ApolloCallback<>(new ApolloCall.Callback<ValidateSubMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<ValidateSubMutation.Data> response) {

                        DialogUtil.hideProgress(mActivity);
                        // The tag is removed as soon as any response arrives, before the result is
                        // inspected, so a server-side error still clears it; on onFailure it is
                        // left in place.
                        AppSpUtil.removeSubTagBean(streamerName,purchases.get(0).getProducts().get(0));
                        // A null data or result throws inside this try and ends up as a toast
                        // showing the exception text instead of a crash, and in that case no event
                        // is posted.
                        try {
                            ValidateSubMutation.ValidateAndroidRecurringSub validateAndroidRecurringSub = response.getData().validateAndroidRecurringSub()
                                    ;
                            // An err from the server is shown and posted as SubErrEvent, and the
                            // early return means SubSuccessEvent is posted only when err is null.
                            if (validateAndroidRecurringSub.err() != null) {
                                ErrorFragment error = validateAndroidRecurringSub.err().fragments().errorFragment();
                                ErrorUtil.showError(mActivity, error);
                                EventBus.getDefault().post(new SubErrEvent(ErrorUtil.getErrorMsg(mActivity,error)));
                                return;
                            }
                            EventBus.getDefault().post(new SubSuccessEvent(streamerName));
                        }catch (Exception e){
                            MyToastUtil.showToast(e.toString());
                        }


                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        DialogUtil.hideProgress(mActivity);
                    }
                }, mActivity.uiHandler);
        // The topic is set once on the mutation rather than on each purchase input.
        ValidateSubMutation validateSubMutation = ValidateSubMutation.builder().purchases(androidPurchaseInputList).topic(topic).build();
        ApiClient.getApolloClient(mActivity)
                .mutate(validateSubMutation)
                .enqueue(apolloCallback);
    }

    /**
     * Called from checkPurchase with subscription history records. productId and topic come from
     * the stored tag, and productId is used only to remove that tag when the response arrives.
     */
    public static void validateSubHistory(BaseActivity mActivity, String streamerName, List<PurchaseHistoryRecord> purchases, String productId, String topic) {
        for (PurchaseHistoryRecord purchase : purchases) {
            // Each record is acknowledged unconditionally, since history records expose no
            // purchase state or acknowledged flag to check first.
            handleSub(purchase);
        }
        if(UserUtil.getInstance().getUser()==null) return;
        List<AndroidPurchaseInput> androidPurchaseInputList = new ArrayList<>();
        for (PurchaseHistoryRecord purchase : purchases) {
            AndroidPurchaseInput androidPurchase =
                    AndroidPurchaseInput.builder().packageName("io.daltador")
                            .purchaseTime(String.valueOf(purchase.getPurchaseTime()))
                            .sku(purchase.getProducts().get(0))
                            .purchaseToken(purchase.getPurchaseToken())
                            .streamer(streamerName)
                            .build();
            androidPurchaseInputList.add(androidPurchase);
        }

        ApolloCallback<ValidateSubMutation.Data> apolloCallback =
                new ApolloCallback<>(new ApolloCall.Callback<ValidateSubMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<ValidateSubMutation.Data> response) {
                        // The tag is cleared on any response, whatever the server result; no
                        // events are posted and errors are not shown on this path.
                        AppSpUtil.removeSubTagBean(streamerName,productId);
                        DialogUtil.hideProgress(mActivity);
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        DialogUtil.hideProgress(mActivity);
                    }
                }, mActivity.uiHandler);
        ValidateSubMutation validateSubMutation = ValidateSubMutation.builder().purchases(androidPurchaseInputList).topic(topic).build();
        ApiClient.getApolloClient(mActivity)
                .mutate(validateSubMutation)
                .enqueue(apolloCallback);
    }

    /**
     * purchases must be non-empty. The gift tag stores the streamer, the first purchase's token,
     * the receiver and the month count before validation, so the data survives if the response
     * never arrives.
     */
    public static void validateGiftSub(BaseActivity mActivity, String streamerName, String rewardReceiver, int months, List<Purchase> purchases) {
        AppSpUtil.putGiftSubTagBean(streamerName, purchases.get(0).getPurchaseToken(), rewardReceiver, months);
        for (Purchase purchase : purchases) {
            // Gift subscriptions are consumed rather than acknowledged, so the same gift product
            // can be bought again.
            handleGiftSub(purchase);
        }
        if(UserUtil.getInstance().getUser()==null) return;
        List<AndroidPurchaseInput> androidPurchaseInputList = new ArrayList<>();
        for (Purchase purchase : purchases) {
            // Each input carries the receiver and month count, so the server knows who gets the
            // gift and for how long.
            AndroidPurchaseInput androidPurchase =
                    AndroidPurchaseInput.builder().packageName(TextUtils.isEmpty(purchase.getPackageName()) ? "io.daltador" : purchase.getPackageName())
                            .purchaseTime(String.valueOf(purchase.getPurchaseTime()))
                            .sku(purchase.getProducts().get(0))
                            .purchaseToken(purchase.getPurchaseToken())
                            .streamer(streamerName).giftSubReceiver(rewardReceiver).giftSubCount(months)
                            .build();
            androidPurchaseInputList.add(androidPurchase);
        }

        ApolloCallback<ValidateGiftSubMutation.Data> apolloCallback =
                new ApolloCallback<>(new ApolloCall.Callback<ValidateGiftSubMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<ValidateGiftSubMutation.Data> response) {

                        DialogUtil.hideProgress(mActivity);

                        // Removed with the same first-purchase token used to store it at the start
                        // of this method, so the put and remove keys match.
                        AppSpUtil.removeGiftSubTagBean(streamerName, purchases.get(0).getPurchaseToken());
                        ValidateGiftSubMutation.ValidateAndroidGiftSub validateAndroidGiftSub = response.getData().validateAndroidGiftSub()
                                ;
                        // An err is shown to the user, but GiftSubSendEvent is posted after this
                        // block whether or not err is set.
                        if (validateAndroidGiftSub.err() != null) {
                            ErrorFragment error = validateAndroidGiftSub.err().fragments().errorFragment();
                            ErrorUtil.showError(mActivity, error);
                        }
                        EventBus.getDefault().post(new GiftSubSendEvent(streamerName));
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        DialogUtil.hideProgress(mActivity);
                    }
                }, mActivity.uiHandler);
        ValidateGiftSubMutation validateGiftSubMutation = ValidateGiftSubMutation.builder().purchases(androidPurchaseInputList).build();
        ApiClient.getApolloClient(mActivity)
                .mutate(validateGiftSubMutation)
                .enqueue(apolloCallback);
    }


    /**
     * purchaseToken is the token read back from the stored gift tag and is used only to remove
     * that tag. The package name is always sent as "io.daltador", unlike validateGiftSub.
     */
    public static void validateGiftSubHistory(BaseActivity mActivity, String streamerName, String rewardReceiver, String purchaseToken, int months, List<Purchase> purchases) {
        // Consumes every purchase before the login check, so the gifts are consumed even when
        // nothing is sent to the server.
        for (Purchase purchase : purchases) {
            handleGiftSub(purchase);
        }
        if(UserUtil.getInstance().getUser()==null) return;
        List<AndroidPurchaseInput> androidPurchaseInputList = new ArrayList<>();
        for (Purchase purchase : purchases) {
            AndroidPurchaseInput androidPurchase =
                    AndroidPurchaseInput.builder().packageName("io.daltador")
                            .purchaseTime(String.valueOf(purchase.getPurchaseTime()))
                            .sku(purchase.getProducts().get(0))
                            .purchaseToken(purchase.getPurchaseToken())
                            .streamer(streamerName).giftSubReceiver(rewardReceiver).giftSubCount(months)
                            .build();
            androidPurchaseInputList.add(androidPurchase);
        }

        ApolloCallback<ValidateGiftSubMutation.Data> apolloCallback =
                new ApolloCallback<>(new ApolloCall.Callback<ValidateGiftSubMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<ValidateGiftSubMutation.Data> response) {

                        DialogUtil.hideProgress(mActivity);

                        // Removes the tag by the token read back from preferences, not by a token
                        // from purchases, and does so on any response.
                        AppSpUtil.removeGiftSubTagBean(streamerName, purchaseToken);

                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        DialogUtil.hideProgress(mActivity);
                    }
                }, mActivity.uiHandler);
        ValidateGiftSubMutation validateGiftSubMutation = ValidateGiftSubMutation.builder().purchases(androidPurchaseInputList).build();
        ApiClient.getApolloClient(mActivity)
                .mutate(validateGiftSubMutation)
                .enqueue(apolloCallback);
    }

    /**
     * Starts two independent asynchronous queries, owned in-app purchases and subscription
     * history. Their callbacks can finish in either order and share no state besides preferences.
     */
    public static void checkPurchase(BaseActivity activity) {
        if(billingClient==null) return;
        // INAPP covers both one-time purchases and gift subscriptions, which are told apart below
        // by product id.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                (billingResult, list) -> {
                    // A non-OK result or an empty list leaves everything untouched, so nothing is
                    // retried until the next call.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                            list != null && list.size() > 0
                    ) {
                        UserBean user = UserUtil.getInstance().getUser();
                        if (user == null) return;
                        List<Purchase> needCheckPurchases = new ArrayList<>();
                        for (Purchase purchase : list) {
                            String purchaseToken = purchase.getPurchaseToken();
                            // A purchase counts as processed only when its token appears among the
                            // strings stored by addOrder for this username. With no stored list
                            // every purchase is re-validated.
                            boolean isProcessed = PurchaseUtil.isProcessed(activity, user.getUsername(), purchaseToken);
                            if (!isProcessed) {
                                needCheckPurchases.add(purchase);
                            }
                        }
                        // validatePurchase consumes these purchases and sends them to the server;
                        // it is called outside the try below, so an exception there is not
                        // swallowed.
                        if (needCheckPurchases.size() > 0)
                            PurchaseUtil.validatePurchase(activity, needCheckPurchases);
                        try {
                            List<Purchase> needCheckGiftPurchasesTemp = new ArrayList<>();
                            // Gift purchases are picked from the full owned list, not only from
                            // the unprocessed ones filtered above.
                            for (Purchase purchase : list) {

                                // Only the first product id is checked. A purchase with no
                                // products throws here, and the empty catch below then skips the
                                // whole gift recovery.
                                String id = purchase.getProducts().get(0);

                                if (id.contains("giftsubscription")) {
                                    needCheckGiftPurchasesTemp.add(purchase);
                                }
                            }
                            if (needCheckGiftPurchasesTemp.size() > 0) {
                                // The returned array is read as streamer, receiver, stored token
                                // and month count, in that order. null means no matching gift tag
                                // was found and nothing is validated.
                                String[] streamer_receiver_count = AppSpUtil.getUserNameByProductIdGift(needCheckGiftPurchasesTemp);
                                if (streamer_receiver_count != null)
                                    PurchaseUtil.validateGiftSubHistory(activity, streamer_receiver_count[0], streamer_receiver_count[1], streamer_receiver_count[2], Integer.parseInt(streamer_receiver_count[3]), needCheckGiftPurchasesTemp);
                            }
                        } catch (Exception e) {

                        }

                    }
                });
        // Subscription history includes records that are no longer owned, and every returned
        // record is passed on without the processed-order check used for in-app purchases.
        billingClient.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                (billingResult, list) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                            list != null && list.size() > 0
                    ) {
                        if(UserUtil.getInstance().getUser()==null) return;
                        List<PurchaseHistoryRecord> needCheckPurchases = new ArrayList<>();
                        for (PurchaseHistoryRecord purchase : list) {
                            purchase.getPurchaseToken();
                            needCheckPurchases.add(purchase);
                        }
                        if (needCheckPurchases.size() > 0) {
                            // The array is read as streamer, product id and topic; null skips
                            // validation. All records go into one mutation tagged with that single
                            // streamer and topic.
                            String[] streamer_productid_topic = AppSpUtil.getUserNameByProductId(needCheckPurchases);
                            if (streamer_productid_topic != null) {
                                validateSubHistory(activity, streamer_productid_topic[0], needCheckPurchases, streamer_productid_topic[1], streamer_productid_topic[2]);
                            }
                        }
                    }
                });


    }

    /**
     * Orders are stored as one whitespace-separated string under "<username>_order" in
     * "daltador_pref". Returns null when the key is missing or empty. A whitespace-only value yields
     * a one-element list holding "". The returned list is fixed-size.
     */
    private static List<String> getOrder(Context context, String username) {
        SharedPreferences preferences = context.getSharedPreferences("daltador_pref", Context.MODE_PRIVATE);
        String order = preferences.getString(username + "_order", null);
        if (!TextUtils.isEmpty(order)) {
            String[] orders = order.trim().split("\\s+");
            if (orders.length > 0) {
                return Arrays.asList(orders);
            }
        }
        return null;
    }

    /**
     * Rewrites the whole stored string on each call. Each entry is written as " token ", so
     * neighbours end up separated by two spaces, which getOrder's trim and split on whitespace
     * undo. Example: 18 stored plus 5 new gives 23, which is over 20, so the start index is 5 and
     * 13 old plus 5 new keeps 18. With 3 stored and 25 new the start index 25 skips every old
     * entry and 25 are stored, so the limit only trims old entries.
     */
    private static void addOrder(Context context, String username, List<String> processedOrders) {
        SharedPreferences preferences = context.getSharedPreferences("daltador_pref", Context.MODE_PRIVATE);
        StringBuilder sb = new StringBuilder();

        // getOrder returns null when nothing is stored yet, and then only the new orders are
        // written.
        List<String> oldOrders = getOrder(context, username);

        if (oldOrders != null) {
            // when the stored list would grow past 20, drop as many old entries as new ones are added
            int oldOrderIndex = 0;
            if (oldOrders.size() + processedOrders.size() > 20) {
                oldOrderIndex = processedOrders.size();
            }
            for (int i = oldOrderIndex; i < oldOrders.size(); i++) {
                sb.append(" ");
                sb.append(oldOrders.get(i));
                sb.append(" ");
            }
        }

        for (int i = 0; i < processedOrders.size(); i++) {
            sb.append(" ");
            sb.append(processedOrders.get(i));
            sb.append(" ");
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(username + "_order", sb.toString());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an isProcessed call right after already sees the new orders.
        editor.apply();
    }

    /**
     * Returns false when nothing is stored for the username, so all of that user's purchases are
     * treated as unprocessed.
     */
    private static boolean isProcessed(Context context, String username, String purchaseToken) {
        List<String> processedOrders = getOrder(context, username);

        return processedOrders != null && processedOrders.contains(purchaseToken);
    }

    /**
     * Consuming lets the same in-app product be bought again. BalanceEvent is posted only on an OK
     * result, and other results are dropped without a retry.
     */
    public static void handlePurchase(Purchase purchase) {
        if(billingClient==null) return;
        ConsumeParams params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.consumeAsync(params, (billingResult, s) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                EventBus.getDefault().post(new BalanceEvent());
            }
        });
    }

    public static void handleSub(Purchase purchase) {
        if(billingClient==null) return;
        // Only PURCHASED purchases that are not yet acknowledged are acknowledged, which skips
        // pending ones and avoids a second acknowledge call. The result is ignored.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                });
            }
        }


    }

    /**
     * Acknowledges without any state check, because a history record has no state or acknowledged
     * flag; the billing result is ignored.
     */
    public static void handleSub(PurchaseHistoryRecord purchase) {
        if(billingClient==null) return;

        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
        });


    }

    /**
     * Consumes the gift purchase and ignores the result; unlike handlePurchase it posts no
     * BalanceEvent.
     */
    public static void handleGiftSub(Purchase purchase) {
        if(billingClient==null) return;
        ConsumeParams params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.consumeAsync(params, (billingResult, s) -> {
        });
    }

    /**
     * Same consume as the Purchase overload, for history records; the result is ignored.
     */
    public static void handleGiftSub(PurchaseHistoryRecord purchase) {
        if(billingClient==null) return;
        ConsumeParams params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.consumeAsync(params, (billingResult, s) -> {
        });
    }

    /**
     * Private overload used only by validatePurchase for history records. It consumes the same way
     * as the public one and posts BalanceEvent on an OK result.
     */
    private static void handlePurchase(PurchaseHistoryRecord purchase) {
        if(billingClient==null) return;
        ConsumeParams params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.consumeAsync(params, (billingResult, s) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                EventBus.getDefault().post(new BalanceEvent());
            }
        });
    }
}
