// Stand-in for the Play Billing library: a local client selling the products of billing-catalog.json.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1, OK = 0, USER_CANCELED = 1, SERVICE_UNAVAILABLE = 2,
                BILLING_UNAVAILABLE = 3, ITEM_UNAVAILABLE = 4, DEVELOPER_ERROR = 5, ERROR = 6, ITEM_ALREADY_OWNED = 7;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp", SUBS = "subs";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static List<SkuDetails> catalog;
    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<PurchaseHistoryRecord> history = new ArrayList<>();
    private static final Map<String, BillingClient> flows = new HashMap<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Connects at once, always reports OK and never calls onBillingServiceDisconnected, while the
     * Play Billing client binds to the Play Store service and may fail or disconnect.
     */
    public void startConnection(BillingClientStateListener l) {
        ready = true;
        post(() -> l.onBillingSetupFinished(ok()));
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        List<SkuDetails> found = new ArrayList<>();
        if (ready) {
            for (SkuDetails d : catalog()) {
                if (d.getType().equals(params.type) && params.skus.contains(d.getSku())) found.add(d);
            }
        }
        BillingResult r = ready ? ok() : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        post(() -> l.onSkuDetailsResponse(r, found));
    }

    /**
     * Unlike Play Billing, no purchase screen opens. The flow is only recorded for
     * testCompletePurchase, and the listener is told USER_CANCELED with no purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        flows.put(params.skuDetails.getSku(), this);
        BillingResult unpaid = new BillingResult(BillingResponseCode.USER_CANCELED, "No payment here");
        if (listener != null) post(() -> listener.onPurchasesUpdated(unpaid, null));
        return ok();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        BillingResult r = new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Unknown purchase token");
        for (int i = 0; i < owned.size(); i++) {
            if (owned.get(i).getPurchaseToken().equals(params.purchaseToken)) {
                owned.set(i, new Purchase(json(owned.get(i).getOriginalJson(), "acknowledged", true)));
                r = ok();
            }
        }
        BillingResult answer = r;
        post(() -> l.onAcknowledgePurchaseResponse(answer));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        queryPurchasesAsync(params.type, l);
    }

    /**
     * Answers OK even when not connected, where Play Billing reports SERVICE_DISCONNECTED; the
     * history query below does the same.
     */
    public void queryPurchasesAsync(String type, PurchasesResponseListener l) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase p : owned) if (type.equals(typeOf(p.getProducts().get(0)))) found.add(p);
        post(() -> l.onQueryPurchasesResponse(ok(), found));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener l) {
        List<PurchaseHistoryRecord> found = new ArrayList<>();
        // Every recorded purchase is returned, repeats included, while Play Billing gives only the
        // most recent purchase of each product.
        for (PurchaseHistoryRecord h : history) if (params.type.equals(typeOf(h.getProducts().get(0)))) found.add(h);
        post(() -> l.onPurchaseHistoryResponse(ok(), found));
    }

    /** For tests: pays the flow launched for productId and tells the client that launched it. */
    public static void testCompletePurchase(String productId) {
        BillingClient c = flows.remove(productId);
        if (c == null) throw new IllegalStateException("No billing flow launched for " + productId);
        List<Purchase> bought = new ArrayList<>();
        bought.add(addPurchase(productId, System.currentTimeMillis(), false));
        if (c.listener != null) post(() -> c.listener.onPurchasesUpdated(ok(), bought));
    }

    /** For tests: records a purchase of productId made 30 days ago. */
    public static void testAddPurchaseHistory(String productId) {
        if (typeOf(productId) == null) throw new IllegalArgumentException("Not in catalog: " + productId);
        addPurchase(productId, System.currentTimeMillis() - 30L * 24 * 3600 * 1000, true);
    }

    /** For tests: forgets all purchases, history and launched flows. */
    public static void testReset() {
        owned.clear();
        history.clear();
        flows.clear();
    }

    private static Purchase addPurchase(String id, long time, boolean acknowledged) {
        String j = json("{}", "productId", id, "purchaseToken", UUID.randomUUID().toString(), "purchaseTime", time,
                "purchaseState", Purchase.PurchaseState.PURCHASED, "acknowledged", acknowledged,
                "autoRenewing", SkuType.SUBS.equals(typeOf(id)));
        Purchase p = new Purchase(j);
        owned.add(p);
        history.add(new PurchaseHistoryRecord(j));
        return p;
    }

    private static String typeOf(String productId) {
        for (SkuDetails d : catalog()) if (d.getSku().equals(productId)) return d.getType();
        return null;
    }

    private static List<SkuDetails> catalog() {
        if (catalog == null) {
            try (Scanner s = new Scanner(BillingClient.class.getResourceAsStream("/billing-catalog.json"), "UTF-8")) {
                JSONArray a = new JSONArray(s.useDelimiter("\\A").next());
                List<SkuDetails> list = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) list.add(new SkuDetails(a.getJSONObject(i).toString()));
                catalog = list;
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return catalog;
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String json(String base, Object... keysAndValues) {
        try {
            JSONObject o = new JSONObject(base);
            for (int i = 0; i < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
