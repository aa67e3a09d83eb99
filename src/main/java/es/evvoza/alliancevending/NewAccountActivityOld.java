/*
 * Runs the account sign-up screen: it fills the phone-code and area pickers, checks the form,
 * registers the account through the web service and hands the card and email back to the caller.
 * The area list and, when the card field loses focus, the card check are fetched in the
 * background, and their callbacks fill the fields apChecked, idAreaSelected and
 * wsGetAreasResponseVo. checkFieldsAccount reads those fields before sendNewAccountWs may run.
 * After a successful registration the state is saved, a dialog is shown, and onActivityResult
 * finishes the activity with the entered card and email. The BuildConfig flags isAlliance,
 * isAndorra, isIzaga and isDebug switch which fields are required and which limits apply.
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCheckAlliancePayRequestVo;
import es.evvoza.alliancevending.comm_models.WsCheckAlliancePayResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetAreasResponseVo;
import es.evvoza.alliancevending.comm_models.WsNewAccountRequestVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.databinding.ActivityNewAccountOldBinding;
import es.evvoza.alliancevending.model.PhoneCountryCode;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Helpers not defined in this class, such as setActionBar, showToast, closeSoftKeyBoard and
 * recordEvent, come from the superclass chain.
 */
public class NewAccountActivityOld extends BaseActivity {

    // Result extras
    public static final String KEY_EXTRA_CARD_ALLIANCE = "key_extra_card_alliance";
    /**
     * The caller reads these extras when this activity ends with RESULT_OK.
     */
    public static final String KEY_EXTRA_EMAIL = "key_extra_email";

    // Request code
    private static final int REQUEST_CODE_DIALOG_OK = 1111;
    /**
     * Only REQUEST_CODE_DIALOG_OK is handled in onActivityResult. When the error dialog closes,
     * its result is ignored and the form stays open for another try.
     */
    private static final int REQUEST_CODE_DIALOG_ERROR = 1112;

    // Variables
    private ActivityNewAccountOldBinding binding;
    /**
     * Set to false when a card check starts and to true only in that check's onSuccess.
     * Non-Alliance builds refuse to submit while it is false.
     */
    private boolean apChecked;
    /**
     * Set by the phone-code spinner listener. Validation, isPhoneValid and the request builder all
     * read its dial code.
     */
    private PhoneCountryCode phoneCodeCountrySelected;
    private PhoneCodeSpinnerAdapter adapter;
    private List<PhoneCountryCode> countryList;
    /**
     * Null means no area is chosen. It is written by the area spinner, by the Alliance preset
     * after the areas load, by the card check response, and by the Andorra default in
     * checkFieldsAccount.
     */
    private Integer idAreaSelected;
    /**
     * Stays null until the area request succeeds. The area spinner and the card check use it to
     * map between area names and ids.
     */
    private WsGetAreasResponseVo wsGetAreasResponseVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityNewAccountOldBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBar(R.string.new_account_title);

