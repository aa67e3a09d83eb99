/*
 * Stand-in (stubs/sdk) for the Redsys in-app payment SDK, which no registry serves: the callback
 * that receives the outcome of a payment.
 */
package com.redsys.tpvvinapplibrary;

public interface IPaymentResult {

    void paymentResultOK(ResultResponse resultResponse);

    void paymentResultKO(ErrorResponse errorResponse);
}
