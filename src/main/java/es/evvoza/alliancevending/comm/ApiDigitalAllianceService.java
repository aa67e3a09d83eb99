/*
 * Retrofit interface with one call: a POST of the pay check body to checkap, relative to its
 * Retrofit base URL, sending no API or JWT header.
 */
package es.evvoza.alliancevending.comm;

import es.evvoza.alliancevending.comm_models.WsCheckAlliancePayRequestVo;
import es.evvoza.alliancevending.comm_models.WsCheckAlliancePayResponseVo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Define the services to use in the API
 */
public interface ApiDigitalAllianceService {
    @POST("checkap")
    Call<WsCheckAlliancePayResponseVo> checkAlliancePayWS(@Body WsCheckAlliancePayRequestVo body);

}
