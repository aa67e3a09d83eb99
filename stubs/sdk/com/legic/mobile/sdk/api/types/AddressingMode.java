/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: addressing mode reported with radio and reader events.
 */
package com.legic.mobile.sdk.api.types;

public enum AddressingMode {
    DEFAULT, LC_PROJECT
}
