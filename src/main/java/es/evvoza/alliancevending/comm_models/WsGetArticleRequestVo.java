package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for the articles of one family. Its "familiID" key is the same one read into
 * Family, so a Family id can be passed as is.
 */
public class WsGetArticleRequestVo {

    /**
     * The JSON machine code field name in web service
     */
    private static final String JSON_FIELD_REQUEST_MACHINE_CODE = "MachineCode";

    /**
     * The JSON family id field name in web service
     */
    private static final String JSON_FIELD_REQUEST_FAMILY = "familiID";

    /**
     * The machine code of this machine
     */
    @SerializedName(JSON_FIELD_REQUEST_MACHINE_CODE)
    private String machineCode;

    /**
     * The family id of this machine
     */
    @SerializedName(JSON_FIELD_REQUEST_FAMILY)
    private long familyId;

    /**
     * familyId is a primitive, so it is always sent, even when it is 0.
     */
    public WsGetArticleRequestVo(String machineCode, long familyId){
        this.machineCode = machineCode;
        this.familyId = familyId;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    @Override
    public String toString() {
        return "WsGetArticleRequestVo{" +
                "machineCode='" + machineCode + '\'' +
                ", familyId=" + familyId +
                '}';
    }
}
