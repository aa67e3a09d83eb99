/*
 * Static helpers that format byte arrays as hex, obtain the LEGIC SDK manager from its factory,
 * and keep one push token for the whole process.
 */
package es.evvoza.alliancevending.utils.legic_sdk;

import android.content.Context;

import com.legic.mobile.sdk.api.LegicMobileSdkManager;
import com.legic.mobile.sdk.api.LegicMobileSdkManagerFactory;
import com.legic.mobile.sdk.api.exception.SdkException;

public class Utils {

    /**
     * Null until setPushToken is called.
     */
    private static String pushToken;

    static public String dataToByteString(byte[] data)
    {
        if (data == null) {
            return "";
        }

        final StringBuilder stringBuilder = new StringBuilder();

        for (byte byteChar : data) {
            // Two uppercase hex digits per byte, so {0x0A, (byte) 0xFF} gives "0AFF".
            stringBuilder.append(String.format("%02X", byteChar));
        }

        return stringBuilder.toString();
    }

    public static LegicMobileSdkManager getSdkManager(Context context) throws SdkException {
        return LegicMobileSdkManagerFactory.getInstance(context);
    }

    public static void setPushToken(String pushToken) {
        Utils.pushToken = pushToken;
    }

    public static String getPushToken() {
        return pushToken;
    }
}
