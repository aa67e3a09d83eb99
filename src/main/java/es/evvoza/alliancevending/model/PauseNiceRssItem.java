package es.evvoza.alliancevending.model;

import android.os.Parcel;

/**
 * An item of the "Pause Nice" RSS feed, filled by its SAX handler: the fields of a news item.
 * Parcelable, so the detail screen gets it in its intent.
 */
public class PauseNiceRssItem extends NewsRssItem {

    public PauseNiceRssItem() {
    }

    protected PauseNiceRssItem(Parcel in) {
        super(in);
    }

    public static final Creator<PauseNiceRssItem> CREATOR = new Creator<PauseNiceRssItem>() {
        @Override
        public PauseNiceRssItem createFromParcel(Parcel in) {
            return new PauseNiceRssItem(in);
        }

        @Override
        public PauseNiceRssItem[] newArray(int size) {
            return new PauseNiceRssItem[size];
        }
    };
}
