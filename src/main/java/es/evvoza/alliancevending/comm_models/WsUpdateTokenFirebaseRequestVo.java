/*
 * Request body that sends the device's Firebase token together with a platform name and an app
 * version. Gson writes these under the keys firebase_token, SO and APPversion.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

public class WsUpdateTokenFirebaseRequestVo {

    /**
     * Constructor
     * @param tokeFirebase  mandatory
     */
    public WsUpdateTokenFirebaseRequestVo(String tokeFirebase) {
        this.tokenFirebase = tokeFirebase;
        // so and appVersion are fixed here rather than taken from the caller: so is always
        // "Android", and the format call turns "5.01" into "v5.01". Either value can be replaced
        // afterwards through its setter.
        this.so = "Android";
        this.appVersion = String.format("v%s", "5.01");
    }

    //region getters and setters
    public String getTokeFirebase() {
        return tokenFirebase;
    }

    public void setTokeFirebase(String tokeFirebase) {
        this.tokenFirebase = tokeFirebase;
    }

    public String getSo() {
        return so;
    }

    public void setSo(String so) {
        this.so = so;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
    //endregion

    @Override
    public String toString() {

        // For token abc this yields Body { tokenFirebase='abc', so='Android', appVersion='v5.01'},
        // so the token itself appears in the text.
        StringBuilder builder = new StringBuilder("Body { ");

        builder.append("tokenFirebase='")
               .append(tokenFirebase)
               .append('\'')
               .append(", so='")
               .append(so)
               .append('\'')
               .append(", appVersion='")
               .append(appVersion)
               .append('\'')
               .append('}');

        return builder.toString();
    }

    @SerializedName(JSON_FIELD_REQUEST_TOKEN_FIREBASE)
    private String tokenFirebase;
    @SerializedName(JSON_FIELD_REQUEST_SO)
    private String so; //Android/IOS
    @SerializedName(JSON_FIELD_REQUEST_APP_VERSION)
    private String appVersion;

    //keys
    private static final String JSON_FIELD_REQUEST_TOKEN_FIREBASE   = "firebase_token";
    private static final String JSON_FIELD_REQUEST_SO               = "SO";
    private static final String JSON_FIELD_REQUEST_APP_VERSION      = "APPversion";
}
