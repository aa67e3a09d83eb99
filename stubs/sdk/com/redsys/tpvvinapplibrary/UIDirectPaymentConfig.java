/*
 * Stand-in (stubs/sdk) for the Redsys in-app payment SDK, which no registry serves: the look of
 * the payment screen (only its logo is set by the app).
 */
package com.redsys.tpvvinapplibrary;

import android.graphics.Bitmap;

public class UIDirectPaymentConfig {

    private static Bitmap logo;

    public static void setLogo(Bitmap logo) {
        UIDirectPaymentConfig.logo = logo;
    }
}
