/*
 * Runs the first step of the recharge flow: a bottom sheet where the user picks one of their cards
 * from a spinner. configureUI seeds the selected card from the id stored in StateStorage, builds
 * the spinner adapter and its listener, then requests the card list from the service. On a 200
 * response, onResponse stores the list (or an empty marker) and calls updateListCards, which
 * refills the spinner and restores the earlier choice. The continue button starts disabled and is
 * enabled only by the spinner listener once a stored card matches. Continue then opens the amount
 * step and dismisses this sheet.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import es.evvoza.alliancevending.AlertDialogActivity;
import es.evvoza.alliancevending.NavigationMainActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.StateStorage;
import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.comm_models.WsGetCardsResponseVo;
import es.evvoza.alliancevending.databinding.FragmentRecharge1SelectCardBottomSheetBinding;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Recharge1SelectCardBottomSheetFragment extends BottomSheetDialogFragment {

    private RechargeDialogBottomSheetInterface rechargeDialogBottomSheetInterface;
    private FragmentRecharge1SelectCardBottomSheetBinding binding;
    /**
     * Created in configureUI, so it is null until then, and updateListCards does nothing while it
     * is null.
     */
    private ArrayAdapter<String> arrayAdapterCardSpinner;
    /**
     * Seeded from the stored selected id and replaced whenever a spinner item is picked. The
     * continue click does nothing while it is null.
     */
    private WsCardVo wsCardVoSelected;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentRecharge1SelectCardBottomSheetBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        if (!(requireContext() instanceof NavigationMainActivity)) {
            throw new RuntimeException(requireContext().toString() + " must implement RechargeDialogBottomSheetInterfaceListener");
        }

        rechargeDialogBottomSheetInterface = (RechargeDialogBottomSheetInterface) requireContext();

        setClicks();
        configureUI();
    }

    private void setClicks() {

        binding.btnBack.setOnClickListener(view -> dismiss());

        binding.rechargeSelectCardButton.setOnClickListener(view -> {
            // A click is ignored until a card is known.
            if (wsCardVoSelected != null) {
                navigateToSelectImport();
            }
        });
    }

    private void configureUI() {

        if (isAdded()) {

            Context context = getContext();
            final StateStorage stateStorage = StateStorage.getInstance(context);

            // Kept disabled until the spinner listener finds a matching stored card.
            binding.rechargeSelectCardButton.setEnabled(false);

            final int idCardSelected = stateStorage.getClientIdCardSelected();
            wsCardVoSelected = stateStorage.getClientCard(idCardSelected);

            // Items are the raw card strings from WsCardVo.getCard, shown as plain text rows.
            arrayAdapterCardSpinner = new ArrayAdapter<>(context,
                    android.R.layout.simple_spinner_item, android.R.id.text1);
            arrayAdapterCardSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.rechargeSelectCardSpinner.setAdapter(arrayAdapterCardSpinner);
            binding.rechargeSelectCardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // The item is parsed back to a number for the lookup, so leading zeros are
                    // lost, for example "0042" looks up 42. A string that is not decimal digits,
                    // or that is out of int range such as "12345678901", makes parseInt throw
                    // NumberFormatException.
                    Integer selectedCardNumber = Integer.parseInt((String) binding.rechargeSelectCardSpinner.getSelectedItem());
                    wsCardVoSelected = stateStorage.getClientCardByCardNumber(selectedCardNumber);

                    // The chosen id is persisted and saved at once, so the amount step reads it
                    // from StateStorage. The button is enabled only when the lookup found a card.
                    if (wsCardVoSelected != null && isAdded()) {

                        stateStorage.setClientIdCardSelected(wsCardVoSelected.getIdCard());
                        stateStorage.saveState(context);
                        binding.rechargeSelectCardButton.setEnabled(true);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> view) {
                    // No-op
                }
            });

            // The request starts only after the adapter and listener exist, so its response always
            // finds an adapter to fill.
            updateSelectCardWs();
        }
    }

    private void updateListCards(List<WsCardVo> listWsCardVo) {

        if (arrayAdapterCardSpinner != null) {

            // The adapter is cleared first, so a detached fragment or a null list leaves the
            // spinner empty.
            arrayAdapterCardSpinner.clear();

            if (isAdded()) {

                Context context = getContext();

                if (listWsCardVo != null) {

                    // Se añaden los nuevos items en el spinner
                    for (WsCardVo wsCardVo : listWsCardVo) {

                        // getPosition returns -1 for a string not yet in the adapter, which skips
                        // null cards and duplicates. For example, cards "111", "222", "111" give
                        // two items, "111" and "222".
                        if (wsCardVo.getCard() != null && arrayAdapterCardSpinner.getPosition(wsCardVo.getCard()) < 0) {

                            arrayAdapterCardSpinner.add(wsCardVo.getCard());
                            arrayAdapterCardSpinner.notifyDataSetChanged();
                        }
                    }

                    if (binding.rechargeSelectCardSpinner.getCount() > 0) {

                        // The search starts at position 1. When the stored card sits at position
                        // 0, or is not in the list at all, the fallback below takes position 0, so
                        // both cases end on the first item.
                        for (int idx = 1; idx < binding.rechargeSelectCardSpinner.getCount(); idx++) {

                            if (wsCardVoSelected != null && binding.rechargeSelectCardSpinner.getItemAtPosition(idx).equals(wsCardVoSelected.getCard())) {

                                // For example, with items "111" and "222" and "222" stored as
                                // selected, this selects position 1 and returns, which skips the
                                // fallback.
                                binding.rechargeSelectCardSpinner.setSelection(idx);
                                return;
                            }
                        }

                        // Si no se encuentra el elementos en la lista se toma el primero
                        Integer selectedCardNumber = Integer.parseInt((String) binding.rechargeSelectCardSpinner.getItemAtPosition(0));
                        // Only the field changes here. The stored id and the button state are
                        // updated only by the item-selected listener.
                        wsCardVoSelected = StateStorage.getInstance(context).getClientCardByCardNumber(selectedCardNumber);

                    } else {

                        // No cards were added, so there is nothing to continue with.
                        binding.rechargeSelectCardButton.setEnabled(false);
                    }

                } else {

                    binding.rechargeSelectCardButton.setEnabled(false);
                }
            }
        }
    }

    private void navigateToSelectImport() {

        Recharge2SelectAmountBottomSheetFragment recharge2SelectAmountBottomSheetFragment = new Recharge2SelectAmountBottomSheetFragment();

        if (!recharge2SelectAmountBottomSheetFragment.isAdded()) {
            // The amount step is shown on the parent manager under the tag RechargeDialogFragment2
            // before this sheet goes away.
            recharge2SelectAmountBottomSheetFragment.show(getParentFragmentManager(), "RechargeDialogFragment2");
        }

        dismiss();
    }

    private void updateSelectCardWs() {

        if (isAdded()) {

            Context context = getContext();

            // Each callback below hides this progress bar again.
            showLoadingSpinner();

            final StateStorage stateStorage = StateStorage.getInstance(context);
            final String jwt = stateStorage.getClientJWT();

            // The request carries a fixed code string and the client JWT read from StateStorage.
            Call<WsGetCardsResponseVo> wsCallSendCardList = ApiAllianceAdapter.getApiService().getCardsWS("CODE100", jwt);
            wsCallSendCardList.enqueue(new ApiAllianceCallback<WsGetCardsResponseVo>(wsCallSendCardList.request(), "GET CARDS", context) {
                @Override
                public void onSuccess(Call<WsGetCardsResponseVo> call, Response<WsGetCardsResponseVo> response) {

                    // onSuccess only stops the progress bar. The list itself is handled in the
                    // onResponse override below.
                    hideLoadingSpinner();
                }

                @Override
                public void onError(String error) {

                    hideLoadingSpinner();

                    // getString throws once the fragment is detached, and a late error callback
                    // can run after dismiss, so the exception is caught and printed.
                    try {
                        showResponseError(getString(R.string.navigate_to_recharge_card_dialog_error_message));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onExpiredSession(String error) {

                    hideLoadingSpinner();

                    // The cast relies on the NavigationMainActivity host that onViewCreated
                    // required.
                    if (getActivity() != null) {

                        ((NavigationMainActivity) getActivity()).showDialogExpiredSession(NavigationMainActivity.REQUEST_CODE_SESSION_EXPIRED);
                    }
                }

                @Override
                public void onResponse(Call<WsGetCardsResponseVo> call, Response<WsGetCardsResponseVo> response) {

                    super.onResponse(call, response);

                    // The response can arrive after the sheet was dismissed, so nothing is touched
                    // unless the fragment is still added.
                    if (isAdded()) {

                        Context context = getContext();

                        // Se para el spinner de carga
                        hideLoadingSpinner();

                        // Only status 200 updates storage and the spinner. Any other code leaves
                        // both as they were.
                        if (response.code() == 200) {

                            final WsGetCardsResponseVo wsGetCardsResponseVo = response.body();
                            List<WsCardVo> listWsCardVo = null;

                            if (wsGetCardsResponseVo != null) {

                                listWsCardVo = wsGetCardsResponseVo.getListCards();

                                if (!listWsCardVo.isEmpty()) {

                                    // Se actualiza en el stateStorage la lista de tarjetas del cliente
                                    stateStorage.setClientCardList(listWsCardVo);

                                } else {

                                    // Hay que setear que la lista está vacía por si hubiera algún estado de tarjetas previo en el stateStorage
                                    stateStorage.setEmptyCards();
                                }

                            } else {

                                // A missing body is handled like an empty list. listWsCardVo stays
                                // null, so updateListCards disables the button.
                                stateStorage.setEmptyCards();
                            }

                            // The state is saved once after either branch, before the spinner is
                            // refilled from the same list.
                            stateStorage.saveState(context);

                            updateListCards(listWsCardVo);
                        }
                    }
                }
            });
        }
    }

    private void showLoadingSpinner() {

        binding.rechargeSelectCardSpinnerProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideLoadingSpinner() {

        binding.rechargeSelectCardSpinnerProgressBar.setVisibility(View.GONE);
    }

    /**
     * Opens AlertDialogActivity as a non-cancelable alert with a title, the given message and one
     * button label. Nothing happens when the fragment is detached.
     */
    private void showResponseError(String error) {

        if (isAdded()) {

            Context context = getContext();

            Intent i = new Intent(context, AlertDialogActivity.class);

            i.putExtra("ExtraNameAlertDialogTitle", getString(R.string.select_card_dialog_error_title));
            i.putExtra("ExtraNameAlertDialogMessage", error);
            i.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.select_card_dialog_error_button));
            i.putExtra("ExtraNameAlertDialogIsCancelable", false);

            startActivity(i);
        }
    }
}
