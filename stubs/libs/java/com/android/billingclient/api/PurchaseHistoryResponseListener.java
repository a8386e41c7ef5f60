// Stand-in for Google Play Billing 7.x (com.android.billingclient.api), a service not reachable here;
// receives the latest purchase of each product the user has bought.
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
