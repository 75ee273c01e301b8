package com.facebook.android;

/** Stand-in for the Facebook SDK's sign-in dialog error; the stand-in sign-in never raises it. */
public class DialogError extends Exception {
}
