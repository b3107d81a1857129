package com.startapp.android.publish;

/** Stand-in for the StartApp ad type (README, stubs/). */
public class Ad {
}
