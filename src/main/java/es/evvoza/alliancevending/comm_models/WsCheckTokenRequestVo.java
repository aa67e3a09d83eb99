/*
 * Request body carrying one user id string, which Gson writes under the key "userID".
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

public class WsCheckTokenRequestVo {
	private static final String JSON_FIELD_REQUEST_USER_ID = "userID";

	@SerializedName(JSON_FIELD_REQUEST_USER_ID)
	private String userId;

	public WsCheckTokenRequestVo(String userId) {
		this.userId = userId;
	}

	/**
	 * Both accessors read and write userId, the value sent as "userID".
	 */
	public String getIdCard() {
		return this.userId;
	}

	public void setIdCard(String userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "Body {userId='" + this.userId + "'}";
	}
}
