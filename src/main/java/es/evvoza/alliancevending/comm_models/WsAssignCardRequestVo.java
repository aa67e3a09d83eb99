/*
 * Carries one card value that Gson writes to JSON under the key "Card"; the value is fixed once
 * built, and toString shows it inside a Body label.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

public class WsAssignCardRequestVo {
	private static final String JSON_FIELD_REQUEST_CARD = "Card";

	@SerializedName(JSON_FIELD_REQUEST_CARD)
	private final String card;

	public WsAssignCardRequestVo(final String card) {
		this.card = card;
	}

	@Override
	public String toString() {
		return "Body { card='" + this.card + "'}";
	}

}
