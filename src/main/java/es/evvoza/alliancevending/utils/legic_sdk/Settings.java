package es.evvoza.alliancevending.utils.legic_sdk;

/**
 * These are compile-time constants inlined into the classes that use them, so those classes must
 * be recompiled after a value changes.
 */
public class Settings {

    // Server URL for connection to LEGIC backend
    public static final String serverUrl = "https://api.legicconnect.com/public";

    // Tech-User of the MobileApp configured in LEGIC backend
    public static final String mobileAppTechUser = "YOUR_TECH_USER";

    // Password of Tech-User of the MobileApp configured in LEGIC backend
    public static final String mobileAppTechPassword = "YOUR_TECH_USER_PASSWORD";

    // Id of the MobileApp configured in LEGIC backend
    public static final long mobileAppId = 0L;

    // Specific readerDesignator to be used for transactions
    public static final byte[] readerDesignator = new byte[] {};

    // Specific timeout to be used for server communication
    public static final int connectionTimeout = 2000;

    // RSSI threshold for connecting to a reader
    public static final int rssiConnectionThreshold = -41;
}
