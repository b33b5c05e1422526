// Stand-in for the Play Billing library: the product type whose history to list.
package com.android.billingclient.api;

public final class QueryPurchaseHistoryParams {
    String type;

    private QueryPurchaseHistoryParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final QueryPurchaseHistoryParams p = new QueryPurchaseHistoryParams();

        public Builder setProductType(String type) {
            p.type = type;
            return this;
        }

        public QueryPurchaseHistoryParams build() {
            return p;
        }
    }
}
