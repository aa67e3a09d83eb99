package es.evvoza.alliancevending.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item of the "Pause Nice" RSS feed, filled by its SAX handler. Parcelable, so the detail screen gets it in its intent.
 */
public class PauseNiceRssItem implements Parcelable {

    private String title;
    private String link;
    private String date;
    private String urlImg;
    private String description;

    public PauseNiceRssItem() {
    }

    /**
     * Field order must match writeToParcel.
     */
    protected PauseNiceRssItem(Parcel in) {
        title = in.readString();
        link = in.readString();
        date = in.readString();
        urlImg = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(link);
        dest.writeString(date);
        dest.writeString(urlImg);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
