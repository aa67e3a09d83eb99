package es.evvoza.alliancevending.comunication;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Base for the singleton web-service wrappers. It holds only the shared three-way callback
 * contract.
 */
public abstract class BaseWS {

    /**
     * Callback for all the WS calls.
     *
     * @param <T> The type parameter (e.g WsResponseVo, WsLoginResponseVo....)
     */
    public interface Callback<T> {
        void onSuccess(Call<T> call, Response<T> response);

        void onError(String errorMessage);

        void onExpiredSession(String errorMessage);
    }
}
