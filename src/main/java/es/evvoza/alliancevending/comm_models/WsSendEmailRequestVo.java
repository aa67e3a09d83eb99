/*
 * Holds the subject and body of an email request, both final and set once by the constructor; with
 * no getters, only Gson reads them when it writes the JSON.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

public class WsSendEmailRequestVo {
    private static final String JSON_FIELD_REQUEST_SUBJECT = "subject";
    private static final String JSON_FIELD_REQUEST_BODY = "body";

    @SerializedName(JSON_FIELD_REQUEST_SUBJECT)
    private final String subject;

    @SerializedName(JSON_FIELD_REQUEST_BODY)
    private final String body;

    public WsSendEmailRequestVo(String subject, String body) {
        this.subject = subject;
        this.body = body;
    }

}
