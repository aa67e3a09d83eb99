/*
 * Describes the JSON body of a payment request with eight values, all passed to the constructor
 * and all final. Compared with WsDraftPaymentRequest5Vo, it lacks code, appVersion, operationType
 * and deviceOS, so none of those keys appear in its JSON. It extends WsResponseVo, so Gson also
 * writes any fields declared there.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

public class WsDraftPaymentRequestVo extends WsResponseVo {
	private static final String JSON_FIELD_REQUEST_JWT = "jwt";
	private static final String JSON_FIELD_REQUEST_AMOUNT = "amount";
	private static final String JSON_FIELD_REQUEST_ALLIANCE_PAY = "alliancePay";
	private static final String JSON_FIELD_REQUEST_PRODUCT_DESCRIPTION = "productDescription";
	private static final String JSON_FIELD_REQUEST_IDENTIFIER = "identifier";
	private static final String JSON_FIELD_REQUEST_AREA = "area";
	private static final String JSON_FIELD_REQUEST_ID_CARD = "idCard";
	private static final String JSON_FIELD_REQUEST_EMAIL = "email";

	@SerializedName(JSON_FIELD_REQUEST_JWT)
	private final String jwt;
	@SerializedName(JSON_FIELD_REQUEST_AMOUNT)
	private final Double amount;
	@SerializedName(JSON_FIELD_REQUEST_ALLIANCE_PAY)
	private final String alliancePay;
	/**
	 * The Java names differ from the JSON keys: description is sent as "productDescription" and
	 * merchanIdentify as "identifier".
	 */
	@SerializedName(JSON_FIELD_REQUEST_PRODUCT_DESCRIPTION)
	private final String description;
	@SerializedName(JSON_FIELD_REQUEST_IDENTIFIER)
	private final String merchanIdentify;
	/**
	 * Boxed, so a null area or idCard is accepted here without any check.
	 */
	@SerializedName(JSON_FIELD_REQUEST_AREA)
	private final Integer area;
	@SerializedName(JSON_FIELD_REQUEST_ID_CARD)
	private final Integer idCard;
	@SerializedName(JSON_FIELD_REQUEST_EMAIL)
	private final String email;

	/**
	 * Only stores the eight arguments; no value is checked, converted or defaulted.
	 */
	public WsDraftPaymentRequestVo(final String jwt, final Double amount, final String alliancePay, final String description, final String merchanIdentify,
			final Integer area, final Integer idCard, final String email) {
		this.jwt = jwt;
		this.amount = amount;
		this.alliancePay = alliancePay;
		this.description = description;
		this.merchanIdentify = merchanIdentify;
		this.area = area;
		this.idCard = idCard;
		this.email = email;
	}

	/**
	 * The getters return the stored references, and there are no setters, so the body cannot
	 * change after construction.
	 */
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

}
