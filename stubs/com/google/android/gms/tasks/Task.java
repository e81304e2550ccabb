// Stand-in for Play services' Task (the real library comes only as an AAR): a task that is
// already complete when it is handed out, so each listener is told at once.
package com.google.android.gms.tasks;

public class Task<TResult> {

	private final TResult result;
	private final Exception exception;

	public Task(TResult result, Exception exception) {
		this.result = result;
		this.exception = exception;
	}

	public boolean isSuccessful() {
		return exception == null;
	}

	public TResult getResult() {
		return result;
	}

	public Exception getException() {
		return exception;
	}

	public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
		// Runs the listener at once on the caller's thread; Play services posts it to the main
		// thread.
		listener.onComplete(this);
		return this;
	}
}
