/*
 * Describes the JSON body of a payment request with ten caller-supplied values, plus appVersion
 * and deviceOS, which the constructor always sets to fixed texts. Unlike
 * WsDraftPaymentCCRequestVo, it has no machine code and no article list. The first nine fields are
 * final, but appVersion, operationType and deviceOS are public and mutable, so code holding an
 * instance can overwrite them before serialization.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Extends WsResponseVo, so Gson also writes any fields declared there.
 */
public class WsDraftPaymentRequest5Vo extends WsResponseVo {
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

	@SerializedName(JSON_FIELD_REQUEST_JWT)
	private final String jwt;
	@SerializedName(JSON_FIELD_REQUEST_AMOUNT)
	private final Double amount;
	@SerializedName(JSON_FIELD_REQUEST_ALLIANCE_PAY)
	private final String alliancePay;
	/**
	 * Goes out under "productDescription", and merchanIdentify below goes out under "identifier".
	 */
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
	/**
	 * Sent under "code"; the value is passed through unchanged.
	 */
	@SerializedName(JSON_FIELD_REQUEST_CODE)
	private final String code;

	/**
	 * Not final, unlike the fields above, so a caller may replace the constructor's fixed values.
	 */
	@SerializedName(JSON_FIELD_APP_VERSION)
	public String appVersion;
	@SerializedName(JSON_FIELD_OPERATION_TYPE)
	public String operationType;
	@SerializedName(JSON_FIELD_DEVICE_OS)
	public String deviceOS;

	public WsDraftPaymentRequest5Vo(final String jwt, final Double amount, final String alliancePay,
			final String description, final String merchanIdentify, final Integer area, final Integer idCard,
			final String email, final String code, final String operationType) {
		this.jwt = jwt;
		this.amount = amount;
		this.alliancePay = alliancePay;
		this.description = description;
		this.merchanIdentify = merchanIdentify;
		this.area = area;
		this.idCard = idCard;
		this.email = email;
		this.code = code;
		// These two come from constants rather than parameters; operationType, set between them,
		// is the caller's value.
		this.appVersion = "5.01";
		this.operationType = operationType;
		this.deviceOS = "Android";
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

	/**
	 * Returns whatever appVersion holds now, which may differ from the constructor value if the
	 * public field was reassigned.
	 */
	public String getAppVersion() {
		return this.appVersion;
	}

	public String getOperationType() {
		return this.operationType;
	}

	public String getDeviceOS() {
		return this.deviceOS;
	}
}
