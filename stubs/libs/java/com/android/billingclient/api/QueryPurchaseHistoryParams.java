// Stand-in for Google Play Billing 7.x (com.android.billingclient.api), a service not reachable here;
// the product type (ProductType) whose purchases are asked for.
package com.android.billingclient.api;

public final class QueryPurchaseHistoryParams {
    final String productType;

    private QueryPurchaseHistoryParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        /**
         * Builds with no product type set, where Play Billing's build() throws
         * IllegalArgumentException.
         */
        public QueryPurchaseHistoryParams build() {
            return new QueryPurchaseHistoryParams(productType);
        }
    }
}
