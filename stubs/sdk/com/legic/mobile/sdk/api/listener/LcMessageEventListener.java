/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: callbacks about LC messages exchanged with a reader.
 */
package com.legic.mobile.sdk.api.listener;

import com.legic.mobile.sdk.api.types.LcMessageMode;
import com.legic.mobile.sdk.api.types.RfInterface;

public interface LcMessageEventListener {

    void readerLcMessageEvent(byte[] message, LcMessageMode lcMessageMode, RfInterface rfInterface);

    void readerLcMessagePollingEvent(LcMessageMode lcMessageMode, RfInterface rfInterface);

    void readerAddedLcMessageEvent(int messageCounter, RfInterface rfInterface);
}
