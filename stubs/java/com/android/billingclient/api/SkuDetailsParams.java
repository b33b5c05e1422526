// Stand-in for the Play Billing library: which products of one type to look up.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects one product type and a copied list of product IDs through a builder.
 */
public final class SkuDetailsParams {
    String type;
    List<String> skus = new ArrayList<>();

    private SkuDetailsParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final SkuDetailsParams p = new SkuDetailsParams();

        public Builder setType(String type) {
            p.type = type;
            return this;
        }

        public Builder setSkusList(List<String> skus) {
            p.skus = new ArrayList<>(skus);
            return this;
        }

        public SkuDetailsParams build() {
            return p;
        }
    }
}
