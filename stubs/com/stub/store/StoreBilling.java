// Stand-in for the app store's billing service. It never takes payment: every purchase answers
// unpaid unless a test's own call to setPaidForTest allows it. Its currency is the device
// locale's; its SKU details are the products added to its catalogue.
package com.stub.store;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Currency;
import java.util.Locale;

public class StoreBilling {

	private static final StoreBilling INSTANCE = new StoreBilling();
	private final JSONArray catalogue = new JSONArray();
	private boolean paidForTest;

	public static StoreBilling getInstance() {
		return INSTANCE;
	}

	public synchronized void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	/**
	 * Whether the purchase was paid.
	 */
	public synchronized boolean purchase(String productId, String price, String currency) {
		return paidForTest;
	}

	public String getCurrencyCode() {
		return Currency.getInstance(Locale.getDefault()).getCurrencyCode();
	}

	public synchronized void addProduct(String productId, String price) throws JSONException {
		catalogue.put(new JSONObject().put("productId", productId).put("price", price)
				.put("price_currency_code", getCurrencyCode()));
	}

	/**
	 * The catalogue as a JSON array, or "" when it is empty.
	 */
	public synchronized String getSkuDetails() {
		return catalogue.length() == 0 ? "" : catalogue.toString();
	}
}
