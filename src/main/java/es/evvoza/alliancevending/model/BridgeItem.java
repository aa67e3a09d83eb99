/*
 * Mutable pair of strings that can travel through Android Parcels, for example in Intent extras or
 * Bundles. The parcel constructor must read the fields in exactly the order that writeToParcel
 * writes them.
 */
package es.evvoza.alliancevending.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BridgeItem implements Parcelable {

    private String field1;
    private String field2;

    public BridgeItem() {
    }

    public String getField1() {
        return field1;
    }

    public String getField2() {
        return field2;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }


    /**
     * Reads field1 then field2, matching writeToParcel; Parcel.readString and writeString carry
     * null strings through the round trip.
     */
    protected BridgeItem(Parcel in) {
        field1 = in.readString();
        field2 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(field1);
        dest.writeString(field2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework uses this to recreate instances from a Parcel; it must be a public
     * static field named CREATOR.
     */
    public static final Creator<BridgeItem> CREATOR = new Creator<BridgeItem>() {
        @Override
        public BridgeItem createFromParcel(Parcel in) {
            return new BridgeItem(in);
        }

        @Override
        public BridgeItem[] newArray(int size) {
            return new BridgeItem[size];
        }
    };
}
