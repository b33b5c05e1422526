// Stand-in for the Play Billing library: an owned purchase, read from its JSON.
package com.android.billingclient.api;

public final class Purchase extends PurchaseHistoryRecord {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0, PURCHASED = 1, PENDING = 2;
    }

    Purchase(String originalJson) {
        super(originalJson);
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
