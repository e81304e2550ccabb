// Stand-in for the Unity engine's player: it does not render; each message the Android side
// sends to the game is written to the log as object.method(message), tag Unity.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

	public UnityPlayer(Activity activity) {
	}

	public static void UnitySendMessage(String object, String method, String message) {
		// Unity delivers this to the named GameObject's method; here it is only logged.
		Log.i("Unity", object + "." + method + "(" + message + ")");
	}

	public void resume() {
		Log.i("UnityPlayer", "resumed");
	}
}
