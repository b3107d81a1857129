package com.millennialmedia.android;

/** Stand-in for the Millennial Media ad type (README, stubs/). */
public interface MMAd {
}
