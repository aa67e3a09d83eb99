/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: a credential file
 * (the virtual card) that the backend deployed to this phone.
 */
package com.legic.mobile.sdk.api.types;

import java.util.Collections;
import java.util.Map;

public class NeonFile {

    private final byte[] fileId;
    private final String displayName;
    private final NeonFileState fileState;
    private final Map<String, NeonFileMetaValue> metaData;

    public NeonFile(byte[] fileId, String displayName, NeonFileState fileState, Map<String, NeonFileMetaValue> metaData) {
        this.fileId = fileId;
        this.displayName = displayName;
        this.fileState = fileState;
        this.metaData = Collections.unmodifiableMap(metaData);
    }

    public byte[] getFileId() {
        return fileId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public NeonFileState getFileState() {
        return fileState;
    }

    public Map<String, NeonFileMetaValue> getMetaData() {
        return metaData;
    }

    @Override
    public String toString() {
        return "NeonFile{displayName=" + displayName + ", state=" + fileState + "}";
    }
}
