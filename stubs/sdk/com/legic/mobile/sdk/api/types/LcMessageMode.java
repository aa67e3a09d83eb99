/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: mode of an LC message exchanged with a reader.
 */
package com.legic.mobile.sdk.api.types;

public enum LcMessageMode {
    DEFAULT
}
