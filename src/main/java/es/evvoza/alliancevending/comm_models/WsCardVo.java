/*
 * Maps a card record from JSON with Gson, and turns a JSON reply that may be either one object or
 * an array of objects into a list. The card number can arrive as text under "Card" or as a number
 * under "card". getCard merges the two so callers see one string. A single shared Gson instance
 * does all the parsing in getList.
 */
package es.evvoza.alliancevending.comm_models;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WsCardVo {
	private static final String JSON_FIELD_RESPONSE_ID_CARD = "idCard";
	private static final String JSON_FIELD_RESPONSE_CARD = "Card";
	/**
	 * Gson matches keys case-sensitively, so "Card" and "card" are separate keys that fill
	 * separate fields.
	 */
	private static final String JSON_FIELD_RESPONSE_CARD2 = "card";
	private static final String JSON_FIELD_RESPONSE_PENDING_BALANCE = "pending_balance";
	private static final String JSON_FIELD_RESPONSE_ALIAS = "alias";
	private static final String JSON_FIELD_RESPONSE_TYPE = "type";
	private static final Gson GSON = new Gson();

	@SerializedName(JSON_FIELD_RESPONSE_ID_CARD)
	private Integer idCard;
	@SerializedName(JSON_FIELD_RESPONSE_CARD)
	private String card;
	@SerializedName(JSON_FIELD_RESPONSE_CARD2)
	private Integer card2;
	@SerializedName(JSON_FIELD_RESPONSE_PENDING_BALANCE)
	private Double pendingBalance;
	@SerializedName(JSON_FIELD_RESPONSE_ALIAS)
	private String alias;
	@SerializedName(JSON_FIELD_RESPONSE_TYPE)
	private String type;

	public Integer getIdCard() {
		return this.idCard;
	}

	public void setIdCard(Integer idCard) {
		this.idCard = idCard;
	}

	/**
	 * Returns the "Card" value, or the numeric "card" value as text when the former is missing.
	 */
	public String getCard() {
		// Example: with card null and card2 = 42 this yields "42"; with both null it yields null.
		return this.card != null ? this.card : this.card2 == null ? null : "" + this.card2;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public Double getPendingBalance() {
		return this.pendingBalance;
	}

	public void setPendingBalance(Double pendingBalance) {
		this.pendingBalance = pendingBalance;
	}

	public String getAlias() {
		return this.alias;
	}

	public Integer getCard2() {
		return this.card2;
	}

	public void setCard2(Integer card2) {
		this.card2 = card2;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * An element that is neither an object nor an array, including null, yields an empty list. A
	 * parse failure is logged and also leaves the list empty, so callers always get a list and
	 * never null.
	 */
	public static List<WsCardVo> getList(JsonElement jsonElement) {
		List<WsCardVo> out = new ArrayList<>();
		try {
			if (jsonElement instanceof JsonObject) {
				out.add(GSON.fromJson(jsonElement, new TypeToken<WsCardVo>() {
				}.getType()));
			} else if (jsonElement instanceof JsonArray) {
				out.addAll((Collection<WsCardVo>) GSON.fromJson(jsonElement, new TypeToken<List<WsCardVo>>() {
				}.getType()));
			}
		} catch (Exception e) {
			Log.e("List<WsCardVo> getList", "" + e);
		}
		return out;
	}

}
