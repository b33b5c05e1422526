// Stand-in for the Play Billing library: an owned purchase, read from its JSON.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public final class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0, PURCHASED = 1, PENDING = 2;
    }

    private final String originalJson;

    Purchase(String originalJson) {
        this.originalJson = originalJson;
    }

    private JSONObject j() {
        return BillingClient.parse(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(j().optString("productId"));
        return skus;
    }

    public List<String> getProducts() {
        return getSkus();
    }

    public long getPurchaseTime() {
        return j().optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return j().optString("purchaseToken");
    }

    public int getPurchaseState() {
        return j().optInt("purchaseState");
    }

    public boolean isAcknowledged() {
        return j().optBoolean("acknowledged");
    }

    public boolean isAutoRenewing() {
        return j().optBoolean("autoRenewing");
    }
}
