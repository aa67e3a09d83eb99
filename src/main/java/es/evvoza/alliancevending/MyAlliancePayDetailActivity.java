/*
 * Shows one payment card passed in as an extra, refreshes its pending balance from the server, and
 * lets the user rename it, delete it, or open its charge history and transactions. Deletion takes
 * one of two server calls, chosen by whether the card type is a virtual tag, and then removes the
 * card from the card list kept in StateStorage. Results and confirmation dialogs drive how the
 * screen closes: RESULT_OK after a rename or a confirmed deletion, and RESULT_FIRST_USER when the
 * session has expired, here or in a screen opened from here.
 */
package es.evvoza.alliancevending;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.comm_models.WsChangeAliasRequestVo;
import es.evvoza.alliancevending.comm_models.WsDeleteCardRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetPendingBalanceRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetPendingBalanceResponseVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.comm_models.WsVTagRemoveRequestVo;
import es.evvoza.alliancevending.databinding.ActivityMyAlliancePayDetailBinding;
import es.evvoza.alliancevending.databinding.DialogAliasBinding;
import es.evvoza.alliancevending.model.AlliancePayItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyAlliancePayDetailActivity extends BaseActivity {
	/**
	 * Key of the Serializable AlliancePayItem extra read in onCreate; the list screen puts the
	 * item under this key.
	 */
	public static final String EXTRA_ITEM = "extra_item";

	/**
	 * Request codes for the dialog activities; onActivityResult acts on 123 and 234, while a
	 * result from the error dialog (345) is ignored so the screen stays open.
	 */
	private static final int REQUEST_CODE_SESSION_EXPIRED = 123;
	private static final int REQUEST_CODE_DIALOG_OK = 234;
	private static final int REQUEST_CODE_DIALOG_ERROR = 345;


	private ActivityMyAlliancePayDetailBinding binding;
	private AlliancePayItem item;
	/**
	 * Set by deleteCard each time before it picks the request; setVirtualOrPhysicalLayout works
	 * from its own local flag of the same name instead.
	 */
	private Boolean isVirtualTag = false;

	/**
	 * Shared by charge history and transactions; RESULT_FIRST_USER from either is the
	 * session-expired signal, so it is passed up to the caller and this screen closes too.
	 */
	private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
		if (result.getResultCode() == RESULT_FIRST_USER) {
			setResult(RESULT_FIRST_USER);
			finish();
		}
	});

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityMyAlliancePayDetailBinding.inflate(getLayoutInflater());

		this.setContentView(binding.getRoot());
		this.setActionBar(R.string.my_alliance_pay_title);
		// If the extra is missing, item is null and setAlliancePay does nothing, leaving the
		// layout unbound.
		item = (AlliancePayItem) getIntent().getSerializableExtra(EXTRA_ITEM);
		setAlliancePay(item);
	}

	private void setAlliancePay(final AlliancePayItem item) {
		if (item != null) {
			// An alias counts only if it is non-null, not blank and not "unknown" in any case; for
			// example "  " or "UNKNOWN" shows the add-alias prompt instead.
			final Boolean txvAliasNotEmpty = (item.getAlias() != null
					&& !item.getAlias().trim().isEmpty()
					&& !item.getAlias().equalsIgnoreCase("unknown"));
			if (txvAliasNotEmpty) {
				binding.txvAlias.setText(item.getAlias());
			} else {
				binding.txvAlias.setText(getString(R.string.my_alliance_add_alias));
			}

			// Shows the balance cached in the item, or 0 when it is null, until getBalance
			// replaces it with the server value.
			binding.txvPendingBalance.setText(getString(R.string.alliance_pay_pending_balance, item.getPendingBalance() != null ? item.getPendingBalance().doubleValue() : 0d));
			binding.txvPendingBalance.setOnClickListener(v -> goToMoreInfoBalance());
			binding.txvAlias.setOnClickListener(v -> showAliasDialog());
			binding.btnCharges.setOnClickListener(v -> goToChargeHistory());
			binding.btnTransactions.setOnClickListener(v -> goToTransactions());
			// Hides Delete when storage holds one card or fewer; setVirtualOrPhysicalLayout runs
			// afterwards and shows it again for a virtual tag, so the call order here matters.
			binding.btnDelete.setVisibility(StateStorage.getInstance(this).getClientCardList().size() <= 1 ? View.GONE : View.VISIBLE);

			getBalance(item.getIdCard());
			setVirtualOrPhysicalLayout(item);

		}
	}

	private void setVirtualOrPhysicalLayout(AlliancePayItem item) {
		//Si es virtual indicamos que se puede borrar;
		final Boolean isVirtualTag = item.getType() != null && item.getType().equalsIgnoreCase("Virtual Tag");
		if (isVirtualTag) {
			binding.imvAlliancePay.setImageDrawable(getDrawable(R.drawable.ic_vtag));
			binding.btnDelete.setVisibility(View.VISIBLE);
			binding.txvAlliancePay.setText(getString(R.string.alliance_pay_virtual_detail, item.getAlliancePay()));
			binding.btnDelete.setText(getString(R.string.my_alliance_pay_delete_virtual));
		} else {
			binding.txvAlliancePay.setText(getString(R.string.alliance_pay_detail, item.getAlliancePay()));
			binding.btnDelete.setText(getString(R.string.my_alliance_pay_delete));
		}
		// The listener captures the local flag so the dialog text matches the layout chosen here.
		binding.btnDelete.setOnClickListener(v -> showDeleteDialog(isVirtualTag));
	}


	/*
	-------------------------------
	 GO TO MORE INFO ZONE
	-------------------------------
	*/
	private void goToMoreInfoBalance() {
		startActivity(new Intent(this, MoreInfoWebViewActivity.class)
				.putExtra("extra_name_title", getString(R.string.faq_title_balance))
				.putExtra("extra_name_url", getString(R.string.app_faq_balance)));
	}


	/*
	-------------------------------
	 DELETE CARD ZONE
	-------------------------------
	*/

	private void showAliasDialog() {
		// This local binding belongs to the dialog and hides the activity's binding field inside
		// this method.
		final DialogAliasBinding binding = DialogAliasBinding.inflate(getLayoutInflater());

		new MaterialAlertDialogBuilder(this)
				.setBackground(getDrawable(R.drawable.bg_alert_dialog_bg))
				.setTitle(R.string.change_alias_dialog_title)
				.setMessage(R.string.change_alias_dialog_msg)
				.setPositiveButton(R.string.change_alias_dialog_btn_pos, (dialog, which) -> {
					// Trimmed first, so an alias of only spaces reaches isAliasValid as empty and
					// is rejected.
					final String alias = binding.edtAlias.getText().toString().trim();
					if (isAliasValid(alias))
						changeAliasWs(alias);
				})
				.setNegativeButton(R.string.change_alias_dialog_btn_neg, null)
				.setView(binding.getRoot())
				.show();
	}

	private boolean isAliasValid(String alias) {
		// Only emptiness is checked; any non-empty text is sent to the server as it is.
		final boolean aliasIsOk = !alias.isEmpty();
		if (!aliasIsOk)
			showToast(R.string.error_alias_empty);

		return aliasIsOk;
	}

	private void goToChargeHistory() {
		launcher.launch(new Intent(this, ChargeHistoryActivity.class)
				.putExtra("extra_alliance_pay", item));
	}

	private void goToTransactions() {
		final Intent intent = new Intent(this, TransactionsActivity.class);
		intent.putExtra("extra_alliance_pay_id_card", item.getIdCard());
		launcher.launch(intent);
	}

	private void showDeleteDialog(boolean isVirtual) {
		final String message = getString(isVirtual ? R.string.delete_card_dialog_virtual_msg : R.string.delete_card_dialog_msg, item.getAlliancePay());
		final Integer titleId = isVirtual ? R.string.delete_card_dialog_virtual_title : R.string.delete_card_dialog_title;
		new MaterialAlertDialogBuilder(this)
				.setBackground(getDrawable(R.drawable.bg_alert_dialog_bg))
				.setTitle(titleId)
				.setMessage(message)
				.setPositiveButton(R.string.delete_card_dialog_btn_pos, (dialog, which) -> deleteCard())
				.setNegativeButton(R.string.delete_card_dialog_btn_neg, null)
				.show();
	}

	private void deleteCard() {
		// The type check is repeated at delete time and stored in the field: a virtual tag is
		// removed by its card value turned into a string, any other card by its idCard.
		if (isVirtualTag = (item.getType() != null && item.getType().equalsIgnoreCase("Virtual Tag"))) {
			removeVtagWs(item.getCard()+"");
		} else {
			deleteCardWs();
		}
	}

	private void getBalance(Integer idCard) {
		// Authenticated with the client JWT from StateStorage; the reply arrives later through the
		// callback.
		final Call<WsGetPendingBalanceResponseVo> call = ApiAllianceAdapter.getApiService().getPendingBalanceWS("CODE100", StateStorage.getInstance(this).getClientJWT(), new WsGetPendingBalanceRequestVo(idCard));
		call.enqueue(new ApiAllianceCallback<WsGetPendingBalanceResponseVo>(call.request(), "GET BALANCE", getApplicationContext()) {

			@Override
			public void onSuccess(Call<WsGetPendingBalanceResponseVo> call, Response<WsGetPendingBalanceResponseVo> response) {
				// Only a successful reply with a body changes the label; onError is empty, so on
				// failure the cached balance from the item stays on screen.
				if (response.isSuccessful()) {
					final WsGetPendingBalanceResponseVo body = response.body();
					if (body != null) {
						binding.txvPendingBalance.setText(getString(R.string.alliance_pay_pending_balance, body.getPendingBalance() != null ? body.getPendingBalance().floatValue() : 0f));
					}
				}
			}

			@Override
			public void onError(String err) {

			}

			@Override
			public void onExpiredSession(String err) {
				showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
			}
		});
	}

	/**
	 * No loading indicator here; on success the label shows the new alias and RESULT_OK is set, so
	 * the list screen refetches its cards when this screen returns.
	 */
	private void changeAliasWs(final String alias) {
		final Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().changeAliasWS("CODE100",
				StateStorage.getInstance(this).getClientJWT(),
				new WsChangeAliasRequestVo(alias, item.getIdCard()));

		call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "CHANGE ALIAS", getApplicationContext()) {

			@Override
			public void onSuccess(final Call<WsResponseVo> call, final Response<WsResponseVo> response) {
				binding.txvAlias.setText(alias);
				setResult(Activity.RESULT_OK);
				// Started without a request code, so dismissing it does not close this screen.
				showChangeAliasResponseOK();
			}

			@Override
			public void onError(final String err) {
				showResponseError(getString(R.string.change_alias_dialog_error_title),
						getString(R.string.change_alias_dialog_error_message, err == null ? "" : err));
			}

			@Override
			public void onExpiredSession(final String err) {
				showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
			}
		});
	}

	private void deleteCardWs() {
		// The loading indicator is hidden again in each of the three callbacks.
		this.showLoading();
		final Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().deleteCardWS("CODE100",
				StateStorage.getInstance(this).getClientJWT(),
				new WsDeleteCardRequestVo(item.getIdCard()));
		call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "DELETE CARD", getApplicationContext()) {

			@Override
			public void onSuccess(final Call<WsResponseVo> call, final Response<WsResponseVo> response) {
				hideLoading();
				// The card leaves local storage before the confirmation; dismissing that dialog
				// returns through REQUEST_CODE_DIALOG_OK and closes with RESULT_OK.
				deleteFromStorage(item.getIdCard());
				showDeleteResponseOK(false);
			}

			@Override
			public void onError(final String err) {
				hideLoading();
				showResponseError(getString(R.string.delete_card_dialog_error_title),
						getString(R.string.delete_card_dialog_error_message, err == null ? "" : err));
			}

			@Override
			public void onExpiredSession(final String err) {
				hideLoading();
				showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);

			}
		});
	}

	/**
	 * Removes the first stored card whose idCard matches and persists the list; the flag stops the
	 * loop right after removal, so indexing the shrunk list is never reached, and with no match
	 * storage is left unchanged.
	 */
	private void deleteFromStorage(Integer idCard) {

		final List<WsCardVo> list = StateStorage.getInstance(this).getClientCardList();
		Boolean isCompleted = false;

		for (int i = 0; i < list.size() && !isCompleted; i++) {
			final WsCardVo alliancePay = list.get(i);

			// Compares int values rather than the Integer objects, so equal ids match even when
			// they are different boxed instances.
			if (alliancePay.getIdCard().intValue() == idCard.intValue()) {
				list.remove(alliancePay);
				StateStorage.getInstance(this).setClientCardList(list);
				StateStorage.getInstance(this).saveState(this);
				isCompleted = true;
			}
		}
	}

	/*
	-------------------------------
	 RESPONSE ZONE
	-------------------------------
	*/

	private void showResponseError(String title, String message) {
		// When the build flag is set, the product name is replaced in the message only; the title
		// is left as passed.
		if (BuildConfig.isIzaga)
			message = message.replace("AlliancePay", "IzagaPay");

		final Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
		intent.putExtra("ExtraNameAlertDialogTitle", title);
		intent.putExtra("ExtraNameAlertDialogMessage", message);
		intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.delete_card_dialog_error_button));
		intent.putExtra("ExtraNameAlertDialogIsCancelable", false);

		// Uses the error request code, which onActivityResult ignores, so the user stays on this
		// screen after the error.
		startActivityForResult(intent, REQUEST_CODE_DIALOG_ERROR);
	}

	private void showChangeAliasResponseOK() {
		final Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
		intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.change_alias_dialog_success_title));
		intent.putExtra("ExtraNameAlertDialogMessage", getString(R.string.change_alias_dialog_success_message));
		intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.change_alias_dialog_success_button));
		intent.putExtra("ExtraNameAlertDialogIsCancelable", false);

		startActivity(intent);
	}

	private void showDeleteResponseOK(boolean isVirtual) {
		String title;
		String message;
		// Virtual tags get their own title and message; other cards get the card-deleted strings.
		if(isVirtual){
			title = getString(R.string.delete_card_dialog_deleted_card_virtual_title);
			message = getString(R.string.delete_card_dialog_deleted_card_virtual_message);
		}else{
			title = getString(R.string.delete_card_dialog_deleted_card_message);
			message = getString(R.string.delete_card_dialog_deleted_card_message);
		}
		if (BuildConfig.isIzaga)
			message = message.replace("AlliancePay", "IzagaPay");

		final Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
		intent.putExtra("ExtraNameAlertDialogTitle", title);
		intent.putExtra("ExtraNameAlertDialogMessage", message);
		intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.delete_card_dialog_deleted_card_button));
		intent.putExtra("ExtraNameAlertDialogIsCancelable", false);

		// Its result comes back as REQUEST_CODE_DIALOG_OK, which closes this screen with
		// RESULT_OK.
		startActivityForResult(intent, REQUEST_CODE_DIALOG_OK);
	}

	/*
	-------------------------------
	 ON ACTIVITY RESULT ZONE
	-------------------------------
	*/

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result from the session-expired dialog is turned into RESULT_FIRST_USER, so the
		// caller closes as well.
		if (requestCode == REQUEST_CODE_SESSION_EXPIRED) {
			setResult(RESULT_FIRST_USER);
			finish();
		} else if (requestCode == REQUEST_CODE_DIALOG_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	/*
	-------------------------------
	 DELETE VTAG ZONE
	-------------------------------
	*/

	private void removeVtagWs(final String name) {
		this.showLoading();
		final Call<WsResponseVo> call = ApiAllianceAdapter.getApiService()
				.removeVTag("CODE100",
						StateStorage.getInstance(this).getClientJWT(),
						new WsVTagRemoveRequestVo(name, null));

		log("Borrando en servidor el file: " + name + "...");
		call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "DELETE VTAG", getApplicationContext()) {

			@Override
			public void onSuccess(final Call<WsResponseVo> call, final Response<WsResponseVo> response) {
				hideLoading();
				// Only HTTP 200 is handled; a 200 whose body carries a non-empty msgError is still
				// shown as a failed deletion.
				if (response.code() == 200) {
					final String error = response.body().getMsgError();
					if (error != null && error.length() > 0) {
						log("FALLO EN EL BORRADO:" + error);
						showResponseError(getString(R.string.delete_card_dialog_error_title),
								getString(R.string.delete_card_dialog_error_message, error));
						hideLoading();
					} else {
						log("VTAG BORRADO en servidor el file: " + name + "...");
						// Local storage is updated at once, while the sync and the confirmation
						// wait for the delay below.
						deleteFromStorage(item.getIdCard());


						//Sincronizamos con el backend tras el borrado y mostramos el resultado.
						final Handler handler = new Handler();
						// After 1500 ms the manager syncs with the backend and then the
						// virtual-tag confirmation opens, which in turn closes this screen with
						// RESULT_OK.
						handler.postDelayed(() -> {
							mManager.synchronizeWithBackend();
							showDeleteResponseOK(true);
						}, 1500);
					}
				}
			}

			@Override
			public void onError(final String err) {
				hideLoading();
				// A null error is shown as an empty string in the same message.
				if(err != null){
					showResponseError(getString(R.string.delete_card_dialog_error_title),
							getString(R.string.incident_dialog_error_message, err));
				}else{
					showResponseError(getString(R.string.delete_card_dialog_error_title),
							getString(R.string.incident_dialog_error_message, ""));
				}
			}

			@Override
			public void onExpiredSession(final String err) {
				hideLoading();
				log("FALLO EN EL BORRADO: sesión expirada");
				showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
			}
		});
	}
}
