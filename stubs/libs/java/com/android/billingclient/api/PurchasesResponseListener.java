// Stand-in for Google Play Billing 7.x (com.android.billingclient.api), a service not reachable here;
// receives the purchases the user owns.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
