// Stand-in for Firebase's instance id service (the real library needs Play services and a
// Firebase project): one token, made on first use and kept while the app runs.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {

	private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
	private String token;

	public static FirebaseInstanceId getInstance() {
		// Firebase throws here without an initialized FirebaseApp; this stub never does.
		return INSTANCE;
	}

	public synchronized Task<InstanceIdResult> getInstanceId() {
		if (token == null) {
			token = UUID.randomUUID().toString().replace("-", "");
		}
		return new Task<InstanceIdResult>(new InstanceIdResult(token), null);
	}
}
