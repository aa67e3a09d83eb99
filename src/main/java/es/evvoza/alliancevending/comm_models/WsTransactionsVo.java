/*
 * Holds one transaction record (fx, item, amount, machine, date) that Gson fills from JSON and
 * that Android can pass between components as a Parcelable. writeToParcel and the Parcel
 * constructor must read and write the fields in the same order, with a flag byte before each boxed
 * number so that nulls survive the trip. CREATOR is what the platform calls to rebuild an instance
 * from that stream.
 */
package es.evvoza.alliancevending.comm_models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WsTransactionsVo implements Parcelable{

    @SerializedName(JSON_FIELD_TRANSACTION_FX)
    private Integer fx;
    @SerializedName(JSON_FIELD_TRANSACTION_ITEM)
    private String item;
    @SerializedName(JSON_FIELD_TRANSACTION_AMOUNT)
    private Double amount;
    @SerializedName(JSON_FIELD_TRANSACTION_MACHINE)
    private Integer machine;
    @SerializedName(JSON_FIELD_TRANSACTION_DATE)
    private String date;

    /**
     * These are compile-time constant strings, so the annotations above can use them even though
     * they are declared later. The machine and date fields are mapped to the JSON keys "maquina"
     * and "fecha", not to their Java names.
     */
    private static final String JSON_FIELD_TRANSACTION_FX     = "fx";
    private static final String JSON_FIELD_TRANSACTION_ITEM   = "item";
    private static final String JSON_FIELD_TRANSACTION_AMOUNT = "amount";
    private static final String JSON_FIELD_TRANSACTION_MACHINE= "maquina";
    private static final String JSON_FIELD_TRANSACTION_DATE   = "fecha";


    public WsTransactionsVo(Integer fx, String item, Double amount, Integer machine, String date) {
        this.fx = fx;
        this.item = item;
        this.amount = amount;
        this.machine = machine;
        this.date = date;
    }

    /**
     * Reads in exactly the order writeToParcel wrote: flag byte then int for fx, string for item,
     * flag then double for amount, flag then int for machine, string for date. A flag of 0
     * restores null. For example, fx = null and amount = 2.5 arrive as byte 0, item, byte 1, 2.5,
     * and so on.
     */
    protected WsTransactionsVo(Parcel in) {
        if (in.readByte() == 0) {
            fx = null;
        } else {
            fx = in.readInt();
        }
        item = in.readString();
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readDouble();
        }
        if (in.readByte() == 0) {
            machine = null;
        } else {
            machine = in.readInt();
        }
        date = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null boxed number cannot be written as a primitive, so a 0 byte marks null and a 1
        // byte is followed by the value. Strings need no flag because Parcel.writeString already
        // handles null.
        if (fx == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fx);
        }
        dest.writeString(item);
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(amount);
        }
        if (machine == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(machine);
        }
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    //region getters and setters

    public Integer getFx() {
        return fx;
    }

    public void setFx(Integer fx) {
        this.fx = fx;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Integer getMachine() {
        return machine;
    }

    public void setMachine(Integer machine) {
        this.machine = machine;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
    //endregion

    @Override
    public String toString() {
        return "{ fx = " + fx + " ; item = " + item + " ; amount = " + amount +
        " ; maquina = " + machine + " ; fecha = " + date + " }";
    }

    public static final Creator<WsTransactionsVo> CREATOR = new Creator<WsTransactionsVo>() {
        @Override
        public WsTransactionsVo createFromParcel(Parcel in) {
            return new WsTransactionsVo(in);
        }

        @Override
        public WsTransactionsVo[] newArray(int size) {
            return new WsTransactionsVo[size];
        }
    };

}
