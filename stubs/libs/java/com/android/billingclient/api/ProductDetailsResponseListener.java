// Stand-in for Google Play Billing 7.x (com.android.billingclient.api), a service not reachable here;
// receives the details of the products asked for.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
