// Stand-in for Google Play Billing 7.x (com.android.billingclient.api), a service not reachable here;
// told whether a purchase was consumed.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
