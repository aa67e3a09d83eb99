package es.evvoza.alliancevending.comm;

import es.evvoza.alliancevending.comm_models.WSRegisterVTagStatusVo;
import es.evvoza.alliancevending.comm_models.WSTagStatusVo;
import es.evvoza.alliancevending.comm_models.WSVTagInfoVo;
import es.evvoza.alliancevending.comm_models.WSVTagStatusRequestVo;
import es.evvoza.alliancevending.comm_models.WSVirtualTagScanQrVo;
import es.evvoza.alliancevending.comm_models.WsActivateAccountRequestVo;
import es.evvoza.alliancevending.comm_models.WsAssignCardRequestVo;
import es.evvoza.alliancevending.comm_models.WsAssignCardResponseVo;
import es.evvoza.alliancevending.comm_models.WsChangeAliasRequestVo;
import es.evvoza.alliancevending.comm_models.WsChangePhoneRequestVo;
import es.evvoza.alliancevending.comm_models.WsCheckAlliancePayRequestVo;
import es.evvoza.alliancevending.comm_models.WsCheckAlliancePayResponseVo;
import es.evvoza.alliancevending.comm_models.WsCheckCodeRequestVo;
import es.evvoza.alliancevending.comm_models.WsCheckEmailVerifiedResponseVo;
import es.evvoza.alliancevending.comm_models.WsCheckMachineRequestVo;
import es.evvoza.alliancevending.comm_models.WsCheckTokenRequestVo;
import es.evvoza.alliancevending.comm_models.WsCreateRefundsRequestVo;
import es.evvoza.alliancevending.comm_models.WsCreateRefundsResponseVo;
import es.evvoza.alliancevending.comm_models.WsDeleteAccountRequestVo;
import es.evvoza.alliancevending.comm_models.WsDeleteCardRequestVo;
import es.evvoza.alliancevending.comm_models.WsDraftPaymentCCRequestVo;
import es.evvoza.alliancevending.comm_models.WsDraftPaymentRequest5Vo;
import es.evvoza.alliancevending.comm_models.WsDraftResponseVo;
import es.evvoza.alliancevending.comm_models.WsEnableNotificationsRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetAreasResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetArticleGroupRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetArticleGroupResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetArticleRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetArticleResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetBalanceRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetBalanceResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetCardsResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetChargesResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetImagesActivesRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetImagesActivesResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetLastVersionsResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetNotificationsResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetPendingBalanceRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetPendingBalanceResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetRefundsResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetTransactionsRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetTransactionsResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetTypeDevicesResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetTypeImagesResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetTypesRefundsResponseVo;
import es.evvoza.alliancevending.comm_models.WsLogDigitalRequestVo;
import es.evvoza.alliancevending.comm_models.WsLoginRequestVo;
import es.evvoza.alliancevending.comm_models.WsLoginResponseVo;
import es.evvoza.alliancevending.comm_models.WsMonthlyTicketVoRequest;
import es.evvoza.alliancevending.comm_models.WsNewAccountDirectRequestVo;
import es.evvoza.alliancevending.comm_models.WsNewAccountRequestVo;
import es.evvoza.alliancevending.comm_models.WsNewPassRequestVo;
import es.evvoza.alliancevending.comm_models.WsReadNotificationRequestVo;
import es.evvoza.alliancevending.comm_models.WsRechargeCancelRequestVo;
import es.evvoza.alliancevending.comm_models.WsRechargeRegisterRequestVo;
import es.evvoza.alliancevending.comm_models.WsResendCodeActivateAccountRequestVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.comm_models.WsSendCheckAccountOffersRequestVo;
import es.evvoza.alliancevending.comm_models.WsSendCodeRequestVo;
import es.evvoza.alliancevending.comm_models.WsSendEmailRequestVo;
import es.evvoza.alliancevending.comm_models.WsSendTransactionsRequestVo;
import es.evvoza.alliancevending.comm_models.WsUpdatePassRequestVo;
import es.evvoza.alliancevending.comm_models.WsUpdateTokenFirebaseRequestVo;
import es.evvoza.alliancevending.comm_models.WsUpdateUserRequestVo;
import es.evvoza.alliancevending.comm_models.WsVTagRemoveRequestVo;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

/**
 * Define the services to use in the API
 */
public interface ApiAllianceService {

