/*
 * Immutable charge record of four display strings, passed between Android components through
 * Parcel. Factory.transform converts web-service charge entries into these items. It stamps each
 * item with the same alliancePay value, which it takes from its parameter rather than from the
 * entries. writeToParcel and the parcel constructor must keep the same field order.
 */
package es.evvoza.alliancevending.model;

import android.os.Parcel;
import android.os.Parcelable;

import es.evvoza.alliancevending.comm_models.WsGetChargesResponseVo;

import java.util.ArrayList;
import java.util.List;

public class ChargeItem implements Parcelable {

    /**
     * Same for every item created by one transform call; it is not read from the charge entry.
     */
    private final String alliancePay;
    private final String applicationDate;
    /**
     * Amount is kept as text; nothing here parses it as a number.
     */
    private final String money;
    private final String paymentDate;

    public ChargeItem(String alliancePay, String applicationDate, String money, String paymentDate) {
        this.alliancePay = alliancePay;
        this.applicationDate = applicationDate;
        this.money = money;
        this.paymentDate = paymentDate;
    }

    public String getAlliancePay() {
        return alliancePay;
    }

    public String getApplicationDate()
    {
        return applicationDate;
    }

    public String getMoney()
    {
        return money;
    }

    public String getPaymentDate()
    {
        return paymentDate;
    }

    /**
     * Read order must match writeToParcel: alliancePay, applicationDate, money, paymentDate. A
     * mismatch would quietly swap values between fields.
     */
    protected ChargeItem(Parcel in) {
        alliancePay = in.readString();
        applicationDate = in.readString();
        money = in.readString();
        paymentDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alliancePay);
        dest.writeString(applicationDate);
        dest.writeString(money);
        dest.writeString(paymentDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChargeItem> CREATOR = new Creator<ChargeItem>() {
        @Override
        public ChargeItem createFromParcel(Parcel in) {
            return new ChargeItem(in);
        }

        @Override
        public ChargeItem[] newArray(int size) {
            return new ChargeItem[size];
        }
    };


    public static class Factory
    {
        /**
         * Creates one item per entry, in list order. An empty list gives an empty result, and a
         * null list throws NullPointerException. Example: transform(x, [a, b]) returns two items,
         * both with alliancePay x and with dates and money taken from a and b.
         */
        public static List<ChargeItem> transform(String alliancePay, List<WsGetChargesResponseVo.WsChargeVo> wsCharges)
        {
            List<ChargeItem> chargeItems = new ArrayList<>();

            for(WsGetChargesResponseVo.WsChargeVo wsCharge : wsCharges)
            {
                chargeItems.add(new ChargeItem(alliancePay, wsCharge.getApplicationDate(), wsCharge.getMoney(), wsCharge.getPaymentDate()));
            }

            return chargeItems;
        }
    }
}
