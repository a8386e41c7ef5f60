// Stand-in for Google Play Billing 7.x (com.android.billingclient.api.BillingClient), a service not
// reachable here. It talks to the in-memory store in PlayStoreForTests: connecting works, product
// details come from the store's list (empty unless a test fills it), and a purchase flow ends
// cancelled by the user, so nothing is bought, unless a test has called payNextPurchase().
// Answers arrive on the main thread, as the library delivers them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Does nothing here, and build() never asks for it; in the library, build() throws unless
         * pending purchases have been enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This build() also accepts a missing listener, while the library's build() throws without
         * one, so a stub client may hold a null listener, which is why the purchase flow below
         * checks for it.
         */
        public BillingClient build() {
            return new BillingClient(context.getApplicationContext(), listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private BillingResult notReady() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected; call startConnection first.");
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // The client is ready at once, before the setup callback runs, whereas in the library
        // isReady() stays false until the service is bound. This stub also never calls
        // onBillingServiceDisconnected.
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            BillingResult r = notReady();
            main.post(() -> responseListener.onProductDetailsResponse(r, new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        synchronized (PlayStoreForTests.class) {
            for (QueryProductDetailsParams.Product wanted : params.productList) {
                for (ProductDetails product : PlayStoreForTests.catalogue) {
                    if (product.getProductId().equals(wanted.productId)
                            && product.productType.equals(wanted.productType) && !found.contains(product)) {
                        found.add(product);
                    }
                }
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    /**
     * The activity is not used and no purchase screen appears; the library opens Play's purchase
     * dialog over it.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return notReady();
        }
        ProductDetails product = params.productDetailsParamsList.isEmpty()
                ? null : params.productDetailsParamsList.get(0).productDetails;
        boolean listed;
        synchronized (PlayStoreForTests.class) {
            listed = product != null && PlayStoreForTests.catalogue.contains(product);
            if (listed && PlayStoreForTests.owns(product)) {
                return result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
            }
        }
        if (!listed) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase.");
        }
        main.post(() -> {
            Purchase bought = null;
            synchronized (PlayStoreForTests.class) {
                if (PlayStoreForTests.payNext) {
                    PlayStoreForTests.payNext = false;
                    bought = purchase(PlayStoreForTests.buy(context.getPackageName(), product, params.obfuscatedAccountId));
                }
            }
            if (listener == null) {
                return;
            }
            if (bought != null) {
                listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(bought));
            } else {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled."), null);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!ready) {
            BillingResult r = notReady();
            main.post(() -> responseListener.onQueryPurchasesResponse(r, new ArrayList<>()));
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        synchronized (PlayStoreForTests.class) {
            for (JSONObject json : PlayStoreForTests.owned) {
                if (json.optString("type").equals(params.productType)) {
                    purchases.add(purchase(json));
                }
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener responseListener) {
        if (!ready) {
            BillingResult r = notReady();
            main.post(() -> responseListener.onPurchaseHistoryResponse(r, null));
            return;
        }
        Map<String, PurchaseHistoryRecord> latest = new LinkedHashMap<>();
        synchronized (PlayStoreForTests.class) {
            for (JSONObject json : PlayStoreForTests.history) {
                if (json.optString("type").equals(params.productType)) {
                    try {
                        latest.put(json.optString("productId"), new PurchaseHistoryRecord(json.toString(), ""));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        List<PurchaseHistoryRecord> records = new ArrayList<>(latest.values());
        main.post(() -> responseListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), records));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        BillingResult r;
        if (!ready) {
            r = notReady();
        } else {
            synchronized (PlayStoreForTests.class) {
                JSONObject owned = PlayStoreForTests.ownedByToken(params.purchaseToken);
                if (owned != null && ProductType.INAPP.equals(owned.optString("type"))) {
                    PlayStoreForTests.owned.remove(owned);
                    r = result(BillingResponseCode.OK, "");
                } else {
                    r = result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
                }
            }
        }
        main.post(() -> responseListener.onConsumeResponse(r, params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        BillingResult r;
        if (!ready) {
            r = notReady();
        } else {
            synchronized (PlayStoreForTests.class) {
                JSONObject owned = PlayStoreForTests.ownedByToken(params.purchaseToken);
                if (owned != null) {
                    try {
                        owned.put("acknowledged", true);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    r = result(BillingResponseCode.OK, "");
                } else {
                    r = result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
                }
            }
        }
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(r));
    }

    private static Purchase purchase(JSONObject json) {
        try {
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
