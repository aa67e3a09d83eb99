/*
 * Holds the data that a multi-step account sign-up collects and shares it between screens through
 * LiveData. Setters change the single new-account and activation request objects in place and then
 * re-post them so observers refresh. The three Retrofit calls are built when the view model is
 * created and point at those same request objects. Only the resend-code call is rebuilt, each time
 * the email changes. lastStep starts at 1 and prefixData starts at null until a step sets them.
 */
package es.evvoza.alliancevending.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm_models.WsActivateAccountRequestVo;
import es.evvoza.alliancevending.comm_models.WsNewAccountRequestVo;
import es.evvoza.alliancevending.comm_models.WsResendCodeActivateAccountRequestVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;

import retrofit2.Call;

public class CreateAccountSharedViewModel extends ViewModel {

    private MutableLiveData<WsNewAccountRequestVo> userData = new MutableLiveData<>(new WsNewAccountRequestVo());
    private MutableLiveData<WsActivateAccountRequestVo> activateAccountData = new MutableLiveData<>(new WsActivateAccountRequestVo());
    private MutableLiveData<String> prefixData = new MutableLiveData<>(null);
    private MutableLiveData<Integer> lastStep = new MutableLiveData<>(1);

    /**
     * The request bodies passed here are the objects held in userData and activateAccountData. The
     * setters edit those objects rather than replace them, so these calls carry later field
     * changes without being rebuilt.
     */
    private Call<WsResponseVo> createAccountCall = ApiAllianceAdapter.getApiService().newAccountWS("CODE100", userData.getValue());
    private Call<WsResponseVo> activateAccountCall = ApiAllianceAdapter.getApiService().activateAccountWS("CODE100", activateAccountData.getValue());
    /**
     * This call is built from the email of the fresh request object, before any step has called
     * setEmail; setEmail replaces it.
     */
    private Call<WsResponseVo> resendCodeCall = ApiAllianceAdapter.getApiService().resendCodeActivateAccountWS("CODE100", new WsResendCodeActivateAccountRequestVo(userData.getValue().getEmail()));

    public Call<WsResponseVo> getActivateAccountCall() {
        return activateAccountCall;
    }

    public Call<WsResponseVo> getCreateAccountCall() {
        return createAccountCall;
    }

    public Call<WsResponseVo> getResendCodeCall() {
        return resendCodeCall;
    }

    public MutableLiveData<String> getPrefixData() {
        return prefixData;
    }

    public void setPrefix(String prefix) {
        prefixData.setValue(prefix);
    }

    public MutableLiveData<WsActivateAccountRequestVo> getActivateAccountData() {
        return activateAccountData;
    }

    /**
     * This relies on activateAccountData never holding null, which stays true because only these
     * setters write it, and they write back the value they read.
     */
    public void setPass(String pass) {
        WsActivateAccountRequestVo currentUserData = activateAccountData.getValue();
        currentUserData.setPass(pass);

        // Posting the same edited object again is what notifies observers; without this line they
        // would not see the change.
        activateAccountData.setValue(currentUserData);
    }

    public void setCode(String code) {
        WsActivateAccountRequestVo currentUserData = activateAccountData.getValue();
        currentUserData.setCode(code);

        activateAccountData.setValue(currentUserData);
    }

    public LiveData<WsNewAccountRequestVo> getUserData() {
        return userData;
    }

    public void setEmail(String email) {
        WsNewAccountRequestVo currentUserData = userData.getValue();
        currentUserData.setEmail(email);

        userData.setValue(currentUserData);
        // A new call is needed because the resend request is built from the email value itself, so
        // the old call would keep the previous address.
        resendCodeCall = ApiAllianceAdapter.getApiService().resendCodeActivateAccountWS("CODE100", new WsResendCodeActivateAccountRequestVo(email));
    }

    public void setLastName(String lastName) {
        WsNewAccountRequestVo currentUserData = userData.getValue();
        currentUserData.setSurname(lastName);

        userData.setValue(currentUserData);
    }

    public void setFirstName(String firstName) {
        WsNewAccountRequestVo currentUserData = userData.getValue();
        currentUserData.setName(firstName);

        userData.setValue(currentUserData);
    }

    public void setPhone(String prefix, String number) {
        WsNewAccountRequestVo currentUserData = userData.getValue();
        // Prefix and number are joined with no separator, so "+34" and "600111222" give
        // "+34600111222".
        currentUserData.setPhone(prefix + number);

        userData.setValue(currentUserData);
    }

    public void setArea(Integer areaId) {
        WsNewAccountRequestVo currentUserData = userData.getValue();
        currentUserData.setIdArea(areaId);

        userData.setValue(currentUserData);
    }

    public void setLastStep(Integer lastStepValue) {
        lastStep.setValue(lastStepValue);
    }

    public MutableLiveData<Integer> getLastStep() {
        return lastStep;
    }
}
