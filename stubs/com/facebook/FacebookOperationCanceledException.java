package com.facebook;

/** Stand-in for the Facebook SDK 3 cancellation error (README, stubs/). */
public class FacebookOperationCanceledException extends FacebookException {
}
