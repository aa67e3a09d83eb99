package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for the active images. Both ids are boxed, so Gson's default settings leave a null
 * one out of the JSON.
 */
public class WsGetImagesActivesRequestVo {

    /**
     * The JSON id type device field name in web service
     */
    private static final String JSON_FIELD_REQUEST_ID_TYPE_DEVICE = "IdTypeDevice";

    /**
     * The JSON id type image field name in web service
     */
    private static final String JSON_FIELD_REQUEST_ID_TYPE_IMAGE = "IdTypeImage";

    /**
     * The device type image
     */
    @SerializedName(JSON_FIELD_REQUEST_ID_TYPE_DEVICE)
    private Integer idTypeDevice;

    /**
     * The type of generated image
     */
    @SerializedName(JSON_FIELD_REQUEST_ID_TYPE_IMAGE)
    private Integer idTypeImage;

    public WsGetImagesActivesRequestVo(Integer idTypeDevice, Integer idTypeImage){
        this.idTypeDevice = idTypeDevice;
        this.idTypeImage = idTypeImage;
    }


    public Integer getIdTypeDevice() {
        return idTypeDevice;
    }

    public void setIdTypeDevice(Integer idTypeDevice) {
        this.idTypeDevice = idTypeDevice;
    }

    public Integer getIdTypeImage() {
        return idTypeImage;
    }

    public void setIdTypeImage(Integer idTypeImage) {
        this.idTypeImage = idTypeImage;
    }

    /**
     * Labelled "Body" in logs rather than with the class name.
     */
    @Override
    public String toString() {
        return "Body {" +
                "idTypeDevice=" + idTypeDevice +
                ", idTypeImage=" + idTypeImage +
                '}';
    }
}
