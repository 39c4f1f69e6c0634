/*
 * Parcelable bundle of the data for editing an answer: the FastHost string, the question detail,
 * the answer itself, and its image and voice lists. The whole bundle travels in one Parcel. The
 * two nested objects are written with writeParcelable and the two lists with writeTypedList.
 * ModifyResult carries it as its payload.
 */
package com.android.hifosystem.hifoevaluatevalue.modify_mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.AnswerImage;
import com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.AnswerVoice;
import com.android.hifosystem.hifoevaluatevalue.mp3record.business.AskDetailEntity;

import java.util.ArrayList;

public class ModifyEntity  implements Parcelable {
    private String FastHost;
    private AskDetailEntity Ask;
    private AnswerEntity answerEntity;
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

    public AnswerEntity getAnswerEntity() {
        return answerEntity;
    }

    public void setAnswerEntity(AnswerEntity answerEntity) {
        this.answerEntity = answerEntity;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor: the string, then the two nested
     * parcelables, then the two typed lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.FastHost);
        dest.writeParcelable(this.Ask, flags);
        dest.writeParcelable(this.answerEntity, flags);
        // writeTypedList marks a null list so that createTypedArrayList returns null, and an empty
        // list comes back empty.
        dest.writeTypedList(this.ImgList);
        dest.writeTypedList(this.VoiceList);
    }

    public ModifyEntity() {
    }

    protected ModifyEntity(Parcel in) {
        this.FastHost = in.readString();
        // Each nested object is read with its own class's loader so readParcelable can find that
        // class's CREATOR.
        this.Ask = in.readParcelable(AskDetailEntity.class.getClassLoader());
        this.answerEntity = in.readParcelable(AnswerEntity.class.getClassLoader());
        // Both lists are rebuilt with the AnswerImage and AnswerVoice CREATORs, in the same order
        // writeTypedList wrote them.
        this.ImgList = in.createTypedArrayList(AnswerImage.CREATOR);
        this.VoiceList = in.createTypedArrayList(AnswerVoice.CREATOR);
    }

    /**
     * Rebuilds a ModifyEntity through the protected Parcel constructor. newArray returns an array
     * of nulls.
     */
    public static final Parcelable.Creator<ModifyEntity> CREATOR = new Parcelable.Creator<ModifyEntity>() {
        @Override
        public ModifyEntity createFromParcel(Parcel source) {
            return new ModifyEntity(source);
        }

        @Override
        public ModifyEntity[] newArray(int size) {
            return new ModifyEntity[size];
        }
    };
}
