package com.facebook;

import android.app.Activity;

/**
 * Stand-in for the Facebook SDK 3 session, which cannot be had here (README, stubs/). No session
 * is open unless a test's own call to open() opens one.
 */
public class Session {
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	private static Session active;
	private SessionState state = SessionState.CREATED;
	private StatusCallback callback;

	public static Session getActiveSession() {
		return active;
	}

	public static void setActiveSession(Session session) {
		active = session;
	}

	/** Starts a sign-in that stays pending: no sign-in service answers here. */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		Session session = new Session();
		session.callback = callback;
		active = session;
		return session;
	}

	/** The sign-in succeeding, as only a test's own call can make it. */
	public void open() {
		changeState(SessionState.OPENED);
	}

	public boolean isOpened() {
		return state == SessionState.OPENED;
	}

	public void close() {
		changeState(SessionState.CLOSED);
	}

	private void changeState(SessionState newState) {
		state = newState;
		if (callback != null)
			callback.call(this, state, null);
	}
}
