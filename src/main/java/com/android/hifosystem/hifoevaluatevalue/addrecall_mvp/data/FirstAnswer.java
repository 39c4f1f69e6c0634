/*
 * Parcelable for the first answer in a follow-up thread: a media host string, the asked question
 * as an AskDetailEntity, and lists of images and voice clips. The lists are parcelled as typed
 * lists through each element's CREATOR, and the question is nested with writeParcelable. The field
 * order in writeToParcel and in the Parcel constructor must therefore stay identical.
 */
package com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.hifosystem.hifoevaluatevalue.mp3record.business.AskDetailEntity;

import java.util.ArrayList;

/**
 * Description : {"FastHost":"http://media-host.example",
 * "Ask":{},  "ImgList":[],  "VoiceList":[]}
 */
public class FirstAnswer implements Parcelable{
    /**
     * A full host URL in the sample, kept apart from the relative per-item paths in ImgList and
     * VoiceList.
     */
    private String FastHost;
    private AskDetailEntity Ask;
    private ArrayList<AnswerImage> ImgList;
    private ArrayList<AnswerVoice> VoiceList;

    public String getFastHost() {
        return FastHost;
    }

    public void setFastHost(String fastHost) {
        FastHost = fastHost;
    }

    public AskDetailEntity getAsk() {
        return Ask;
    }

    public void setAsk(AskDetailEntity ask) {
        Ask = ask;
    }

    public ArrayList<AnswerImage> getImgList() {
        return ImgList;
    }

    public void setImgList(ArrayList<AnswerImage> imgList) {
        ImgList = imgList;
    }

    public ArrayList<AnswerVoice> getVoiceList() {
        return VoiceList;
    }

    public void setVoiceList(ArrayList<AnswerVoice> voiceList) {
        VoiceList = voiceList;
    }

    /**
     * Leaves every field null until setters or a deserializer fill it.
     */
    public FirstAnswer() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.FastHost);
        // The question is written with its class name. A null question writes a null marker and
        // reads back as null.
        dest.writeParcelable(this.Ask, flags);
        // A null list is written as -1 and reads back as null. An empty list stays empty.
        dest.writeTypedList(this.ImgList);
        dest.writeTypedList(this.VoiceList);
    }

    protected FirstAnswer(Parcel in) {
        this.FastHost = in.readString();
        // The AskDetailEntity class loader is passed so its CREATOR can be found. The lists then
        // follow in the same order they were written.
        this.Ask = in.readParcelable(AskDetailEntity.class.getClassLoader());
        this.ImgList = in.createTypedArrayList(AnswerImage.CREATOR);
        this.VoiceList = in.createTypedArrayList(AnswerVoice.CREATOR);
    }

    public static final Parcelable.Creator<FirstAnswer> CREATOR = new Parcelable.Creator<FirstAnswer>() {
        @Override
        public FirstAnswer createFromParcel(Parcel source) {
            return new FirstAnswer(source);
        }

        @Override
        public FirstAnswer[] newArray(int size) {
            return new FirstAnswer[size];
        }
    };
}
