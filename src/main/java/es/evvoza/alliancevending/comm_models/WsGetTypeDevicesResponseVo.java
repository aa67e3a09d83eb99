/*
 * Models the reply listing device types. Gson maps the list key to listTypeDevices, and each
 * element to a WsTypeDevicesVo whose id and description come from the keys ID and Descripcion. The
 * no-argument constructor starts with an empty list and the list constructor copies its argument.
 * The getter and setter share the stored reference without copying.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WsGetTypeDevicesResponseVo extends WsResponseVo {
    private static final String JSON_FIELD_TYPE_DEVICES_LIST = "list";

    @SerializedName(JSON_FIELD_TYPE_DEVICES_LIST)
    public List<WsTypeDevicesVo> listTypeDevices;

    public WsGetTypeDevicesResponseVo() {
        listTypeDevices = new ArrayList<>();
    }

    /**
     * Copies listTypeImages into a new ArrayList, so the caller's list stays separate; a null
     * argument throws NullPointerException.
     */
    public WsGetTypeDevicesResponseVo (List<WsTypeDevicesVo> listTypeImages){
        this.listTypeDevices = new ArrayList<>(listTypeImages);
    }

    /**
     * Returns the live list, so edits through it change this response.
     */
    public List<WsTypeDevicesVo> getListTypeDevices() {
        return listTypeDevices;
    }

    /**
     * Keeps the given reference as is, so passing null here makes getListTypeDevices return null.
     */
    public void setListTypeDevices(List<WsTypeDevicesVo> listTypeDevices) {
        this.listTypeDevices = listTypeDevices;
    }

    @Override
    public String toString() {
        return "{ list = " + listTypeDevices +
                " }";
    }

    public class WsTypeDevicesVo {
        private static final String JSON_FIELD_TYPE_DEVICES_ID_TYPE = "ID";
        /**
         * The description arrives under the key Descripcion; changing this constant changes which
         * key Gson reads.
         */
        private static final String JSON_FIELD_TYPE_DEVICES_DESCRIPTION = "Descripcion";

        @SerializedName(JSON_FIELD_TYPE_DEVICES_ID_TYPE)
        private Integer idType;

        @SerializedName(JSON_FIELD_TYPE_DEVICES_DESCRIPTION)
        private String description;

        public WsTypeDevicesVo(Integer idType, String description) {
            this.idType = idType;
            this.description = description;
        }

        public Integer getIdType() {
            return idType;
        }

        public void setIdType(Integer idType) {
            this.idType = idType;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        @Override
        public String toString() {
            // Prints the JSON key names as labels; an entry whose description key was missing
            // prints { ID = 3 ; Descripcion = null }.
            return "{ ID = " + idType +
                    " ; Descripcion = " + description +
                    " }";
        }
    }
}
