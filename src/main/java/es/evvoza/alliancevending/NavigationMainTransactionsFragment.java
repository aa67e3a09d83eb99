/*
 * Shows a paged transaction history for one of the client's cards. Pages of ten rows come from the
 * Alliance web service and are appended to a RecyclerView. The card is taken from the fragment
 * argument, then from the selection stored in StateStorage, or from the card-number spinner, where
 * a new choice resets the list and reloads from offset 0. The shared offset field grows by 10
 * after each successful page, and the "more" button asks for the next one. Each row can be emailed
 * through a second web service call, unless the tickets mode kept in StateStorage is 1, which
 * hides that button.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.comm_models.WsGetTransactionsRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetTransactionsResponseVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.comm_models.WsSendTransactionsRequestVo;
import es.evvoza.alliancevending.comm_models.WsTransactionsVo;
import es.evvoza.alliancevending.databinding.ActivityTransactionsItemsHeaderBinding;
import es.evvoza.alliancevending.databinding.FragmentNavigationMainTransactionsBinding;
import es.evvoza.alliancevending.ui.transaction_selection.TransactionSelectionFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Class visible initial for the user access Transactions
 */

public class NavigationMainTransactionsFragment extends BaseFragment {

    /** Extra when the user has to see another card */
    public static final String EXTRA_ALLIANCE_PAY_ID_CARD = "extra_alliance_pay_id_card";

    /** Code for the session expired alert dialog */
    private static final int REQUEST_CODE_SESSION_EXPIRED = NavigationMainActivity.REQUEST_CODE_SESSION_EXPIRED;

    /** Code for started result TransactionsDetailActivity*/
    private static final int REQUEST_CODE_TRANSACTIONS_DETAIL_ACTIVITY = 222;

    /** Id of the card received as argument */
    private int idCard = -1;

    /** Offset for API */
    private Integer offset = 0;

    /** Typeface */
    private Typeface interRegular;

    /** View binding */
    private FragmentNavigationMainTransactionsBinding binding;

    /** State storage */
    private StateStorage stateStorage;

    /** Adapters */
    private TransactionsRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Holds card numbers as strings. getIdCardSelected maps the chosen string back to a card
     * through StateStorage.
     */
    private ArrayAdapter<String> arrayAdapterSpinner;

    /**
     * Sets no arguments, so idCard stays -1 and onCreateView falls back to the card stored in
     * StateStorage.
     */
    static Fragment newInstance() {
        return new NavigationMainTransactionsFragment();
    }

