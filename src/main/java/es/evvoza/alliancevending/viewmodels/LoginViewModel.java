/*
 * Copies a login or card-list response into the StateStorage passed in, then persists it by
 * calling saveState with the given Context. The view model also exposes a login-success flag that
 * starts false.
 */
package es.evvoza.alliancevending.viewmodels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import es.evvoza.alliancevending.StateStorage;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.comm_models.WsGetCardsResponseVo;
import es.evvoza.alliancevending.comm_models.WsLoginResponseVo;

import java.util.List;

public class LoginViewModel extends ViewModel {

    private final MutableLiveData<Boolean> wasLoginSuccessful;

    public LoginViewModel() {

        this.wasLoginSuccessful = new MutableLiveData<>();

        this.wasLoginSuccessful.setValue(false);
    }

    public void saveLoginData(WsLoginResponseVo wsLoginResponseVo, String pass, StateStorage stateStorage, Context context) {

        // The stored email is read before setClientEmail below overwrites it, so the previous
        // account can be compared with the new one.
        String previousClientId = stateStorage.getClientEmail();

        stateStorage.setClientJWT(wsLoginResponseVo.getJwt());
        stateStorage.setClientName(wsLoginResponseVo.getName());
        stateStorage.setClientLastName(wsLoginResponseVo.getLastName());
        stateStorage.setClientIdArea(wsLoginResponseVo.getIdArea());
        // Only the number 1 becomes true, and any other value becomes false; the ticket status
        // likewise maps only the string "1" to true.
        stateStorage.setNotificationEnabled(wsLoginResponseVo.getEnabledNotifications() == 1);
        stateStorage.setTicketStatus(wsLoginResponseVo.getMonthlyTicketStatus().equals("1"));
        stateStorage.setClientPhone(wsLoginResponseVo.getPhone());

        // With no stored email, the biometric status is kept. It is reset to inactive only when a
        // different user id logs in over a previously stored one.
        if (previousClientId != null) {
            if (!(previousClientId.equals(wsLoginResponseVo.getUserId()))) {
                stateStorage.setBiometricStatus(StateStorage.BIOMETRIC_INACTIVE);
            }
        }

        stateStorage.setClientEmail(wsLoginResponseVo.getUserId());
        stateStorage.setClientPass(pass);

        List<WsCardVo> cardList = wsLoginResponseVo.getCardList();

        // An empty list leaves any previously stored cards in place rather than clearing them.
        if (!cardList.isEmpty()) {
            stateStorage.setClientCardList(cardList);
        }

        stateStorage.saveState(context);
    }

    public void saveBiometricData(StateStorage stateStorage, Context context) {
        stateStorage.setBiometricStatus(StateStorage.BIOMETRIC_ACTIVE);
        stateStorage.saveState(context);
    }

    public void saveWsCardResponse(StateStorage stateStorage, WsGetCardsResponseVo wsGetCardsResponseVo, Context context) {
        List<WsCardVo> cardList = wsGetCardsResponseVo.getListCards();

        // When the response has no cards, neither the stored card list is changed nor saveState is
        // called.
        if (!cardList.isEmpty()) {
            stateStorage.setClientCardList(cardList);
            stateStorage.saveState(context);
        }
    }

    public MutableLiveData<Boolean> getWasLoginSuccessful() {
        return wasLoginSuccessful;
    }

    public void setWasLoggingSuccessful(Boolean wasLoginSuccessful) {
        this.wasLoginSuccessful.setValue(wasLoginSuccessful);
    }
}
