/*
 * Holds a refund record read from JSON with Gson, using the same five keys as the refund request:
 * till_code, idCard, amount, Observations and idTypeRefund. It extends WsResponseVo, so Gson also
 * fills any fields declared there. Each field is boxed and stays null when its key is absent, and
 * all five have public setters.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

public class WsCreateRefundsResponseVo extends WsResponseVo {
	private static final String JSON_FIELD_RESPONSE_TILL_CODE = "till_code";
	private static final String JSON_FIELD_RESPONSE_ID_CARD = "idCard";
	private static final String JSON_FIELD_RESPONSE_AMOUNT = "amount";
	private static final String JSON_FIELD_RESPONSE_OBSERVATIONS = "Observations";
	private static final String JSON_FIELD_RESPONSE_ID_TYPE_REFUND = "idTypeRefund";

	/**
	 * Number under "till_code", the snake_case key shared with the request.
	 */
	@SerializedName(JSON_FIELD_RESPONSE_TILL_CODE)
	private Integer tillCode;
	@SerializedName(JSON_FIELD_RESPONSE_ID_CARD)
	private Integer idCard;
	@SerializedName(JSON_FIELD_RESPONSE_AMOUNT)
	private Double amount;
	/**
	 * This key is capitalised, unlike the others. Gson matches it exactly, so a reply using
	 * "observations" would leave this field null.
	 */
	@SerializedName(JSON_FIELD_RESPONSE_OBSERVATIONS)
	private String observations;
	@SerializedName(JSON_FIELD_RESPONSE_ID_TYPE_REFUND)
	private Integer idTypeRefund;

	public WsCreateRefundsResponseVo(Integer tillCode, Integer idCard, Double amount, String observations, Integer idTypeRefund) {
		this.tillCode = tillCode;
		this.idCard = idCard;
		this.amount = amount;
		this.observations = observations;
		this.idTypeRefund = idTypeRefund;
	}

	public Integer getTillCode() {
		return this.tillCode;
	}

	public void setTillCode(Integer tillCode) {
		this.tillCode = tillCode;
	}

	public Integer getIdCard() {
		return this.idCard;
	}

	public void setIdCard(Integer idCard) {
		this.idCard = idCard;
	}

	public Double getAmount() {
		return this.amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public String getObservations() {
		return this.observations;
	}

	public void setObservations(String observations) {
		this.observations = observations;
	}

	public Integer getIdTypeRefund() {
		return this.idTypeRefund;
	}

	public void setIdTypeRefund(Integer idTypeRefund) {
		this.idTypeRefund = idTypeRefund;
	}

	/**
	 * Prints the five fields declared here; fields inherited from WsResponseVo are not included.
	 */
	@Override
	public String toString() {
		return "WsCreateRefundsResponseVo{" +
				"tillCode=" + this.tillCode +
				", idCard=" + this.idCard +
				", amount=" + this.amount +
				", observations='" + this.observations + '\'' +
				", idTypeRefund=" + this.idTypeRefund +
				'}';
	}
}
