// Stand-in for Play services' advertising id client (the real library comes only as an AAR and
// needs Play services): one id for the device, made on first use and kept for the install.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AdvertisingIdClient {

	/**
	 * No main-thread check here, whereas Play services throws IllegalStateException when this is
	 * called on the main thread.
	 */
	public static Info getAdvertisingIdInfo(Context context) {
		SharedPreferences sp = context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE);
		String id = sp.getString("id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			sp.edit().putString("id", id).apply();
		}
		return new Info(id);
	}

	public static class Info {

		private final String id;

		Info(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}
}
