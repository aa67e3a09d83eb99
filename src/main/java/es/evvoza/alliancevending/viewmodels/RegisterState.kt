/*
 * Holds the outcome of the push-token fetch; all null means not fetched.
 */
package es.evvoza.alliancevending.viewmodels

data class RegisterState(
    val isSuccessful:Boolean? = null,
    val pushToken:String? = null,
    val exception:Exception? = null
)
