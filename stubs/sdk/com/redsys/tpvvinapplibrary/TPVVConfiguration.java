/*
 * Stand-in (stubs/sdk) for the Redsys in-app payment SDK, which no registry serves: the merchant
 * settings that the app sets before each payment. The stand-in reads only the merchant URL (to
 * notify it of a paid order); it keeps the rest as given.
 */
package com.redsys.tpvvinapplibrary;

/**
 * Every setting is a static field, so one value is shared by the whole process and the last setter
 * call wins. The setters store their argument as given, with no check, and the package-private
 * getMerchantUrl, which TPVV reads once a payment is approved, is the only getter.
 */
public class TPVVConfiguration {

    private static String license;
    private static String environment;
    private static String fuc;
    private static String terminal;
    private static String currency;
    private static boolean enableRedirection;
    private static String urlOK;
    private static String urlKO;
    private static String merchantUrl;
    private static boolean enableResultAlert;
    private static String resultAlertTextButtonOk;
    private static String resultAlertTextButtonKo;
    private static String resultAlertTextOk;
    private static String resultAlertTextKo;
    private static UIDirectPaymentConfig uiDirectPaymentConfig;
    private static String paymentMethods;

    public static void setLicense(String license) {
        TPVVConfiguration.license = license;
    }

    public static void setEnvironment(String environment) {
        TPVVConfiguration.environment = environment;
    }

    public static void setFuc(String fuc) {
        TPVVConfiguration.fuc = fuc;
    }

    public static void setTerminal(String terminal) {
        TPVVConfiguration.terminal = terminal;
    }

    public static void setCurrency(String currency) {
        TPVVConfiguration.currency = currency;
    }

    public static void setEnableRedirection(boolean enableRedirection) {
        TPVVConfiguration.enableRedirection = enableRedirection;
    }

    public static void setUrlOK(String urlOK) {
        TPVVConfiguration.urlOK = urlOK;
    }

    public static void setUrlKO(String urlKO) {
        TPVVConfiguration.urlKO = urlKO;
    }

    public static void setMerchantUrl(String merchantUrl) {
        TPVVConfiguration.merchantUrl = merchantUrl;
    }

    static String getMerchantUrl() {
        return merchantUrl;
    }

    public static void setEnableResultAlert(boolean enableResultAlert) {
        TPVVConfiguration.enableResultAlert = enableResultAlert;
    }

    public static void setResultAlertTextButtonOk(String resultAlertTextButtonOk) {
        TPVVConfiguration.resultAlertTextButtonOk = resultAlertTextButtonOk;
    }

    public static void setResultAlertTextButtonKo(String resultAlertTextButtonKo) {
        TPVVConfiguration.resultAlertTextButtonKo = resultAlertTextButtonKo;
    }

    public static void setResultAlertTextOk(String resultAlertTextOk) {
        TPVVConfiguration.resultAlertTextOk = resultAlertTextOk;
    }

    public static void setResultAlertTextKo(String resultAlertTextKo) {
        TPVVConfiguration.resultAlertTextKo = resultAlertTextKo;
    }

    public static void setUiDirectPaymentConfig(UIDirectPaymentConfig uiDirectPaymentConfig) {
        TPVVConfiguration.uiDirectPaymentConfig = uiDirectPaymentConfig;
    }

    public static void setPaymentMethods(String paymentMethods) {
        TPVVConfiguration.paymentMethods = paymentMethods;
    }
}
