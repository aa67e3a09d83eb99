/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: one value of a
 * credential file's metadata.
 */
package com.legic.mobile.sdk.api.types;

public class NeonFileMetaValue {

    private final String stringValue;

    public NeonFileMetaValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    @Override
    public String toString() {
        return stringValue;
    }
}
