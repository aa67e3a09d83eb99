/*
 * Builds the JSON login body from the user, pass and token values the caller supplies, and fills
 * in the platform, app version and device description itself. All six fields are final and set
 * only in the constructor, so a request does not change after it is created. Gson writes them
 * under the keys in the constants, some in mixed case such as APPversion and Token_FireBase.
 */
package es.evvoza.alliancevending.comm_models;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class WsLoginRequestVo {
    private static final String JSON_FIELD_REQUEST_USER = "user";
    private static final String JSON_FIELD_REQUEST_PASS = "pass";
    private static final String JSON_FIELD_REQUEST_TOKEN_FIREBASE = "Token_FireBase";
    private static final String JSON_FIELD_REQUEST_SO = "SO";
    private static final String JSON_FIELD_REQUEST_APP_VERSION = "APPversion";
    private static final String JSON_FIELD_REQUEST_DEVICE = "Device";

    /**
     * Public so that other code can compare against them; this class always sends the Android
     * value.
     */
    public static final String JSON_FIELD_REQUEST_SO_ANDROID = "Android";
    public static final String JSON_FIELD_REQUEST_SO_IOS = "IOS";

    @SerializedName(JSON_FIELD_REQUEST_USER)
    private final String user;

    @SerializedName(JSON_FIELD_REQUEST_PASS)
    private final String pass;

    @SerializedName(JSON_FIELD_REQUEST_TOKEN_FIREBASE)
    private final String tokenFirebase;

    @SerializedName(JSON_FIELD_REQUEST_SO)
    private final String so;

    @SerializedName(JSON_FIELD_REQUEST_APP_VERSION)
    private final String appVersion;

    @SerializedName(JSON_FIELD_REQUEST_DEVICE)
    private final String device;

    public WsLoginRequestVo(String user, String pass, String tokenFirebase) {
        this.user = user;
        this.pass = pass;
        this.tokenFirebase = tokenFirebase;
        this.so = JSON_FIELD_REQUEST_SO_ANDROID;
        // Prefixes a fixed version literal with v, giving v5.01.
        this.appVersion = String.format("v%s", "5.01");
        // Joins model and manufacturer with a space before the parenthesis: model M and
        // manufacturer X give M (X).
        this.device = String.format("%s (%s)", Build.MODEL, Build.MANUFACTURER);
    }

    public String getUser() {
        return user;
    }

    public String getPass() {
        return pass;
    }

    public String getTokenFirebase() {
        return tokenFirebase;
    }

    public String getSo() {
        return so;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDevice() {
        return device;
    }

    @Override
    public String toString() {
        return "WsLoginRequestVo{" +
                "user='" + user + '\'' +
                ", pass='" + pass + '\'' +
                ", tokenFirebase='" + tokenFirebase + '\'' +
                ", so='" + so + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", device='" + device + '\'' +
                '}';
    }
}
