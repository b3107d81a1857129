package com.facebook;

/** Stand-in for the Facebook SDK 3 session states (README, stubs/). */
public enum SessionState {
	CREATED, OPENED, CLOSED
}
