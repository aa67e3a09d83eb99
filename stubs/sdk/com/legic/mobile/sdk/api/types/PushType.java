/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: push service whose token the backend gets.
 */
package com.legic.mobile.sdk.api.types;

public enum PushType {
    FCM
}