    // Define the services
    /**
     * Register a new account
     *
     * @param apikey Api key
     * @param body   All the information of the service (As a raw)
     * @return the response
     */
    @POST("account")
    Call<WsResponseVo> newAccountWS(@Header("API") String apikey,
                                    @Body WsNewAccountRequestVo body);

    /**
     * Register a new account
     *
     * @param apikey Api key
     * @param body   All the information of the service (As a raw)
     * @return the response
     */
    @POST("accountCreate")
    Call<WsResponseVo> newAccountDirectWS(@Header("API") String apikey,
                                          @Body WsNewAccountDirectRequestVo body);

    /**
     * Enable the account
     *
     * @param apikey Api key
     * @param body   All the information of the service (As a raw)
     * @return the response
     */
    @POST("account/activate")
    Call<WsResponseVo> activateAccountWS(@Header("API") String apikey,
                                         @Body WsActivateAccountRequestVo body);

    /**
     * Login in the app
     *
     * @param apikey Api key
     * @param body   All the information of the service (As a raw)
     * @return the response
     */
    @POST("login")
    Call<WsLoginResponseVo> loginWS(@Header("API") String apikey,
                                    @Body WsLoginRequestVo body);

    /**
     * Recover the password
     *
     * @param apikey Api key
     * @param body   All the information of the service (As a raw)
     * @return the response
     */
    @POST("reset_password")
    Call<WsResponseVo> newPassWS(@Header("API") String apikey,
                                 @Body WsNewPassRequestVo body);

    /**
     * Send the code
     *
     * @param apikey Api key
     * @param body   All the information of the service (As a raw)
     * @return the response
     */
    @POST("reset_password/send_code")
    Call<WsResponseVo> sendCodeWS(@Header("API") String apikey,
                                  @Body WsSendCodeRequestVo body);

    /**
     * Check the code
     *
     * @param apikey Api key
     * @param body   All the information of the service (As a raw)
     * @return the response
     */
    @POST("reset_password/check_code")
    Call<WsResponseVo> checkCodeWS(@Header("API") String apikey,
                                   @Body WsCheckCodeRequestVo body);

    /**
     * Unlike the account and reset-password calls above, this one also sends the JWT header.
     * Retrofit omits a header whose value is null, so a missing token sends no JWT header.
     */
    @POST("contact_message")
    Call<WsResponseVo> sendEmailWS(@Header("API") String apikey,
                                   @Header("JWT") String jwt,
                                   @Body WsSendEmailRequestVo body);

    /**
     * Resend the code
     *
     * @param apikey Api key
     * @param body   All the information of the service (As a raw)
     * @return the response
     */
    @POST("send_sms")
    Call<WsResponseVo> resendCodeActivateAccountWS(@Header("API") String apikey,
                                                   @Body WsResendCodeActivateAccountRequestVo body);

    /**
     * Get balance
     *
     * @param apikey Api key
     * @param body   All the information of the service (As a raw)
     * @return the response
     */
    @POST("balance")
    Call<WsGetBalanceResponseVo> getGetBalanceWS(@Header("API") String apikey,
                                                 @Header("JWT") String jwt,
                                                 @Body WsGetBalanceRequestVo body);

    /**
     * Send a log entry to the logging service
     *
     * @param body All the information of the service (As a raw)
     * @return the response
     */
    @POST(".")
    Call<Void> logDigitalWS(
            @Body WsLogDigitalRequestVo body);

    /**
     * Save the token and the plataform for FCM push notifications
     *
     * @param apikey Api key
     * @param body   All the information of the service (As a raw)
     * @return the response
     */
    @POST("update_firebase")
    Call<WsResponseVo> updaterTokenFirebase(@Header("API") String apikey,
                                            @Header("JWT") String jwt,
                                            @Body WsUpdateTokenFirebaseRequestVo body);

    /**
     * Update the user data (Not the password)
     *
     * @param apikey Api key
     * @param body   All the information of the service (As a raw)
     * @return the response
     */
    @POST("updateUser")
    Call<WsResponseVo> updateUserWS(@Header("API") String apikey,
                                    @Header("JWT") String jwt,
                                    @Body WsUpdateUserRequestVo body);

    /**
     * Update the password
     *
     * @param apikey Api key
     * @param body   All the information of the service (As a raw)
     * @return the response
     */
    @POST("updatePassword")
    Call<WsResponseVo> updatePassWS(@Header("API") String apikey,
                                    @Header("JWT") String jwt,
                                    @Body WsUpdatePassRequestVo body);

