/*
 * Maps VTag status strings to constants, both for Gson deserialization via SerializedName and for
 * manual lookup through fromValue.
 */
package es.evvoza.alliancevending.viewmodels

import com.google.gson.annotations.SerializedName

enum class VTagStatusEnum(val status: String) {
    @SerializedName("deploy error")
    DEPLOY_ERROR("deploy error"),

    @SerializedName("error")
    ERROR("error"),

    @SerializedName("active")
    ACTIVE("active"),

    @SerializedName("undefined")
    UNDEFINED("undefined"),

    @SerializedName("not exists")
    NOT_EXIST("not exists"),

    @SerializedName("removing")
    REMOVING("removing"),

    @SerializedName("pending")
    PENDING("pending"),

    @SerializedName("received")
    RECEIVED("received");

    companion object {
        fun fromValue(status: String): VTagStatusEnum {
            // Exact, case-sensitive match on status; unknown text such as "Active" falls back to
            // ERROR rather than UNDEFINED.
            return values().find { it.status == status } ?: ERROR
        }
    }
}
