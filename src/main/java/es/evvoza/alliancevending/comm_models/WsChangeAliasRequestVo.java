/*
 * Request body that pairs an alias text, sent under "alias", with a numeric id, sent under
 * "cardID". It has no getters, so only Gson's reflection reads its fields.
 */
package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

public class WsChangeAliasRequestVo {
	private static final String JSON_FIELD_REQUEST_ALIAS = "alias";
	private static final String JSON_FIELD_REQUEST_CARD_ID = "cardID";


	@SerializedName(JSON_FIELD_REQUEST_ALIAS)
	private final String alias;
	@SerializedName(JSON_FIELD_REQUEST_CARD_ID)
	private final Integer cardId;

	public WsChangeAliasRequestVo(String alias, Integer cardId) {
		this.alias = alias;
		this.cardId = cardId;
	}

}
