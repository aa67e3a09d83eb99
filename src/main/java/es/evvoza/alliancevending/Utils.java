/*
 * Static helpers that hex-encode byte arrays and get the LEGIC mobile SDK manager.
 */
package es.evvoza.alliancevending;

import android.content.Context;

import com.legic.mobile.sdk.api.LegicMobileSdkManager;
import com.legic.mobile.sdk.api.LegicMobileSdkManagerFactory;
import com.legic.mobile.sdk.api.exception.SdkException;

public class Utils {
    /**
     * Each byte becomes two uppercase hex digits with no separator, negatives as unsigned: {0x0A,
     * (byte) 0xFF} gives "0AFF"; null gives "".
     */
    public static String dataToByteString(byte[] data) {
        if(data == null) {
			return "";
        }

        StringBuilder builder = new StringBuilder();

        int len = data.length;

        for(int i = 0; i < len; ++i) {
			builder.append(String.format("%02X", data[i]));
        }

        return builder.toString();
    }

    /**
     * A SdkException from the factory is passed on to the caller.
     */
    public static LegicMobileSdkManager getSdkManager(Context context) throws SdkException {
        return LegicMobileSdkManagerFactory.getInstance(context);
    }
}
