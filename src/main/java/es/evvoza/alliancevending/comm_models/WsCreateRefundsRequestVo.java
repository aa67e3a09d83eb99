/*
 * Builds the JSON body of a refund request: a till code, a card id, an amount, free-text
 * observations and a refund type code. newInstance is the entry point from raw form values. It
 * turns the till code and amount text into numbers through helper methods and removes accent marks
 * from the observations before calling the constructor. The TYPE_REFUND constants give the codes
 * available for idTypeRefund.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

import es.evvoza.alliancevending.model.MachineItem;
import es.evvoza.alliancevending.utils.FnCommons;

import java.text.Normalizer;

public class WsCreateRefundsRequestVo {
	private static final String JSON_FIELD_REQUEST_TILL_CODE = "till_code";
	private static final String JSON_FIELD_REQUEST_ID_CARD = "idCard";
	private static final String JSON_FIELD_REQUEST_AMOUNT = "amount";
	private static final String JSON_FIELD_REQUEST_OBSERVATIONS = "Observations";
	private static final String JSON_FIELD_REQUEST_ID_TYPE_REFUND = "idTypeRefund";

	/**
	 * Refund type codes 1 to 5, passed as idTypeRefund.
	 */
	public static final Integer TYPE_REFUND_NO_PRODUCT = 1;
	public static final Integer TYPE_REFUND_NO_CHANGE = 2;
	public static final Integer TYPE_REFUND_BROKEN_MACHINE = 3;
	public static final Integer TYPE_REFUND_RECHARGE = 4;
	public static final Integer TYPE_REFUND_OTHER = 5;

	@SerializedName(JSON_FIELD_REQUEST_TILL_CODE)
	private Integer tillCode;
	@SerializedName(JSON_FIELD_REQUEST_ID_CARD)
	private Integer idCard;
	@SerializedName(JSON_FIELD_REQUEST_AMOUNT)
	private Double amount;
	@SerializedName(JSON_FIELD_REQUEST_OBSERVATIONS)
	private String observations;
	@SerializedName(JSON_FIELD_REQUEST_ID_TYPE_REFUND)
	private Integer idTypeRefund;

	public WsCreateRefundsRequestVo(Integer tillCode, Integer idCard, Double amount, String observations, Integer idTypeRefund) {
		this.tillCode = tillCode;
		this.idCard = idCard;
		this.amount = amount;
		this.observations = observations;
		this.idTypeRefund = idTypeRefund;
	}

	/**
	 * Normalizer.normalize throws NullPointerException on null, so observations must not be null.
	 * NFD splits a letter such as "è" into "e" plus a combining accent, and the \p{M} pattern then
	 * deletes every combining mark, so "cafè roto" becomes "cafe roto". The till code and amount
	 * go through MachineItem.getNum and FnCommons.stringToDouble, and their results go straight
	 * into the constructor.
	 */
	public static WsCreateRefundsRequestVo newInstance(String tillCode, Integer idCard, String amount, String observations,
			Integer idTypeRefund) {
		// strip diacritical marks from the observations
		String observationsStr = Normalizer.normalize(observations, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
		return new WsCreateRefundsRequestVo(MachineItem.getNum(tillCode, false), idCard, FnCommons.stringToDouble(amount), observationsStr,
				idTypeRefund);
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
	 * Lists all five fields, with the observations in quotes.
	 */
	@Override
	public String toString() {
		return "WsCreateRefundsRequestVo{" +
				"tillCode=" + this.tillCode +
				", idCard=" + this.idCard +
				", amount=" + this.amount +
				", observations='" + this.observations + '\'' +
				", idTypeRefund=" + this.idTypeRefund +
				'}';
	}
}
