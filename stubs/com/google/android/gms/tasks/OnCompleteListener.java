// Stand-in for Play services' task listener (the real library comes only as an AAR).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
	void onComplete(Task<TResult> task);
}
