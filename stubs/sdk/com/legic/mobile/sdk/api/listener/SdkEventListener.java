/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: callbacks about the phone's radio interfaces.
 */
package com.legic.mobile.sdk.api.listener;

import com.legic.mobile.sdk.api.types.AddressingMode;
import com.legic.mobile.sdk.api.types.RfInterface;
import com.legic.mobile.sdk.api.types.RfInterfaceState;

public interface SdkEventListener {

    void rfInterfaceActivatedEvent(long mobileAppId, AddressingMode addressingMode, RfInterface rfInterface);

    void rfInterfaceDeactivatedEvent(long mobileAppId, AddressingMode addressingMode, RfInterface rfInterface);

    void rfInterfaceChangeEvent(RfInterface rfInterface, RfInterfaceState rfInterfaceState);
}
