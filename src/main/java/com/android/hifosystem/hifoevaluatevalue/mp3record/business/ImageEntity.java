/*
 * Image record holding an id and a relative image path. It is Parcelable so it can travel in
 * Intents and Bundles, and writeToParcel and the Parcel constructor must keep the same field
 * order: Id, then ImgUrl.
 */
package com.android.hifosystem.hifoevaluatevalue.mp3record.business;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 问题的图片,ImgUrl是服务器上的相对路径
 */
public class ImageEntity implements Parcelable {
    private String Id;
    private String ImgUrl;

    public String getImgUrl() {
        return ImgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.ImgUrl);
    }

    protected ImageEntity(Parcel in) {
        this.Id = in.readString();
        this.ImgUrl = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ImageEntity> CREATOR = new Creator<ImageEntity>() {
        @Override
        public ImageEntity createFromParcel(Parcel source) {return new ImageEntity(source);}

        @Override
        public ImageEntity[] newArray(int size) {return new ImageEntity[size];}
    };
}
