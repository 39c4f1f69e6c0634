/*
 * Parcelable record of one earlier follow-up and its reply: the follow-up text and time, the reply
 * text and time, and the attached voice clips. OldAnswerAdapter binds the follow-up text, the time
 * and the voice list from it. AddRecallEntity carries a list of these records and rebuilds it with
 * CREATOR. Times stay as the strings the server sends, so no parsing happens here.
 */
package com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Description :{"ZhuiWenContent":"5.5","AnswerContent":"ee","ZhuiWenTime":"2018-05-03 16:01:21","AnswerTime":"2018-05-04 16:01:34"}
 */
public class OldAddAskEntity implements Parcelable{
    private String ZhuiWenId;//追问Id
    private String ZhuiWenContent;//追问内容
    private String AnswerContent;//回复内容
    private String ZhuiWenTime;//追问时间
    private String AnswerTime;//回复时间
    /**
     * May be null or empty. OldAnswerAdapter then clears the row's voice list instead of building
     * an adapter.
     */
    private ArrayList<AnswerVoice> VoiceList;//追问语音列表(跟答疑一样)

    public ArrayList<AnswerVoice> getVoiceList() {
        return VoiceList;
    }

    public void setVoiceList(ArrayList<AnswerVoice> voiceList) {
        VoiceList = voiceList;
    }

    public String getZhuiWenContent() {
        return ZhuiWenContent;
    }

    public void setZhuiWenContent(String zhuiWenContent) {
        ZhuiWenContent = zhuiWenContent;
    }

    public String getAnswerContent() {
        return AnswerContent;
    }

    public void setAnswerContent(String answerContent) {
        AnswerContent = answerContent;
    }

    public String getZhuiWenTime() {
        return ZhuiWenTime;
    }

    public void setZhuiWenTime(String zhuiWenTime) {
        ZhuiWenTime = zhuiWenTime;
    }

    public String getAnswerTime() {
        return AnswerTime;
    }

    public void setAnswerTime(String answerTime) {
        AnswerTime = answerTime;
    }

    /**
     * Leaves every field null until setters or a deserializer fill it.
     */
    public OldAddAskEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: follow-up content, reply content, follow-up time, reply time, voice list.
        // The Parcel constructor reads exactly this sequence, so a field added here must be added
        // there at the same position.
        dest.writeString(this.ZhuiWenContent);
        dest.writeString(this.AnswerContent);
        dest.writeString(this.ZhuiWenTime);
        dest.writeString(this.AnswerTime);
        // A null voice list is written as -1 and comes back null, which the adapter's null check
        // handles.
        dest.writeTypedList(this.VoiceList);
    }

    protected OldAddAskEntity(Parcel in) {
        this.ZhuiWenContent = in.readString();
        this.AnswerContent = in.readString();
        this.ZhuiWenTime = in.readString();
        this.AnswerTime = in.readString();
        // Each element is rebuilt with AnswerVoice.CREATOR, in the order the list was written.
        this.VoiceList = in.createTypedArrayList(AnswerVoice.CREATOR);
    }

    public static final Parcelable.Creator<OldAddAskEntity> CREATOR = new Parcelable.Creator<OldAddAskEntity>() {
        @Override
        public OldAddAskEntity createFromParcel(Parcel source) {
            return new OldAddAskEntity(source);
        }

        @Override
        public OldAddAskEntity[] newArray(int size) {
            return new OldAddAskEntity[size];
        }
    };
}
