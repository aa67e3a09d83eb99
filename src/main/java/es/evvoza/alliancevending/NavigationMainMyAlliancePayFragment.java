/*
 * Lists the client's payment cards and keeps that list in step with the server. The first display
 * comes from the card list cached in StateStorage. The detail and assign screens are started
 * through updateLauncher, and when one returns RESULT_OK, updateCardWs fetches the cards again,
 * stores them in StateStorage and pushes them into the adapter. The add button is shown only while
 * the client has at most three cards. For Alliance builds, the adapter also receives the display
 * name of a card file held by the host activity's LEGIC SDK manager.
 */
package es.evvoza.alliancevending;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.legic.mobile.sdk.api.LegicMobileSdkManager;
import com.legic.mobile.sdk.api.exception.SdkException;
import com.legic.mobile.sdk.api.types.NeonFile;

import es.evvoza.alliancevending.adapter.AlliancePayAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.comm_models.WsGetCardsResponseVo;
import es.evvoza.alliancevending.databinding.FragmentNavigationMainMyAlliancePayBinding;
import es.evvoza.alliancevending.model.AlliancePayItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NavigationMainMyAlliancePayFragment extends BaseFragment {

    private FragmentNavigationMainMyAlliancePayBinding binding;
    private AlliancePayAdapter adapter;
    /**
     * This reuses the host activity's request code, so the expired-session dialog started here is
     * reported the same way as one started by the activity.
     */
    private static final int REQUEST_CODE_SESSION_EXPIRED = NavigationMainActivity.REQUEST_CODE_SESSION_EXPIRED;

    /**
     * This is registered at field initialisation because the Activity Result API requires
     * registration before the fragment is started. RESULT_OK triggers a server refresh, and
     * RESULT_FIRST_USER is passed up as the host activity's own result.
     */
    private final ActivityResultLauncher<Intent> updateLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    updateCardWs();
                } else if (result.getResultCode() == Activity.RESULT_FIRST_USER) {
                    getActivity().setResult(Activity.RESULT_FIRST_USER);
                }
            }
    );

    public static Fragment newInstance() {

        return new NavigationMainMyAlliancePayFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNavigationMainMyAlliancePayBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Returns null when the host's SDK manager is null, when it reports no files, or when it
     * throws SdkException (which is logged). Otherwise it walks all files and keeps only the last
     * file's display name. The cast assumes the host is a BaseActivity.
     */
    private String getLocalFile() {
        String localFile = null;
        try {
            LegicMobileSdkManager mManager = ((BaseActivity) requireActivity()).mManager;
            if (mManager == null) return localFile;

            if (mManager.getAllNeonFiles() != null) {
                for (NeonFile neonFile : mManager.getAllNeonFiles()) {
                    localFile = neonFile.getDisplayName();
                }
            }
        } catch (SdkException e) {
            Log.e("MyAlliancePayFragment", "Error al obtener archivos neon: " + e.getMessage());
        }

        return localFile;
    }

    private void setupUI() {
        // The first display uses the cached StateStorage list and does not call the server;
        // updateCardWs replaces this list later.
        List<AlliancePayItem> listAlliancePay = AlliancePayItem.Factory.transform(StateStorage.getInstance(getContext()).getClientCardList());
        List<WsCardVo> listCard = new ArrayList<>();

        String localCardId = null;
        // Only Alliance builds look up the local SDK card, so other builds pass null to the
        // adapter.
        if (BuildConfig.isAlliance)
            localCardId = getLocalFile();

        adapter = new AlliancePayAdapter(listAlliancePay, localCardId);
        binding.rcvAlliancePay.setAdapter(adapter);
        binding.rcvAlliancePay.setHasFixedSize(true);

        // The add button is hidden once there are more than three cards. For example, three cards
        // leave it visible and four hide it. This method only ever hides the button; updateCardWs
        // can show it again.
        if (listAlliancePay.size() > 3)
            binding.btnAddAlliancePay.setVisibility(View.GONE);

        adapter.setOnItemClickListener(this::goToDetail);
        adapter.setOnMoreInfoClickListener(v -> goToMoreInfoBalance());
        binding.btnAddAlliancePay.setOnClickListener(v -> goToAddAP());
    }

    /**
     * Uses updateLauncher so that returning RESULT_OK from the detail screen reloads the card
     * list. The item is passed whole under "extra_item".
     */
    private void goToDetail(AlliancePayItem item) {
        updateLauncher.launch(
            new Intent(getContext(), MyAlliancePayDetailActivity.class)
                    .putExtra("extra_item", item)
        );
    }

    /**
     * Opens the balance FAQ in the web view screen with a title and a URL. It uses a plain
     * startActivity, so returning from it never triggers a refresh.
     */
    private void goToMoreInfoBalance() {
        startActivity(
                new Intent(requireContext(), MoreInfoWebViewActivity.class)
                        .putExtra("extra_name_title", getString(R.string.faq_title_balance))
                        .putExtra("extra_name_url", getString(R.string.app_faq_balance))
        );
    }

    private void goToAddAP() {
        // Alliance builds hand adding a card to the host, which must be a NavigationMainActivity.
        // Other builds open AssignCardActivity through the launcher, so a successful assignment
        // refreshes the list.
        if (BuildConfig.isAlliance) {
            ((NavigationMainActivity) getActivity()).startAddCardAsk();
        } else {
            updateLauncher.launch(
                    new Intent(requireContext(), AssignCardActivity.class)
            );
        }
    }

    /**
     * Public entry point that lets the host ask for the same server reload that a RESULT_OK return
     * triggers.
     */
    public void refreshCardList() {
        updateCardWs();
    }

    /**
     * Requests the cards with the client's JWT from StateStorage. The loading indicator is shown
     * before the call is enqueued and hidden in each of the three callbacks.
     */
    private void updateCardWs() {
        Call callWS = ApiAllianceAdapter.getApiService().getCardsWS("CODE100", StateStorage.getInstance(getContext()).getClientJWT());
        showLoading();

        callWS.enqueue(new ApiAllianceCallback<WsGetCardsResponseVo>(callWS.request(), "GET CARDS", getContext()) {

            @Override
            public void onSuccess(Call<WsGetCardsResponseVo> call, Response<WsGetCardsResponseVo> response) {
                hideLoading();
                WsGetCardsResponseVo body  = response.body();

                if(body != null) {
                    // Before the new list is read, the selected card id and the cached list are
                    // cleared and saved, so the previous selection never survives a refresh.
                    StateStorage.getInstance(getContext()).setClientIdCardSelected(null);
                    StateStorage.getInstance(getContext()).setClientCardList(null);
                    StateStorage.getInstance(getContext()).saveState(getContext());

                    List<WsCardVo> list = body.getListCards();

                    if (!list.isEmpty()) {
                        StateStorage.getInstance(getContext()).setClientCardList(list);
                        StateStorage.getInstance(getContext()).saveState(getContext());
                        List<AlliancePayItem> data = AlliancePayItem.Factory.transform(list);
                        adapter.update(data);
                        // The response can arrive after onDestroyView has set the binding to null,
                        // so the button is updated only when the view still exists. The adapter
                        // update above does not depend on the binding.
                        if (binding != null) {
                            if (list.size() > 3)
                                binding.btnAddAlliancePay.setVisibility(View.GONE);
                            else
                                binding.btnAddAlliancePay.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An empty server list marks the cards as empty in storage, clears the
                        // adapter and shows the add button, since zero cards is below the limit.
                        StateStorage.getInstance(getContext()).setEmptyCards();
                        StateStorage.getInstance(getContext()).saveState(getContext());
                        adapter.update(new ArrayList<>());
                        if (binding != null)
                            binding.btnAddAlliancePay.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With no response body, storage is marked empty, but the adapter and the add
                    // button keep their current state.
                    StateStorage.getInstance(getContext()).setEmptyCards();
                    StateStorage.getInstance(getContext()).saveState(getContext());
                }
            }

            @Override
            public void onError(String msgError) {
                hideLoading();
                // A null error text becomes an empty string before formatting. getString throws if
                // the fragment is no longer attached, and that exception is caught here.
                try {
                    String message = msgError == null ? "" : msgError;
                    String formatMessage = getString(R.string.select_card_dialog_error_message, message);
                    showResponseError(formatMessage);
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onExpiredSession(String msgError) {
                hideLoading();
                // The session-expired dialog is shown only when the host is a BaseActivity;
                // otherwise the expiry is not reported to the user.
                if (getActivity() instanceof BaseActivity)
                    ((BaseActivity)getActivity()).showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }
        });
    }

    /**
     * Opens a non-cancelable alert screen built from the delete-card error title and button
     * strings plus the given message.
     */
    private void showResponseError(String message) {
        startActivity(
                new Intent(getContext(), AlertDialogActivity.class)
                        .putExtra("ExtraNameAlertDialogTitle", getString(R.string.delete_card_dialog_error_title))
                        .putExtra("ExtraNameAlertDialogMessage", message)
                        .putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.delete_card_dialog_error_button))
                        .putExtra("ExtraNameAlertDialogIsCancelable", false)
        );
    }


}
