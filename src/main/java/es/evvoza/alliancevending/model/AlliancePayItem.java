/*
 * Serializable value object for a payment card as shown in the app, built from the web-service
 * card model by Factory.transform. All fields are final and set once in the constructor, so an
 * instance can be handed between screens through Serializable as a fixed snapshot.
 */
package es.evvoza.alliancevending.model;

import es.evvoza.alliancevending.comm_models.WsCardVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlliancePayItem implements Serializable {

    /**
     * Receives WsCardVo.getCard(), while card receives getCard2(); see transform for the mapping.
     */
    private final String alliancePay;
    private final Integer idCard;
    private final Double pendingBalance;
    private final String alias;
    private final Integer card;
    private final String type;



    public AlliancePayItem(String alliancePay, Integer idCard, Double pendingBalance, String alias, Integer card, String type) {
        this.alliancePay = alliancePay;
        this.idCard = idCard;
        this.pendingBalance = pendingBalance;
        this.alias = alias;
        this.card = card;
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public String getAlliancePay() {
        return alliancePay;
    }

    /**
     * Unboxes the Integer field, so a null idCard throws NullPointerException here.
     */
    public int getIdCard() {
        return idCard;
    }

    public Double getPendingBalance() {
        return pendingBalance;
    }

    public String getAlias() {
        return alias;
    }


    public Integer getCard()
    {
        return card;
    }

    @Override
    public String toString() {
        return "AlliancePayItem{" +
                "alliancePay='" + alliancePay + '\'' +
                ", idCard=" + idCard +
                ", pendingBalance=" + pendingBalance +
                ", alias='" + alias + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public static class Factory
    {
        /**
         * Maps one-to-one, in list order. An empty list gives an empty result, and a null list
         * throws NullPointerException in the for-each.
         */
        public static List<AlliancePayItem> transform(List<WsCardVo> cards)
        {
            List<AlliancePayItem> alliancePayItemList = new ArrayList<>();

            for(WsCardVo card : cards)
            {
                alliancePayItemList.add(new AlliancePayItem(card.getCard(), card.getIdCard(), card.getPendingBalance()
                        , card.getAlias(), card.getCard2(), card.getType()));
            }

            return alliancePayItemList;
        }
    }
}
