/*
 * Shows the charge history for the card passed in the intent, one page at a time. getChargeHistory
 * sends the card id and the current offset with the client JWT. On success it appends the returned
 * items to the adapter and advances the offset by 10. It offers the "more" button only when a full
 * page of 10 came back. A recognised server error shows the empty state or keeps the existing
 * list, other errors show a toast, and an expired session opens a dialog. When that dialog
 * returns, onActivityResult finishes this screen with RESULT_FIRST_USER.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import es.evvoza.alliancevending.adapter.ChargeAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm.WsGetChargeHistoryRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetChargesResponseVo;
import es.evvoza.alliancevending.databinding.ActivityChargeHistoryBinding;
import es.evvoza.alliancevending.model.AlliancePayItem;
import es.evvoza.alliancevending.model.ChargeItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ChargeHistoryActivity extends BaseActivity {

    /**
     * Passed to showDialogExpiredSession; onActivityResult matches it to close this screen.
     */
    public static final int REQUEST_CODE_SESSION_EXPIRED = 114;
    public static final String EXTRA_ALLIANCE_PAY = "extra_alliance_pay";

    private ActivityChargeHistoryBinding binding;
    private ChargeAdapter recyclerViewAdapter;
    /**
     * Index of the next page to request; setupUI starts it at 0 and each successful response adds
     * 10.
     */
    private Integer offset;

    /**
     * Null when the intent lacks the extra; then no request is ever sent, from onCreate or from
     * the more button.
     */
    private AlliancePayItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChargeHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupUI();
        /*
        Obtenemos los datos
         */
        item = (AlliancePayItem) getIntent().getSerializableExtra(EXTRA_ALLIANCE_PAY);
        // The first page is requested only after setupUI has reset the offset and attached the
        // adapter the callback writes into.
        if (item != null) {
            getChargeHistory(item);
        }
    }

    /* Funciones de inicialización */
    private void setupUI() {
        setActionBar(R.string.charge_title);

        // Proogress bar
        binding.idWebViewChargeProgressBar.getSettings().setJavaScriptEnabled(true);
        // The loading indicator is a WebView that plays an animation asset, so JavaScript is
        // enabled for it first.
        binding.idWebViewChargeProgressBar.loadUrl(getString(R.string.animation_asset));

        // Carga de informacion
        offset = 0;
        recyclerViewAdapter = new ChargeAdapter();
        binding.idRecyclerViewCharge.setAdapter(recyclerViewAdapter);
        // Every row opens the same balance FAQ page; the clicked charge is not used.
        recyclerViewAdapter.setOnItemClickListener(item -> goToMoreInfoBalance());
        // Each tap requests the next page at the current offset, e.g. after two loaded pages it
        // asks for offset 20.
        binding.idButtonMoreCharges.setOnClickListener(view -> {
            if (item != null) {
                getChargeHistory(item);
            }
        });

    }

    private void goToMoreInfoBalance() {
        startActivity(new Intent(this, MoreInfoWebViewActivity.class)
                .putExtra("extra_name_title", getString(R.string.faq_title_balance))
                .putExtra("extra_name_url", getString(R.string.app_faq_balance)));
    }

    // CHARGE HISTORY
    private void getChargeHistory(AlliancePayItem alliancePayItem) {
        // The more button is hidden while a request is in flight, so a second tap cannot send a
        // duplicate request with the same offset.
        binding.idViewChargeProgressBar.setVisibility(View.VISIBLE);
        binding.idButtonMoreCharges.setVisibility(View.GONE);

        Call<WsGetChargesResponseVo> call = ApiAllianceAdapter.getApiService().getChargeHistory("YOUR_API_KEY",
                StateStorage.getInstance(this).getClientJWT(),
                new WsGetChargeHistoryRequestVo(alliancePayItem.getIdCard(), offset));
        // The request and the label "GET CHARGES" are handed to the shared callback base, which
        // routes the outcome to onSuccess, onError or onExpiredSession.
        call.enqueue(new ApiAllianceCallback<WsGetChargesResponseVo>(call.request(),"GET CHARGES", this.getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsGetChargesResponseVo> call, Response<WsGetChargesResponseVo> response) {
                // The offset advances on every success, even when the body is null or the page is
                // empty.
                offset += 10;
                /**
                * Progress bar
                */
                binding.idViewChargeProgressBar.setVisibility(View.GONE);

                WsGetChargesResponseVo wsGetChargesResponseVo = response.body();
                if (wsGetChargesResponseVo != null) {
                    // Combines the card's pay data with the returned notifications to build the
                    // rows.
                    List<ChargeItem> chargeItemList = ChargeItem.Factory.transform(alliancePayItem.getAlliancePay(), wsGetChargesResponseVo.getListNotifications());
                    if (!chargeItemList.isEmpty()) {
                        // The response can arrive after the activity is gone, so views are only
                        // touched while it is alive.
                        if (!isDestroyed()) {
                            updateListCharges(chargeItemList);
                            binding.idViewChargeNoExist.setVisibility(View.GONE);
                            binding.idRecyclerViewCharge.setVisibility(View.VISIBLE);
                            /*
                                Si el tamaño de la lita es menor que el limite programado, no se mostrará el boton para ver
                                mas items
                             */
                            if (chargeItemList.size() < 10) {
                                // A page shorter than 10 means no more data: 7 items hide the
                                // button, exactly 10 show it, and the next request may then return
                                // an empty page.
                                binding.idButtonMoreCharges.setVisibility(View.GONE);
                            } else {
                                binding.idButtonMoreCharges.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        /*
                        Se ocultará la informacion de las transacciones en caso hayan items para mostrar y si no muestra
                            el texto de no hay compras
                         */
                        if (recyclerViewAdapter.hasItem()) {
                            // An empty page after earlier pages keeps the list visible; an empty
                            // first load shows the no-charges view instead.
                            binding.idViewChargeNoExist.setVisibility(View.GONE);
                            binding.idRecyclerViewCharge.setVisibility(View.VISIBLE);
                        } else {
                            binding.idViewChargeNoExist.setVisibility(View.VISIBLE);
                            binding.idRecyclerViewCharge.setVisibility(View.GONE);
                        }
                        /**
                         * Ocultar boton de obtener mas transacciones
                         */
                        binding.idButtonMoreCharges.setVisibility(View.GONE);
                    }
                } else {
                    /*
                        Se ocultará la informacion de las transacciones en caso hayan items para mostrar y si no muestra
                            el texto de no hay transacciones
                         */
                    if (recyclerViewAdapter.hasItem()) {
                        // A null body is treated like an empty page.
                        binding.idViewChargeNoExist.setVisibility(View.GONE);
                        binding.idRecyclerViewCharge.setVisibility(View.VISIBLE);
                    } else {
                        binding.idViewChargeNoExist.setVisibility(View.VISIBLE);
                        binding.idRecyclerViewCharge.setVisibility(View.GONE);
                    }
                    /**
                     * Ocultar boton de obtener mas transacciones
                     */
                    binding.idButtonMoreCharges.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorStringFromCallback) {
                /*
                Cuando hay errores de un Server y  no existen transacciones para mostrar
                Se ocultará la informacion de las transacciones en caso hayan items para mostrar y si no muestra
                el texto de no hay compras
                 */
                binding.idViewChargeProgressBar.setVisibility(View.GONE);
                // Only this exact server error text, ignoring case, is treated as "no data"; any
                // other error shows a toast and leaves the list and button as they were.
                if (errorStringFromCallback != null && errorStringFromCallback.equalsIgnoreCase("- Error de servidor.")) {
                    if (recyclerViewAdapter.hasItem()) {
                        binding.idViewChargeNoExist.setVisibility(View.GONE);
                        binding.idRecyclerViewCharge.setVisibility(View.VISIBLE);

                        binding.idButtonMoreCharges.setVisibility(View.GONE);
                    } else {
                        binding.idViewChargeNoExist.setVisibility(View.VISIBLE);
                        binding.idRecyclerViewCharge.setVisibility(View.GONE);

                        binding.idButtonMoreCharges.setVisibility(View.GONE);
                    }
                } else {
                    try {
                        if (!isDestroyed()){
                            // A null error message is formatted as an empty string so the toast
                            // text never reads "null".
                            Toast.makeText(ChargeHistoryActivity.this, getString(R.string.transactions_error_update, errorStringFromCallback == null ? "" : errorStringFromCallback) , Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onExpiredSession(String errorStringFromCallback) {
                binding.idViewChargeProgressBar.setVisibility(View.GONE);
                // The dialog result comes back through onActivityResult with this request code.
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }
        });
    }

    private void updateListCharges(List<ChargeItem> items) {
        if (recyclerViewAdapter != null) {
            // Passes only the new page; the paging logic relies on update adding these items to
            // the ones already shown.
            recyclerViewAdapter.update(items);
        }
    }

    /* Funciones de inicialización - FIN*/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for the expired-session request closes this screen and reports
        // RESULT_FIRST_USER to the activity that opened it.
        if (requestCode == REQUEST_CODE_SESSION_EXPIRED) {
            setResult(RESULT_FIRST_USER);
            finish();
        }
    }
}
