/*
 * Holds one RSS entry's five text fields (title, link, date, image URL and description), set one
 * at a time through the setters and read back through the getters. It travels between screens as a
 * Parcelable: writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package es.evvoza.alliancevending.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item of the news RSS feed, filled by its SAX handler. Parcelable, so the detail screen gets it in its intent.
 */
public class NewsRssItem implements Parcelable {

    private String title;
    private String link;
    private String date;
    private String urlImg;
    private String description;

    public NewsRssItem() {
    }

    /**
     * Field order must match writeToParcel.
     */
    protected NewsRssItem(Parcel in) {
        // A field written as null by writeString reads back as null, so unset fields survive the
        // trip unchanged.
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
        // Zero declares that the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances. newArray only allocates, so
     * every slot starts null.
     */
    public static final Creator<NewsRssItem> CREATOR = new Creator<NewsRssItem>() {
        @Override
        public NewsRssItem createFromParcel(Parcel in) {
            return new NewsRssItem(in);
        }

        @Override
        public NewsRssItem[] newArray(int size) {
            return new NewsRssItem[size];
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
