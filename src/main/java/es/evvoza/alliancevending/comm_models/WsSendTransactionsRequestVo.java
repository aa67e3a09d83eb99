/*
 * Carries an email address and an fx value for a transactions send request; Gson writes them under
 * email and fx, and setters allow both to change after construction.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

public class WsSendTransactionsRequestVo {
    private static final String JSON_FIELD_REQUEST_EMAIL = "email";
    private static final String JSON_FIELD_REQUEST_FX = "fx";

    @SerializedName(JSON_FIELD_REQUEST_EMAIL)
    private String email;

    @SerializedName(JSON_FIELD_REQUEST_FX)
    private Integer fx;

    public WsSendTransactionsRequestVo(String email, Integer fx) {
        this.email = email;
        this.fx = fx;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getFx() {
        return fx;
    }

    public void setFx(Integer fx) {
        this.fx = fx;
    }

    @Override
    public String toString() {
        // Quotes the email but not fx: email x and fx 1 print as
        // WsSendTransactionsRequestVo{email='x', fx=1}.
        return "WsSendTransactionsRequestVo{" +
                "email='" + email + '\'' +
                ", fx=" + fx +
                '}';
    }
}
