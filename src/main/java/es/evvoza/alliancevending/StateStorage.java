package es.evvoza.alliancevending;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.IntDef;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.comm_models.WsGetImagesActivesResponseVo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide holder of the user session and UI flags, backed by one private SharedPreferences
 * file. Setters only change fields in memory, and nothing reaches the file until saveState runs.
 * After construction, only logout reads from the file again; every getter returns the in-memory
 * field.
 */
public class StateStorage {

    // region ATRIBUTOS
    private static final String PREFERENCES_NAME = "es.alliancevending.PREFERENCES";

    //Atributo de control de la última pantalla a la que accedió el usuario
    private static final String PREFS_LAST_FRAGMENT_MAIN_ACTIVITY = "pref_last_fragment_main_activity";
    private String lastFragmentMainActivity;

    //Atributo de control del tiempo que ha pasado desde el último acceso al dar a login en el perfil
    private static final String PREFS_TIME_LAST_ACCESS = "prefs_time_last_access";
    private Long timeLastAccess;

    //Atributos en caso de registro. Usuario informado al logarse. Usuario en BD,
    // guardado como registro el ID de tarjeta
    private static final String PREFS_CLIENT_JWT = "pref_client_jwt";
    private String clientJWT;

    private static final String PREFS_CLIENT_NAME = "pref_client_name";
    private String clientName;

    private static final String PREFS_CLIENT_LAST_NAME = "pref_client_last_name";
    private String clientLastName;

    private static final String PREFS_CLIENT_PHONE = "pref_client_phone";
    private String clientPhone;

    private static final String PREFS_CLIENT_EMAIL = "pref_client_email";
    private String clientEmail;

    private static final String PREFS_ID_CARD_REGISTER = "pref_id_card_register";
    private String idCardRegister;

    private static final String PREFS_CLIENT_PASS = "pref_client_pass";
    private String clientPass;

    //Id Area de activación
    private static final String PREFS_CLIENT_ID_AREA = "pref_client_id_area";
    private Integer clientIdArea;

    //Se indica si hay notificaciones
    private static final String PREFS_NOTIFICATION_ENABLED = "pref_notification_enabled";
    private Boolean notificationEnabled;

    //Número de notificaciones no leídas
    private static final String PREFS_NOTIFICATION_NO_READ = "pref_notifications_no_read";
    private Integer notificationsNoRead;

    //Ticket abierto o no
    private static final String PREFS_TICKET_STATUS = "pref_ticket_status";
    private Boolean ticketStatus;

    //Listado de tarjetas
    private static final String PREFS_CLIENT_CARD_LIST = "pref_client_card_list";
    /**
     * JSON array of WsCardVo, or null or "" when there are no cards.
     */
    private String clientCardList;  // Se guarda el objeto entero WsCardVo como string.

    private static final String PREFS_CLIENT_ID_CARD_SELECTED = "pref_client_id_card_selected";
    private Integer clientIdCardSelected;

    //Si es su primera recarga de cualquier tarjeta
    private static final String PREFS_IS_FIRST_RECHARGE = "pref_is_first_recharge";
    private Boolean isFirstRecharge;

    //True si ha pulsado aceptar condiciones de pago
    private static final String PREFS_CONDITIONS_CHECKED = "pref_conditions_checked";
    private Boolean conditionsChecked;

    //Importe del botón de recarga seleccionado de una tarjeta concreta
    private static final String PREFS_RECHARGE_AMOUNT_CARD_SELECTED = "prefs_recharge_amount_card_selected";
    /**
     * Default recharge amount for any card with no saved choice. It is also the amount saved when
     * a null amount is passed.
     */
    public static final Integer PREFS_RECHARGE_MIN_AMOUNT_BIZUM = 5;
    /**
     * JSON object from card id to amount; it loads as "{}" when absent.
     */
    private String rechargeAmountsStatusList;  // Se guarda el objeto entero ArrayList/Hashmap tal cual

    //Token de firebase
    private static final String PREFS_TOKEN_FIREBASE = "pref_token_firebase";
    private String tokenFirebase;

    // Tipo de imagenes en splash
    private static final String PREFS_ID_TYPE_IMAGE_SPLASH = "pref_id_type_image_splash";
    private Integer idTypeImageSplash;
    public static final String DESCRIPTION_TYPE_IMAGE_SPLASH = "Splash";

    // Tipo de imagenes en login
    private static final String PREFS_ID_TYPE_IMAGE_LOGIN = "pref_id_type_image_login";
    private Integer idTypeImageLogin;
    public static final String DESCRIPTION_TYPE_IMAGE_LOGIN = "Login";

    // Tipo de imagenes en banner
    private static final String PREFS_ID_TYPE_IMAGE_BANNER = "pref_id_type_image_banner";
    private Integer idTypeImageBanner;
    public static final String DESCRIPTION_TYPE_IMAGE_BANNER = "Banner";

    // Tipo de imagenes en android
    private static final String PREFS_ID_TYPE_DEVICE_ANDROID = "pref_id_type_device_android";
    private Integer idTypeDeviceAndroid;
    public static final String DESCRIPTION_TYPE_DEVICE_ANDROID = "Android";

    // Listado de imagenes en splash
    private static final String PREFS_IMAGE_LIST_SPLASH = "pref_image_list_splash";
    private String imagesListSplash;

    // Listado de imagenes en login
    private static final String PREFS_IMAGE_LIST_LOGIN = "pref_image_list_login";
    private String imagesListLogin;

    // Listado de imagenes en banner
    private static final String PREFS_IMAGE_LIST_BANNER = "pref_image_list_banner";
    private String imagesListBanner;

    //Cuenta y método de login
    private static final String PREFS_LOGIN_EMAIL = "pref_login_email";
    private String loginEmail;

