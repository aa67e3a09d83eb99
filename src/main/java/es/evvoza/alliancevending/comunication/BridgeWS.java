/*
 * Wraps five backend endpoints (machine check, article groups, articles, article images and menu)
 * behind one shared instance. Each method gets the Retrofit service from ApiAllianceAdapter and
 * builds a call with the constant "CODE100", the client JWT from StateStorage and the caller's
 * payload. It then enqueues that call with an ApiAllianceCallback labelled for the endpoint. Each
 * anonymous subclass only forwards onSuccess, onError or onExpiredSession to the caller's
 * BaseWS.Callback unchanged. Results therefore arrive asynchronously; the methods themselves
 * return nothing.
 */
package es.evvoza.alliancevending.comunication;

import android.content.Context;

import es.evvoza.alliancevending.StateStorage;
import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCheckMachineRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetArticleGroupRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetArticleGroupResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetArticleRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetArticleResponseVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class BridgeWS extends BaseWS {

    private BridgeWS() {
    }

    /**
     * Created lazily by getInstance on first use. The class holds no other fields, so every caller
     * shares the same stateless object.
     */
    private static BridgeWS instance;

    /**
     * The first call constructs the instance and later calls return that same object; the private
     * constructor leaves this accessor as the only way to obtain one.
     */
    public static BridgeWS getInstance() {
        if (instance == null) {
            instance = new BridgeWS();
        }
        return instance;
    }

    public void checkMachine(final Context context,
                             WsCheckMachineRequestVo requestVo, final Callback<WsResponseVo> responseCallback) {

        // The JWT is looked up each time a call is built rather than stored here, so whatever
        // getClientJWT returns at that moment is what gets sent.
        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().checkMachine(
                "CODE100",
                StateStorage.getInstance(context).getClientJWT(),
                requestVo);

        // enqueue runs the request asynchronously. ApiAllianceCallback receives the built request
        // and the CHECK_MACHINE_WS label that identifies this endpoint.
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(),
                "CHECK_MACHINE_WS",
                context) {

            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                // Passes the Retrofit call and response through untouched; reading the body and
                // checking its fields is left to the caller.
                responseCallback.onSuccess(call, response);
            }

            @Override
            public void onError(String errorMessage) {
                responseCallback.onError(errorMessage);
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                responseCallback.onExpiredSession(errorMessage);
            }
        });
    }

    /**
     * Same flow as checkMachine, but it sends a WsGetArticleGroupRequestVo and yields a
     * WsGetArticleGroupResponseVo under the GET_ARTICLE_GROUPS_WS label.
     */
    public void getArticleGroups(final Context context,
                                 WsGetArticleGroupRequestVo requestVo, final Callback<WsGetArticleGroupResponseVo> responseCallback) {

        Call<WsGetArticleGroupResponseVo> call = ApiAllianceAdapter.getApiService().getArticleGroups(
                "CODE100",
                StateStorage.getInstance(context).getClientJWT(),
                requestVo);

        call.enqueue(new ApiAllianceCallback<WsGetArticleGroupResponseVo>(call.request(),
                "GET_ARTICLE_GROUPS_WS",
                context) {

            @Override
            public void onSuccess(Call<WsGetArticleGroupResponseVo> call, Response<WsGetArticleGroupResponseVo> response) {
                responseCallback.onSuccess(call, response);
            }

            @Override
            public void onError(String errorMessage) {
                responseCallback.onError(errorMessage);
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                responseCallback.onExpiredSession(errorMessage);
            }
        });
    }

    /**
     * Sends a WsGetArticleRequestVo to the articles service method. getArticleImages below takes
     * the same request and response types but calls a different service method with its own label.
     */
    public void getArticles(final Context context,
                            WsGetArticleRequestVo requestVo, final Callback<WsGetArticleResponseVo> responseCallback) {

        Call<WsGetArticleResponseVo> call = ApiAllianceAdapter.getApiService().getArticles(
                "CODE100",
                StateStorage.getInstance(context).getClientJWT(),
                requestVo);

        call.enqueue(new ApiAllianceCallback<WsGetArticleResponseVo>(call.request(),
                "GET_ARTICLES_WS",
                context) {

            @Override
            public void onSuccess(Call<WsGetArticleResponseVo> call, Response<WsGetArticleResponseVo> response) {
                responseCallback.onSuccess(call, response);
            }

            @Override
            public void onError(String errorMessage) {
                responseCallback.onError(errorMessage);
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                responseCallback.onExpiredSession(errorMessage);
            }
        });
    }

    public void getArticleImages(final Context context,
                            WsGetArticleRequestVo requestVo, final Callback<WsGetArticleResponseVo> responseCallback) {

        Call<WsGetArticleResponseVo> call = ApiAllianceAdapter.getApiService().getArticleImages(
                "CODE100",
                StateStorage.getInstance(context).getClientJWT(),
                requestVo);

        call.enqueue(new ApiAllianceCallback<WsGetArticleResponseVo>(call.request(),
                "GET_ARTICLE_IMAGES_WS",
                context) {

            @Override
            public void onSuccess(Call<WsGetArticleResponseVo> call, Response<WsGetArticleResponseVo> response) {
                responseCallback.onSuccess(call, response);
            }

            @Override
            public void onError(String errorMessage) {
                responseCallback.onError(errorMessage);
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                responseCallback.onExpiredSession(errorMessage);
            }
        });
    }

    /**
     * Unlike the other methods, this passes a bare machineCode string instead of a request object
     * and hands back the raw ResponseBody, so the caller must read and parse the body itself.
     */
    public void getMenuDetails(final Context context, String machineCode, final Callback<ResponseBody> responseCallback) {

        Call<ResponseBody> call = ApiAllianceAdapter.getApiService().getMenuWs(
                "CODE100",
                StateStorage.getInstance(context).getClientJWT(),
                machineCode);

        call.enqueue(new ApiAllianceCallback<ResponseBody>(call.request(),
                "GET_MENU_WS",
                context) {

            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                responseCallback.onSuccess(call, response);
            }

            @Override
            public void onError(String errorMessage) {
                responseCallback.onError(errorMessage);
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                responseCallback.onExpiredSession(errorMessage);
            }
        });
    }
}