    /**
     * Delete the account
     *
     * @param apikey Api key
     * @param body   All the information of the service (As a raw)
     * @return the response
     */
    @POST("accountDelete")
    Call<WsResponseVo> deleteAccountWS(@Header("API") String apikey,
                                       @Header("JWT") String jwt,
                                       @Body WsDeleteAccountRequestVo body);

    /**
     * Set the APP in mode "Monthly Tickets"
     *
     * @param apikey Api Key
     * @param jwt    jwt
     * @param body   Status (enable/disable)
     * @return the response
     */
    @POST("monthlyTicket")
    Call<WsResponseVo> setMonthlyTicketsMode(@Header("API") String apikey,
                                             @Header("JWT") String jwt,
                                             @Body WsMonthlyTicketVoRequest body);

    /**
     * Check the token
     *
     * @param apikey Api key
     * @param body   All the information of the service (As a raw)
     * @return the response
     */
    @POST("checkToken")
    Call<WsResponseVo> checkToken(@Header("API") String apikey,
                                  @Header("JWT") String jwt,
                                  @Body WsCheckTokenRequestVo body);

    /**
     * Sends both the API and JWT headers. The machine to check travels in the body.
     */
    @POST("checkMachine")
    Call<WsResponseVo> checkMachine(@Header("API") String apikey,
                                    @Header("JWT") String jwt,
                                    @Body WsCheckMachineRequestVo body);

    /**
     * Plain GET with no body, so the only input is the two headers.
     */
    @GET("lastversionAPI")
    Call<WsGetLastVersionsResponseVo> getLastVersionsWS(@Header("API") String apiKey,
                                                        @Header("JWT") String jwt);

    /**
     * Registers a recharge. The cancel call below shares the "secure_charge" prefix. Both paths
     * are relative, so they resolve under the base URL's path.
     */
    @POST("secure_charge")
    Call<WsResponseVo> rechargeRegisterWS(@Header("API") String apiKey,
                                          @Header("JWT") String jwt,
                                          @Body WsRechargeRegisterRequestVo body);

    /**
     * Cancelling takes its own request type, not the register one.
     */
    @POST("secure_charge/cancel")
    Call<WsResponseVo> rechargeCancelWS(@Header("API") String apiKey,
                                        @Header("JWT") String jwt,
                                        @Body WsRechargeCancelRequestVo body);

    /**
     * Sends only the API header, with no JWT. ApiDigitalAllianceService posts to the same relative
     * path with no headers at all.
     */
    @POST("checkap")
    Call<WsCheckAlliancePayResponseVo> checkAlliancePayWS(@Header("API") String apikey,
                                                          @Body WsCheckAlliancePayRequestVo body);

    /**
     * Changing a card's alias is mapped to the path "card/edit"; the path does not mention the
     * alias.
     */
    @POST("card/edit")
    Call<WsResponseVo> changeAliasWS(@Header("API") String apikey,
                                     @Header("JWT") String jwt,
                                     @Body WsChangeAliasRequestVo body);

    /**
     * The method speaks of a card but the path is "delete_alliance". A rename of either must leave
     * the path string as it is.
     */
    @POST("delete_alliance")
    Call<WsResponseVo> deleteCardWS(@Header("API") String apikey,
                                    @Header("JWT") String jwt,
                                    @Body WsDeleteCardRequestVo body);

    /**
     * The path "asigncard" is sent exactly as written, so changing its spelling changes the
     * endpoint called.
     */
    @POST("asigncard")
    Call<WsAssignCardResponseVo> assignCardWS(@Header("API") String apiKey,
                                              @Header("JWT") String jwt,
                                              @Body WsAssignCardRequestVo body);

    @GET("getcards")
    Call<WsGetCardsResponseVo> getCardsWS(@Header("API") String apiKey,
                                          @Header("JWT") String jwt);

    /**
     * Sends the same API and JWT header pair as the other per-user calls.
     */
    @POST("enable_notification")
    Call<WsResponseVo> enableNotifications(@Header("API") String apikey,
                                           @Header("JWT") String jwt,
                                           @Body WsEnableNotificationsRequestVo body);

