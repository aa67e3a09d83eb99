/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: a sub-file of a
 * credential file, only handed to reader callbacks.
 */
package com.legic.mobile.sdk.api.types;

public class NeonSubFile {
}
