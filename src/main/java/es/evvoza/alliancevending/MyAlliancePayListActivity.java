/*
 * Lists the client's cards from StateStorage and opens the detail screen for a tapped card. When a
 * launched screen returns RESULT_OK, the card list is fetched again from the server and replaces
 * both the stored list and the adapter's contents; RESULT_FIRST_USER, the session-expired signal,
 * is passed up and closes this screen. The add button is hidden once more than three cards are
 * held, and in one build flavour adding a card closes this screen with a result code for the
 * caller instead of opening the assign screen.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.legic.mobile.sdk.api.exception.SdkException;
import com.legic.mobile.sdk.api.types.NeonFile;

import es.evvoza.alliancevending.adapter.AlliancePayAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.comm_models.WsGetCardsResponseVo;
import es.evvoza.alliancevending.databinding.ActivityMyAlliancePayListBinding;
import es.evvoza.alliancevending.model.AlliancePayItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyAlliancePayListActivity extends BaseActivity {
	private static final int REQUEST_CODE_SESSION_EXPIRED = 123;

	private ActivityMyAlliancePayListBinding binding;
	private AlliancePayAdapter adapter;
	private Handler handler;
	/**
	 * Shared by the detail and assign screens: RESULT_OK means the cards may have changed and
	 * triggers a refetch.
	 */
	private final ActivityResultLauncher<Intent> updateLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
		if (result.getResultCode() == RESULT_OK) {
			updateCardWs();
		} else if (result.getResultCode() == RESULT_FIRST_USER){
			setResult(RESULT_FIRST_USER);
			finish();
		}
	});

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityMyAlliancePayListBinding.inflate(getLayoutInflater());

		this.setContentView(binding.getRoot());
		this.setActionBar(R.string.my_alliance_pay_title);

		final List<AlliancePayItem> listSt = AlliancePayItem.Factory.transform(StateStorage.getInstance(this).getClientCardList());
		// Only the Alliance build asks the SDK for a local file name; other builds pass null to
		// the adapter.
		final String localNeonFile = BuildConfig.isAlliance ? getLocalFile() : null;
		this.adapter = new AlliancePayAdapter(listSt, localNeonFile);

		// With 3 cards the add button stays visible; with 4 or more it is hidden. updateCardWs
		// uses the same limit.
		if (listSt.size() > 3)
			binding.btnAddAlliancePay.setVisibility(View.GONE);

		binding.rcvAlliancePay.setAdapter(adapter);
		binding.rcvAlliancePay.setHasFixedSize(true);
		adapter.setOnItemClickListener(this::goToDetail);
		adapter.setOnMoreInfoClickListener(v -> goToMoreInfoBalance());
		binding.btnAddAlliancePay.setOnClickListener(v -> goToAddAP());
	}

	// Para comprobar si hay tarjeta local

	private String getLocalFile() {
		try {
			String name = null;
			if (mManager != null && mManager.getAllNeonFiles() != null) {
				for (NeonFile item : mManager.getAllNeonFiles()) {
					name = item.getDisplayName();
				}
			}
			return name;
		} catch (SdkException e) {
			throw new RuntimeException(e);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clears pending messages of what 0 before dropping the handler reference.
		if (handler != null)
			handler.removeMessages(0);
		handler = null;
	}

	/**
	 * *****************************
	 * GO TO DETAIL ZONE
	 * ******************************
	 */
	private void goToDetail(AlliancePayItem item) {
		updateLauncher.launch(new Intent(this, MyAlliancePayDetailActivity.class)
				.putExtra(MyAlliancePayDetailActivity.EXTRA_ITEM, item));
	}

	private void goToMoreInfoBalance() {
		startActivity(new Intent(this, MoreInfoWebViewActivity.class)
				.putExtra("extra_name_title", getString(R.string.faq_title_balance))
				.putExtra("extra_name_url", getString(R.string.app_faq_balance)));
	}

	private void goToAddAP() {
		if (BuildConfig.isAlliance) {
			// This build does not open the assign screen; it hands the caller a configured result
			// code and closes.
			setResult(getResources().getInteger(R.integer.result_code_add_physical_alliance_pay));
			finish();
		} else {
			updateLauncher.launch(new Intent(this, AssignCardActivity.class));
		}
	}

	/**************************
	 GET CARDS ZONE
	 **************************/
	private void updateCardWs() {
		// Called after a launched screen returns RESULT_OK; authenticated with the stored client
		// JWT.
		final Call<WsGetCardsResponseVo> call = ApiAllianceAdapter.getApiService().getCardsWS("CODE100", StateStorage.getInstance(this).getClientJWT());
		call.enqueue(new ApiAllianceCallback<WsGetCardsResponseVo>(call.request(), "GET CARDS", this) {

			@Override
			public void onSuccess(Call<WsGetCardsResponseVo> call, Response<WsGetCardsResponseVo> response) {
				hideLoading();
				final WsGetCardsResponseVo body = response.body();
				if (body != null) {
					// The selected card and the stored list are cleared and saved before the new
					// list is applied, so storage ends up empty whenever the reply carries no
					// cards.
					StateStorage.getInstance(MyAlliancePayListActivity.this).setClientIdCardSelected(null);
					StateStorage.getInstance(MyAlliancePayListActivity.this).setClientCardList(null);
					StateStorage.getInstance(MyAlliancePayListActivity.this).saveState(MyAlliancePayListActivity.this);

					List<WsCardVo> listCards = body.getListCards();
					// The reply's list is used without a null check.
					if (!listCards.isEmpty()) {
						StateStorage.getInstance(MyAlliancePayListActivity.this).setClientCardList(listCards);
						StateStorage.getInstance(MyAlliancePayListActivity.this).saveState(MyAlliancePayListActivity.this);
						if (adapter != null)
							adapter.update(AlliancePayItem.Factory.transform(listCards));

						// Shown again when the refreshed list has three or fewer cards, for
						// example after a deletion from 4 down to 3.
						if (listCards.size() > 3)
							binding.btnAddAlliancePay.setVisibility(View.GONE);
						else
							binding.btnAddAlliancePay.setVisibility(View.VISIBLE);

					} else {
						// An empty reply clears the adapter and marks the stored cards as empty.
						adapter.update(null);
						StateStorage.getInstance(MyAlliancePayListActivity.this).setEmptyCards();
						StateStorage.getInstance(MyAlliancePayListActivity.this).saveState(MyAlliancePayListActivity.this);
					}
				} else {
					StateStorage.getInstance(MyAlliancePayListActivity.this).setEmptyCards();
					StateStorage.getInstance(MyAlliancePayListActivity.this).saveState(MyAlliancePayListActivity.this);
				}
			}

			@Override
			public void onError(String err) {
				hideLoading();
				// Any exception while opening the error dialog is printed and ignored, so the
				// callback does not throw.
				try {
					showResponseError(getString(R.string.select_card_dialog_error_message, err == null ? "" : err));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void onExpiredSession(String err) {
				hideLoading();
				showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
			}
		});
	}


	/**************************
	 RESPONSE ZONE
	 **************************/

	private void showResponseError(String message) {
		startActivity(new Intent(this, AlertDialogActivity.class)
				.putExtra("ExtraNameAlertDialogTitle", getString(R.string.delete_card_dialog_error_title))
				.putExtra("ExtraNameAlertDialogMessage", message)
				.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.delete_card_dialog_error_button))
				.putExtra("ExtraNameAlertDialogIsCancelable", false));
	}

	/***************************
	 ON ACTIVITY RESULT ZONE
	 ***************************/

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Session expiry is passed up as RESULT_FIRST_USER so the caller closes as well.
		if (requestCode == REQUEST_CODE_SESSION_EXPIRED) {
			setResult(RESULT_FIRST_USER);
			finish();
		}
	}
}
