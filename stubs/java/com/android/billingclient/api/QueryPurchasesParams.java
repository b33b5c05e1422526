// Stand-in for the Play Billing library: the product type whose owned purchases to list.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    String type;

    private QueryPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final QueryPurchasesParams p = new QueryPurchasesParams();

        public Builder setProductType(String type) {
            p.type = type;
            return this;
        }

        public QueryPurchasesParams build() {
            return p;
        }
    }
}
