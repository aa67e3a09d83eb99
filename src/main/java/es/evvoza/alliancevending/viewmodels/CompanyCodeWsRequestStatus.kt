/*
 * Holds the outcome of one tag web-service call, where null flags mean no result yet.
 */
package es.evvoza.alliancevending.viewmodels

import es.evvoza.alliancevending.comm_models.WSTagStatusVo

import retrofit2.Response

data class CompanyCodeWsRequestStatus(
    val isSuccess:Boolean? = null,
    val response: Response<WSTagStatusVo>? = null,
    val isError:Boolean? = null,
    val errorMessage:String? = null
)