    /**
     * Uses POST, so the request values go in the body rather than the URL.
     */
    @POST("transactions")
    Call<WsGetTransactionsResponseVo> getTransactionsWS(@Header("API") String apiKey,
                                                        @Header("JWT") String jwt,
                                                        @Body WsGetTransactionsRequestVo body);

    /**
     * Retrofit keeps the path's case as written ("Notifications"). notificationReadWS reuses this
     * prefix with an id segment.
     */
    @GET("Notifications")
    Call<WsGetNotificationsResponseVo> getNotificationsWS(@Header("API") String apiKey,
                                                          @Header("JWT") String jwt);

    /**
     * Retrofit URL-encodes idNotification before placing it in the path, and throws if it is null.
     */
    @POST("Notifications/{idNotification}")
    Call<WsResponseVo> notificationReadWS(@Header("API") String apiKey,
                                                          @Header("JWT") String jwt,
                                          @Path("idNotification") String idNotification,
                                          @Body WsReadNotificationRequestVo body);

    /**
     * apiCode, idDevice, idImageType and imageName fill the segments of the same name. A null value
     * for any of them makes Retrofit throw instead of building a URL.
     */
    @GET("Image/{APICode}/{idDevice}/{idImageType}/{imageName}")
    Call<WsResponseVo> getImagesWS(@Header("API") String apiKey,
                                   @Path("APICode") String apiCode,
                                   @Path("idDevice") Integer idDevice,
                                   @Path("idImageType") Integer idImageType,
                                   @Path("imageName") String imageName);

    /**
     * Lists the active images. Unlike the type lookups below, this call needs the JWT.
     */
    @POST("Image/ListImage")
    Call<WsGetImagesActivesResponseVo> getImagesActivesWS(@Header("API") String apiKey,
                                                          @Header("JWT") String jwt,
                                                          @Body WsGetImagesActivesRequestVo body);

    /**
     * This lookup and the two after it send only the API header, with no JWT.
     */
    @GET("Image/TypeDevices")
    Call<WsGetTypeDevicesResponseVo> getTypesDevicesWS(@Header("API") String apiKey);

    @GET("Image/TypeImage")
    Call<WsGetTypeImagesResponseVo> getTypesImagesWS(@Header("API") String apiKey);

    @GET("refunds/refundTypes")
    Call<WsGetTypesRefundsResponseVo> getTypesRefundsWS(@Header("API") String apiKey);

    /**
     * Shares the "refunds" path with createRefundsWS; only the HTTP method separates listing from
     * creating.
     */
    @GET("refunds")
    Call<WsGetRefundsResponseVo> getRefundsWS(@Header("API") String apiKey,
                                              @Header("JWT") String jwt);

    /**
     * POSTs to the same path that the GET above reads.
     */
    @POST("refunds")
    Call<WsCreateRefundsResponseVo> createRefundsWS(@Header("API") String apiKey,
                                                    @Header("JWT") String jwt,
                                                    @Body WsCreateRefundsRequestVo body);

/**
 * GET with no body; the two headers are the only input.
 */
@GET("checkEmailVerified")
    Call<WsCheckEmailVerifiedResponseVo> checkEmailVerifiedWS(@Header("API") String apiKey,
                                                              @Header("JWT") String jwt);


    /**
     * Reuses WsCheckCodeRequestVo as its body, the same type that checkCodeWS sends.
     */
    @POST("sendverifyEmail")
    Call<WsResponseVo> sendVerifyEmailWS(@Header("API") String apiKey,
                                                              @Header("JWT") String jwt,
                                                              @Body WsCheckCodeRequestVo body);


    /**
     * Needs only the API header, with no JWT.
     */
    @GET("area")
    Call<WsGetAreasResponseVo> getAreas(@Header("API") String apiKey);

    // Draft
    @POST("payment/newDraftAPI6")
    Call<WsDraftResponseVo> draftPaymentWS(@Body WsDraftPaymentRequest5Vo body);

    /**
     * Like draftPaymentWS, this sends no API or JWT header; everything it needs goes in the body.
     */
    @POST("payment/newDraftCCAPI6")
    Call<WsDraftResponseVo> draftPaymentCCWS(@Body WsDraftPaymentCCRequestVo body);

    @GET("Menu/{mc}")
    @Streaming
    Call<ResponseBody> getMenuWs(@Header("API") String apiKey,
                                 @Header("JWT") String jwt,
                                 @Path("mc") String menucode);

