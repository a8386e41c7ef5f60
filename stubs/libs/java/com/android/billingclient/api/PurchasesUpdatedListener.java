// Stand-in for Google Play Billing 7.x (com.android.billingclient.api), a service not reachable here;
// told how a purchase flow ended (the list is null unless something was bought).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
