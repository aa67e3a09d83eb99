/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: callbacks about the credential files of this phone.
 */
package com.legic.mobile.sdk.api.listener;

import com.legic.mobile.sdk.api.types.NeonFile;
import com.legic.mobile.sdk.api.types.NeonSubFile;
import com.legic.mobile.sdk.api.types.RfInterface;
import com.legic.mobile.sdk.api.types.SdkStatus;

public interface NeonFileEventListener {

    void backendNeonFileChangedEvent(NeonFile neonFile);

    void backendRequestAddNeonFileDoneEvent(SdkStatus sdkStatus);

    void backendRequestRemoveNeonFileDoneEvent(SdkStatus sdkStatus);

    void readerReadNeonFileEvent(NeonFile file, RfInterface rfInterface);

    void readerWriteNeonFileEvent(NeonFile file, RfInterface rfInterface);

    void readerReadNeonSubFileEvent(NeonSubFile subFile, NeonFile mainFile, RfInterface rfInterface);

    void readerWriteNeonSubFileEvent(NeonSubFile subFile, NeonFile mainFile, RfInterface rfInterface);
}
