package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of "virtualTag/VtagRemove": the number of the virtual card to remove.
 */
public class WsVTagRemoveRequestVo {
    private static final String JSON_FIELD_NAME = "name";
    private static final String JSON_FIELD_FILE_ID = "fileId";

    @SerializedName(JSON_FIELD_NAME)
    private String name;

    @SerializedName(JSON_FIELD_FILE_ID)
    private String fileId;

    public WsVTagRemoveRequestVo(String name, String fileId) {
        this.name = name;
        this.fileId = fileId;
    }
}
