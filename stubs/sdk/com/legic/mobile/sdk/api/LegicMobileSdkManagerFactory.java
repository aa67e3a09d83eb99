/*
 * Stand-in (stubs/sdk) for the LEGIC mobile SDK, which no registry serves: gives the one manager
 * of the running application.
 */
package com.legic.mobile.sdk.api;

import android.content.Context;

import com.legic.mobile.sdk.api.exception.SdkException;

public class LegicMobileSdkManagerFactory {

    private static LegicMobileSdkManager manager;

    public static synchronized LegicMobileSdkManager getInstance(Context ctx) throws SdkException {
        if (ctx == null) {
            throw new SdkException("No context");
        }
        Context application = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // One manager per application: a new application (a new test's) starts a fresh phone state.
        if (manager == null || manager.context != application) {
            manager = new LegicMobileSdkManager(application);
        }
        return manager;
    }
}
