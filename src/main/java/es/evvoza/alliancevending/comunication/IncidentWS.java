/*
 * Sends refund requests through the same Retrofit and ApiAllianceCallback path as the other WS
 * singletons, with one recovery step. When the error text contains a specific phrase and the till
 * code starts with 410, the till code in the request is rewritten with MachineItem.getNum. The
 * same request is then sent again with the same callback, so the caller sees only the outcome of
 * the resent call.
 */
package es.evvoza.alliancevending.comunication;

import android.content.Context;

import es.evvoza.alliancevending.StateStorage;
import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCreateRefundsRequestVo;
import es.evvoza.alliancevending.comm_models.WsCreateRefundsResponseVo;
import es.evvoza.alliancevending.model.MachineItem;

import retrofit2.Call;
import retrofit2.Response;

public class IncidentWS extends BaseWS {

    /**
     * Label passed to ApiAllianceCallback to identify this endpoint.
     */
    private static final String CREATE_REFUNDS_WS = "CREATE REFOUNDS";

    private IncidentWS() {
    }

    private static IncidentWS instance;

    public static IncidentWS getInstance() {
        if (instance == null) {
            instance = new IncidentWS();
        }
        return instance;
    }

    public void sendCreateRefundsCall(final Context context,
                                      final WsCreateRefundsRequestVo request, final Callback<WsCreateRefundsResponseVo> responseCallback) {

        Call<WsCreateRefundsResponseVo> call = ApiAllianceAdapter.getApiService().createRefundsWS(
                "CODE100",
                StateStorage.getInstance(context).getClientJWT(),
                request);

        call.enqueue(new ApiAllianceCallback<WsCreateRefundsResponseVo>(call.request(),
                CREATE_REFUNDS_WS,
                context) {

            @Override
            public void onSuccess(Call<WsCreateRefundsResponseVo> call, Response<WsCreateRefundsResponseVo> response) {
                responseCallback.onSuccess(call, response);
            }

            @Override
            public void onError(String errorMessage) {
                // The request is modified in place and reused, so the caller's
                // WsCreateRefundsRequestVo object carries the rewritten till code afterwards.
                if (isMachineCodeError(errorMessage, request)) {
                    fixMachineCode(request);
                    //When fixing the machine we call again the WS
                    IncidentWS.getInstance().sendCreateRefundsCall(context, request, responseCallback);
                } else {
                    responseCallback.onError(errorMessage);
                }
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                responseCallback.onExpiredSession(errorMessage);
            }
        });
    }

    //region Helper methods

    private boolean isMachineCodeError(String errorMessage, WsCreateRefundsRequestVo request) {
        // All three conditions must hold: a non-null message, a message containing "indicada no
        // existe", and a till code whose text form begins with 410. The null check stops contains
        // from throwing.
        return errorMessage != null     &&
                errorMessage.contains("indicada no existe") &&
                request.getTillCode().toString().startsWith("410");
    }


    private void fixMachineCode(WsCreateRefundsRequestVo request) {
        // Converts the till code to text and stores whatever MachineItem.getNum returns for it
        // when called with the flag true.
        request.setTillCode(MachineItem.getNum(request.getTillCode().toString(), true));
    }

    //endregion
}
