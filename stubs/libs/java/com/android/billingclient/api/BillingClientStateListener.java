// Stand-in for Google Play Billing 7.x (com.android.billingclient.api), a service not reachable here;
// told when the connection to the store is set up or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
