/*
 * Request body with one integer under "enabled"; its two named values are JSON_FIELD_ENABLED = 1
 * and JSON_FIELD_DISABLED = 0, and the value is set only through the constructor.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

public class WsEnableNotificationsRequestVo {
	private static final String JSON_FIELD_REQUEST_ENABLED = "enabled";
	/**
	 * Nothing limits enabled to these two values; any Integer, or null, is stored as given.
	 */
	public static final Integer JSON_FIELD_ENABLED = 1;
	public static final Integer JSON_FIELD_DISABLED = 0;

	@SerializedName(JSON_FIELD_REQUEST_ENABLED)
	private Integer enabled;

	public WsEnableNotificationsRequestVo(final Integer enabled) {
		this.enabled = enabled;
	}

	public Integer getEnabled() {
		return this.enabled;
	}

	// Does not change the stored value.
	public void setEnabled(Integer enabled) {
	}

	@Override
	public String toString() {
		return "Body {enabled +}";
	}

}