    private static final String PREFS_EMAIL_VERIFIED_STATUS_LIST = "pref_email_verified_status_list";
    /**
     * JSON object from email to verified flag; it loads as "{}" when absent.
     */
    private String emailVerifiedStatusList;  // Se guarda el objeto entero ArrayList/Hashmap tal cual

    private static final String PREFS_CHECK_ACCOUNT_OFFERS_STATUS_LIST = "pref_check_account_offers_status_list";
    private String checkAccountOfferStatusList;  // Se guarda el objeto entero ArrayList/Hashmap tal cual

    private static final String PREFS_LOGIN_PASS = "pref_login_pass";
    private String loginPass;

    private static final String PREFS_LOGIN_NAME = "pref_login_name";
    private String loginName;

    private static final String PREFS_LOGIN_CODE = "pref_login_code";
    private String loginCode;

    private static final String PREFS_LOGIN_REMEMBER_PASS_TYPE = "pref_login_remember_pass_type";
    private String loginRememberPassType;

    private static final String PREFS_CARD_LOGIN_REMEMBER_PASS = "pref_card_login_remember_pass";
    private String cardLoginRememberPass;

    // Tipo de pago
    private static final String PREFS_TYPE_PAY = "pref_type_pay";
    public static final String PREFS_TYPE_PAY_CREDIT_CARD = "pref_type_pay_credit_card";
    public static final String PREFS_TYPE_PAY_BIZUM = "pref_type_pay_credit_bizum";
    private String typePay;

    //Uso de alias de tarjeta
    private static final String PREFS_USE_CARD_ALIAS = "pref_use_card_alias";
    private Boolean useCardAlias;

    //Alias de tarjeta
    private static final String PREFS_CARD_ALIAS = "pref_card_alias";
    private String cardAlias;

    //Referencia a pasarela para compras anteriores
    private static final String PREFS_CARD_REFERENCE = "pref_card_reference";
    private String cardReference;

    private boolean firstLogin = true;
    private static final String PREFS_FIRST_LOGIN = "pref_first_login";

    private Integer ticketsMode = null;
    /**
     * The key ends in a space, and saved values are found only under this exact string. Trimming
     * it would make every stored mode read as the default.
     */
    private static final String TICKETS_MONTHLY_MODE = "TICKETS_MONTHLY_MODE ";

    private boolean cardTutorialShown = false;
    private static final String WAS_CARD_TUTORIAL_SHOWN = "was_card_tutorial_shown";

    private boolean cardDialogShown = false;
    private static final String WAS_CARD_DIALOG_SHOWN = "was_card_dialog_shown";

    private static final String IS_WAITING_FOR_VTAG = "IS_WAITING_FOR_VTAG";
    private boolean isWaitingForVTag = false;

    private static final String WAS_DEPLOY_ERROR_SHOWN = "WAS_DEPLOY_ERROR_SHOWN";
    private boolean wasDeployErrorShown = false;

    public static final int BIOMETRIC_INACTIVE = -1;
    public static final int BIOMETRIC_DENIED = 0;
    public static final int BIOMETRIC_ACTIVE = 1;
    /**
     * Source-only annotation: it lets lint check callers of setBiometricStatus. The value is still
     * stored and read back as a plain int with no range check.
     */
    @IntDef({BIOMETRIC_INACTIVE, BIOMETRIC_DENIED, BIOMETRIC_ACTIVE})
    @Retention(RetentionPolicy.SOURCE)
    @interface BiometricStatus { }
    /**
     * Starts INACTIVE and is reloaded with INACTIVE as the default, so a file without the key
     * reads as never set up.
     */
    @BiometricStatus private int biometricStatus = BIOMETRIC_INACTIVE;
    private static final String PREFS_BIOMETRIC_ACTIVE = "pref_biometric_active"; // Si el usuario activó o no el inicio de sesión

    private SharedPreferences stateSharePreferences;

    private static StateStorage instance;

    // endregion

    // region CONSTRUCTOR
    public static StateStorage getInstance(Context context) {
        // Only the first call's context is used, to open the file; later calls ignore the
        // argument. This class does not keep the context.
        if (instance == null) {
            instance = new StateStorage(context);
        }
        return instance;
    }

    private StateStorage(Context context) {
        stateSharePreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Fields are loaded once, here. Later writes to the same file by other code are not seen
        // by this instance.
        recoverStateData(context);
    }
    // endregion

    public void logout(){
        //Se eliminan todos los datos menos la tarjeta seleccionada en caso de que se cierre sesión
        clientIdCardSelected = stateSharePreferences.getInt(PREFS_CLIENT_ID_CARD_SELECTED, -1);

        // The selected card id is read from the file, not from memory, and it is the only value
        // written back after the clear. A selection made in memory but never saved is therefore
        // not the one kept.
        SharedPreferences.Editor stateEditor = stateSharePreferences.edit();
        // On commit, the clear is applied before every put in this editor, whatever the call
        // order, so the kept card id survives. Only the file is wiped; the fields of this instance
        // keep their current values.
        stateEditor.clear();
        stateEditor.putInt(PREFS_CLIENT_ID_CARD_SELECTED, clientIdCardSelected);
        stateEditor.commit();
    }

