// Stand-in for Google Play Billing 7.x (com.android.billingclient.api), a service not reachable here;
// told whether a purchase was acknowledged.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
