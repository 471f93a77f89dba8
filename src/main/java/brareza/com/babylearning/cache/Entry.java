/*
 * Takes the product id and purchase token from the store's JSON purchase data. optString turns a
 * missing key into an empty string, while text that isn't JSON makes the constructor throw.
 */
package brareza.com.babylearning.cache;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase, read from the store's purchase data.
 */
public class Entry {
	private final String category;
	private final String name;
	private final String token;

	Entry(String category, String purchaseData) throws JSONException {
		JSONObject json = new JSONObject(purchaseData);
		this.category = category;
		this.name = json.optString("productId");
		this.token = json.optString("purchaseToken");
	}

	public String getName() {
		return name;
	}

	public String getCategory() {
		return category;
	}

	String getToken() {
		return token;
	}
}
