package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of "lastversionAPI": the latest published version name of the Android app.
 */
public class WsGetLastVersionsResponseVo extends WsResponseVo {
    private static final String JSON_FIELD_ANDROID_VERSION = "androidVersion";

    @SerializedName(JSON_FIELD_ANDROID_VERSION)
    private String androidVersion;

    public WsGetLastVersionsResponseVo() {
    }

    public String getAndroidVersion() {
        return androidVersion;
    }
}
