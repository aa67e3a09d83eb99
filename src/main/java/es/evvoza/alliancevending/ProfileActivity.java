/*
 * Runs the profile screen: it lists the client's cards from StateStorage in a spinner, writes the
 * chosen card back to StateStorage, shows the unread-notification badge and opens the other
 * account and content screens. Most child screens start for a result; when one returns 1 (session
 * expired), this screen sets RESULT_FIRST_USER (also 1) and finishes, passing the expiry up to its
 * own caller. Logging out goes through a confirmation dialog and ends with RESULT_OK. In onCreate
 * the adapter must exist before updateListCards fills it, and setFont must run before any deferred
 * spinner styling reads interRegular.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.databinding.ActivityProfileBinding;

import java.util.List;
import java.util.Locale;

public class ProfileActivity extends BaseActivity
{

    /**
     * Each request code selects a branch in onActivityResult.
     */
    private static final int REQUEST_CODE_DIALOG_EXIT = 112;
    private static final int REQUEST_CODE_TRANSACTIONS = 113;
    private static final int REQUEST_CODE_NOTIFICATIONS = 114;
    private static final int REQUEST_CODE_ASSIGN_CARD = 115;
    private static final int REQUEST_CODE_SELECT_CARD = 116;
    private static final int REQUEST_CODE_SESSION_EXPIRED = 117;
    private static final int REQUEST_CODE_NEWS = 118;
    /**
     * Also used by goToFaqs and goToInfo, so results from those screens follow this branch as
     * well.
     */
    private static final int REQUEST_CODE_PAUSE = 119;

    private ActivityProfileBinding binding;

    /**
     * Holds card number strings; updateListCards adds a string only if it is not already present,
     * so repeated cards appear once.
     */
    private ArrayAdapter<String> arrayAdapterSpinner;

    /**
     * Assigned in setFont at the end of onCreate and read later by the spinner callback and the
     * delayed styling task, both of which run after onCreate returns.
     */
    private Typeface interRegular;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setActionBar(R.string.profile_title);

        // Hidden until onResume knows the unread count.
        binding.idTextViewNavigationMainNotificationsPending.setVisibility(View.INVISIBLE);

        // Obtenim la info sobre el client.
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());

        List<WsCardVo> cardVoList = stateStorage.getClientCardList();

        // If no card is selected or the stored id matches no card, cardSelected stays null and the
        // label keeps its layout text.
        Integer clientIdCardSelected = stateStorage.getClientIdCardSelected();
        String cardSelected = null;
        WsCardVo wsCardVo = stateStorage.getClientCard(clientIdCardSelected);

        if (wsCardVo != null)
            cardSelected = wsCardVo.getCard();

        if (cardSelected != null)
        {
            binding.idTextViewProfileAlliancePaySelected.setText(
                    String.format(Locale.getDefault(), "%s", cardSelected));
        }

        // Created empty; updateListCards adds the items.
        arrayAdapterSpinner = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, android.R.id.text1);
        arrayAdapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.idSpinnerProfileSelectCard.setAdapter(arrayAdapterSpinner);

        updateListCards(cardVoList);

        binding.idSpinnerProfileSelectCard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id)
            {

                ((TextView) binding.idSpinnerProfileSelectCard.getSelectedView()).setTypeface(
                        interRegular);
                ((TextView) binding.idSpinnerProfileSelectCard.getSelectedView()).setTextSize(28);

                // Spinner items are card strings parsed here as decimal ints; a string with
                // non-digits or outside int range makes Integer.valueOf throw.
                Integer cardNumberSelected = Integer.valueOf((String) binding.idSpinnerProfileSelectCard.getSelectedItem());

                StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());

                WsCardVo wsCardVo = stateStorage.getClientCardByCardNumber(cardNumberSelected);

                if (wsCardVo != null)
                {
                    // The choice is saved at once, so StateStorage holds the new selected card id
                    // before any other screen opens.
                    stateStorage.setClientIdCardSelected(wsCardVo.getIdCard());
                    stateStorage.saveState(getApplicationContext());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        binding.idTextViewProfileAddAlliancePay.setOnClickListener(view -> {
            // The link is hidden while assignment is in progress; onActivityResult shows it again
            // unless the result is OK or a session expiry.
            binding.idTextViewProfileAddAlliancePay.setVisibility(View.GONE);
            goToAddAP();
        });

        binding.idTextViewProfileEdit.setOnClickListener(view -> goToEditInfo());

        binding.idTextViewProfileNotifications.setOnClickListener(view -> goToNotifications());

        binding.idImageViewProfileNotifications.setOnClickListener(view -> goToNotifications());

        binding.idTextViewProfileTransactions.setOnClickListener(view -> goToTransactions());

        binding.idTextViewProfileExit.setOnClickListener(view -> showMsgExit());

        binding.idTextViewProfileNews.setOnClickListener(view -> goToNews());

        binding.idTextViewProfilePause.setOnClickListener(view -> goToPause());

        binding.idTextViewProfileFaqs.setOnClickListener(view -> goToFaqs());

        binding.idTextViewProfileInfo.setOnClickListener(view -> goToInfo());

        setFont();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());

        // Read on every resume so the badge reflects notifications read in the notifications
        // screen.
        if (stateStorage.getNotificationsNoRead() > 0)
        {
            binding.idTextViewNavigationMainNotificationsPending.setText(
                    String.format(Locale.getDefault(), "%d", stateStorage.getNotificationsNoRead()));
            binding.idTextViewNavigationMainNotificationsPending.setVisibility(View.VISIBLE);
        } else
            binding.idTextViewNavigationMainNotificationsPending.setVisibility(View.INVISIBLE);

        recordEvent("Profile");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 1 means the session has expired.
        if (requestCode == REQUEST_CODE_DIALOG_EXIT)
        {
            // Only the dialog's positive result logs out; any other result keeps the screen open.
            if (resultCode == RESULT_OK)
                exitProfile();
        } else if (requestCode == REQUEST_CODE_TRANSACTIONS)
        {
            if (resultCode == 1)
            {
                // RESULT_FIRST_USER equals 1, so the caller receives the same session-expired
                // code.
                setResult(RESULT_FIRST_USER);
                finish();
            }
        } else if (requestCode == REQUEST_CODE_NOTIFICATIONS)
        {
            if (resultCode == 1)
            {
                setResult(RESULT_FIRST_USER);
                finish();
            }
        } else if (requestCode == REQUEST_CODE_ASSIGN_CARD)
        {
            if (resultCode == 1)
            {
                setResult(RESULT_FIRST_USER);
                finish();
            } else if (resultCode != RESULT_OK)
                binding.idTextViewProfileAddAlliancePay.setVisibility(View.VISIBLE);
        } else if (requestCode == REQUEST_CODE_SELECT_CARD)
        {
            if (resultCode == 1)
            {
                setResult(RESULT_FIRST_USER);
                finish();
            }
        } else if (requestCode == REQUEST_CODE_SESSION_EXPIRED)
        {
            // Finishes whatever result the screen returns.
            setResult(RESULT_FIRST_USER);
            finish();
        } else if (requestCode == REQUEST_CODE_NEWS)
        {
            if (resultCode == 1)
            {
                setResult(RESULT_FIRST_USER);
                finish();
            }
        } else if (requestCode == REQUEST_CODE_PAUSE)
        {
            if (resultCode == 1)
            {
                setResult(RESULT_FIRST_USER);
                finish();
            }
        }
    }

    private void goToEditInfo()
    {
        // Passes the legal-notice string under the key "extra_name_url".
        Intent intent = new Intent(ProfileActivity.this, NewAccountPrivacyPolicyActivity.class);
        intent.putExtra("extra_name_url", getString(R.string.app_legal_notice));
        startActivity(intent);
    }

    private void goToAddAP()
    {
        Intent intent = new Intent(this, AssignCardActivity.class);
        startActivityForResult(intent, REQUEST_CODE_ASSIGN_CARD);
    }

    private void goToSelectAP()
    {
    }

    private void goToTransactions()
    {
        Intent intent = new Intent(getApplicationContext(), TransactionsActivity.class);
        startActivityForResult(intent, REQUEST_CODE_TRANSACTIONS);
    }

    private void goToNotifications()
    {
        Intent intent = new Intent(getApplicationContext(), NotificationsActivity.class);
        startActivityForResult(intent, REQUEST_CODE_NOTIFICATIONS);
    }

    private void goToNews()
    {
        Intent intent = new Intent(getApplicationContext(), NewsActivity.class);
        startActivityForResult(intent, REQUEST_CODE_NEWS);
    }

    private void goToPause()
    {
        Intent intent = new Intent(getApplicationContext(), PauseNiceActivity.class);
        startActivityForResult(intent, REQUEST_CODE_PAUSE);
    }

    private void goToFaqs()
    {
        Intent intent = new Intent(getApplicationContext(), FaqsActivity.class);
        // Shares REQUEST_CODE_PAUSE, so a result of 1 from the FAQ screen ends this one too.
        startActivityForResult(intent, REQUEST_CODE_PAUSE);
    }

    private void goToInfo()
    {
        Intent intent = new Intent(getApplicationContext(), InfoActivity.class);
        // Shares REQUEST_CODE_PAUSE, so a result of 1 from the info screen ends this one too.
        startActivityForResult(intent, REQUEST_CODE_PAUSE);
    }

    private void showMsgExit()
    {
        // Non-cancelable two-button dialog; its answer returns through REQUEST_CODE_DIALOG_EXIT.
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle",
                getString(R.string.profile_dialog_error_title));
        intent.putExtra("ExtraNameAlertDialogMessage",
                getString(R.string.profile_dialog_error_message));
        intent.putExtra("ExtraNameAlertDialogButtonPos",
                getString(R.string.profile_dialog_error_button_ok));
        intent.putExtra("ExtraNameAlertDialogButtonNeg",
                getString(R.string.profile_dialog_error_button_cancel));
        intent.putExtra("ExtraNameAlertDialogIsCancelable",
                false);
        startActivityForResult(intent, REQUEST_CODE_DIALOG_EXIT);
    }

    private void exitProfile()
    {
        // RESULT_OK tells the caller that the user confirmed the exit.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Fills the spinner, preselects the stored card and sets visibility by card count; nothing
     * happens if either the adapter or the list is null.
     */
    private void updateListCards(List<WsCardVo> cardVoList)
    {
        if (arrayAdapterSpinner != null && cardVoList != null)
        {
            for (WsCardVo wsCardVo : cardVoList)
            {
                if (wsCardVo.getCard() != null)
                {
                    if (arrayAdapterSpinner.getPosition(wsCardVo.getCard()) < 0)
                    {
                        arrayAdapterSpinner.add(wsCardVo.getCard());
                        arrayAdapterSpinner.notifyDataSetChanged();
                    }
                }
            }

            StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());

            // Spinner count can be lower than cardVoList.size, because cards with a null string
            // are skipped above.
            if (binding.idSpinnerProfileSelectCard.getCount() > 0)
            {
                for (int i = 0; i < binding.idSpinnerProfileSelectCard.getCount(); i++)
                {
                    // Each position is compared with the stored card's string and the first match
                    // is selected; with no stored card the spinner stays at position 0.
                    if (stateStorage.getClientIdCardSelected() != null
                            && stateStorage.getClientCard(stateStorage.getClientIdCardSelected()) != null)
                    {
                        if (binding.idSpinnerProfileSelectCard.getItemAtPosition(i).equals(stateStorage.getClientCard(
                                stateStorage.getClientIdCardSelected()).getCard()))
                        {
                            binding.idSpinnerProfileSelectCard.setSelection(i);
                            break;
                        }
                    }
                }

                // Visibility by list size: 1 card shows the plain label; 2 to 4 show the spinner
                // and the add link; 5 or more show the spinner but hide the add link.
                if (cardVoList.size() <= 1)
                {
                    binding.idTextViewProfileAlliancePaySelected.setVisibility(View.VISIBLE);
                    binding.idViewProfileSelectCard.setVisibility(View.GONE);
                    binding.idTextViewProfileAddAlliancePay.setVisibility(View.VISIBLE);
                } else if (cardVoList.size() <= 4)
                {
                    binding.idTextViewProfileAlliancePaySelected.setVisibility(View.GONE);
                    binding.idViewProfileSelectCard.setVisibility(View.VISIBLE);
                    binding.idTextViewProfileAddAlliancePay.setVisibility(View.VISIBLE);
                } else
                {
                    binding.idTextViewProfileAlliancePaySelected.setVisibility(View.GONE);
                    binding.idViewProfileSelectCard.setVisibility(View.VISIBLE);
                    binding.idTextViewProfileAddAlliancePay.setVisibility(View.GONE);
                }
            } else
            {
                // No spinner items means no add link and no spinner, only the plain label.
                binding.idTextViewProfileAlliancePaySelected.setVisibility(View.VISIBLE);
                binding.idViewProfileSelectCard.setVisibility(View.GONE);
                binding.idTextViewProfileAddAlliancePay.setVisibility(View.GONE);
            }

            (new Handler(Looper.getMainLooper())).postDelayed(() ->
            {
                if (binding.idSpinnerProfileSelectCard.getSelectedView() != null)
                {
                    ((TextView) binding.idSpinnerProfileSelectCard.getSelectedView()).setTypeface(
                            interRegular);
                    ((TextView) binding.idSpinnerProfileSelectCard.getSelectedView()).setTextSize(28);
                }
            }, 100);
        }
    }

    private void showResponseError(String message)
    {
        // Single-button non-cancelable dialog, started without a request code, so its answer is
        // not handled here.
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle",
                getString(R.string.select_card_dialog_error_title));
        intent.putExtra("ExtraNameAlertDialogMessage",
                message);
        intent.putExtra("ExtraNameAlertDialogButtonPos",
                getString(R.string.select_card_dialog_error_button));
        intent.putExtra("ExtraNameAlertDialogIsCancelable",
                false);
        startActivity(intent);
    }

    private void setFont()
    {
        // Typefaces are loaded from font resources; interRegular is also kept in the field for
        // later spinner styling.
        Typeface interBold = ResourcesCompat.getFont(this, R.font.dmsans_bold);
        Typeface interSemiBold = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        interRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);

        binding.idTextViewProfileSubtitleAlliancePay.setTypeface(interBold);
        binding.idTextViewProfileAlliancePaySelected.setTypeface(interRegular);
        binding.idTextViewProfileSelectCard.setTypeface(interRegular);
        binding.idTextViewProfileAddAlliancePay.setTypeface(interRegular);

        // On the first call from onCreate, the spinner may not be laid out yet, so the selected
        // view can be null.
        if (binding.idSpinnerProfileSelectCard.getSelectedView() != null)
            ((TextView) binding.idSpinnerProfileSelectCard.getSelectedView()).setTypeface(interRegular);

        binding.idTextViewProfileSubtitle.setTypeface(interBold);
        binding.idTextViewProfileEdit.setTypeface(interRegular);
        binding.idTextViewProfileNotifications.setTypeface(interRegular);
        binding.idTextViewNavigationMainNotificationsPending.setTypeface(interBold);
        binding.idTextViewProfileTransactions.setTypeface(interRegular);
        binding.idTextViewProfileExit.setTypeface(interRegular);

        binding.idTextViewProfileSubtitleAllianceVending.setTypeface(interBold);
        binding.idTextViewProfileNews.setTypeface(interRegular);
        binding.idTextViewProfilePause.setTypeface(interRegular);
        binding.idTextViewProfileFaqs.setTypeface(interRegular);
        binding.idTextViewProfileInfo.setTypeface(interRegular);
    }
}
