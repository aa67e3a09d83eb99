/*
 * Models the reply listing image types. The list key fills listTypeImages, and each element
 * becomes a WsTypeImagesVo read from the keys ID and Descripcion. A response built with no
 * arguments holds an empty list, a response built from a list holds its own copy, and the setter
 * replaces the list with the caller's own reference.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WsGetTypeImagesResponseVo extends WsResponseVo {
    private static final String JSON_FIELD_TYPE_IMAGE_LIST = "list";

    @SerializedName(JSON_FIELD_TYPE_IMAGE_LIST)
    public List<WsTypeImagesVo> listTypeImages;

    public WsGetTypeImagesResponseVo() {
        // The empty default means a reply without a list key still yields an empty list from
        // getListTypeImages.
        this.listTypeImages = new ArrayList<>();
    }

    /**
     * Copies the elements, so later changes to the argument do not show here; a null argument
     * throws NullPointerException.
     */
    public WsGetTypeImagesResponseVo (List<WsTypeImagesVo> listTypeImages){
        this.listTypeImages = new ArrayList<>(listTypeImages);
    }

    public List<WsTypeImagesVo> getListTypeImages() {
        return listTypeImages;
    }

    /**
     * No copy is made, so the caller and this response share one list after the call.
     */
    public void setListTypeImages(List<WsTypeImagesVo> listTypeImages) {
        this.listTypeImages = listTypeImages;
    }

    @Override
    public String toString() {
        return "{ list = " + listTypeImages +
                " }";
    }

    /**
     * Non-static inner class with boxed fields; an element lacking a key leaves the matching field
     * null.
     */
    public class WsTypeImagesVo {
        private static final String JSON_FIELD_TYPE_IMAGES_ID_TYPE = "ID";
        private static final String JSON_FIELD_TYPE_IMAGES_DESCRIPTION = "Descripcion";

        @SerializedName(JSON_FIELD_TYPE_IMAGES_ID_TYPE)
        private Integer idType;

        @SerializedName(JSON_FIELD_TYPE_IMAGES_DESCRIPTION)
        private String description;

        public WsTypeImagesVo(Integer idType, String description) {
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
            // Uses the JSON key names as labels; an entry with id 2 and no description prints { ID
            // = 2 ; Descripcion = null }.
            return "{ ID = " + idType +
                    " ; Descripcion = " + description +
                    " }";
        }
    }
}
