package com.millennialmedia.android;

/** Stand-in for the Millennial Media error (README, stubs/). */
public class MMException extends Exception {
	public MMException(String message) {
		super(message);
	}
}
