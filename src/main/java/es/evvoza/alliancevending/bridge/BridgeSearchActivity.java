/*
 * Lets the user find a vending machine. The search fragment reports a machine code, and the code
 * is checked with the backend. A valid machine opens BridgeMenuActivity with that code and this
 * screen finishes; a failed check shows a non-cancelable error dialog, and an expired session
 * opens the session dialog.
 */
package es.evvoza.alliancevending.bridge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import es.evvoza.alliancevending.AlertDialogActivity;
import es.evvoza.alliancevending.BaseActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.comm_models.WsCheckMachineRequestVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.comunication.BaseWS;
import es.evvoza.alliancevending.comunication.BridgeWS;
import es.evvoza.alliancevending.model.BridgeItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BridgeSearchActivity extends BaseActivity implements
        BridgeSearchFragment.OnFragmentBridgeSearchInteractionListener {

    private static final String TAG_FRAGMENT_BRIDGE_SEARCH = "tag_fragment_bridge_search";
    private static final String TAG_FRAGMENT_BRIDGE_LIST = "tag_fragment_bridge_list";
    /**
     * Request code passed to the base class's expired-session dialog.
     */
    private static final int REQUEST_CODE_SESSION_EXPIRED = 1011;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridge_search);
        setActionBar(R.string.bridge_title);
        setBridgeSearchFragment();
    }

    private void setBridgeSearchFragment() {
        // The search fragment is created by class through the base activity's goToFragment inside
        // the single content frame.
        goToFragment(TAG_FRAGMENT_BRIDGE_SEARCH, BridgeSearchFragment.class, R.id.id_frame_content_bridge);
    }

    private void setBridgeListFragment(List<BridgeItem> bridgeItems) {
        // Posted to the main looper so the fragment transaction runs on the UI thread even when
        // called from a network callback. An existing list fragment is reused by tag, and errors
        // are only printed.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                FragmentManager fm = getSupportFragmentManager();
                BridgeListFragment fragmentList = (BridgeListFragment) fm.findFragmentByTag(TAG_FRAGMENT_BRIDGE_LIST);
                if (fragmentList == null) {
                    fragmentList = BridgeListFragment.newInstance(bridgeItems);
                }
                fm.beginTransaction().replace(R.id.id_frame_content_bridge, fragmentList, TAG_FRAGMENT_BRIDGE_LIST).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void goToBridgeMenuActivity(String machineCode) {
        // The machine code travels under the extra key that BridgePayActivity also uses; this
        // screen finishes so Back does not return to the search.
        startActivity(
                new Intent(this, BridgeMenuActivity.class)
                        .putExtra("extra_machine_code", machineCode)
        );
        finish();
    }

    @Override
    public void onMachineFound(String machineCode) {
        // Every callback branch hides the loading indicator it shows here.
        showLoading();
        BridgeWS.getInstance().checkMachine(
                this,
                new WsCheckMachineRequestVo(machineCode),
                new BaseWS.Callback<WsResponseVo>() {
                    @Override
                    public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                        hideLoading();
                        // A non-2xx response or an empty body counts as an unknown machine and
                        // shows the error with an empty detail.
                        if (response.isSuccessful()) {
                            WsResponseVo wsResponseVo = response.body();
                            if (wsResponseVo != null) {
                                goToBridgeMenuActivity(machineCode);
                            } else {
                                showResponseError(getString(R.string.bridge_search_dialog_error_message, ""));
                            }
                        } else {
                            showResponseError(getString(R.string.bridge_search_dialog_error_message, ""));
                        }
                    }

                    @Override
                    public void onError(String message) {
                        hideLoading();
                        // The server's message is inserted into the formatted error text.
                        showResponseError(getString(R.string.bridge_search_dialog_error_message, message));
                    }

                    @Override
                    public void onExpiredSession(String message) {
                        hideLoading();
                        showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
                    }
                }
        );
    }

    private void showResponseError(String message) {
        startActivity(
                new Intent(this, AlertDialogActivity.class)
                        .putExtra("ExtraNameAlertDialogTitle", getString(R.string.bridge_search_dialog_error_title))
                        .putExtra("ExtraNameAlertDialogMessage", message == null ? "" : message)
                        .putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.bridge_search_dialog_error_button))
                        .putExtra("ExtraNameAlertDialogIsCancelable", false)
        );
    }

    /**
     * The search fragment's success notification needs no action here.
     */
    @Override
    public void onBridgeSearchSuccessfulInteractionListener() {
    }
}
