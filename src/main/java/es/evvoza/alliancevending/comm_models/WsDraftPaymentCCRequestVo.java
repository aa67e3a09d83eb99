/*
 * Describes the JSON body of a payment request that also carries a machine code and a list of
 * articles. The caller supplies the payment data, the user data and the operation type. The
 * constructor fills appVersion and deviceOS with fixed texts, so every instance reports the same
 * values. WsArticleVo.from converts menu items into the id-and-quantity pairs placed in articles.
 * All fields are final, so an instance cannot change after it is built, and Gson reads them by
 * reflection.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

import es.evvoza.alliancevending.model.MenuElementItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends WsResponseVo, so Gson serializes any fields declared there alongside these.
 */
public class WsDraftPaymentCCRequestVo extends WsResponseVo {
    private static final String JSON_FIELD_REQUEST_JWT = "jwt";
    private static final String JSON_FIELD_REQUEST_AMOUNT = "amount";
    private static final String JSON_FIELD_REQUEST_ALLIANCE_PAY = "alliancePay";
    private static final String JSON_FIELD_REQUEST_PRODUCT_DESCRIPTION = "productDescription";
    private static final String JSON_FIELD_REQUEST_IDENTIFIER = "identifier";
    private static final String JSON_FIELD_REQUEST_AREA = "area";
    private static final String JSON_FIELD_REQUEST_ID_CARD = "idCard";
    private static final String JSON_FIELD_REQUEST_EMAIL = "email";
    private static final String JSON_FIELD_REQUEST_CODE = "code";
    private static final String JSON_FIELD_APP_VERSION = "appVersion";
    private static final String JSON_FIELD_OPERATION_TYPE = "operationType";
    private static final String JSON_FIELD_DEVICE_OS = "deviceOS";
    private static final String JSON_FIELD_MACHINE_CODE = "machineCode";
    private static final String JSON_FIELD_ARTICLES = "articles";

    /**
     * The keys sent are the JSON_FIELD constants, not the Java names: description goes out as
     * "productDescription" and merchanIdentify as "identifier".
     */
    @SerializedName(JSON_FIELD_REQUEST_JWT)
    private final String jwt;
    @SerializedName(JSON_FIELD_REQUEST_AMOUNT)
    private final Double amount;
    @SerializedName(JSON_FIELD_REQUEST_ALLIANCE_PAY)
    private final String alliancePay;
    @SerializedName(JSON_FIELD_REQUEST_PRODUCT_DESCRIPTION)
    private final String description;
    @SerializedName(JSON_FIELD_REQUEST_IDENTIFIER)
    private final String merchanIdentify;
    @SerializedName(JSON_FIELD_REQUEST_AREA)
    private final Integer area;
    @SerializedName(JSON_FIELD_REQUEST_ID_CARD)
    private final Integer idCard;
    @SerializedName(JSON_FIELD_REQUEST_EMAIL)
    private final String email;
    @SerializedName(JSON_FIELD_REQUEST_CODE)
    private final String code;

    /**
     * Public final fields: code can read them directly without the getters, but they still cannot
     * change after construction.
     */
    @SerializedName(JSON_FIELD_APP_VERSION)
    public final String appVersion;
    @SerializedName(JSON_FIELD_OPERATION_TYPE)
    public final String operationType;
    @SerializedName(JSON_FIELD_DEVICE_OS)
    public final String deviceOS;
    @SerializedName(JSON_FIELD_MACHINE_CODE)
    public final String machineCode;
    /**
     * The list is stored as passed, not copied, so later changes to the caller's list show up in
     * the serialized body.
     */
    @SerializedName(JSON_FIELD_ARTICLES)
    public final List<WsArticleVo> articles;

    /**
     * amount is a boxed Double taken as given; no rounding or range check happens here.
     */
    public WsDraftPaymentCCRequestVo(final String jwt,
                                     final Double amount,
                                     final String alliancePay,
                                     final String description,
                                     final String merchanIdentify,
                                     final Integer area,
                                     final Integer idCard,
                                     final String email,
                                     final String code,
                                     final String operationType,
                                     final String machineCode,
                                     final List<WsArticleVo> articles) {
        this.jwt = jwt;
        this.amount = amount;
        this.alliancePay = alliancePay;
        this.description = description;
        this.merchanIdentify = merchanIdentify;
        this.area = area;
        this.idCard = idCard;
        this.email = email;
        this.code = code;
        // appVersion and deviceOS are not constructor parameters, so changing them means editing
        // these two assignments.
        this.appVersion = "5.01";
        this.operationType = operationType;
        this.deviceOS = "Android";
        this.machineCode = machineCode;
        this.articles = articles;
    }

    public String getJwt() {
        return this.jwt;
    }

    public Double getAmount() {
        return this.amount;
    }

    public String getAlliancePay() {
        return this.alliancePay;
    }

    public String getDescription() {
        return this.description;
    }

    public String getMerchanIdentify() {
        return this.merchanIdentify;
    }

    public Integer getArea() {
        return this.area;
    }

    public Integer getIdCard() {
        return this.idCard;
    }

    public String getEmail() {
        return this.email;
    }

    public String getCode() {
        return this.code;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getOperationType() {
        return this.operationType;
    }

    public String getDeviceOS() {
        return this.deviceOS;
    }

    public String getMachineCode() {
        return this.machineCode;
    }

    /**
     * Returns the same list instance that is held for serialization.
     */
    public List<WsArticleVo> getArticles() {
        return this.articles;
    }

    /**
     * One article line. Its fields have no SerializedName, so Gson writes them under their Java
     * names, "id" and "quantity".
     */
    public static class WsArticleVo {
        private final Long id;
        private final Long quantity;

        public WsArticleVo(Long id, Long quantity) {
            this.id = id;
            this.quantity = quantity;
        }

        /**
         * Produces one WsArticleVo per menu item, in the same order, boxing the article id and the
         * quantity as Long. An empty list yields an empty list, and a null list throws
         * NullPointerException at the loop.
         */
        public static List<WsArticleVo> from(List<MenuElementItem> articles) {
            List<WsArticleVo> wsArticles = new ArrayList<>();
            for (MenuElementItem article : articles) {
                wsArticles.add(new WsArticleVo(Long.valueOf(article.getArticleId()),
                        Long.valueOf(article.getQuantity())));
            }
            return wsArticles;
        }

        public Long getId() {
            return this.id;
        }

        public Long getQuantity() {
            return this.quantity;
        }

        /**
         * Shows id and quantity in brackets.
         */
        @Override
        public String toString() {
            return "WsArticleVo [id=" + this.id + ", quantity=" + this.quantity + "]";
        }
    }
}
