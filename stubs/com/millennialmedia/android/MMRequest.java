package com.millennialmedia.android;

/** Stand-in for the Millennial Media request (README, stubs/). */
public class MMRequest {
}