    /**
     * The order matters. stateStorage must exist before the result listener and setSpinners use
     * it, and the adapter must be attached before the first request because its callbacks call
     * hasItem on it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment and get the view binding

        binding = FragmentNavigationMainTransactionsBinding.inflate(inflater, container, false);

        // Initialize preferences
        stateStorage = StateStorage.getInstance(requireContext());
        // Registered before any mode dialog can be opened, so a result from that dialog is never
        // missed.
        setTicketsModeListener();

        // Initialize the recycler view
        recyclerViewAdapter = new NavigationMainTransactionsFragment.TransactionsRecyclerViewAdapter();
        binding.idRecyclerViewTransactions.setAdapter(recyclerViewAdapter);

        // Initialize view components
        if (this.getArguments() != null)
            idCard = this.getArguments().getInt(EXTRA_ALLIANCE_PAY_ID_CARD, -1);

        // Progress bar
        binding.idWebViewTransactionsProgressBar.getSettings().setJavaScriptEnabled(true);
        // The progress animation is a web page loaded from a string resource, and it needs
        // JavaScript enabled.
        binding.idWebViewTransactionsProgressBar.loadUrl(this.getResources().getString(R.string.animation_asset));
        // Uses the card chosen in the spinner rather than idCard, and continues from the current
        // offset, so each tap appends the next page.
        binding.idButtonTransactionsMoreTransactions.setOnClickListener( view -> getTransactionsWs(getIdCardSelected()));

        // Setup spinner before calling Web Service
        setSpinners();
        // Runs after setSpinners, but the delayed restyling posted by updateListCards runs 100 ms
        // later, so interRegular is set by then.
        setFont();

        // Order of precedence: the argument card, then the stored selection, then -1. With -1
        // nothing is requested and only the "no transactions" view stays visible.
        int cardToSearch = idCard;
        if (cardToSearch == -1) {
            if (null != stateStorage.getClientIdCardSelected()) {
                cardToSearch = stateStorage.getClientIdCardSelected();
            }
        }

        if (cardToSearch != -1) {
            getTransactionsWs(cardToSearch);
        } else {
            binding.idViewTransactionsNoExist.setVisibility(View.VISIBLE);
            binding.idRecyclerViewTransactions.setVisibility(View.GONE);
            binding.idButtonTransactionsMoreTransactions.setVisibility(View.GONE);
        }

        // The month-configuration text and its icon both open the same mode dialog, and they are
        // only shown when BuildConfig.isAMFM is set.
        if (BuildConfig.isAMFM) {
            binding.tvSelectMonthConfiguration.setOnClickListener(view -> showTransactionModeDialog());
            binding.ivMonthConfig.setOnClickListener(view -> showTransactionModeDialog());
            binding.ivMonthConfig.setVisibility(View.VISIBLE);
            binding.tvSelectMonthConfiguration.setVisibility(View.VISIBLE);
        } else {
            binding.ivMonthConfig.setVisibility(View.GONE);
            binding.tvSelectMonthConfiguration.setVisibility(View.GONE);
        }

        // Track screen view event
        try {
            // Failures while recording the event are caught so that they cannot stop the view from
            // being returned.
            this.recordEvent("History");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return binding.getRoot();
    }

    /**
     * Listens on the parent fragment manager under a key taken from resources, and the result
     * bundle carries an Integer under that same key. A null value is ignored. Otherwise the mode
     * is stored and persisted, then notifyDataSetChanged rebinds every row so bindTransactionsVo
     * re-reads the mode and shows or hides the send buttons. Passing this as the lifecycle owner
     * ties the listener to the fragment's lifecycle.
     */
    private void setTicketsModeListener() {
        String requestKey = getString(R.string.ticket_mode_selection_result_key);
        getParentFragmentManager().setFragmentResultListener(requestKey, this, (requested, result) -> {
            Integer ticketsMode = (Integer) result.get(requestKey);
            if (ticketsMode != null) {
                stateStorage.setTicketsMode(ticketsMode);
                stateStorage.saveState(requireContext());

                recyclerViewAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shown on the same parent fragment manager that setTicketsModeListener listens on, so the
     * dialog's result reaches that listener.
     */
    private void showTransactionModeDialog() {
        if (BuildConfig.isAMFM) {
            TransactionSelectionFragment transactionSelectionFragment = new TransactionSelectionFragment();
            transactionSelectionFragment.show(getParentFragmentManager(), transactionSelectionFragment.getTag());
        }
    }

    /**
     * The adapter starts empty and is filled from the stored card list by updateListCards. On each
     * selection the chosen view is restyled at 14 sp, the offset and rows are cleared, and page
     * zero is fetched for the newly chosen card.
     */
    private void setSpinners() {
        // Set spinner
        arrayAdapterSpinner = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, android.R.id.text1);
        arrayAdapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnSelectMonthAlliancePay.setAdapter(arrayAdapterSpinner);
        updateListCards(stateStorage.getClientCardList());
        binding.spnSelectMonthAlliancePay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) binding.spnSelectMonthAlliancePay.getSelectedView()).setTypeface(interRegular);
                ((TextView) binding.spnSelectMonthAlliancePay.getSelectedView()).setTextSize(14);
                // Clearing first restarts the offset at 0 and keeps rows of the previous card from
                // mixing with the new card's rows.
                clearTransactions();
                getTransactionsWs(getIdCardSelected());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The spinner shows card numbers, so the selected string is parsed to an Integer and looked up
     * by number. For example "1234" becomes 1234, and the matching card's id is returned. Null is
     * returned when nothing is selected, the text is not numeric (Integer.valueOf throws and is
     * caught), or no card matches. That null then goes into the request unchanged.
     */
    private Integer getIdCardSelected() {
        Integer idCard;
        try {
            String cardSelected = (String) binding.spnSelectMonthAlliancePay.getSelectedItem();
            WsCardVo wsCardVo = stateStorage.getClientCardByCardNumber(Integer.valueOf(cardSelected));
            idCard = (wsCardVo != null ? wsCardVo.getIdCard() : null);
        } catch(Exception e) {
            idCard = null;
        }

        return idCard;
    }

    /**
     * With no adapter or no cards, nothing is added, and the spinner and its label are hidden if
     * they hold at most one entry. Otherwise each card with a number is added once, because
     * getPosition below 0 means it is absent, so two cards with the same number give one entry.
     * Then the argument card, or else the stored card, is selected, and the spinner is shown only
     * when there are two or more entries to choose from.
     */
    private void updateListCards(List<WsCardVo> cards) {
        if (arrayAdapterSpinner == null || null == cards || cards.isEmpty()) {
            if (binding.spnSelectMonthAlliancePay.getCount() <= 1) {
                binding.spnSelectMonthAlliancePay.setVisibility(View.GONE);
                binding.txvSelectMonth.setVisibility(View.GONE);
            }
            return;
        }

        for (WsCardVo card : cards) {
            if (null == card.getCard())
                continue;

            if (arrayAdapterSpinner.getPosition(card.getCard()) < 0)
                arrayAdapterSpinner.add(card.getCard());
        }
        arrayAdapterSpinner.notifyDataSetChanged();

        // Select the already selected card in the stateStorage if none was passed to the fragment
        Integer cardIdToSearch = idCard;
        // -1 means no argument was given. The stored id may be null, and that skips the selection
        // step.
        if (cardIdToSearch == -1) {
            cardIdToSearch = stateStorage.getClientIdCardSelected();
        }

        WsCardVo selectedCard = null;
        if (null != cardIdToSearch) {
            selectedCard = stateStorage.getClientCard(cardIdToSearch);
        }

        if (null != selectedCard) {
            if (binding.spnSelectMonthAlliancePay.getCount() > 0) {
                for (int i = 0; i < binding.spnSelectMonthAlliancePay.getCount(); i++) {
                    if (binding.spnSelectMonthAlliancePay.getItemAtPosition(i).equals(selectedCard.getCard())) {
                        // Matches by card number string, since the spinner holds numbers rather
                        // than ids. The false argument turns off the selection animation.
                        binding.spnSelectMonthAlliancePay.setSelection(i, false);
                        break;
                    }
                }
            }
        }

        // With one card or none there is nothing to choose, so the spinner and its label are
        // hidden.
        if (binding.spnSelectMonthAlliancePay.getCount() <= 1) {
            binding.spnSelectMonthAlliancePay.setVisibility(View.GONE);
            binding.txvSelectMonth.setVisibility(View.GONE);
        } else {
            binding.spnSelectMonthAlliancePay.setVisibility(View.VISIBLE);
            binding.txvSelectMonth.setVisibility(View.VISIBLE);
        }

        // The selected view may not exist yet right after the adapter changes, hence the 100 ms
        // delay and the null check. This initial styling uses 16 sp, while the selection listener
        // uses 14 sp.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (binding.spnSelectMonthAlliancePay.getSelectedView() != null) {
                ((TextView)binding.spnSelectMonthAlliancePay.getSelectedView()).setTypeface(interRegular);
                ((TextView)binding.spnSelectMonthAlliancePay.getSelectedView()).setTextSize(16);
            }
        }, 100);
    }

    /**
     * Shows the progress view and hides the "more" button while a request for (idCard, offset) is
     * sent with the client JWT. A successful callback advances offset by 10 whatever the row
     * count, then appends the rows.
     */
    private void getTransactionsWs(Integer idCard) {
        binding.idViewTransactionsProgressBar.setVisibility(View.VISIBLE);
        binding.idButtonTransactionsMoreTransactions.setVisibility(View.GONE);

        WsGetTransactionsRequestVo request = new WsGetTransactionsRequestVo(idCard, offset);
        Call<WsGetTransactionsResponseVo> call = ApiAllianceAdapter.getApiService()
                .getTransactionsWS("CODE100",
                        stateStorage.getClientJWT(),
                        request);
        call.enqueue(new ApiAllianceCallback<WsGetTransactionsResponseVo>(call.request(), "TRANSACTIONS", requireContext()) {
            @Override
            public void onSuccess(Call<WsGetTransactionsResponseVo> call, Response<WsGetTransactionsResponseVo> response) {
                // Update offset
                offset += 10;

                // Update the view
                binding.idViewTransactionsProgressBar.setVisibility(View.GONE);
                // The body may be null. A non-null body's list is read directly with no null
                // check.
                WsGetTransactionsResponseVo responseData = response.body();
                if (responseData != null && !responseData.getListTransactions().isEmpty()) {
                    List<WsTransactionsVo> list = responseData.getListTransactions();
                    updateListTransactions(list);
                    binding.idViewTransactionsNoExist.setVisibility(View.GONE);
                    binding.idRecyclerViewTransactions.setVisibility(View.VISIBLE);
                    // A short page ends paging. For example, 7 rows is fewer than 10, so the
                    // button stays hidden. Exactly 10 rows shows it, even if the next page turns
                    // out to be empty.
                    binding.idButtonTransactionsMoreTransactions.setVisibility(list.size() < 10 ? View.GONE : View.VISIBLE);
                } else {
                    // An empty page after earlier pages keeps the rows already shown. Only an
                    // empty adapter shows the "no transactions" view.
                    if(recyclerViewAdapter.hasItem()){
                        binding.idViewTransactionsNoExist.setVisibility(View.GONE);
                        binding.idRecyclerViewTransactions.setVisibility(View.VISIBLE);
                    }else {
                        binding.idViewTransactionsNoExist.setVisibility(View.VISIBLE);
                        binding.idRecyclerViewTransactions.setVisibility(View.GONE);
                    }
                    binding.idButtonTransactionsMoreTransactions.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(String errorMessage) {
                binding.idViewTransactionsProgressBar.setVisibility(View.GONE);
                // This exact server-error text, compared ignoring case, is handled like an empty
                // result with no toast. Any other error shows a toast, with a null message shown
                // as "".
                if (errorMessage != null && errorMessage.equalsIgnoreCase("- Error de servidor.")) {
                    if(recyclerViewAdapter.hasItem()){
                        binding.idViewTransactionsNoExist.setVisibility(View.GONE);
                        binding.idRecyclerViewTransactions.setVisibility(View.VISIBLE);
                        binding.idButtonTransactionsMoreTransactions.setVisibility(View.GONE);
                    }else {
                        binding.idViewTransactionsNoExist.setVisibility(View.VISIBLE);
                        binding.idRecyclerViewTransactions.setVisibility(View.GONE);
                        binding.idButtonTransactionsMoreTransactions.setVisibility(View.GONE);
                    }
                } else {
                    // requireContext throws if the fragment has been detached before the callback
                    // arrives, and this catch keeps that from crashing.
                    try {
                        Toast.makeText(requireContext(), getResources().getString(R.string.transactions_error_update, errorMessage == null ? "" : errorMessage), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Assumes the host activity is NavigationMainActivity, which shows the expired-session
            // dialog.
            @Override
            public void onExpiredSession(String errorMessage) {
                ((NavigationMainActivity)getActivity()).showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }
        });
    }

    /**
     * Both values must be reset together: the next request starts at offset 0, and the list must
     * be empty to receive it.
     */
    private void clearTransactions() {
        offset = 0;
        recyclerViewAdapter.clear();
    }

    /**
     * Appends rather than replaces, which is what makes paging accumulate rows.
     */
    private void updateListTransactions(List<WsTransactionsVo> list) {
        if (null != recyclerViewAdapter) {
            recyclerViewAdapter.update(list);
        }
    }

    /**
     * Loads the font used for the spinner's selected view, and applies it at once when that view
     * already exists.
     */
    private void setFont() {
        interRegular = ResourcesCompat.getFont(requireContext(), R.font.dmsans_regular);
        if (binding.spnSelectMonthAlliancePay.getSelectedView() != null)
            ((TextView) binding.spnSelectMonthAlliancePay.getSelectedView()).setTypeface(interRegular);
    }

    /**
     * Keeps an append-only list of rows that only clear empties. It is an inner class, though the
     * state it reads lives in its view holders.
     */
    public class TransactionsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /** Items */
        private final List<WsTransactionsVo> transactionsVoList = new ArrayList<>();

        private static final int ITEM_VIEW_TYPE_HEADER = 1;
        private static final int ITEM_VIEW_TYPE_ITEM = 2;

        TransactionsRecyclerViewAdapter() {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == ITEM_VIEW_TYPE_HEADER)
                return ViewHolderHeaderTransactions.create(parent);

            // For any other view, we can use the basic view holder
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_transactions_items, parent, false);
            // Every non-header view type gets the plain row layout.
            return new ViewHolderTransactions(view);
        }

        /**
         * getItemViewType returns the item type for every position, so each holder here is a
         * ViewHolderTransactions and the cast holds.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            WsTransactionsVo transactionVo = this.transactionsVoList.get(position);
            ViewHolderTransactions viewHolderTransactions = (ViewHolderTransactions) holder;
            viewHolderTransactions.bindTransactionsVo(transactionVo);
        }

        @Override
        public int getItemCount() {
            return this.transactionsVoList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return ITEM_VIEW_TYPE_ITEM;
        }

        /**
         * Callbacks use this to choose between keeping the list and showing the "no transactions"
         * view.
         */
        public boolean hasItem(){
            return this.transactionsVoList.size()>0;
        }

        /**
         * A null list adds nothing but still triggers a redraw.
         */
        void update(List<WsTransactionsVo> list) {
            if (list != null) this.transactionsVoList.addAll(list);
            notifyDataSetChanged();
        }

        public void clear() {
            this.transactionsVoList.clear();
            notifyDataSetChanged();
        }

    }

    /**
     * The private constructor means instances come only from create, which inflates the header
     * binding without attaching it to the parent.
     */
    public static class ViewHolderHeaderTransactions extends RecyclerView.ViewHolder {

        private final ActivityTransactionsItemsHeaderBinding binding;

        private ViewHolderHeaderTransactions(ActivityTransactionsItemsHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static RecyclerView.ViewHolder create(ViewGroup parent) {
            ActivityTransactionsItemsHeaderBinding binding = ActivityTransactionsItemsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolderHeaderTransactions(binding);
        }

    }

    /**
     * Non-static so it can reach the fragment's stateStorage, resources, requireContext and
     * loading methods.
     */
    public class ViewHolderTransactions extends RecyclerView.ViewHolder {

        /* List item view */
        private final View itemView;

        /* Item view components */
        private final TextView itemTransactionsNumberTextView;
        private final TextView itemTransactionsDescriptionTextView;
        private final TextView itemTransactionsDateAndPriceTextView;
        private final Button itemTransactionsSeeButton;

        ViewHolderTransactions(View itemView) {
            super(itemView);

            this.itemView = itemView;

            this.itemTransactionsNumberTextView = itemView.findViewById(R.id.id_text_view_transactions_item_transaction_number);
            this.itemTransactionsDescriptionTextView = itemView.findViewById(R.id.id_text_view_transactions_item_description);
            this.itemTransactionsDateAndPriceTextView = itemView.findViewById(R.id.id_text_view_transactions_item_date_and_price);
            this.itemTransactionsSeeButton = itemView.findViewById(R.id.id_button_transactions_item_see);
        }

        /**
         * Tickets mode 1 hides the send button, and null or any other mode shows it. The
         * transaction is stored as a tag on both the row and the button, and the click reads it
         * back from the tag. Since holders are recycled, the click always uses the row currently
         * bound. The value from getFx is both shown as the transaction number and sent as the id.
         */
        private void bindTransactionsVo(WsTransactionsVo transactions) {
            if (stateStorage.getTicketsMode() != null && stateStorage.getTicketsMode() == 1) {
                this.itemTransactionsSeeButton.setVisibility(View.GONE);
            } else {
                this.itemTransactionsSeeButton.setVisibility(View.VISIBLE);
            }
            this.itemView.setTag(transactions);
            this.itemTransactionsNumberTextView.setText(getResources().getString(R.string.transactions_transactions_number, transactions.getFx()));
            this.itemTransactionsDescriptionTextView.setText(transactions.getItem());
            this.itemTransactionsDateAndPriceTextView.setText(getResources().getString(R.string.transactions_transactions_date_and_price, transactions.getDate(), transactions.getAmount()));

            this.itemTransactionsSeeButton.setTag(transactions);
            this.itemTransactionsSeeButton.setOnClickListener(view -> {
                WsTransactionsVo transactionsVo = (WsTransactionsVo) view.getTag();
                sendTransactionWs(transactionsVo.getFx());
            });
        }

        /**
         * Reads the JWT and email from StateStorage and shows the loading overlay, which every
         * callback hides again. A success callback with a non-2xx response shows the error dialog
         * with an empty message. An expired session also hides the overlay before the activity's
         * dialog appears.
         */
        private void sendTransactionWs(Integer fx) {
            StateStorage stateStorage = StateStorage.getInstance(requireContext());
            String jwt = stateStorage.getClientJWT();
            String clientEmail = stateStorage.getClientEmail();
            WsSendTransactionsRequestVo wsSendRequestVo = new WsSendTransactionsRequestVo(clientEmail, fx);
            NavigationMainTransactionsFragment.this.showLoading();
            Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().getSendTicketsWS("CODE100", jwt, wsSendRequestVo);
            call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "SEND_TRANSACTION", requireContext()) {
                @Override
                public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                    NavigationMainTransactionsFragment.this.hideLoading();
                    if (response.isSuccessful())
                        showResponseOK(stateStorage.getClientEmail());
                    else showResponseError("");
                }

                @Override
                public void onError(String errorMessage) {
                    NavigationMainTransactionsFragment.this.hideLoading();
                    showResponseError(errorMessage);
                }

                @Override
                public void onExpiredSession(String errorMessage) {
                    NavigationMainTransactionsFragment.this.hideLoading();
                    ((NavigationMainActivity)getActivity()).showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
                }
            });
        }

        /**
         * Starts AlertDialogActivity with a non-cancelable success message that includes the email
         * the transaction was sent to.
         */
        private void showResponseOK(String email) {
            // Show the success alert dialog
            Intent showAlertDialogIntent = new Intent(requireContext(), AlertDialogActivity.class);
            showAlertDialogIntent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.transactions_send_dialog_title));
            showAlertDialogIntent.putExtra("ExtraNameAlertDialogMessage", getString(R.string.transactions_send_dialog_message, email));
            showAlertDialogIntent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.transactions_send_dialog_button));
            showAlertDialogIntent.putExtra("ExtraNameAlertDialogIsCancelable", false);
            startActivity(showAlertDialogIntent);
        }

        /**
         * Same dialog as the success case, but with error texts. The message embeds errorMessage,
         * which may be empty.
         */
        private void showResponseError(String errorMessage) {
            // Show the error alert dialog
            Intent showAlertDialogIntent = new Intent(requireContext(), AlertDialogActivity.class);
            showAlertDialogIntent.putExtra("ExtraNameAlertDialogTitle", getResources().getString(R.string.transactions_send_dialog_error_title));
            showAlertDialogIntent.putExtra("ExtraNameAlertDialogMessage", getResources().getString(R.string.transactions_send_dialog_error_message, errorMessage));
            showAlertDialogIntent.putExtra("ExtraNameAlertDialogButtonPos", getResources().getString(R.string.transactions_send_dialog_error_button));
            showAlertDialogIntent.putExtra("ExtraNameAlertDialogIsCancelable", false);
            startActivity(showAlertDialogIntent);
        }

    }

}
