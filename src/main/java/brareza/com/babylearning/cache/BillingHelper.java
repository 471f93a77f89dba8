/*
 * Wraps the store's billing service for one-time in-app products. startSetup connects and checks
 * support, launchPurchaseFlow opens the buy screen, handleActivityResult turns the reply into an
 * Entry, queryInventory lists owned items and consume spends one. startSetup must run first,
 * because every other call uses the service it stores. Each listener is called before its method
 * returns. No Entry reaches a listener unless its data carries a signature that verifies against
 * the public key.
 */
package brareza.com.babylearning.cache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.StoreBillingService;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * In-app purchases through the store's billing service. A purchase counts only when its data's
 * signature verifies against the app's public key.
 */
public class BillingHelper {
	static final String ITEM_TYPE_INAPP = "inapp";
	/**
	 * Reported when the buy screen returns no data, or when the store's code says OK but the
	 * activity result or the purchase data does not.
	 */
	static final int RESULT_ERROR = 6;

	private final Context context;
	private final String publicKey;
	private StoreBillingService service;
	private int requestCode;
	/**
	 * Set by launchPurchaseFlow and cleared when its result arrives; while it is null, a result
	 * with the same request code is ignored.
	 */
	private OnPurchaseFinishedListener purchaseListener;

	public interface OnSetupFinishedListener {
		void onSetupFinished(BillingResult result);
	}

	public interface OnPurchaseFinishedListener {
		void onPurchaseFinished(BillingResult result, Entry purchase);
	}

	public interface OnInventoryListener {
		void onInventoryReceived(BillingResult result, EntryRegistry inventory);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Entry purchase, BillingResult result);
	}

	public static class BillingException extends Exception {
	}

	public BillingHelper(Context context, String publicKey) {
		// Kept as the application context, so the helper holds no activity between launching a
		// purchase and receiving its result.
		this.context = context.getApplicationContext();
		this.publicKey = publicKey;
	}

	public void startSetup(OnSetupFinishedListener listener) {
		service = StoreBillingService.connect(context);
		int response = service.isBillingSupported(context.getPackageName(), ITEM_TYPE_INAPP);
		listener.onSetupFinished(new BillingResult(response, response == StoreBillingService.RESULT_OK
				? "Setup successful." : "Billing is not available"));
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnPurchaseFinishedListener listener, String payload) {
		// Remembered so that handleActivityResult can pick this flow's result out from the results
		// of other activities.
		this.requestCode = requestCode;
		purchaseListener = listener;
		Intent buyIntent = service.getBuyIntent(context.getPackageName(), sku, payload);
		activity.startActivityForResult(buyIntent, requestCode);
	}

	// Takes the purchase screen's result; another request code is not ours.
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != this.requestCode || purchaseListener == null) {
			return false;
		}
		// The listener is cleared before it is called, so a listener that starts another purchase
		// keeps the new listener it registers.
		OnPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		// A reply without a response code extra counts as OK, so it is judged by resultCode and
		// the presence of purchase data alone.
		int response = data == null ? RESULT_ERROR
				: data.getIntExtra(StoreBillingService.RESPONSE_CODE, StoreBillingService.RESULT_OK);
		String purchaseData = data == null ? null : data.getStringExtra(StoreBillingService.PURCHASE_DATA);
		String signature = data == null ? null : data.getStringExtra(StoreBillingService.DATA_SIGNATURE);
		if (resultCode != Activity.RESULT_OK || response != StoreBillingService.RESULT_OK || purchaseData == null) {
			Log.d("BillingHelper", "Purchase failed, result " + resultCode + ", response " + response);
			// A failure whose store code was OK, such as RESULT_CANCELED with response OK, is
			// turned into RESULT_ERROR (6), so the caller never sees a success code next to a null
			// purchase.
			listener.onPurchaseFinished(new BillingResult(response == StoreBillingService.RESULT_OK ? RESULT_ERROR : response,
					"Purchase failed"), null);
			return true;
		}
		Entry purchase = verifiedEntry(purchaseData, signature);
		if (purchase == null) {
			listener.onPurchaseFinished(new BillingResult(RESULT_ERROR, "Signature verification failed"), null);
		} else {
			listener.onPurchaseFinished(new BillingResult(StoreBillingService.RESULT_OK, "Success"), purchase);
		}
		return true;
	}

	public void queryInventory(OnInventoryListener listener) {
		EntryRegistry inventory = new EntryRegistry();
		Bundle owned = service.getPurchases(context.getPackageName(), ITEM_TYPE_INAPP);
		ArrayList<String> purchases = owned.getStringArrayList(StoreBillingService.PURCHASE_DATA_LIST);
		ArrayList<String> signatures = owned.getStringArrayList(StoreBillingService.SIGNATURE_LIST);
		// Purchase data and signatures are paired by index. Items that fail verification are
		// dropped, and the store's response code is still reported.
		for (int i = 0; i < purchases.size(); i++) {
			Entry entry = verifiedEntry(purchases.get(i), signatures.get(i));
			if (entry != null) {
				inventory.addEntry(entry);
			}
		}
		int response = owned.getInt(StoreBillingService.RESPONSE_CODE);
		listener.onInventoryReceived(new BillingResult(response, "Inventory"), inventory);
	}

	public void consume(Entry purchase, OnConsumeFinishedListener listener) throws JSONException {
		int response = service.consumePurchase(context.getPackageName(), purchase.getToken());
		listener.onConsumeFinished(purchase, new BillingResult(response, response == StoreBillingService.RESULT_OK
				? "Consumed " + purchase.getName() : "Error consuming " + purchase.getName()));
	}

	public void dispose() throws BillingException {
		service = null;
		purchaseListener = null;
	}

	// The purchase, when its signature verifies against the public key; else null.
	private Entry verifiedEntry(String purchaseData, String signature) {
		try {
			// The key is decoded and parsed again on every call. A failure here, in the signature
			// check or in parsing the JSON into an Entry, lands in the catch and yields null.
			PublicKey key = KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(key);
			verifier.update(purchaseData.getBytes("UTF-8"));
			if (verifier.verify(Base64.decode(signature, Base64.DEFAULT))) {
				return new Entry(ITEM_TYPE_INAPP, purchaseData);
			}
		} catch (Exception e) {
			Log.d("BillingHelper", "Purchase not verified: " + e);
		}
		Log.d("BillingHelper", "Signature verification failed");
		return null;
	}
}
