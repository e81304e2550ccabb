// Stand-in for the Tapjoy ads service: it shows no ads; it keeps each ad request it receives.
package com.stub.tapjoy;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TapjoyAds {

	private static final TapjoyAds INSTANCE = new TapjoyAds();
	private final List<String> requests = new ArrayList<String>();

	public static TapjoyAds getInstance() {
		return INSTANCE;
	}

	public synchronized void requestAd(String url) {
		requests.add(url);
		Log.i("TapjoyAds", "ad request " + url);
	}

	public synchronized List<String> getRequests() {
		return new ArrayList<String>(requests);
	}
}
