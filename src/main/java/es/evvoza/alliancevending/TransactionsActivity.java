/*
 * Shows a client's card transactions page by page and lets the user have a receipt emailed. A
 * fetch posts the card id, the JWT and the current offset; each accepted success appends the rows
 * to the adapter and moves the offset on by 10. A spinner of card numbers picks the card: a new
 * selection clears the list, resets the offset and fetches again. Because responses arrive
 * asynchronously, each fetch takes a number from transactionsRequestId and only the newest may
 * touch the UI. The tickets mode in the StateStorage singleton, set from a selection fragment in
 * AMFM builds, decides whether rows offer the send button.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.comm_models.WsGetTransactionsRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetTransactionsResponseVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.comm_models.WsSendTransactionsRequestVo;
import es.evvoza.alliancevending.comm_models.WsTransactionsVo;
import es.evvoza.alliancevending.databinding.ActivityTransactionsBinding;
import es.evvoza.alliancevending.databinding.ActivityTransactionsItemsHeaderBinding;
import es.evvoza.alliancevending.ui.transaction_selection.TransactionSelectionFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TransactionsActivity extends BaseActivity {

    /**
     * Intent extra holding the int id of the card to open with; when it is absent getIntExtra
     * yields -1 and the stored selected card id is used instead.
     */
    public static final String EXTRA_ALLIANCE_PAY_ID_CARD = "extra_alliance_pay_id_card";

    /**
     * Request code that onActivityResult treats as session expiry: on it the screen finishes with
     * RESULT_FIRST_USER, whatever the result code.
     */
    private static final int REQUEST_CODE_SESSION_EXPIRED = 221;
    private static final int REQUEST_CODE_TRANSACTIONS_DETAIL_ACTIVITY = 222;
    private ActivityTransactionsBinding binding;
    private TransactionsRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Offset sent with each fetch. Each accepted success adds 10 to it and clearTransactions
     * resets it to 0, so the first page goes out with 0, the next "more" tap with 10, then 20.
     */
    private Integer offset = 0;
    /**
     * Incremented by every fetch; callbacks compare it with the id they captured and return early
     * when it has moved on.
     */
    private int transactionsRequestId = 0;
    private ArrayAdapter<String> arrayAdapterSpinner;
    private Typeface interRegular;
    private int idCard;

    private StateStorage stateStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before setActionTransactionsBar because that method finds the
        // toolbar with findViewById.
        binding = ActivityTransactionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        stateStorage = StateStorage.getInstance(this);
        setActionTransactionsBar();
        // Registered before the mode dialog may be shown, so a result from that dialog is already
        // caught.
        setTicketsModeListener();
        Log.e("TicketMode", "ticketmode: "+stateStorage.getTicketsMode());
        // A null tickets mode means none has been chosen yet; showTransactionModeDialog itself
        // does nothing outside AMFM builds.
        if(stateStorage.getTicketsMode()==null) {
	        showTransactionModeDialog();
        }

        // Created before setSpinners, whose selection listener calls clearTransactions and so
        // needs the adapter.
        recyclerViewAdapter = new TransactionsRecyclerViewAdapter();
        binding.idRecyclerViewTransactions.setAdapter(recyclerViewAdapter);

        idCard = getIntent().getIntExtra(EXTRA_ALLIANCE_PAY_ID_CARD, -1);

        binding.idWebViewTransactionsProgressBar.getSettings().setJavaScriptEnabled(true);
        binding.idWebViewTransactionsProgressBar.loadUrl(getResources().getString(R.string.animation_asset));
        // Fetches the next page for the card currently selected in the spinner, using the offset
        // left by the previous success.
        binding.idButtonTransactionsMoreTransactions.setOnClickListener(v -> {
            getTransactionsWs(getIdCardSelected());
        });

        setSpinners();
        setFont();

        // First fetch, at offset 0. If the spinner later reports a selection, that starts a second
        // fetch and the request id makes the earlier response be ignored.
        getTransactionsWs(idCard == -1 ? StateStorage.getInstance(this).getClientIdCardSelected() : idCard);
        // Only AMFM builds show the month configuration controls, and both of them reopen the
        // tickets mode dialog.
        if(BuildConfig.isAMFM) {

            binding.tvSelectMonthConfiguration.setOnClickListener(v -> {
            showTransactionModeDialog();
            });
            binding.ivMonthConfig.setOnClickListener(v -> {
               showTransactionModeDialog();
            });
            binding.ivMonthConfig.setVisibility(View.VISIBLE);
            binding.tvSelectMonthConfiguration.setVisibility(View.VISIBLE);
        } else {
            binding.ivMonthConfig.setVisibility(View.GONE);
            binding.tvSelectMonthConfiguration.setVisibility(View.GONE);
        }
    }

    /**
     * When the selection fragment posts a mode, it is stored and persisted, and the list is
     * redrawn so bindTransactionsVo applies the new send button visibility.
     */
    private void setTicketsModeListener() {
        String key = getString(R.string.ticket_mode_selection_result_key);
        getSupportFragmentManager().setFragmentResultListener(key, this, (requestKey, result) -> {
            // Null when the result bundle has no value under the key; nothing is changed then.
            Integer mode = (Integer) result.get(key);
            if(mode != null) {
                StateStorage.getInstance(TransactionsActivity.this).setTicketsMode(mode);
                StateStorage.getInstance(TransactionsActivity.this).saveState(TransactionsActivity.this);
                recyclerViewAdapter.notifyDataSetChanged();
            }
        });
    }

    void setActionTransactionsBar() {
        Toolbar toolbar = findViewById(R.id.tb_transactions);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        }
    }

    private void showTransactionModeDialog() {
        if (BuildConfig.isAMFM) {
            var selectionFragment = new TransactionSelectionFragment();
            selectionFragment.show(getSupportFragmentManager(), selectionFragment.getTag());
        }
    }

    /**
     * The spinner adapter holds card number strings and is filled from the stored client card
     * list.
     */
    private void setSpinners() {
        arrayAdapterSpinner = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                android.R.id.text1);
        arrayAdapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spnSelectMonthAlliancePay.setAdapter(arrayAdapterSpinner);

        updateListCards(StateStorage.getInstance(this).getClientCardList());

        // Each selection restyles the shown text, empties the list and refetches from offset 0 for
        // the chosen card.
        binding.spnSelectMonthAlliancePay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) binding.spnSelectMonthAlliancePay.getSelectedView()).setTypeface(interRegular);
                ((TextView) binding.spnSelectMonthAlliancePay.getSelectedView()).setTextSize(14);
                clearTransactions();
                getTransactionsWs(getIdCardSelected());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Requires a selected item whose text parses as an integer, since Integer.valueOf throws
     * otherwise. The number is matched against the stored cards: selecting "1234" returns the id
     * of the card whose number is 1234, or null if none matches.
     */
    private Integer getIdCardSelected() {
        Integer rtdo = null;
        Integer card = Integer.valueOf((String) binding.spnSelectMonthAlliancePay.getSelectedItem());
        WsCardVo cardVo = StateStorage.getInstance(this).getClientCardByCardNumber(card);
        if (cardVo != null) {
            rtdo = cardVo.getIdCard();
        }
        return rtdo;
    }

    /**
     * Adds each non-null card number once (getPosition below 0 means not present yet), selects the
     * card named by the intent id or else the stored id, and hides the spinner when there is
     * nothing to choose.
     */
    private void updateListCards(List<WsCardVo> listWsCardVo) {
        if (arrayAdapterSpinner != null) {
            if (listWsCardVo != null) {
                for (WsCardVo wsCardVo : listWsCardVo) {
                    if (wsCardVo.getCard() != null) {
                        if (arrayAdapterSpinner.getPosition(wsCardVo.getCard()) < 0) {
                            arrayAdapterSpinner.add(wsCardVo.getCard());
                            arrayAdapterSpinner.notifyDataSetChanged();
                        }
                    }
                }
                // idCard is -1 when no extra was passed; the stored id may be null, and then no
                // card is selected.
                Integer cardIdToSearch = idCard != -1 ? idCard : StateStorage.getInstance(this).getClientIdCardSelected();
                WsCardVo cardSelected = cardIdToSearch != null ? StateStorage.getInstance(this).getClientCard(cardIdToSearch) : null;
                if (binding.spnSelectMonthAlliancePay.getCount() > 0) {
                    for (int i = 0; i < binding.spnSelectMonthAlliancePay.getCount(); i++) {
                        if (cardSelected != null && binding.spnSelectMonthAlliancePay.getItemAtPosition(i).equals(cardSelected.getCard())) {
                            // Passing false makes the selection without animation.
                            binding.spnSelectMonthAlliancePay.setSelection(i, false);
                            break;
                        }
                    }
                }

                // With zero or one card there is no choice, so the spinner and its label are
                // hidden.
                if (binding.spnSelectMonthAlliancePay.getCount() <= 1) {
                    binding.spnSelectMonthAlliancePay.setVisibility(View.GONE);
                    binding.txvSelectMonth.setVisibility(View.GONE);
                } else {
                    binding.spnSelectMonthAlliancePay.setVisibility(View.VISIBLE);
                    binding.txvSelectMonth.setVisibility(View.VISIBLE);
                }

                // The selected view may not exist yet right after selection; the null check lets
                // this delayed restyle, at size 16, do nothing in that case.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (binding.spnSelectMonthAlliancePay.getSelectedView() != null) {
                        ((TextView) binding.spnSelectMonthAlliancePay.getSelectedView()).setTypeface(interRegular);
                        ((TextView) binding.spnSelectMonthAlliancePay.getSelectedView()).setTextSize(16);
                    }
                }, 100);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the "History" event every time the screen comes to the foreground.
        recordEvent("History");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SESSION_EXPIRED) {
            setResult(RESULT_FIRST_USER);
            finish();
        } else if (requestCode == REQUEST_CODE_TRANSACTIONS_DETAIL_ACTIVITY
                && resultCode == 1) {
            setResult(RESULT_FIRST_USER);
            finish();
        }

    }

    /**
     * Shows the progress view and hides the "more" button until the response decides. idCard may
     * be null when the spinner's card is not found in storage.
     */
    private void getTransactionsWs(Integer idCard) {
        binding.idViewTransactionsProgressBar.setVisibility(View.VISIBLE);
        binding.idButtonTransactionsMoreTransactions.setVisibility(View.GONE);
        // Captured by this fetch's callbacks to tell whether a newer fetch has started since.
        final int requestId = ++transactionsRequestId;
        Call<WsGetTransactionsResponseVo> callGetTransactionsResponse = ApiAllianceAdapter.getApiService()
                .getTransactionsWS("CODE100", StateStorage.getInstance(this).getClientJWT(), new WsGetTransactionsRequestVo(idCard, offset));

        callGetTransactionsResponse.enqueue(new ApiAllianceCallback<WsGetTransactionsResponseVo>(callGetTransactionsResponse.request(), "TRANSACTIONS", getApplicationContext()) {
            @Override
            public void onSuccess(@NonNull Call<WsGetTransactionsResponseVo> call, @NonNull Response<WsGetTransactionsResponseVo> response) {
                // A stale response neither advances the offset nor changes the views.
                if (requestId != transactionsRequestId) return;
                // Advanced before the body is checked, so an empty or missing page also moves the
                // offset on by 10.
                offset += 10;
                binding.idViewTransactionsProgressBar.setVisibility(View.GONE);
                WsGetTransactionsResponseVo wsGetTransactionsResponseVo = response.body();
                if (wsGetTransactionsResponseVo != null) {
                    List<WsTransactionsVo> listTransactionsVo = wsGetTransactionsResponseVo.getListTransactions();
                    if (!listTransactionsVo.isEmpty()) {
                        if (!isDestroyed()) { // Si la actividad sigue abierta
                            updateListTransactions(listTransactionsVo);
                            binding.idViewTransactionsNoExist.setVisibility(View.GONE);
                            binding.idRecyclerViewTransactions.setVisibility(View.VISIBLE);
                            // A page of fewer than 10 rows is taken as the last. A page of exactly
                            // 10 shows the button; if the next page is empty, the button is hidden
                            // and the rows already shown are kept.
                            if (listTransactionsVo.size() < 10) {
                                binding.idButtonTransactionsMoreTransactions.setVisibility(View.GONE);
                            } else {
                                binding.idButtonTransactionsMoreTransactions.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // An empty page keeps any rows already shown and shows the "no
                        // transactions" view only when the list is empty.
                        if (recyclerViewAdapter.hasItem()) {
                            binding.idViewTransactionsNoExist.setVisibility(View.GONE);
                            binding.idRecyclerViewTransactions.setVisibility(View.VISIBLE);
                        } else {
                            binding.idViewTransactionsNoExist.setVisibility(View.VISIBLE);
                            binding.idRecyclerViewTransactions.setVisibility(View.GONE);
                        }
                        binding.idButtonTransactionsMoreTransactions.setVisibility(View.GONE);
                    }
                } else {
                    // A missing body is handled the same way as an empty page.
                    if (recyclerViewAdapter.hasItem()) {
                        binding.idViewTransactionsNoExist.setVisibility(View.GONE);
                        binding.idRecyclerViewTransactions.setVisibility(View.VISIBLE);
                    } else {
                        binding.idViewTransactionsNoExist.setVisibility(View.VISIBLE);
                        binding.idRecyclerViewTransactions.setVisibility(View.GONE);
                    }
                    binding.idButtonTransactionsMoreTransactions.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msgError) {
                if (requestId != transactionsRequestId) return;
                binding.idViewTransactionsProgressBar.setVisibility(View.GONE);
                // Only this exact server error message (ignoring case) switches to the empty-state
                // handling. Any other message, or null, shows a toast and leaves the list and its
                // views unchanged.
                if (msgError == null || !msgError.equalsIgnoreCase("- Error de servidor."))
                    try {
                        if (!isDestroyed()) {
                            // A null message is formatted as an empty string.
                            Toast.makeText(TransactionsActivity.this, getResources().getString(R.string.transactions_error_update, msgError == null ? "" : msgError), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                else {
                    if (recyclerViewAdapter.hasItem()) {
                        binding.idViewTransactionsNoExist.setVisibility(View.GONE);
                        binding.idRecyclerViewTransactions.setVisibility(View.VISIBLE);
                        binding.idButtonTransactionsMoreTransactions.setVisibility(View.GONE);
                    } else {
                        binding.idViewTransactionsNoExist.setVisibility(View.VISIBLE);
                        binding.idRecyclerViewTransactions.setVisibility(View.GONE);
                        binding.idButtonTransactionsMoreTransactions.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onExpiredSession(final String msgError) {
                // This callback has no request id check, so expiry on any fetch opens the dialog
                // with the session-expired code.
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }
        });
    }

    /**
     * Must run before fetching a different card; otherwise the new card's rows would be appended
     * after the old ones, starting at the old offset.
     */
    private void clearTransactions() {
        offset = 0;
        recyclerViewAdapter.clear();
    }

    private void updateListTransactions(List<WsTransactionsVo> list) {
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.update(list);
        }
    }

    private void setFont() {
        interRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        if (binding.spnSelectMonthAlliancePay.getSelectedView() != null) {
            ((TextView) binding.spnSelectMonthAlliancePay.getSelectedView()).setTypeface(interRegular);
        }
    }

    /**
     * Keeps one flat list that grows page by page. onBindViewHolder casts every holder to
     * ViewHolderTransactions, which holds because getItemViewType returns only the item type.
     */
    public class TransactionsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int ITEM_VIEW_TYPE_HEADER = 1;
        private static final int ITEM_VIEW_TYPE_ITEM = 2;

        private final List<WsTransactionsVo> transactionsVoList = new ArrayList<>();

        TransactionsRecyclerViewAdapter() {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == ITEM_VIEW_TYPE_HEADER) {
                return ViewHolderHeaderTransactions.create(parent);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_transactions_items, parent, false);
                return new ViewHolderTransactions(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            WsTransactionsVo transactionsVo = transactionsVoList.get(position);
            ((ViewHolderTransactions) viewHolder).bindTransactionsVo(transactionsVo);
        }

        @Override
        public int getItemCount() {
            return transactionsVoList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return ITEM_VIEW_TYPE_ITEM;
        }

        /**
         * Used by the fetch callbacks to choose between showing the list and the "no transactions"
         * view.
         */
        public boolean hasItem() {
            return transactionsVoList.size() > 0;
        }

        /**
         * Appends rather than replaces; a null list adds nothing but still triggers a redraw.
         */
        void update(List<WsTransactionsVo> listNew) {
            if (listNew != null) {
                transactionsVoList.addAll(listNew);
            }
            notifyDataSetChanged();
        }

        public void clear() {
            transactionsVoList.clear();
            notifyDataSetChanged();
        }

    }

    public static class ViewHolderHeaderTransactions extends RecyclerView.ViewHolder {

        private final ActivityTransactionsItemsHeaderBinding binding;

        private ViewHolderHeaderTransactions(ActivityTransactionsItemsHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static RecyclerView.ViewHolder create(ViewGroup parent) {
            // Inflated without attaching to the parent, because RecyclerView attaches the item
            // view itself.
            ActivityTransactionsItemsHeaderBinding binding = ActivityTransactionsItemsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolderHeaderTransactions(binding);
        }
    }

    /**
     * Not static, so it can read the activity's stateStorage and resources and use its dialog
     * helpers.
     */
    public class ViewHolderTransactions extends RecyclerView.ViewHolder {

        private final View itemView;
        private final TextView itemTransactionsNumberTextView;
        private final TextView itemTransactionsDescriptionTextView;
        private final TextView itemTransactionsDateAndPriceTextView;
        private final Button itemTransactionsSeeButton;

        ViewHolderTransactions(View view) {
            super(view);
            itemView = view;
            itemTransactionsNumberTextView = view.findViewById(R.id.id_text_view_transactions_item_transaction_number);
            itemTransactionsDescriptionTextView = view.findViewById(R.id.id_text_view_transactions_item_description);
            itemTransactionsDateAndPriceTextView = view.findViewById(R.id.id_text_view_transactions_item_date_and_price);
            itemTransactionsSeeButton = view.findViewById(R.id.id_button_transactions_item_see);
        }

        private void bindTransactionsVo(WsTransactionsVo transactionsVo) {
            // Tickets mode 1 hides the send button; a null or any other mode shows it. The check
            // runs on every bind, so a mode change takes effect on the next redraw.
            if(stateStorage.getTicketsMode() != null && stateStorage.getTicketsMode() == 1)
                itemTransactionsSeeButton.setVisibility(View.GONE);
            else
                itemTransactionsSeeButton.setVisibility(View.VISIBLE);
            // The transaction is kept as a tag, so a click on a recycled row sends the transaction
            // currently bound to it, not the one from an earlier bind.
            itemView.setTag(transactionsVo);
            // getFx is shown as the transaction number and is also sent as the receipt id when the
            // button is pressed.
            itemTransactionsNumberTextView.setText(getResources().getString(R.string.transactions_transactions_number, transactionsVo.getFx()));
            itemTransactionsDescriptionTextView.setText(transactionsVo.getItem());
            itemTransactionsDateAndPriceTextView.setText(getResources().getString(R.string.transactions_transactions_date_and_price, transactionsVo.getDate(), transactionsVo.getAmount()));
            itemTransactionsSeeButton.setTag(transactionsVo);
            itemTransactionsSeeButton.setOnClickListener(v -> {
                WsTransactionsVo item = (WsTransactionsVo) v.getTag();
                sendTransactionWs(item.getFx());
            });
        }

        /**
         * Envía el recibo al correo del usuario logado.
         *
         * @param txnID --> Identificador de recibo
         */

        private void sendTransactionWs(Integer txnID) {

            // The request is built from the stored JWT, the client's email and the receipt id.
            StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());

            String bearer = stateStorage.getClientJWT();
            String clientEmail = stateStorage.getClientEmail();

            WsSendTransactionsRequestVo body = new WsSendTransactionsRequestVo(clientEmail, txnID);

            // The loading indicator shown here is hidden again in each of the three callbacks
            // before any dialog opens.
            showLoading();
            Call<WsResponseVo> callSendTicketsResponse = ApiAllianceAdapter.getApiService()
                    .getSendTicketsWS("CODE100", bearer, body);

            callSendTicketsResponse.enqueue(new ApiAllianceCallback<WsResponseVo>(callSendTicketsResponse.request(), "SEND_TRANSACTION", getApplicationContext()) {
                @Override
                public void onSuccess(@NonNull Call<WsResponseVo> call, @NonNull Response<WsResponseVo> response) {
                    hideLoading();
                    // A success callback can still carry a non-2xx HTTP status; that case shows
                    // the error dialog with an empty message.
                    if (response.isSuccessful()) {
                        showResponseOK(stateStorage.getClientEmail());
                    } else {
                        showResponseError("");
                    }
                }

                @Override
                public void onError(String msgError) {
                    hideLoading();
                    showResponseError(msgError);
                }

                @Override
                public void onExpiredSession(String msgError) {
                    hideLoading();
                    // Uses the same session-expired request code as the fetch, so onActivityResult
                    // ends this screen.
                    showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
                }
            });
        }

        /**
         * Opens AlertDialogActivity, passing the title, the message naming the email address, the
         * button label and a non-cancelable flag as extras.
         */
        private void showResponseOK(String clientEmail) {
            Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
            intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.transactions_send_dialog_title));
            intent.putExtra("ExtraNameAlertDialogMessage", getString(R.string.transactions_send_dialog_message, clientEmail));
            intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.transactions_send_dialog_button));
            intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
            startActivity(intent);
        }

        private void showResponseError(String msgError) {
            Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
            intent.putExtra("ExtraNameAlertDialogTitle", getResources().getString(R.string.transactions_send_dialog_error_title));
            // The error text is formatted into the message string resource; the success path
            // passes an empty string when the server gave none.
            intent.putExtra("ExtraNameAlertDialogMessage", getResources().getString(R.string.transactions_send_dialog_error_message, msgError));
            intent.putExtra("ExtraNameAlertDialogButtonPos", getResources().getString(R.string.transactions_send_dialog_error_button));
            intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
            startActivity(intent);
        }

    }
}
