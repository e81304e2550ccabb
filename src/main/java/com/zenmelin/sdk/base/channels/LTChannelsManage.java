/*
 * Routes the game's store-channel requests to the StoreBilling singleton, which is fetched lazily.
 * pay and channelExtend both call init_BaseClass first, so they work even if the game never called
 * it. pay reports the purchase result to the listener with the product id as info. Dispatcher
 * requests and activity events are only logged.
 */
package com.zenmelin.sdk.base.channels;

import android.app.Activity;
import android.content.Intent;

import com.bh.sdk.LTProduct;
import com.stub.store.StoreBilling;
import com.zenmelin.sdk.base.Listener.LTBaseExtendListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKListener;
import com.zenmelin.sdk.base.callback.LTDispatcherCallBack;
import com.zenmelin.sdk.utils.Log.Logs;

import java.util.HashMap;

/**
 * The store channel the game is published on: payments, the store's currency and SKU details.
 */
public class LTChannelsManage {

	/**
	 * Status codes passed to LTBaseSDKPayCallBack; they match the pay codes listed on
	 * LTBaseSDKListener.
	 */
	public static final int PAY_STATUS_PAID = 1;
	public static final int PAY_STATUS_NOT_PAID = 2;

	private static LTChannelsManage instance;
	/**
	 * Null until init_BaseClass first runs; after that it keeps the same store, since nothing here
	 * resets it.
	 */
	private StoreBilling mStore;

	public static synchronized LTChannelsManage getInstance() {
		if (instance == null) {
			instance = new LTChannelsManage();
		}
		return instance;
	}

	/**
	 * Connects the store channel once.
	 */
	public void init_BaseClass() throws IllegalAccessException, InstantiationException {
		// Only the first call fetches the store; later calls keep the one already held.
		if (mStore == null) {
			mStore = StoreBilling.getInstance();
		}
	}

	/**
	 * Hands an activity event (onNewIntent, a permission result) to the channel; the store
	 * channel takes none of them, so they are logged.
	 */
	public void Channel_Extend(HashMap<String, Object> info, Intent intent) {
		// info must not be null, since its keys are read for the log line.
		Logs.i("LTBaseSDKLog", "Channel_Extend info = " + info.keySet() + " intent = " + intent);
	}

	/**
	 * The store channel shows no splash of its own and takes no other dispatch, so the logo
	 * screen goes on with the game's own logos.
	 */
	public boolean channelsDispatcher(Activity activity, HashMap<String, Object> info, LTDispatcherCallBack callBack) {
		Logs.i("LTBaseSDKLog", "channelsDispatcher " + info.get("function_name") + ": no channel flow");
		// Returns false for every function_name, so callers always take their own path.
		return false;
	}

	public void pay(LTProduct product, LTBaseSDKListener listener) throws IllegalAccessException, InstantiationException {
		init_BaseClass();
		// The listener is called on the thread that called pay, once purchase has returned its
		// result.
		boolean paid = mStore.purchase(product.getProductId(), product.getPrice(), product.getCurrency());
		Logs.fi("LTBaseSDKLog", "pay productId = " + product.getProductId() + " paid = " + paid);
		if (paid) {
			listener.LTBaseSDKPayCallBack(PAY_STATUS_PAID, "paid", product.getProductId());
		} else {
			listener.LTBaseSDKPayCallBack(PAY_STATUS_NOT_PAID, "not paid", product.getProductId());
		}
	}

	/**
	 * getPayCurrency answers the store's currency code, SkuDetails its SKU details as a JSON
	 * array ("" when it has none); other actions are not the store's.
	 */
	public void channelExtend(String action, LTBaseExtendListener listener) throws IllegalAccessException, InstantiationException {
		init_BaseClass();
		if ("getPayCurrency".equals(action)) {
			// Answers come back on the calling thread through extendListener, with the action
			// repeated as the first argument.
			listener.extendListener(action, mStore.getCurrencyCode());
		} else if ("SkuDetails".equals(action)) {
			listener.extendListener(action, mStore.getSkuDetails());
		} else {
			// Unknown actions never reach the listener, so a caller waiting on one gets no answer.
			Logs.i("LTBaseSDKLog", "channelExtend action not handled: " + action);
		}
	}
}
