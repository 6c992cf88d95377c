package com.igexin.sdk.message;

/* Stand-in for the GeTui push SDK's notification message, not served by Maven Central. */
public class GTNotificationMessage {
}
