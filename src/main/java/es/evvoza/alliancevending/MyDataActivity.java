/*
 * Shows the user's data screens inside a navigation host and checks the stored session token each
 * time the activity is created. The fragments' listener callbacks move between the main data
 * screen, the edit screen and the password screen. When the token check reports an expired
 * session, a dialog is shown, and its result closes this activity with RESULT_FIRST_USER.
 */
package es.evvoza.alliancevending;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCheckTokenRequestVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.databinding.ActivityMyDataBinding;

import retrofit2.Call;
import retrofit2.Response;

public class MyDataActivity extends BaseActivity implements MyDataMainFragment.Listener, MyDataPasswordFragment.Listener {

    /**
     * Ties the expired-session dialog to onActivityResult, which finishes this activity when this
     * code returns.
     */
    public final static int REQUEST_CODE_SESSION_EXPIRED = 114;

    //VIEW BINDING
    private ActivityMyDataBinding binding;

    //NAVIGATION CONTROLLER
    private NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMyDataBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setupUI();
        // Runs after setContentView because the navigation host fragment comes from the inflated
        // layout.
        setNavController();
    }

    private void setupUI() {
        setActionBar(R.string.title_my_data);
        // The token check is asynchronous, so the screen is usable before its answer arrives.
        checkToken();
    }

    private void setNavController() {
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(binding.container.getId());
        // If the container holds no fragment, navController stays null.
        if (navHostFragment != null) {
            navController = ((NavHostFragment) navHostFragment).getNavController();
        }
    }

    private void checkToken() {
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        // Sends the stored JWT and the stored email, with the code string passed as it stands.
        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().checkToken("CODE100",
                stateStorage.getClientJWT(),
                new WsCheckTokenRequestVo(stateStorage.getClientEmail()));
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "CHECK TOKEN", getApplicationContext()) {


            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {

            }

            @Override
            public void onError(String error) {

            }

            // Of the three outcomes, only an expired session leads to a visible reaction: the
            // session-expired dialog.
            @Override
            public void onExpiredSession(String error) {
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void goToEditData() {
        navController.navigate(R.id.my_data_edit_fragment);
    }

    @Override
    public void goToEditCredentials() {
        navController.navigate(R.id.my_data_password_fragment);
    }

    @Override
    public void goToDataMain() {
        // Returns to the previous destination on the navigation back stack, which is the main data
        // screen when the user came from it.
        navController.popBackStack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result for this request code ends the activity with RESULT_FIRST_USER, whatever
        // resultCode the dialog returned.
        if (requestCode == REQUEST_CODE_SESSION_EXPIRED) {
            setResult(Activity.RESULT_FIRST_USER);
            finish();
        }

    }

}
