package es.evvoza.alliancevending;

/**
 * Build constants of the Alliance flavour (what the Android build would generate).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "es.evvoza.alliancevending";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "5.01";
    public static final boolean isAlliance = true;
    public static final boolean isAndorra = false;
    public static final boolean isAMFM = false;
    public static final boolean isIzaga = false;
    public static final boolean isDebug = false;
}
