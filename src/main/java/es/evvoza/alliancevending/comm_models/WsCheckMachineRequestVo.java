package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of "checkMachine", with the machine code under the same key as the article requests.
 */
public class WsCheckMachineRequestVo {
    private static final String JSON_FIELD_MACHINE_CODE = "MachineCode";

    @SerializedName(JSON_FIELD_MACHINE_CODE)
    private String machineCode;

    public WsCheckMachineRequestVo(String machineCode) {
        this.machineCode = machineCode;
    }
}
