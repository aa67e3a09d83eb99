/*
 * Holds a two-field JSON reply: an integer under "IdArea" and a text under "Response". Both fields
 * are final and only exposed through getters, and toString prints both.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

public class WsAssignCardResponseVo {
	private static final String JSON_FIELD_RESPONSE_ID_AREA = "IdArea";
	private static final String JSON_FIELD_RESPONSE_RESPONSE = "Response";

	@SerializedName(JSON_FIELD_RESPONSE_ID_AREA)
	private final Integer idArea;
	@SerializedName(JSON_FIELD_RESPONSE_RESPONSE)
	private final String response;

	public WsAssignCardResponseVo(Integer idArea, String response) {
		this.idArea = idArea;
		this.response = response;
	}

	@Override
	public String toString() {
		return "WsAssignCardResponseVo{" +
				"idArea=" + idArea +
				", response='" + response + '\'' +
				'}';
	}

	/**
	 * Boxed Integer, so this is null when the JSON has no "IdArea" key.
	 */
	public Integer getIdArea() {
		return idArea;
	}

	public String getResponse() {
		return response;
	}
}
