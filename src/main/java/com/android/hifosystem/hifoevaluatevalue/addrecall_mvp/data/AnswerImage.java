/*
 * Parcelable record that links one image path to the answer it belongs to. Its three string fields
 * are written and read in the same order. FirstAnswer keeps a list of these and rebuilds that list
 * through CREATOR.
 */
package com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description :  "Id":"5d724a26-4510-4873-a593-acd051f1e10a","AnswerId":"c3a5b57b-13b9-4afd-93fc-1b0f92834b68",
 * "ImgUrl":"HifoEva/Images/20180416qian_shu_ti.jpg"
 */
public class AnswerImage implements Parcelable{
    private String Id;//id
    private String AnswerId;//回复Id
    /**
     * Kept as the server sends it. The sample value is a relative path with no host, while
     * FirstAnswer carries a separate FastHost.
     */
    private String ImgUrl;//图片地址

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getAnswerId() {
        return AnswerId;
    }

    public void setAnswerId(String answerId) {
        AnswerId = answerId;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order Id, AnswerId, ImgUrl must match the Parcel constructor. A null string is
        // written as null and reads back as null.
        dest.writeString(this.Id);
        dest.writeString(this.AnswerId);
        dest.writeString(this.ImgUrl);
    }

    public AnswerImage() {
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them.
     */
    protected AnswerImage(Parcel in) {
        this.Id = in.readString();
        this.AnswerId = in.readString();
        this.ImgUrl = in.readString();
    }

    public static final Parcelable.Creator<AnswerImage> CREATOR = new Parcelable.Creator<AnswerImage>() {
        @Override
        public AnswerImage createFromParcel(Parcel source) {
            return new AnswerImage(source);
        }

        @Override
        public AnswerImage[] newArray(int size) {
            return new AnswerImage[size];
        }
    };
}
