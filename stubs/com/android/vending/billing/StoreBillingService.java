/*
 * Stand-in for the store's in-app billing service, which is not served here and is not rebuilt. It
 * answers as the store does for a user who has not paid: billing is supported, the purchase screen
 * comes back without a purchase and nothing is owned. Only a test's own call to ownPurchase makes it
 * answer with a purchase.
 */
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class StoreBillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_ITEM_NOT_OWNED = 8;
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";
    public static final String PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    public static final String SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";

    private static final StoreBillingService store = new StoreBillingService();
    private final ArrayList<String> purchases = new ArrayList<>();
    private final ArrayList<String> signatures = new ArrayList<>();

    /**
     * Ignores the context and returns the one shared instance at once, where the store's service
     * is bound asynchronously.
     */
    public static StoreBillingService connect(Context context) {
        return store;
    }

    /**
     * Always OK whatever the package and type; the store checks both.
     */
    public int isBillingSupported(String packageName, String type) {
        return RESULT_OK;
    }

    /** The intent of the store's purchase screen. */
    public Intent getBuyIntent(String packageName, String sku, String developerPayload) {
        return new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending")
                .putExtra("packageName", packageName).putExtra("sku", sku).putExtra("developerPayload", developerPayload);
    }

    /** The result that the purchase screen hands back: the last owned purchase, or none. */
    public Intent getPurchaseResult() {
        if (purchases.isEmpty()) {
            return new Intent().putExtra(RESPONSE_CODE, RESULT_USER_CANCELED);
        }
        int last = purchases.size() - 1;
        return new Intent().putExtra(RESPONSE_CODE, RESULT_OK)
                .putExtra(PURCHASE_DATA, purchases.get(last)).putExtra(DATA_SIGNATURE, signatures.get(last));
    }

    public Bundle getPurchases(String packageName, String type) {
        Bundle owned = new Bundle();
        owned.putInt(RESPONSE_CODE, RESULT_OK);
        owned.putStringArrayList(PURCHASE_DATA_LIST, new ArrayList<>(purchases));
        owned.putStringArrayList(SIGNATURE_LIST, new ArrayList<>(signatures));
        return owned;
    }

    public int consumePurchase(String packageName, String purchaseToken) throws JSONException {
        for (int i = 0; i < purchases.size(); i++) {
            if (new JSONObject(purchases.get(i)).getString("purchaseToken").equals(purchaseToken)) {
                purchases.remove(i);
                signatures.remove(i);
                return RESULT_OK;
            }
        }
        return RESULT_ITEM_NOT_OWNED;
    }

    /** For tests only: the store owns this purchase from now on. */
    public void ownPurchase(String purchaseData, String signature) {
        purchases.add(purchaseData);
        signatures.add(signature);
    }
}
