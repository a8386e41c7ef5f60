// Stand-in for Google Play Billing 7.x (com.android.billingclient.api), a service not reachable here:
// the store behind the stand-in BillingClient, kept in memory for this process. It starts with no
// products and nothing bought. TEST-ONLY HOOK: the public methods are for tests; the app never
// calls them. No purchase is paid for unless a test calls payNextPurchase().
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class PlayStoreForTests {
    static final List<ProductDetails> catalogue = new ArrayList<>();
    /** Purchases the user holds: in-app ones until consumed, subscriptions for good. */
    static final List<JSONObject> owned = new ArrayList<>();
    /** Every purchase made, oldest first. */
    static final List<JSONObject> history = new ArrayList<>();
    static boolean payNext;
    private static int orders;

    private PlayStoreForTests() {
    }

    /** Test-only: lists a product, given as the store's JSON (productId, type, description, offers). */
    public static synchronized void addProduct(String productDetailsJson) throws JSONException {
        catalogue.add(new ProductDetails(productDetailsJson));
    }

    /** Test-only: the next purchase flow ends paid for instead of cancelled. */
    public static synchronized void payNextPurchase() {
        payNext = true;
    }

    /** Test-only: back to an empty store. */
    public static synchronized void clear() {
        catalogue.clear();
        owned.clear();
        history.clear();
        payNext = false;
    }

    /**
     * Records every purchase as paid (purchaseState 0), unacknowledged and of quantity 1, so a
     * pending purchase, which the Play store can return, never arises here; the token is a random
     * UUID.
     */
    static synchronized JSONObject buy(String packageName, ProductDetails product, String obfuscatedAccountId) {
        try {
            JSONObject purchase = new JSONObject()
                    .put("orderId", "GPA.0000-0000-0000-" + (++orders))
                    .put("packageName", packageName)
                    .put("productId", product.getProductId())
                    .put("productIds", new JSONArray().put(product.getProductId()))
                    .put("type", product.productType)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("quantity", 1)
                    .put("acknowledged", false)
                    .putOpt("obfuscatedAccountId", obfuscatedAccountId);
            owned.add(purchase);
            history.add(purchase);
            return purchase;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized JSONObject ownedByToken(String purchaseToken) {
        for (JSONObject purchase : owned) {
            if (purchase.optString("purchaseToken").equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    static synchronized boolean owns(ProductDetails product) {
        for (JSONObject purchase : owned) {
            if (purchase.optString("productId").equals(product.getProductId())) {
                return true;
            }
        }
        return false;
    }
}