    // region CARGAR Y ALMACENAR ESTADO
    private void recoverStateData(Context context) {
        if (stateSharePreferences == null) {
            stateSharePreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }

        //Última pantalla activa
        lastFragmentMainActivity = stateSharePreferences.getString(
                PREFS_LAST_FRAGMENT_MAIN_ACTIVITY, null);

        //Tiempo desde el último login
        timeLastAccess = stateSharePreferences.getLong(
                PREFS_TIME_LAST_ACCESS, 0);

        //Token JWT de usuario logado
        clientJWT = stateSharePreferences.getString(
                PREFS_CLIENT_JWT, null);

        //Nombre del usuario que se informa en login cuando se accede
        clientName = stateSharePreferences.getString(
                PREFS_CLIENT_NAME, null);
        clientLastName = stateSharePreferences.getString(
                PREFS_CLIENT_LAST_NAME, null);

        //Teléfono del usuario que se informa en login cuando se accede
        clientPhone = stateSharePreferences.getString(
                PREFS_CLIENT_PHONE, null);

        //Email del usuario que se informa en login cuando se accede
        clientEmail = stateSharePreferences.getString(
                PREFS_CLIENT_EMAIL, null);

        //ID_Card del usuario que se informa como registro
        idCardRegister = stateSharePreferences.getString(
                PREFS_ID_CARD_REGISTER, null);

        //Contraseña del usuario que se informa en logado. Para login y registro en su caso
        clientPass = stateSharePreferences.getString(
                PREFS_CLIENT_PASS, null);

        //Correo de acceso de la cuenta
        loginEmail = stateSharePreferences.getString(
                PREFS_LOGIN_EMAIL, null);

        //Correo de acceso verificado
        emailVerifiedStatusList = stateSharePreferences.getString(
                PREFS_EMAIL_VERIFIED_STATUS_LIST, "{}");

        //Casilla de ofertas marcada por correo
        checkAccountOfferStatusList = stateSharePreferences.getString(
                PREFS_CHECK_ACCOUNT_OFFERS_STATUS_LIST, null);

        //Contraseña de acceso de la cuenta
        loginPass = stateSharePreferences.getString(
                PREFS_LOGIN_PASS, null);

        //Nombre de acceso de la cuenta
        loginName = stateSharePreferences.getString(
                PREFS_LOGIN_NAME, null);

        //Código de acceso de la cuenta
        loginCode = stateSharePreferences.getString(
                PREFS_LOGIN_CODE, null);

        //Tipo de login recordado
        loginRememberPassType = stateSharePreferences.getString(
                PREFS_LOGIN_REMEMBER_PASS_TYPE, "email");

        //Número de tarjeta en caso de método de login por tarjeta
        cardLoginRememberPass = stateSharePreferences.getString(
                PREFS_CARD_LOGIN_REMEMBER_PASS, null);

        //Idarea de activación de la tarjeta seleccionada como escaneada al hacer el registro
        clientIdArea = stateSharePreferences.getInt(
                PREFS_CLIENT_ID_AREA, -1);

        //Permiso para notificaciones
        notificationEnabled = stateSharePreferences.getBoolean(
                PREFS_NOTIFICATION_ENABLED, false);

        //Número de notificaciones no leídas
        notificationsNoRead = stateSharePreferences.getInt(
                PREFS_NOTIFICATION_NO_READ, 0);

        //Estado del ticket
        ticketStatus = stateSharePreferences.getBoolean(
                PREFS_TICKET_STATUS, false);

        //Listado de tarjetas asociadas a la cuenta de usuario en formato:
        //ArrayList<WsCardVo> (lista de objetos completas idCard, card, alias, amountCard)
        clientCardList = stateSharePreferences.getString(
                PREFS_CLIENT_CARD_LIST, null);

        //Id de la tarjeta seleccionada del usuario por el que se está navegando
        clientIdCardSelected = stateSharePreferences.getInt(
                PREFS_CLIENT_ID_CARD_SELECTED, -1);

        //Si es primera recarga
        isFirstRecharge = stateSharePreferences.getBoolean(
                PREFS_IS_FIRST_RECHARGE, true);

        //Si se han aceptado condiciones de pago
        conditionsChecked = stateSharePreferences.getBoolean(
                PREFS_CONDITIONS_CHECKED, false);

        //Importe del botón de recarga seleccionado de una tarjeta concreta en formato:
        //ArrayList/Hashmap <String idcard, Integervalor>
        rechargeAmountsStatusList = stateSharePreferences.getString(
                PREFS_RECHARGE_AMOUNT_CARD_SELECTED, "{}");

        //Almacenar el Token de Firebase
        tokenFirebase = stateSharePreferences.getString(
                PREFS_TOKEN_FIREBASE, null);

        //Almacenar el id del tipo de imagen banner
        idTypeImageBanner = stateSharePreferences.getInt(
                PREFS_ID_TYPE_IMAGE_BANNER, -1);

        //Almacenar el id del tipo de imagen splash
        idTypeImageSplash = stateSharePreferences.getInt(
                PREFS_ID_TYPE_IMAGE_SPLASH, -1);

        //Almacenar el id del tipo de imagen login
        idTypeImageLogin = stateSharePreferences.getInt(
                PREFS_ID_TYPE_IMAGE_LOGIN, -1);

        //Almacenar el id del tipo de imagen device android
        idTypeDeviceAndroid = stateSharePreferences.getInt(
                PREFS_ID_TYPE_DEVICE_ANDROID, -1);

        //Almacenar lista de imagenes de splash
        imagesListSplash = stateSharePreferences.getString(
                PREFS_IMAGE_LIST_SPLASH, null);

        //Almacenar lista de imagenes de login
        imagesListLogin = stateSharePreferences.getString(
                PREFS_IMAGE_LIST_LOGIN, null);

        //Almacenar lista de imagenes de banner
        imagesListBanner = stateSharePreferences.getString(
                PREFS_IMAGE_LIST_BANNER, null);

        //Método de pago recordado
        typePay = stateSharePreferences.getString(PREFS_TYPE_PAY, null);

        //Si el usuario utiliza alias o no
        useCardAlias = stateSharePreferences.getBoolean(PREFS_USE_CARD_ALIAS, false);

        //Alias definido por el usuario para la tarjeta
        cardAlias = stateSharePreferences.getString(PREFS_CARD_ALIAS, null);

        //Referencia a pasarela para compras realizadas con anterioridad
        cardReference = stateSharePreferences.getString(PREFS_CARD_REFERENCE,null);

        // Defaults to true, so a fresh install or a file wiped by logout counts as a first login.
        firstLogin = stateSharePreferences.getBoolean(PREFS_FIRST_LOGIN, true);

        cardDialogShown = stateSharePreferences.getBoolean(WAS_CARD_DIALOG_SHOWN, false);

        //Color vtag
        ticketsMode = stateSharePreferences.getInt(TICKETS_MONTHLY_MODE, 3);

        cardTutorialShown = stateSharePreferences.getBoolean(WAS_CARD_TUTORIAL_SHOWN, false);

        isWaitingForVTag = stateSharePreferences.getBoolean(IS_WAITING_FOR_VTAG, false);

        wasDeployErrorShown = stateSharePreferences.getBoolean(WAS_DEPLOY_ERROR_SHOWN, false);

        biometricStatus = stateSharePreferences.getInt(PREFS_BIOMETRIC_ACTIVE, BIOMETRIC_INACTIVE);
    }

