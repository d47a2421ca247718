/*
 * Holds an episode's title and url and carries them between Android components as a Parcel;
 * writeToParcel and the Parcel constructor must handle the two strings in the same order.
 */
package com.obleza.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EpisodesResponse implements Parcelable {


    /**
     * title : 第01集
     */

    public String title;
    public String url;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
    }

    public EpisodesResponse() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads title before url, mirroring writeToParcel; swapping either side would put each value
     * into the other field.
     */
    public EpisodesResponse(Parcel in) {
        title = in.readString();
        url = in.readString();
    }

    public static final Creator<EpisodesResponse> CREATOR = new Creator<EpisodesResponse>() {
        @Override
        public EpisodesResponse createFromParcel(Parcel source) {
            return new EpisodesResponse(source);
        }

        @Override
        public EpisodesResponse[] newArray(int size) {
            return new EpisodesResponse[size];
        }
    };
}
