/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: what the phone heard
 * from a reader in range (made by a test that plays the reader).
 */
package com.legic.mobile.sdk.api.types;

import java.util.UUID;

public class ReaderFoundReport {

    private final byte[] readerDesignator;
    private final int rssi;
    private final UUID readerUuid;
    private final long timestamp;

    public ReaderFoundReport(byte[] readerDesignator, int rssi, UUID readerUuid) {
        this.readerDesignator = readerDesignator;
        this.rssi = rssi;
        this.readerUuid = readerUuid;
        this.timestamp = System.currentTimeMillis();
    }

    public byte[] getReaderDesignator() {
        return readerDesignator;
    }

    public AddressingMode getReaderOperationMode() {
        return AddressingMode.DEFAULT;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean hasTxPower() {
        return false;
    }

    public int getTxPower() {
        return 0;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public UUID getReaderUuid() {
        return readerUuid;
    }
}