    /**
     * Writes every field in one editor. Boxed fields passed to putLong, putInt or putBoolean must
     * be non-null here, because unboxing a null throws before apply is reached. String fields may
     * be null: putString with null removes the key, so the next load sees that key's default ("{}"
     * for the JSON map fields).
     */
    private void storeStateData(Context context) {
        if (stateSharePreferences == null) {
            stateSharePreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }

        SharedPreferences.Editor stateEditor = stateSharePreferences.edit();

        //Última pantalla activa
        stateEditor.putString(PREFS_LAST_FRAGMENT_MAIN_ACTIVITY, lastFragmentMainActivity);

        //Último acceso
        stateEditor.putLong(PREFS_TIME_LAST_ACCESS, timeLastAccess);

        //Token JWT de usuario logado
        stateEditor.putString(PREFS_CLIENT_JWT, clientJWT);

        //Nombre del usuario, teléfono y email del usuario que se informa en logado. Para login y registro en su caso
        stateEditor.putString(PREFS_CLIENT_NAME, clientName);
        stateEditor.putString(PREFS_CLIENT_PHONE, clientPhone);
        stateEditor.putString(PREFS_CLIENT_LAST_NAME, clientLastName);
        stateEditor.putString(PREFS_CLIENT_EMAIL, clientEmail);

        //ID_Card del usuario que se informa como registro
        stateEditor.putString(PREFS_ID_CARD_REGISTER, idCardRegister);

        //Contraseña del usuario que se informa en logado. Para login y registro en su caso
        stateEditor.putString(PREFS_CLIENT_PASS, clientPass);

        //Correo y contraseña de acceso de la cuenta
        stateEditor.putString(PREFS_LOGIN_EMAIL, loginEmail);
        stateEditor.putString(PREFS_EMAIL_VERIFIED_STATUS_LIST, emailVerifiedStatusList);
        stateEditor.putString(PREFS_CHECK_ACCOUNT_OFFERS_STATUS_LIST, checkAccountOfferStatusList);
        stateEditor.putString(PREFS_LOGIN_PASS, loginPass);
        stateEditor.putString(PREFS_LOGIN_NAME, loginName);
        stateEditor.putString(PREFS_LOGIN_CODE, loginCode);
        stateEditor.putString(PREFS_LOGIN_REMEMBER_PASS_TYPE, loginRememberPassType);
        stateEditor.putString(PREFS_CARD_LOGIN_REMEMBER_PASS, cardLoginRememberPass);

        //Idarea de activación de la tarjeta seleccionada como escaneada al hacer el registro
        stateEditor.putInt(PREFS_CLIENT_ID_AREA, clientIdArea);

        //Permiso para notificaciones
        stateEditor.putBoolean(PREFS_NOTIFICATION_ENABLED, notificationEnabled);

        //Número de notificaciones no leídas
        stateEditor.putInt(PREFS_NOTIFICATION_NO_READ, notificationsNoRead);

        //Estado del ticket
        stateEditor.putBoolean(PREFS_TICKET_STATUS, ticketStatus);

        //Listado de tarjetas asociadas a la cuenta de usuario en formato:
        //ArrayList<WsCardVo> (lista de objetos completas idCard, card, alias, amountCard)
        stateEditor.putString(PREFS_CLIENT_CARD_LIST, clientCardList);

        //Id de la tarjeta seleccionada del usuario por el que se está navegando
        stateEditor.putInt(PREFS_CLIENT_ID_CARD_SELECTED, clientIdCardSelected);

        //Si es primera recarga
        stateEditor.putBoolean(PREFS_IS_FIRST_RECHARGE, isFirstRecharge);

        //Si se han aceptado condiciones de pago
        stateEditor.putBoolean(PREFS_CONDITIONS_CHECKED, conditionsChecked);

        //Importe del botón de recarga seleccionado de una tarjeta concreta en formato:
        //ArrayList/Hashmap <String idcard, Integervalor>
        stateEditor.putString(PREFS_RECHARGE_AMOUNT_CARD_SELECTED, rechargeAmountsStatusList);

        //Almacenar el Token de Firebase
        stateEditor.putString(PREFS_TOKEN_FIREBASE, tokenFirebase);

        //Almacenar tipo de imagen banner
        stateEditor.putInt(PREFS_ID_TYPE_IMAGE_BANNER, idTypeImageBanner);

        //Almacenar tipo de imagen splash
        stateEditor.putInt(PREFS_ID_TYPE_IMAGE_SPLASH, idTypeImageSplash);

        //Almacenar tipo de imagen login
        stateEditor.putInt(PREFS_ID_TYPE_IMAGE_LOGIN, idTypeImageLogin);

        //Almacenar tipo de imagen device android
        stateEditor.putInt(PREFS_ID_TYPE_DEVICE_ANDROID, idTypeDeviceAndroid);

        //Almacenar lista de imagenes de splash
        stateEditor.putString(PREFS_IMAGE_LIST_SPLASH, imagesListSplash);

        //Almacenar lista de imagenes de banner
        stateEditor.putString(PREFS_IMAGE_LIST_BANNER, imagesListBanner);

        //Almacenar lista de imagenes de login
        stateEditor.putString(PREFS_IMAGE_LIST_LOGIN, imagesListLogin);

        //Almacenar tipo de pago
        stateEditor.putString(PREFS_TYPE_PAY, typePay);

        //Si el usuario utiliza alias o no
        stateEditor.putBoolean(PREFS_USE_CARD_ALIAS, useCardAlias);

        //Alias definido por el usuario para la tarjeta
        stateEditor.putString(PREFS_CARD_ALIAS, cardAlias);

        //Referencia a pasarela para compras realizadas con anterioridad
        stateEditor.putString(PREFS_CARD_REFERENCE, cardReference);

        stateEditor.putBoolean(PREFS_FIRST_LOGIN, firstLogin);

        stateEditor.putInt(PREFS_BIOMETRIC_ACTIVE, biometricStatus);

        stateEditor.putBoolean(WAS_CARD_DIALOG_SHOWN, cardDialogShown);

        // A null mode writes nothing, so the file keeps the last saved mode.
        if(ticketsMode != null){
            stateEditor.putInt(TICKETS_MONTHLY_MODE, ticketsMode);
        }

        stateEditor.putBoolean(WAS_CARD_TUTORIAL_SHOWN, cardTutorialShown);

        stateEditor.putBoolean(IS_WAITING_FOR_VTAG, isWaitingForVTag);

        stateEditor.putBoolean(WAS_DEPLOY_ERROR_SHOWN, wasDeployErrorShown);

        // apply updates the in-memory preference cache at once but writes to disk in the
        // background, so a process killed right after this may lose the change. logout uses commit
        // instead, which blocks until the write is done.
        stateEditor.apply();
    }