        // Both spinner listeners are attached before their adapters are set. The area adapter only
        // arrives later, in the getAreasWs callback.
        setSpinner();
        setClicks();
        updateListPhoneCodesSpinner();
        getAreasWs();
        setFont();
        // Alliance builds hide the card field, so its focus-loss check never fires and
        // checkFieldsAccount skips the card rules.
        setRegisterWithOutCard();
    }

    private void setRegisterWithOutCard(){
        if(BuildConfig.isAlliance){
            binding.idEditTextCardNewAccount.setVisibility(View.GONE);
        }
    }

    private void setClicks(){
        binding.idTextViewPrivacyPolicyNewAccount.setOnClickListener(view -> goToPrivacyPolicy());
        binding.idButtonNewAccount.setOnClickListener(view -> {
            closeSoftKeyBoard();
            // Each check shows its own toast when it fails, so nothing more is reported here.
            if (checkFieldsAccount()) {
                sendNewAccountWs();
            }
        });
        binding.idEditTextCardNewAccount.setOnFocusChangeListener((view, b) -> {
            // The card is checked against the service only when the field loses focus and its
            // length is within range.
            if (!b) {
                // Lost focus
                if (checkFieldCard()) {
                    sendCheckAPWs();
                }
            }
        });
        // Tapping the phone-code field opens the hidden spinner's picker.
        binding.idEditTextPhoneCodeNewAccount.setOnClickListener(view -> binding.idSpinnerPhoneCodeNewAccount.performClick());
    }

    private void setSpinner(){
        binding.idSpinnerAreaNewAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    if (adapterView != null && adapterView.getChildAt(0) != null) {
                        // Positions 0 and 1 hold the two predefined entries that updateListAreas
                        // puts first. Position 0 greys the text and clears the area. Picking
                        // position 1 sends the spinner back to 0, and that selection runs this
                        // listener again with i == 0.
                        if (i == 0) {
                            ((TextView) adapterView.getChildAt(0)).setTextColor(ContextCompat.getColor(NewAccountActivityOld.this, R.color.colorGray));
                            idAreaSelected = null;
                        } else if (i == 1) {
                            binding.idSpinnerAreaNewAccount.setSelection(0);
                        } else {
                            if (adapterView.getChildAt(0) != null) {
                                ((TextView) adapterView.getChildAt(0)).setTextColor(ContextCompat.getColor(NewAccountActivityOld.this, R.color.colorGrey));
                                // The displayed name is mapped back to its id, so the spinner text
                                // must match the names in wsGetAreasResponseVo.
                                idAreaSelected = wsGetAreasResponseVo.getIdArea(binding.idSpinnerAreaNewAccount.getSelectedItem().toString());
                            }
                        }
                    }
                    // The font is set again after every selection because the adapter creates the
                    // selected row view.
                    Typeface typeface = ResourcesCompat.getFont(NewAccountActivityOld.this, R.font.dmsans_regular);
                    if (binding.idSpinnerAreaNewAccount.getChildAt(0) != null) {
                        ((TextView) binding.idSpinnerAreaNewAccount.getChildAt(0)).setTypeface(typeface);
                    }
                } catch (Exception e) {
                    // Any failure is printed and swallowed, so idAreaSelected keeps whatever value
                    // it had before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the success dialog, closed with RESULT_OK, ends the activity. The card and email
        // are returned as typed, without trimming.
        if (requestCode == REQUEST_CODE_DIALOG_OK && resultCode == RESULT_OK) {
            // Send cardId and email back to the caller
            Intent intent = new Intent();
            intent.putExtra(KEY_EXTRA_CARD_ALLIANCE, binding.idEditTextCardNewAccount.getText().toString());
            intent.putExtra(KEY_EXTRA_EMAIL, binding.idEditTextEmailNewAccount.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An analytics event is recorded each time the screen comes to the foreground.
        recordEvent("Register");
    }

    private void getAreasWs() {
        final Call<WsGetAreasResponseVo> call = ApiAllianceAdapter.getApiService().getAreas("CODE100");
        call.enqueue(new ApiAllianceCallback<WsGetAreasResponseVo>(call.request(), "GET AREAS", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsGetAreasResponseVo> call, Response<WsGetAreasResponseVo> response) {
                // The body is stored first so that the area spinner listener and the card check
                // can look up names and ids.
                wsGetAreasResponseVo = response.body();
                updateListAreas(wsGetAreasResponseVo);
                // Alliance builds preselect the id of the area whose name equals the literal
                // below, without moving the spinner. If several areas match, the last one wins. If
                // none matches, idAreaSelected keeps its value.
                if (BuildConfig.isAlliance) {
                    wsGetAreasResponseVo.getListAreas().forEach(area -> {
                        if (area.getArea().equals("Catalu\u00f1a")) {
                            idAreaSelected = area.getIdArea();
                        }
                    });
                }
            }

            @Override
            public void onError(String errorMessage) {
                // The server's message is preferred, and the generic area error is shown only when
                // there is none.
                if (errorMessage != null) {
                    showToast(errorMessage);
                } else {
                    showToast(R.string.new_account_area_error);
                }
            }

            // An expired session is ignored here, and the spinner stays empty.
            @Override
            public void onExpiredSession(String sessionDescription) {
            }
        });
    }

    private void updateListPhoneCodesSpinner() {

        binding.idSpinnerPhoneCodeNewAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                // The picked country is stored, and a fresh row view is inflated to replace the
                // contents of the phone-code field.
                phoneCodeCountrySelected = (PhoneCountryCode) parent.getItemAtPosition(position);
                View parentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_new_account_phone_code_item, parent, false);

                ImageView imageView = parentView.findViewById(R.id.id_image_view_pos_phone_code_item);
                TextView textView = parentView.findViewById(R.id.id_text_view_pos_phone_code_item);
                if (phoneCodeCountrySelected != null) {
                    if (phoneCodeCountrySelected.getCode() == null || phoneCodeCountrySelected.getCode().isEmpty()) {
                        imageView.setVisibility(View.INVISIBLE);
                        textView.setVisibility(View.INVISIBLE);
                    } else {
                        // The flag drawable is found by the lower-cased country code. For example,
                        // code "ES" looks up a drawable named "es", and getIdentifier returns 0
                        // when no such drawable exists.
                        int drawableFlag = getResources().getIdentifier(phoneCodeCountrySelected.getCode().toLowerCase(), "drawable", getPackageName());
                        Glide.with(getApplicationContext())
                                .asBitmap()
                                .load(drawableFlag)
                                .into(imageView);
                        imageView.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                    }
                    // The dial code text is set even when the flag and text are hidden because the
                    // code is empty.
                    textView.setText(String.format("%s", (phoneCodeCountrySelected).getDialCode()));
                } else {
                    textView.setText(String.format("%s", ""));
                }

                binding.idEditTextPhoneCodeNewAccount.removeAllViewsInLayout();
                binding.idEditTextPhoneCodeNewAccount.addView(parentView);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        countryList = PhoneCountryCode.getList(getApplicationContext());
        // Andorra builds swap the first two countries, so the default selection at position 0
        // becomes the list's former second entry. For example, [A, B, C] becomes [B, A, C]. Lists
        // with fewer than two entries are left alone.
        if (BuildConfig.isAndorra) {
            if (countryList != null && countryList.size() >= 2) {
                PhoneCountryCode first = countryList.get(1);
                PhoneCountryCode last = countryList.get(0);
                countryList.set(0, first);
                countryList.set(1, last);
            }
        }

        adapter = new PhoneCodeSpinnerAdapter(countryList, getApplicationContext());
        binding.idSpinnerPhoneCodeNewAccount.setAdapter(adapter);
    }

    private void updateListAreas(WsGetAreasResponseVo wsGetAreasResponseVo) {
        List<WsGetAreasResponseVo.WsAreaVo> listAreas;
        if (wsGetAreasResponseVo != null) {
            listAreas = wsGetAreasResponseVo.getListAreas();
            // Two slots are kept for the predefined entries. For example, 3 areas from the server
            // give 5 entries: positions 0–1 are predefined and 2–4 hold the server names in order.
            // The area listener relies on these positions.
            String[] areaStringList = new String[listAreas.size() + 2];

            // The resource array must hold at least two items.
            String[] predefinedRecords = getResources().getStringArray(R.array.new_account_area_items);
            areaStringList[0] = predefinedRecords[0];
            areaStringList[1] = predefinedRecords[1];

            int i = 2;
            for (WsGetAreasResponseVo.WsAreaVo item : listAreas) {
                areaStringList[i] = item.getArea();
                ++i;
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, areaStringList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.idSpinnerAreaNewAccount.setAdapter(adapter);
        } else {
            // A null body leaves the spinner without an adapter, so no area can be picked.
            showToast(R.string.new_account_area_error);
        }
    }

    /**
     * The limits are a minimum of 6 and a maximum of 8, or 9 for Izaga, with 10 for debug builds
     * overriding both. For example, 7 characters pass and 5 fail. This check counts the text as
     * typed, spaces included.
     */
    private boolean checkFieldCard() {
        Integer characterAccounMinSize = 6;
        Integer characterAccounMaxSize;
        if (BuildConfig.isIzaga) {
            characterAccounMaxSize = 9;
        } else {
            characterAccounMaxSize = 8;
        }
        if (BuildConfig.isDebug) {
            characterAccounMaxSize = 10;
        }
        // The empty case is tested first so it gets its own message instead of the size message.
        Integer actualSize = binding.idEditTextCardNewAccount.getText().length();
        if (binding.idEditTextCardNewAccount.getText().toString().isEmpty()) {
            showToast(R.string.new_account_need_id);
            return false;
        }
        if (actualSize >= characterAccounMinSize && actualSize <= characterAccounMaxSize) {
            return true;
        } else {
            showToast(R.string.new_account_need_id_size);
            return false;
        }
    }

    private boolean checkFieldsAccount() {

        Integer characterAccounMinSize = 6;
        Integer characterAccounMaxSize;
        if (BuildConfig.isIzaga) {
            characterAccounMaxSize = 9;
        } else {
            characterAccounMaxSize = 8;
        }
        if (BuildConfig.isDebug) {
            characterAccounMaxSize = 10;
        }

        // This length is measured after trimming, unlike the focus-loss check.
        Integer actualSize = binding.idEditTextCardNewAccount.getText().toString().trim().length();

        String email = binding.idEditTextEmailNewAccount.getText().toString().trim();
        String idCard = binding.idEditTextCardNewAccount.getText().toString().trim();
        String name = binding.idEditTextNameNewAccount.getText().toString().trim();
        String surname = binding.idEditTextSurnameNewAccount.getText().toString().trim();
        String phone = binding.idEditTextPhoneNewAccount.getText().toString().trim();

        // Only non-Alliance builds need a card, and it must be the right size and already accepted
        // by the card check.
        if (!BuildConfig.isAlliance) {
            if (idCard.isEmpty()) {
                showToast(R.string.new_account_need_id);
                return false;
            }
            if (actualSize < characterAccounMinSize || actualSize > characterAccounMaxSize) {
                showToast(R.string.new_account_need_id_size);
                return false;
            }
            if (!apChecked) {
                showToast(R.string.new_account_need_id_check);
                return false;
            }
        }

        if (name.isEmpty()) {
            showToast(R.string.new_account_need_name);
            return false;
        }
        if (surname.isEmpty()) {
            showToast(R.string.new_account_need_lastname);
            return false;
        }
        if (email.isEmpty()) {
            showToast(R.string.new_account_need_email);
            return false;
        }
        // The ".con" ending is tested before the general pattern so that this typo gets its own
        // message.
        if (!isEmailEndingValid(email)){
            showToast(R.string.new_account_need_email_con);
            return false;
        }
        if (!isEmailValid(email)) {
            showToast(R.string.new_account_valid_email);
            return false;
        }
        if (phone.isEmpty()) {
            showToast(R.string.new_account_need_phone);
            return false;
        }

        // The dial code is read inside isPhoneValid on Alliance builds, yet its null check only
        // comes in the next step.
        if (!isPhoneValid(phone)) {
            showToast(R.string.new_account_valid_phone);
            return false;
        }


        // Only a missing country or an empty dial code is rejected here. A null dial code passes
        // this check.
        if (phoneCodeCountrySelected == null || (phoneCodeCountrySelected.getDialCode() != null && phoneCodeCountrySelected.getDialCode().isEmpty())) {
            showToast(R.string.new_account_valid_phone_code);
            return false;
        }

        // With no area, Andorra builds fill in id 6 and carry on. Alliance and other builds stop,
        // each with a different message.
        if (idAreaSelected == null) {
            if (BuildConfig.isAndorra) {
                idAreaSelected = 6;
            } else {
                if (BuildConfig.isAlliance) {
                    showToast(R.string.new_account_area_error);
                    return false;
                }
                showToast(R.string.new_account_need_area);
                return false;
            }
        }

        // The consent checkbox is checked last, so earlier errors are reported first.
        if (!binding.idCheckBoxNewAccount.isChecked()) {
            showTextNeedCheck();
            return false;
        }

        return true;
    }

    private boolean isEmailEndingValid(String emailAddress){
        return !emailAddress.endsWith(".con");
    }

    private boolean isEmailValid(String emailAddress) {
        // Uses Android's built-in email pattern, which must match the whole string.
        return Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches();
    }

    /**
     * Alliance builds require exactly 9 characters for "+34" and otherwise only the phone pattern.
     * Andorra builds need at least 6 characters and other builds at least 9, whatever the dial
     * code. For example, "61234567" (8 characters) passes only on Andorra or with a non-"+34" code
     * on Alliance.
     */
    private boolean isPhoneValid(CharSequence mobileNumber) {
        if (BuildConfig.isAlliance) {
            // Spanish numbers must have exactly 9 digits
            if (phoneCodeCountrySelected.getDialCode().equals("+34")) {
                return mobileNumber.length() == 9 && Patterns.PHONE.matcher(mobileNumber).matches();
            } else {
                return Patterns.PHONE.matcher(mobileNumber).matches();
            }
        } else {
            if (BuildConfig.isAndorra) {
                return mobileNumber != null && mobileNumber.length() >= 6 && Patterns.PHONE.matcher(mobileNumber).matches();
            } else {
                return mobileNumber != null && mobileNumber.length() >= 9 && Patterns.PHONE.matcher(mobileNumber).matches();
            }
        }
    }

    private void goToPrivacyPolicy() {
        Intent intent = new Intent(NewAccountActivityOld.this, NewAccountPrivacyPolicyActivity.class);
        // The legal-notice string is passed under the extra key that the privacy screen reads.
        intent.putExtra("extra_name_url", getString(R.string.app_legal_notice));
        startActivity(intent);
    }

    private void showTextNeedCheck() {
        showToast(R.string.new_account_need_check);
    }

    private void sendCheckAPWs() {
        // The flag is cleared before the request, so submission is blocked until this check
        // succeeds.
        apChecked = false;
        String cardNumber = binding.idEditTextCardNewAccount.getText().toString();
        final WsCheckAlliancePayRequestVo wsCheckAlliancePayRequestVo = new WsCheckAlliancePayRequestVo(cardNumber);
        final Call<WsCheckAlliancePayResponseVo> call = ApiAllianceAdapter.getApiService().checkAlliancePayWS("CODE100", wsCheckAlliancePayRequestVo);
        call.enqueue(new ApiAllianceCallback<WsCheckAlliancePayResponseVo>(call.request(), "CHECK ALLIANCE PAY", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsCheckAlliancePayResponseVo> call, Response<WsCheckAlliancePayResponseVo> response) {

                // Both the progress bar and the area spinner are hidden. The spinner is shown
                // again only when the response gives no usable area.
                binding.idProgressBarNewAccount.setVisibility(View.GONE);
                binding.idSpinnerAreaNewAccount.setVisibility(View.GONE);

                WsCheckAlliancePayResponseVo wsCheckAlliancePayResponseVo = response.body();
                // An absent or empty area lets the user pick one. A one-character area is used as
                // the id directly. A longer area is parsed as an id and its name is selected in
                // the spinner. For example, "3" gives id 3, and "12" looks up the name for 12.
                // Integer.parseInt throws on text that is not a number.
                if (wsCheckAlliancePayResponseVo != null && wsCheckAlliancePayResponseVo.getArea() != null) {
                    if (wsCheckAlliancePayResponseVo.getArea().isEmpty()) {
                        binding.idSpinnerAreaNewAccount.setVisibility(View.VISIBLE);
                        binding.idSpinnerAreaNewAccount.setSelection(0);
                        idAreaSelected = null;
                    } else if (wsCheckAlliancePayResponseVo.getArea().length() == 1) {
                        idAreaSelected = Integer.parseInt(wsCheckAlliancePayResponseVo.getArea());
                    } else {
                        Integer area = Integer.parseInt(wsCheckAlliancePayResponseVo.getArea());
                        if (wsGetAreasResponseVo != null) {
                            String areaStr = wsGetAreasResponseVo.getArea(area);
                            if (areaStr != null) {
                                // The loop does not stop at the first match, so the last matching
                                // position is selected.
                                for (int i = 0; i < binding.idSpinnerAreaNewAccount.getCount(); ++i) {
                                    String item = (String) binding.idSpinnerAreaNewAccount.getItemAtPosition(i);
                                    if (item.equalsIgnoreCase(areaStr)) {
                                        binding.idSpinnerAreaNewAccount.setSelection(i);
                                    }
                                }
                            }
                            // The id from the response is set even when no name was found for it.
                            idAreaSelected = area;
                        } else {
                            showToast(R.string.new_account_area_error);
                            binding.idSpinnerAreaNewAccount.setSelection(0);
                            idAreaSelected = null;
                        }
                    }
                } else {
                    binding.idSpinnerAreaNewAccount.setVisibility(View.VISIBLE);
                    binding.idSpinnerAreaNewAccount.setSelection(0);
                    idAreaSelected = null;
                }
                // Reached on every handled response, including those that leave idAreaSelected
                // null. Validation then reports the missing area instead.
                apChecked = true;
            }

            @Override
            public void onError(String errorMessage) {
                showResponseError(getString(R.string.new_account_dialog_error_check_ap_title),
                        getString(R.string.new_account_error_check_ap, (errorMessage == null) ? "" : errorMessage)
                );
                // apChecked stays false from the start of the request, so registration stays
                // blocked until a later check succeeds.
                idAreaSelected = null;
            }

            @Override
            public void onExpiredSession(String sessionDescription) {
            }
        });
    }

    /**
     * Opens a non-cancelable dialog whose message includes the given area name. No result is
     * requested.
     */
    @SuppressWarnings("unused")
    private void showResponseAssignedArea(String areaName) {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.new_account_dialog_assigned_area_title));
        intent.putExtra("ExtraNameAlertDialogMessage", getString(R.string.new_account_dialog_assigned_area_message, areaName));
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.new_account_dialog_assigned_area_button));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivity(intent);
    }

    @SuppressWarnings("unused")
    private void showResponseActivationPending() {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.new_account_dialog_activation_pending_title));
        intent.putExtra("ExtraNameAlertDialogMessage", getString(R.string.new_account_dialog_activation_pending_message));
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.new_account_dialog_activation_pending_button));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivity(intent);
    }

    private void sendNewAccountWs() {
        // The button is hidden while the request runs, so it cannot be tapped again.
        showNewAccountLoadingLayout(true);
        final WsNewAccountRequestVo wsNewAccountRequestVo = getWsNewAccountRequestVo();
        final Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().newAccountWS("CODE100", wsNewAccountRequestVo);
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "NEW ACCOUNT", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {

                // The email and card are saved, the stored password is cleared, biometrics are set
                // inactive and the wait flag is reset. saveState then writes all of this, so it
                // has to come last.
                StateStorage.getInstance(NewAccountActivityOld.this).setClientEmail(binding.idEditTextEmailNewAccount.getText().toString().trim());
                StateStorage.getInstance(NewAccountActivityOld.this).setIdCardRegister(binding.idEditTextCardNewAccount.getText().toString().trim());
                StateStorage.getInstance(NewAccountActivityOld.this).setClientPass(null);
                StateStorage.getInstance(NewAccountActivityOld.this).setBiometricStatus(StateStorage.BIOMETRIC_INACTIVE);
                StateStorage.getInstance(NewAccountActivityOld.this).setIsWaitingForVtag(false);
                StateStorage.getInstance(NewAccountActivityOld.this).saveState(getApplicationContext());

                // The dialog's result comes back to onActivityResult, which returns the extras and
                // finishes.
                showResponseOK();
                showNewAccountLoadingLayout(false);
            }

            @Override
            public void onError(String errorMessage) {
                // The button is restored before the error dialog so the user can submit again.
                showNewAccountLoadingLayout(false);
                showResponseError(getString(R.string.new_account_dialog_error_new_account_title),
                        getString(R.string.new_account_error_new_acount, (errorMessage == null) ? "" : errorMessage)
                );
            }

            @Override
            public void onExpiredSession(String sessionDescription) {
            }
        });
    }

    /**
     * Relies on checkFieldsAccount having ensured that phoneCodeCountrySelected is not null.
     */
    private WsNewAccountRequestVo getWsNewAccountRequestVo() {
        String accountId = binding.idEditTextCardNewAccount.getText().toString().trim();
        String name = binding.idEditTextNameNewAccount.getText().toString().trim();
        String surname = binding.idEditTextSurnameNewAccount.getText().toString().trim();
        String email = binding.idEditTextEmailNewAccount.getText().toString().trim();
        // The dial code is prefixed directly to the trimmed number. For example "+34" and
        // "612345678" give "+34612345678".
        String phone = phoneCodeCountrySelected.getDialCode() + binding.idEditTextPhoneNewAccount.getText().toString().trim();
        // Alliance builds send no account id because their card field is hidden.
        if (BuildConfig.isAlliance) {
            return new WsNewAccountRequestVo(null, name, surname, email, phone, idAreaSelected);
        } else {
            return new WsNewAccountRequestVo(accountId, name, surname, email, phone, idAreaSelected);
        }
    }

    /**
     * The button and the progress bar swap places, so only one of them is visible.
     */
    private void showNewAccountLoadingLayout(boolean show) {
        if (show) {
            binding.idButtonNewAccount.setVisibility(View.GONE);
            binding.idProgressBarNewAccount.setVisibility(View.VISIBLE);
        } else {
            binding.idButtonNewAccount.setVisibility(View.VISIBLE);
            binding.idProgressBarNewAccount.setVisibility(View.GONE);
        }
    }

    private void showResponseOK() {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.new_account_dialog_new_account_title));
        intent.putExtra("ExtraNameAlertDialogMessage", getString(R.string.new_account_dialog_new_account_message));
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.new_account_dialog_new_account_button));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        // Started with REQUEST_CODE_DIALOG_OK so that closing it can end the activity with the
        // result extras.
        startActivityForResult(intent, REQUEST_CODE_DIALOG_OK);
    }

    private void showResponseError(String title, String message) {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", title);
        intent.putExtra("ExtraNameAlertDialogMessage", message);
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.new_account_dialog_error_new_account_button));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        // The error request code is not handled, so the form stays open after the dialog closes.
        startActivityForResult(intent, REQUEST_CODE_DIALOG_ERROR);
    }

    private void setFont() {
        Typeface typefaceRegular = ResourcesCompat.getFont(NewAccountActivityOld.this, R.font.dmsans_regular);
        Typeface typefaceSemiBold = ResourcesCompat.getFont(NewAccountActivityOld.this, R.font.dmsans_semi_bold);
        binding.idEditTextCardNewAccount.setTypeface(typefaceRegular);
        binding.idEditTextNameNewAccount.setTypeface(typefaceRegular);
        binding.idEditTextSurnameNewAccount.setTypeface(typefaceRegular);
        binding.idEditTextEmailNewAccount.setTypeface(typefaceRegular);
        binding.idEditTextPhoneNewAccount.setTypeface(typefaceRegular);
        binding.idCheckBoxNewAccount.setTypeface(typefaceRegular);
        binding.idTextViewPrivacyPolicyNewAccount.setTypeface(typefaceRegular);
        binding.idButtonNewAccount.setTypeface(typefaceSemiBold);

        // The privacy text is a string resource parsed as legacy-mode HTML.
        binding.idTextViewPrivacyPolicyNewAccount.setText(Html.fromHtml(getString(R.string.new_account_text_license), Html.FROM_HTML_MODE_LEGACY));

    }

    /**
     * Draws the same flag-and-text row for the closed spinner and its dropdown, so the layout id
     * given to the superclass is 0.
     */
    private class PhoneCodeSpinnerAdapter extends ArrayAdapter<PhoneCountryCode> {

        public PhoneCodeSpinnerAdapter(List<PhoneCountryCode> list, Context context) {
            super(context, 0, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return initView(position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return initView(position, convertView, parent);
        }

        private View initView(int position, View convertView, ViewGroup parent) {
            // An existing row view is reused when one is given, and a new one is inflated only
            // when it is null.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_new_account_phone_code_item, parent, false);
            }

            ImageView imageView = convertView.findViewById(R.id.id_image_view_pos_phone_code_item);
            TextView textView = convertView.findViewById(R.id.id_text_view_pos_phone_code_item);

            PhoneCountryCode item = getItem(position);
            if (item != null) {
                // Countries without a code get their flag and text hidden, while the row keeps its
                // space.
                if (item.getCode() == null || item.getCode().isEmpty()) {
                    imageView.setVisibility(View.INVISIBLE);
                    textView.setVisibility(View.INVISIBLE);
                } else {
                    int drawableFlag = getResources().getIdentifier(item.getCode().toLowerCase(), "drawable", getPackageName());
                    Glide.with(getContext())
                            .asBitmap()
                            .load(drawableFlag)
                            .into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                }
                // For example, dial code "+34" and name X show as "+34 - X".
                textView.setText(String.format("%s - %s", item.getDialCode(), item.getNameES()));
            }
            return convertView;
        }
    }

}
