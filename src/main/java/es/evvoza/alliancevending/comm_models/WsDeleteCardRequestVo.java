package es.evvoza.alliancevending.comm_models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for deleting a card. Gson's default serializer skips null fields, so a null idCard
 * sends "{}".
 */
public class WsDeleteCardRequestVo {
	private static final String JSON_FIELD_REQUEST_ID_CARD = "idCard";

	@SerializedName(JSON_FIELD_REQUEST_ID_CARD)
	private final Integer idCard;

	public WsDeleteCardRequestVo(final Integer idCard) {
		this.idCard = idCard;
	}

}
