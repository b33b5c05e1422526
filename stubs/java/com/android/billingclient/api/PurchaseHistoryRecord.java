// Stand-in for the Play Billing library: a past purchase, read from its JSON.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * Here Purchase extends this class; in Play Billing the two are unrelated.
 */
public class PurchaseHistoryRecord {
    private final String originalJson;

    PurchaseHistoryRecord(String originalJson) {
        this.originalJson = originalJson;
    }

    JSONObject j() {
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

    public String getDeveloperPayload() {
        return j().optString("developerPayload");
    }
}