    /**
     * Public entry point for persistence; call it after any setter whose value must outlive the
     * process.
     */
    public void saveState(Context context) {
        storeStateData(context);
    }

    // endregion

    // region METODOS ACCESO
    public String getLastFragmentMainActivity() {
        return lastFragmentMainActivity;
    }

    public void setLastFragmentMainActivity(String lastFragmentMainActivity) {
        this.lastFragmentMainActivity = lastFragmentMainActivity;
    }

    /**
     * Devuelve el importe del botón de recarga seleccionado para una tarjeta concreta
     */
    public Integer getRechargeAmountCardSelected(String idCard) {
        // Amounts live in a JSON object keyed by card id as a string. Example: with
        // {"12":10,"7":20}, card "12" gives 10 and an unknown card "9" gives 5.
        Integer result = PREFS_RECHARGE_MIN_AMOUNT_BIZUM;
        // Null or blank ids skip the lookup and return the default amount.
        if (idCard != null && !idCard.trim().isEmpty()) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<Map<String, Integer>>() {}.getType();
                Map<String, Integer> map = gson.fromJson(rechargeAmountsStatusList, type);
                // A key present with a JSON null value returns null here, not the default.
                if (map != null && map.containsKey(idCard)) {
                    result = map.get(idCard);
                }
            } catch (Exception ex) {
                // Malformed JSON is logged and the default returned; the stored string is left as
                // it is.
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Selecciona el importe del botón de recarga seleccionado para una tarjeta concreta
     */
    public void setRechargeAmountCardSelected(Integer rechargeAmount, String idCard) {
        if (idCard != null && !idCard.trim().isEmpty()) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<Map<String, Integer>>() {}.getType();
                Map<String, Integer> map;
                // Null or an empty string starts a fresh map. The load default "{}" parses to an
                // empty map.
                if (rechargeAmountsStatusList == null || rechargeAmountsStatusList.isEmpty()) {
                    map = new HashMap<String, Integer>();
                } else {
                    map = gson.fromJson(rechargeAmountsStatusList, type);
                    if (map == null) {
                        map = new HashMap<String, Integer>();
                    }
                }
                // Overwrites any existing entry for the same id. Example: saving null for card "7"
                // on {"12":10} gives {"12":10,"7":5}.
                map.put(idCard, rechargeAmount != null ? rechargeAmount : PREFS_RECHARGE_MIN_AMOUNT_BIZUM);
                // Only the field changes here; saveState must follow for the new amount to
                // persist.
                rechargeAmountsStatusList = gson.toJson(map);
            } catch (Exception ex) {
                // On a parse failure the old string is kept unchanged and the new amount is
                // dropped.
                ex.printStackTrace();
            }
        }
    }

    public Long getTimeLastAccess() {
        return timeLastAccess;
    }

    public void setTimeLastAccess(Long timeLastAccess) {
        this.timeLastAccess = timeLastAccess;
    }

    public String getClientJWT() {
        return clientJWT;
    }

    public void setClientJWT(String clientJWT) {
        this.clientJWT = clientJWT;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientLastName() {
        return  clientLastName;
    }

    public void setClientLastName(String clientLastName) {
        this.clientLastName = clientLastName;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }

    public String getClientEmail() {
        return clientEmail;
    }

    public void setClientEmail(String clientEmail) {
        // Shares the EMAIL crash key with setLoginEmail, so whichever runs last is what reports
        // show. Null is sent as an empty string.
        FirebaseCrashlytics.getInstance().setCustomKey("EMAIL", clientEmail != null ? clientEmail : "");
        this.clientEmail = clientEmail;
    }

    public String getLoginEmail() {
        return loginEmail;
    }

    public void setLoginEmail(String loginEmail) {
        // Same EMAIL crash key as setClientEmail; the last call of either setter wins.
        FirebaseCrashlytics.getInstance().setCustomKey("EMAIL", loginEmail != null ? loginEmail : "");
        this.loginEmail = loginEmail;
    }

    /**
     * Devuelve si el correo está verificado o no
     */
    public Boolean getEmailVerifiedStatusList(String loginEmail) {
        // Unknown, null or blank emails read as not verified. The map goes from email to a flag,
        // for example {"x":true}.
        Boolean result = false;
        if (loginEmail != null && !loginEmail.trim().isEmpty()) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<Map<String, Boolean>>() {}.getType();
                // Keys are the exact email string. Only the blank check trims, so a different case
                // or stray spaces count as a different entry.
                Map<String, Boolean> map = gson.fromJson(emailVerifiedStatusList, type);
                if (map != null && map.containsKey(loginEmail)) {
                    result = map.get(loginEmail);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Actualiza si el correo está verificado o no
     */
    public void setEmailVerifiedStatusList(String loginEmail, Boolean verified) {
        if (loginEmail != null && !loginEmail.trim().isEmpty()) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<Map<String, Boolean>>() {}.getType();
                Map<String, Boolean> map;
                if (emailVerifiedStatusList == null || emailVerifiedStatusList.isEmpty()) {
                    map = new HashMap<String, Boolean>();
                } else {
                    map = gson.fromJson(emailVerifiedStatusList, type);
                    if (map == null) {
                        map = new HashMap<String, Boolean>();
                    }
                }
                // Null is saved as false, so after this call an unset flag and a false flag look
                // the same.
                map.put(loginEmail, verified != null ? verified : false);
                emailVerifiedStatusList = gson.toJson(map);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Devuelve si el correo ha marcado la casilla de ofertas y noticias o no
     */
    public Boolean getCheckAccountOfferStatusList(String loginEmail) {
        // Same map format as the verified list. If nothing has been set yet, the field is null,
        // Gson parses a null string to null, and the result is false.
        Boolean result = false;
        if (loginEmail != null && !loginEmail.trim().isEmpty()) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<Map<String, Boolean>>() {}.getType();
                Map<String, Boolean> map = gson.fromJson(checkAccountOfferStatusList, type);
                if (map != null && map.containsKey(loginEmail)) {
                    result = map.get(loginEmail);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Actualiza si el correo ha marcado la casilla de ofertas y noticias o no
     */
    public void setCheckAccountOfferStatusList(String loginEmail, Boolean check) {
        if (loginEmail != null && !loginEmail.trim().isEmpty()) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<Map<String, Boolean>>() {}.getType();
                Map<String, Boolean> map;
                if (checkAccountOfferStatusList == null || checkAccountOfferStatusList.isEmpty()) {
                    map = new HashMap<String, Boolean>();
                } else {
                    map = gson.fromJson(checkAccountOfferStatusList, type);
                    if (map == null) {
                        map = new HashMap<String, Boolean>();
                    }
                }
                // Null is saved as false.
                map.put(loginEmail, check != null ? check : false);
                checkAccountOfferStatusList = gson.toJson(map);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public String getLoginPass() {
        return loginPass;
    }

    public void setLoginPass(String loginPass) {
        this.loginPass = loginPass;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getLoginRememberPassType() {
        // Reads "email" when nothing was saved, the default applied on load.
        return loginRememberPassType;
    }

    public void setLoginRememberPassType(String loginRememberPassType) {
        this.loginRememberPassType = loginRememberPassType;
    }

    public String getCardLoginRememberPass() {
        return cardLoginRememberPass;
    }

    public void setCardLoginRememberPass(String cardLoginRememberPass) {
        this.cardLoginRememberPass = cardLoginRememberPass;
    }

    public String getIdCardRegister() {
        return idCardRegister;
    }

    public void setIdCardRegister(String idCardRegister) {
        this.idCardRegister = idCardRegister;
    }

    public String getClientPass() {
        return clientPass;
    }

    public void setClientPass(String clientPass) {
        this.clientPass = clientPass;
    }

    public Integer getClientIdArea() {
        // -1 means no area. It is the load default and also what a null set stores, so callers get
        // -1 here, never null.
        if (clientIdArea.intValue() == -1) {
            return -1;
        } else {
            return clientIdArea;
        }
    }

    public void setClientIdArea(Integer _clientIdArea) {
        // Null is stored as -1, so the field never holds null and the putInt in saveState cannot
        // fail on it.
        if(_clientIdArea == null){
            clientIdArea = -1;
        }else{
            clientIdArea = _clientIdArea;
        }
        // Crash reports carry the current area, including -1.
        FirebaseCrashlytics.getInstance().setCustomKey("ID_AREA",clientIdArea);
    }

    public Boolean getNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(Boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public Integer getNotificationsNoRead() {
        return notificationsNoRead;
    }

    public void setNotificationsNoRead(Integer notificationsNoRead) {
        this.notificationsNoRead = notificationsNoRead;
    }

    public Boolean getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(Boolean ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    /**
     * Devuelve el listado de objetos WsCardVo Con los datos de las tarjetas del cliente ya
     * deserializados de un atributo en formato String.
     */
    public List<WsCardVo> getClientCardList() {
        // Null, and the empty string set by setEmptyCards, give an empty list. A parse failure
        // also gives an empty list, because result is only replaced on success.
        List<WsCardVo> result = new ArrayList<WsCardVo>();
        if (clientCardList != null && !clientCardList.equalsIgnoreCase("")) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<WsCardVo>>() {
                }.getType();
                // The stored JSON is an array of WsCardVo objects, as written by
                // setClientCardList.
                result = gson.fromJson(clientCardList, type);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Devuelve el objeto WsCardVo Con los datos de una tarjeta del cliente.
     * Si no la encuentra, saca el objeto en null.
     */
    public WsCardVo getClientCard(Integer idCard) {
        // Returns null when no cards are stored, when none matches, or when any exception occurs
        // while parsing or comparing.
        WsCardVo result = null;
        if (clientCardList != null && !clientCardList.equalsIgnoreCase("")) {
            List<WsCardVo> listCards = new ArrayList<WsCardVo>();
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<WsCardVo>>() {
                }.getType();
                listCards = gson.fromJson(clientCardList, type);
                for (WsCardVo card : listCards) {
                    // Compared with equals, so a null idCard argument never matches and the result
                    // is null.
                    if (card.getIdCard().equals(idCard)) {
                        result = card;
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Devuelve el objeto WsCardVo Con los datos de una tarjeta del cliente por número de tarjeta.
     * Si no la encuentra, saca el objeto en null.
     */
    public WsCardVo getClientCardByCardNumber(Integer cardNumber) {
        WsCardVo result = null;
        if (clientCardList != null && !clientCardList.equalsIgnoreCase("")) {
            List<WsCardVo> listCards;
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<WsCardVo>>() {
                }.getType();
                listCards = gson.fromJson(clientCardList, type);
                for (WsCardVo card : listCards) {
                    // Any exception from this conversion or comparison ends the whole search with
                    // null, even if a later card would match.
                    if (Integer.valueOf(card.getCard()).equals(cardNumber)) {
                        result = card;
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Vacía el listado de tarjetas y la tarjeta seleccionada.
     */
    public void setEmptyCards() {
        // Uses the empty string rather than null; the card readers treat both as no cards.
        this.clientCardList = "";
        // Goes through the setter so the -1 value and the crash key are updated together.
        setClientIdCardSelected(null);
    }

    public void setClientCardList(List<WsCardVo> cards) {
        if (cards != null && !cards.isEmpty()) {
            // The field must be set before the check below, because getClientCard searches this
            // new JSON, not the old list.
            this.clientCardList = new Gson().toJson(cards);
            // Si no hay tarjeta seleccionada, por defecto coge la primera
            Integer clientIdCardSelected = getClientIdCardSelected();
            // The current selection is kept only if it still exists in the new list; otherwise the
            // first card becomes selected. Example: with 7 selected, a new list of ids [3, 7]
            // keeps 7, while [3, 5] selects 3.
            if (clientIdCardSelected == null || clientIdCardSelected < 0 || getClientCard(clientIdCardSelected) == null) {
                setClientIdCardSelected(cards.get(0).getIdCard());
            }
        } else {
            // Null and empty lists both clear the cards and the selection.
            setEmptyCards();
        }
        // Crash reports receive the whole card list JSON, or an empty string after clearing.
        FirebaseCrashlytics.getInstance().setCustomKey("CARD_LIST", clientCardList);
    }

    public Boolean getIsFirstRecharge() {
        return isFirstRecharge;
    }

    public void setIsFirstRecharge(Boolean isFirstRecharge) {
        // Null becomes false here, not the true used as the load default.
        if (isFirstRecharge != null) {
            this.isFirstRecharge = isFirstRecharge;
        } else {
            this.isFirstRecharge = false;
        }
    }

    public Integer getClientIdCardSelected() {
        // -1 is stored for "no card" and shown to callers as null. setClientIdCardSelected turns
        // null back into -1, so the field itself is never null.
        if (clientIdCardSelected.equals(-1)) {
            return null;
        } else {
            return clientIdCardSelected;
        }
    }

    public void setClientIdCardSelected(Integer clientIdCardSelected) {
        if (clientIdCardSelected != null) {
            this.clientIdCardSelected = clientIdCardSelected;
        } else {
            this.clientIdCardSelected = -1;
        }
        // Sends -1 to crash reports when no card is selected.
        FirebaseCrashlytics.getInstance().setCustomKey("ID_CARD_SELECTED",this.clientIdCardSelected);
    }

    public String getTypePay() {
        return typePay;
    }

    public void setTypePay(String typePay) {
        this.typePay = typePay;
    }

    public Boolean getUseCardAlias() {
        return useCardAlias;
    }

    public void setUseCardAlias(Boolean useCardAlias) {
        this.useCardAlias = useCardAlias;
    }

    public String getCardAlias() {
        return cardAlias;
    }

    public void setCardAlias(String cardAlias) {
        this.cardAlias = cardAlias;
    }

    public String getCardReference(){
        return cardReference;
    }

    public void setCardReference(String cardReference){
        this.cardReference = cardReference;
    }

    public Boolean getConditionsChecked() {
        return conditionsChecked;
    }

    public void setConditionsChecked(Boolean conditionsChecked) {
        this.conditionsChecked = conditionsChecked;
    }

    public String getTokenFirebase() {
        return this.tokenFirebase;
    }

    public void setTokenFirebase(String tokenFirebase) {
        this.tokenFirebase = tokenFirebase;
    }

    /**
     * Devuelve el id del tipo de imagen de splash
     */
    public Integer getIdTypeImageSplash() {
        return this.idTypeImageSplash;
    }

    /**
     * Guarda el id del tipo de imagen de splash
     */
    public void setIdTypeImageSplash(Integer idTypeImageSplash) {
        this.idTypeImageSplash = idTypeImageSplash;
    }

    /**
     * Devuelve el id del tipo de imagen de login
     */
    public Integer getIdTypeImageLogin() {
        return this.idTypeImageLogin;
    }

    /**
     * Guarda el id del tipo de imagen de login
     */
    public void setIdTypeImageLogin(Integer idTypeImageLogin) {
        this.idTypeImageLogin = idTypeImageLogin;
    }

    /**
     * Devuelve el id del tipo de imagen de banner
     */
    public Integer getIdTypeImageBanner() {
        return this.idTypeImageBanner;
    }

    /**
     * Guarda el id del tipo de imagen de banner
     */
    public void setIdTypeImageBanner(Integer idTypeImageBanner) {
        this.idTypeImageBanner = idTypeImageBanner;
    }

    /**
     * Devuelve el id del tipo de imagen de device android
     */
    public Integer getIdTypeDeviceAndroid() {
        return this.idTypeDeviceAndroid;
    }

    /**
     * Guarda el id del tipo de imagen de device android
     */
    public void setIdTypeDeviceAndroid(Integer idTypeDeviceAndroid) {
        this.idTypeDeviceAndroid = idTypeDeviceAndroid;
    }

    /**
     * Devuelve el listado de imagenes actives de banner
     */
    public WsGetImagesActivesResponseVo getImagesListBanner() {
        WsGetImagesActivesResponseVo result = null;
        // Only null skips parsing. A parse failure is logged and also yields null.
        if (this.imagesListBanner != null) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<WsGetImagesActivesResponseVo>() {}.getType();
                result = gson.fromJson(this.imagesListBanner, type);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Se guarda el listado de imagenes actives de banner
     */
    public void setImagesListBanner(WsGetImagesActivesResponseVo imagesListBanner) {
        String result = null;
        // Null clears the field, and the next saveState then removes the stored key.
        if (imagesListBanner != null) {
            result = new Gson().toJson(imagesListBanner);
        }
        this.imagesListBanner = result;
    }

    /**
     * Devuelve el listado de imagenes actives de splash
     */
    public WsGetImagesActivesResponseVo getImagesListSplash() {
        WsGetImagesActivesResponseVo result = null;
        if (this.imagesListSplash != null) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<WsGetImagesActivesResponseVo>() {}.getType();
                result = gson.fromJson(this.imagesListSplash, type);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Se guarda el listado de imagenes actives de splash
     */
    public void setImagesListSplash(WsGetImagesActivesResponseVo imagesListSplash) {
        String result = null;
        if (imagesListSplash != null) {
            result = new Gson().toJson(imagesListSplash);
        }
        this.imagesListSplash = result;
    }

    /**
     * Devuelve el listado de imagenes actives de login
     */
    public WsGetImagesActivesResponseVo getImagesListLogin() {
        WsGetImagesActivesResponseVo result = null;
        if (this.imagesListLogin != null) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<WsGetImagesActivesResponseVo>() {}.getType();
                result = gson.fromJson(this.imagesListLogin, type);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Se guarda el listado de imagenes actives de login
     */
    public void setImagesListLogin(WsGetImagesActivesResponseVo imagesListLogin) {
        String result = null;
        if (imagesListLogin != null) {
            result = new Gson().toJson(imagesListLogin);
        }
        this.imagesListLogin = result;
    }

    public boolean hasNotificationsNoRead() {
        // Unboxes the count, so it must not be null. It loads as 0 when absent.
        return this.notificationsNoRead > 0;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public boolean wasCardDialogShown() {
        return cardDialogShown;
    }

    public void setCardDialogShown(boolean cardDialogShown) {
        this.cardDialogShown = cardDialogShown;
    }

    /**
     * Devuelve el color vtag; null si no se ha elegido (valor 3)
     */
    public Integer getTicketsMode() {
        // 3 is the load default and means no colour was chosen, so callers get null for it. Saving
        // 3 explicitly also reads back as null.
        if (ticketsMode != null && ticketsMode == 3) {
            return null;
        }

        return ticketsMode;
    }

    /**
     * Guarda el color vtag
     */
    public void setTicketsMode(Integer ticketsMode) {
        // Null is kept in memory but skipped by saveState, so the file keeps the previously stored
        // mode and it returns on the next load.
        this.ticketsMode = ticketsMode;
    }

    public boolean getWasCardTutorialShown(){
        return cardTutorialShown;
    }

    public void setCardTutorialShown(boolean hasBeenShown){
        this.cardTutorialShown = hasBeenShown;
    }

    public boolean getIsWaitingForVtag() {
        return isWaitingForVTag;
    }

    public void setIsWaitingForVtag(boolean isWaiting){
        this.isWaitingForVTag = isWaiting;
    }

    public boolean getWasDeployErrorShown() {
        return wasDeployErrorShown;
    }

    public void setWasDeployErrorShown(boolean wasShown){
        this.wasDeployErrorShown = wasShown;
    }

    public int getBiometricStatus() {
        return biometricStatus;
    }

    public void setBiometricStatus(@BiometricStatus int biometricStatus) {
        this.biometricStatus = biometricStatus;
    }

    /**
     * Only ACTIVE counts; DENIED and INACTIVE both give false.
     */
    public boolean isBiometricActive() {
        return biometricStatus == BIOMETRIC_ACTIVE;
    }

    /**
     * Clears card data in memory only; saveState is needed for the change to reach the file. The
     * alias flag is set to false rather than null, because saveState unboxes it.
     */
    public void deleteSavedCards() {

        // This also resets the selected card to -1, through setEmptyCards.
        setClientCardList(null);

        setClientIdCardSelected(null);

        setCardAlias(null);
        setUseCardAlias(false);

        setCardReference(null);
        setTypePay(null);
    }

    // endregion

}