 // Hubspot
    @POST("user/hubspot/consent_communication")
    Call<WsResponseVo> sendCheckAccountOfferWS(@Header("API") String apiKey,
                                               @Header("JWT") String jwt,
                                               @Body WsSendCheckAccountOffersRequestVo body);

    // Virtualtag
 @POST("virtualTag/scannQr")
    Call<WsResponseVo> virtualTagScanQr(@Header("API") String apiKey,
                                 @Header("JWT") String jwt,
                                 @Body WSVirtualTagScanQrVo body);

  /**
   * The info reply is parsed as the generic WsResponseVo.
   */
  @POST("virtualTag/VtagInfo")
    Call<WsResponseVo> getVTagInfo(@Header("API") String apiKey,
                                 @Header("JWT") String jwt,
                                 @Body WSVTagInfoVo body);

  /**
   * Registering a status also returns the generic WsResponseVo, not a status object.
   */
  @POST("virtualTag/RegisterVtagStatus")
    Call<WsResponseVo> registerVTagStatus(@Header("API") String apiKey,
                                 @Header("JWT") String jwt,
                                 @Body WSRegisterVTagStatusVo body);

  /**
   * Unlike the other virtualTag calls, the reply is parsed into WSTagStatusVo rather than
   * WsResponseVo.
   */
  @POST("virtualTag/VtagStatus")
    Call<WSTagStatusVo> getVTagStatus(@Header("API") String apiKey,
                                 @Header("JWT") String jwt,
                                 @Body WSVTagStatusRequestVo body);

   /**
    * Removal takes its own request type, WsVTagRemoveRequestVo.
    */
   @POST("virtualTag/VtagRemove")
    Call<WsResponseVo> removeVTag(@Header("API") String apiKey,
                                 @Header("JWT") String jwt,
                                 @Body WsVTagRemoveRequestVo body);

    /**
     * Despite the "get" prefix, this POSTs to "tickets/sendTicket" with a
     * WsSendTransactionsRequestVo body.
     */
    @POST("tickets/sendTicket")
    Call<WsResponseVo> getSendTicketsWS(@Header("API") String apiKey,
                                             @Header("JWT") String jwt,
                                             @Body WsSendTransactionsRequestVo body);

    /**
     * WsGetChargeHistoryRequestVo is in this package, not comm_models, so no import is needed for
     * it.
     */
    @POST("charge_history")
    Call<WsGetChargesResponseVo> getChargeHistory(@Header("API") String apiKey,
                                                        @Header("JWT") String jwt,
                                                        @Body WsGetChargeHistoryRequestVo body);


    /**
     * The request type here differs from the one the two article calls below share.
     */
    @POST("articles/groups")
    Call<WsGetArticleGroupResponseVo> getArticleGroups(@Header("API") String apiKey,
                                                       @Header("JWT") String jwt,
                                                    @Body WsGetArticleGroupRequestVo body);


    /**
     * Shares both its request and response types with getArticles; only the path differs.
     */
    @POST("articles/images")
    Call<WsGetArticleResponseVo> getArticleImages(@Header("API") String apiKey,
                                           @Header("JWT") String jwt,
                                           @Body WsGetArticleRequestVo body);

    @POST("articles")
    Call<WsGetArticleResponseVo> getArticles(@Header("API") String apiKey,
                                           @Header("JWT") String jwt,
                                           @Body WsGetArticleRequestVo body);


    /**
     * Sends both headers, plus a body of its own request type.
     */
    @POST("getPendingBalance")
    Call<WsGetPendingBalanceResponseVo> getPendingBalanceWS(@Header("API") String apiKey,
                                                        @Header("JWT") String jwt,
                                                        @Body WsGetPendingBalanceRequestVo body);


    /**
     * Both phone-change steps send a WsChangePhoneRequestVo. This one maps to "sendSms" and the
     * next to "updatePhone".
     */
    @POST("changePhone/sendSms")
    Call<WsResponseVo> changePhoneSendSms(@Header("API") String apikey,
                                          @Header("JWT") String jwt,
                                        @Body WsChangePhoneRequestVo body);


    @POST("changePhone/updatePhone")
    Call<WsResponseVo> changePhoneConfirmation(@Header("API") String apikey,
                                           @Header("JWT") String jwt,
                                           @Body WsChangePhoneRequestVo body);
}
