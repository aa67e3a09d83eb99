/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: callbacks about registration and synchronisation with the SDK's backend.
 */
package com.legic.mobile.sdk.api.listener;

import com.legic.mobile.sdk.api.types.SdkStatus;

public interface BackendEventListener {

    void backendRegistrationInitializedEvent(SdkStatus status);

    void backendRegistrationFinishedEvent(SdkStatus status);

    void backendUnregisteredEvent(SdkStatus status);

    void backendSynchronizeStartEvent();

    void backendSynchronizeDoneEvent(SdkStatus status);
}
