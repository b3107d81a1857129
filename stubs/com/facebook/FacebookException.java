package com.facebook;

/** Stand-in for the Facebook SDK 3 error type (README, stubs/). */
public class FacebookException extends RuntimeException {
}
