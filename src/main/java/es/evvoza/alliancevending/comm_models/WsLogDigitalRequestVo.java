/*
 * Builds the JSON body of a log entry from an email, screen, action, alliancePay value and card
 * id, plus a nested device block. The five top-level values are final and set once in the
 * constructor. The constructor also creates the device block from the showTablet flag and from
 * Android's Build fields, so that block describes the device running the app. Gson writes the
 * fields under the keys in the constants; getters expose them, and only the nested block has
 * setters.
 */
package es.evvoza.alliancevending.comm_models;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class WsLogDigitalRequestVo {
    private static final String JSON_FIELD_REQUEST_EMAIL = "email";
    private static final String JSON_FIELD_REQUEST_SCREEN = "screen";
    private static final String JSON_FIELD_REQUEST_ACTION = "action";
    private static final String JSON_FIELD_REQUEST_ALLIANCE_PAY = "alliancePay";
    private static final String JSON_FIELD_REQUEST_ID_CARD = "idCard";
    private static final String JSON_FIELD_DEVICE = "device";

    @SerializedName(JSON_FIELD_REQUEST_EMAIL)
    private final String email;

    @SerializedName(JSON_FIELD_REQUEST_SCREEN)
    private final String screen;

    @SerializedName(JSON_FIELD_REQUEST_ACTION)
    private final String action;

    @SerializedName(JSON_FIELD_REQUEST_ALLIANCE_PAY)
    private final String alliancePay;

    @SerializedName(JSON_FIELD_REQUEST_ID_CARD)
    private final Integer idCard;

    /**
     * Public and non-final, so the device block can be replaced after construction; Gson writes it
     * as a nested object under device.
     */
    @SerializedName(JSON_FIELD_DEVICE)
    public DeviceVo deviceVo;

    /**
     * showTablet must not be null, because DeviceVo unboxes it in an if and a null Boolean would
     * throw NullPointerException here.
     */
    public WsLogDigitalRequestVo(String email, String screen, String action, String alliancePay, Integer idCard, Boolean showTablet) {
        this.email = email;
        this.screen = screen;
        this.action = action;
        this.alliancePay = alliancePay;
        this.idCard = idCard;
        this.deviceVo = new DeviceVo(showTablet);
    }


    public String getAction() {
        return action;
    }

    public String getAlliancePay() {
        return alliancePay;
    }

    public Integer getIdCard() {
        return idCard;
    }

    public String getEmail() {
        return email;
    }

    public DeviceVo getDevice() {
        return deviceVo;
    }

    /**
     * Gson writes the instance fields of this inner class as the device object; its static key and
     * type constants are not serialized.
     */
    class DeviceVo {
        private static final String PARAM_DEVICE_TYPE_MOBILE = "MOBILE";
        private static final String PARAM_DEVICE_TYPE_TABLET = "TABLET";

        //region JSON Fields

        private static final String JSON_FIELD_DEVICE_ID = "deviceId";
        private static final String JSON_FIELD_APP_VERSION = "appVersion";
        private static final String JSON_FIELD_DEVICE_OS = "deviceOS";
        private static final String JSON_FIELD_DEVICE_VERSION_OS = "deviceVersionOS";
        private static final String JSON_FIELD_DEVICE_TYPE = "deviceType";
        private static final String JSON_FIELD_DEVICE_MODEL = "deviceModel";
        private static final String JSON_FIELD_LANGUAGE_CODE = "languageCode";
        private static final String JSON_FIELD_APP_VERSION_V2V = "appVersionV2V";

        //endregion

        //region Public Members

        @SerializedName(JSON_FIELD_APP_VERSION)
        public String appVersion = "5.01";

        /**
         * appVersion 5.01 and deviceOS Android are fixed defaults set by field initialisers before
         * the constructor body runs; the setters can change them before serialization.
         */
        @SerializedName(JSON_FIELD_DEVICE_OS)
        public String deviceOS = "Android";

        @SerializedName(JSON_FIELD_DEVICE_VERSION_OS)
        public String deviceVersionOs;

        @SerializedName(JSON_FIELD_DEVICE_TYPE)
        public String deviceType; // MOBILE, TABLET

        @SerializedName(JSON_FIELD_DEVICE_MODEL)
        public String deviceModel;

        //endregion

        //region Constructors

        public DeviceVo(Boolean isTablet) {
            // true gives TABLET and false gives MOBILE; a null Boolean never reaches either branch
            // because unboxing throws first.
            if (isTablet){
                deviceType = PARAM_DEVICE_TYPE_TABLET;
            } else {
                deviceType = PARAM_DEVICE_TYPE_MOBILE;
            }

            // Read from the running device when the block is created, not when it is serialized.
            this.deviceVersionOs = Build.VERSION.RELEASE;
            // No space before the parenthesis: model M and manufacturer X give M(X), unlike the M
            // (X) form that the login request builds.
            this.deviceModel = Build.MODEL + "(" + Build.MANUFACTURER + ")";
        }

        //endregion

        //region Getters & Setters

        public String getAppVersion() {
            return appVersion;
        }

        public String getDeviceOS() {
            return deviceOS;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setDeviceOS(String deviceOS) {
            this.deviceOS = deviceOS;
        }

        public String getDeviceVersionOs() {
            return deviceVersionOs;
        }

        public void setDeviceVersionOs(String deviceVersionOs) {
            this.deviceVersionOs = deviceVersionOs;
        }

        public String getDeviceType() {
            return deviceType;
        }

        /**
         * Accepts any string, so values other than MOBILE and TABLET can be sent.
         */
        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        //endregion
    }
}
