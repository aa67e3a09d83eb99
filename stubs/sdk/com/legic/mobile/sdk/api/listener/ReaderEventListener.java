/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: callbacks about readers in range of the phone.
 */
package com.legic.mobile.sdk.api.listener;

import com.legic.mobile.sdk.api.types.AddressingMode;
import com.legic.mobile.sdk.api.types.ReaderFoundReport;
import com.legic.mobile.sdk.api.types.RfInterface;
import com.legic.mobile.sdk.api.types.SdkStatus;
import java.util.UUID;

public interface ReaderEventListener {

    void readerConnectEvent(long mobileAppId, AddressingMode addressingMode, int readerDesignator, UUID readerUUID, RfInterface rfInterface);

    void readerConnectFailedEvent(SdkStatus sdkStatus, UUID readerUUID, RfInterface rfInterface);

    void readerDisconnectEvent(UUID readerUUID, RfInterface rfInterface);

    void readerReceivedReaderFoundReportEvent(ReaderFoundReport report);

    void readerPasswordRequestEvent(byte[] passwordRequestInfo, RfInterface rfInterface);
}
