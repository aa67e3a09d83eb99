package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of "articles/groups": the machine whose families are listed.
 */
public class WsGetArticleGroupRequestVo {
    private static final String JSON_FIELD_MACHINE_CODE = "MachineCode";

    @SerializedName(JSON_FIELD_MACHINE_CODE)
    private String machineCode;

    public WsGetArticleGroupRequestVo(String machineCode) {
        this.machineCode = machineCode;
    }
}
