// Stand-in for the Play Billing library: a product's details, read from its JSON.
package com.android.billingclient.api;

import org.json.JSONObject;

public final class SkuDetails {
    private final String originalJson;

    /**
     * Only stores the text, so bad JSON fails later as IllegalStateException; Play Billing parses
     * here and declares JSONException.
     */
    public SkuDetails(String originalJson) {
        this.originalJson = originalJson;
    }

    private JSONObject j() {
        return BillingClient.parse(originalJson);
    }

    public String getSku() {
        return j().optString("productId");
    }

    public String getType() {
        return j().optString("type");
    }

    public String getTitle() {
        return j().optString("title");
    }

    public String getDescription() {
        return j().optString("description");
    }

    public String getPrice() {
        return j().optString("price");
    }

    public long getPriceAmountMicros() {
        return j().optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return j().optString("price_currency_code");
    }

    public String getSubscriptionPeriod() {
        return j().optString("subscriptionPeriod");
    }

    public String getFreeTrialPeriod() {
        return j().optString("freeTrialPeriod");
    }

    public String getIntroductoryPrice() {
        return j().optString("introductoryPrice");
    }

    public long getIntroductoryPriceAmountMicros() {
        return j().optLong("introductoryPriceAmountMicros");
    }

    public String getIntroductoryPricePeriod() {
        return j().optString("introductoryPricePeriod");
    }

    public int getIntroductoryPriceCycles() {
        return j().optInt("introductoryPriceCycles");
    }
}
