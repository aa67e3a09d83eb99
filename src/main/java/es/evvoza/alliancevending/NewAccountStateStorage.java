/*
 * Keeps the fields that new account sign-up collects across its steps in one process-wide
 * instance, backed by a private SharedPreferences file. The constructor loads every field from
 * that file. The setters change memory only, and nothing is persisted until saveState writes all
 * fields back at once. The area id is stored as -1 when unset, and its getter turns that back into
 * null. clearNewAccountData resets memory only, so a saveState call is needed to clear the file
 * too.
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.content.SharedPreferences;

public class NewAccountStateStorage {

    /**
     * Name of the private preferences file; each key below maps to one field.
     */
    private static final String PREFERENCES_NAME = "es.alliancevending.PREFERENCES_NEW_ACCOUNT";

    private static final String PREFS_NEW_ACCOUNT_EMAIL = "pref_new_account_email";
    private static final String PREFS_NEW_ACCOUNT_ID_AREA = "pref_new_account_id_area";
    private static final String PREFS_NEW_ACCOUNT_NAME = "pref_new_account_name";
    private static final String PREFS_NEW_ACCOUNT_SURNAME = "pref_new_account_surname";
    private static final String PREFS_NEW_ACCOUNT_PASS = "pref_new_account_pass";
    private static final String PREFS_NEW_ACCOUNT_CHECK_ACCOUNT_OFFERS = "pref_new_account_check_account_offers";
    private static final String PREFS_NEW_ACCOUNT_PHONE = "pref_new_account_phone";
    private static final String PREFS_NEW_ACCOUNT_PHONE_PREF = "pref_new_account_phone_pref";

    /**
     * Assigned in the constructor. The load and store methods fetch it again from the passed
     * context if it is null.
     */
    private SharedPreferences stateSharePreferences;

    //Estado actual de los datos
    private String newAccountEmail;
    /**
     * Holds -1 as the unset marker because getInt needs a primitive default. The constructor and
     * setNewAccountIdArea both keep it non-null.
     */
    private Integer newAccountIdArea;
    private String newAccountName;
    private String newAccountSurname;
    private String newAccountPass;
    private Boolean newAccountCheckAccountOffers;
    private String newAccountPhone;
    private String newAccountPhonePref;

    /**
     * Created on the first getInstance call and shared by all callers for the rest of the process.
     */
    private static NewAccountStateStorage instance;

    /**
     * The context matters only on the first call. Later calls ignore it and return the existing
     * instance, whose in-memory values may differ from the file until saveState runs.
     */
    public static NewAccountStateStorage getInstance(Context context) {
        if (instance == null) {
            instance = new NewAccountStateStorage(context);
        }
        return instance;
    }

    private NewAccountStateStorage(Context context) {
        stateSharePreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        recoverStateData(context);
    }


    private void recoverStateData(Context context) {
        if (stateSharePreferences == null) {
            stateSharePreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }

        newAccountEmail = stateSharePreferences.getString(PREFS_NEW_ACCOUNT_EMAIL, null);
        // A missing area id reads as -1, which getNewAccountIdArea reports as null. A missing
        // offers flag reads as false, and missing strings read as null.
        newAccountIdArea = stateSharePreferences.getInt(PREFS_NEW_ACCOUNT_ID_AREA, -1);
        newAccountName = stateSharePreferences.getString(PREFS_NEW_ACCOUNT_NAME, null);
        newAccountSurname = stateSharePreferences.getString(PREFS_NEW_ACCOUNT_SURNAME, null);
        newAccountPass = stateSharePreferences.getString(PREFS_NEW_ACCOUNT_PASS, null);
        newAccountCheckAccountOffers = stateSharePreferences.getBoolean(PREFS_NEW_ACCOUNT_CHECK_ACCOUNT_OFFERS, false);
        newAccountPhone = stateSharePreferences.getString(PREFS_NEW_ACCOUNT_PHONE, null);
        newAccountPhonePref = stateSharePreferences.getString(PREFS_NEW_ACCOUNT_PHONE_PREF, null);
    }

    private void storeStateData(Context context) {
        // Obtenemos las shared
        if (stateSharePreferences == null) {
            stateSharePreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }

        // Guardamos
        SharedPreferences.Editor editor = stateSharePreferences.edit();
        editor.putString(PREFS_NEW_ACCOUNT_EMAIL, newAccountEmail);
        // putInt unboxes the field, which holds -1 rather than null when unset.
        editor.putInt(PREFS_NEW_ACCOUNT_ID_AREA, newAccountIdArea);
        editor.putString(PREFS_NEW_ACCOUNT_NAME, newAccountName);
        editor.putString(PREFS_NEW_ACCOUNT_SURNAME, newAccountSurname);
        editor.putString(PREFS_NEW_ACCOUNT_PASS, newAccountPass);
        editor.putBoolean(PREFS_NEW_ACCOUNT_CHECK_ACCOUNT_OFFERS, newAccountCheckAccountOffers);
        editor.putString(PREFS_NEW_ACCOUNT_PHONE, newAccountPhone);
        editor.putString(PREFS_NEW_ACCOUNT_PHONE_PREF, newAccountPhonePref);
        // apply updates the in-memory preference map at once and writes to disk in the background,
        // so later reads in this process see the new values.
        editor.apply();
    }


    public void saveState(Context context) {
        this.storeStateData(context);
    }

    public String getNewAccountEmail() {
        return newAccountEmail;
    }

    public void setNewAccountEmail(String newAccountEmail) {
        this.newAccountEmail = newAccountEmail;
    }

    /**
     * For example, a stored -1 returns null and a stored 3 returns 3. Because -1 is the marker, a
     * real area id of -1 cannot be represented.
     */
    public Integer getNewAccountIdArea() {
        if (newAccountIdArea==-1)
            return null;
        else
            return newAccountIdArea;
    }

    /**
     * Null is mapped to -1 before assignment, so storeStateData can always unbox the field.
     */
    public void setNewAccountIdArea(Integer newAccountIdArea) {
        if (newAccountIdArea==null)
            newAccountIdArea = -1;
        this.newAccountIdArea = newAccountIdArea;
    }

    public String getNewAccountName() {
        return newAccountName;
    }

    public void setNewAccountName(String newAccountName) {
        this.newAccountName = newAccountName;
    }

    public String getNewAccountSurname() {
        return newAccountSurname;
    }

    public void setNewAccountSurname(String newAccountSurname) {
        this.newAccountSurname = newAccountSurname;
    }

    public String getNewAccountPass() {
        return newAccountPass;
    }

    public void setNewAccountPass(String newAccountPass) {
        this.newAccountPass = newAccountPass;
    }

    public Boolean getNewAccountCheckAccountOffers() {
        return newAccountCheckAccountOffers;
    }

    public void setNewAccountCheckAccountOffers(Boolean newAccountCheckAccountOffers) {
        this.newAccountCheckAccountOffers = newAccountCheckAccountOffers;
    }

    public String getNewAccountPhone() {
        return newAccountPhone;
    }

    public void setNewAccountPhone(String newAccountPhone) {
        this.newAccountPhone = newAccountPhone;
    }

    public String getNewAccountPhonePref() {
        return newAccountPhonePref;
    }

    public void setNewAccountPhonePref(String newAccountPhonePref) {
        this.newAccountPhonePref = newAccountPhonePref;
    }

    /**
     * Resets every field in memory: strings to null, the offers flag to false and the area id to
     * -1. The preference file keeps the old values until saveState runs.
     */
    public void clearNewAccountData() {
        this.setNewAccountEmail(null);
        this.setNewAccountIdArea(null);
        this.setNewAccountName(null);
        this.setNewAccountSurname(null);
        this.setNewAccountPass(null);
        this.setNewAccountCheckAccountOffers(false);
        this.setNewAccountPhone(null);
        this.setNewAccountPhonePref(null);
    }
}
