/*
 * Holds the parcelable details of one ask: a FastHost string, the AskInfoEntity itself and a list
 * of ImageEntity items. writeToParcel writes these three fields in order, and the Parcel
 * constructor used by CREATOR reads them back in the same order.
 */
package com.android.hifosystem.hifoevaluatevalue.mp3record.business;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AskDetailEntity implements Parcelable {
    private String FastHost;
    private AskInfoEntity Ask;
    private ArrayList<ImageEntity> ImgList;

    public String getFastHost() {
        return FastHost;
    }

    public void setFastHost(String fastHost) {
        FastHost = fastHost;
    }

    public AskInfoEntity getAsk() {
        return Ask;
    }

    public void setAsk(AskInfoEntity ask) {
        Ask = ask;
    }

    public ArrayList<ImageEntity> getImgList() {
        return ImgList;
    }

    public void setImgList(ArrayList<ImageEntity> imgList) {
        ImgList = imgList;
    }

    public static final Creator<AskDetailEntity> CREATOR = new Creator<AskDetailEntity>() {
        @Override
        public AskDetailEntity createFromParcel(Parcel source) {return new AskDetailEntity(source);}

        @Override
        public AskDetailEntity[] newArray(int size) {return new AskDetailEntity[size];}
    };


    public AskDetailEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.FastHost);
        dest.writeParcelable(this.Ask, flags);
        dest.writeTypedList(this.ImgList);
    }

    protected AskDetailEntity(Parcel in) {
        this.FastHost = in.readString();
        // The class loader of AskInfoEntity lets readParcelable find that class's CREATOR.
        this.Ask = in.readParcelable(AskInfoEntity.class.getClassLoader());
        this.ImgList = in.createTypedArrayList(ImageEntity.CREATOR);
    }

}
