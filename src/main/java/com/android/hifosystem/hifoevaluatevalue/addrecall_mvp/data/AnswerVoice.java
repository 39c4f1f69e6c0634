/*
 * Parcelable record that links one voice clip path to the answer it belongs to. Its three string
 * fields are written and read in the same order. FirstAnswer and OldAddAskEntity carry lists of
 * these, and OldAnswerAdapter passes such a list to VoiceAdapter.
 */
package com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description :   "Id":"73c8a76b-87de-4187-8f87-6a54845d0ffd","AnswerId":"c3a5b57b-13b9-4afd-93fc-1b0f92834b68",
 * "VoiceUrl":"HifoEva/Voices/34521438790454734fdbc93d993faef2.mp3"
 */
public class AnswerVoice implements Parcelable{
    private String Id;//id
    private String AnswerId;//回复Id
    /**
     * Kept as the server sends it. The sample value is a relative path with no host.
     */
    private String VoiceUrl;//语音地址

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

    public String getVoiceUrl() {
        return VoiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        VoiceUrl = voiceUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order Id, AnswerId, VoiceUrl must match the Parcel constructor. A null string reads
        // back as null.
        dest.writeString(this.Id);
        dest.writeString(this.AnswerId);
        dest.writeString(this.VoiceUrl);
    }

    public AnswerVoice() {
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them.
     */
    protected AnswerVoice(Parcel in) {
        this.Id = in.readString();
        this.AnswerId = in.readString();
        this.VoiceUrl = in.readString();
    }

    public static final Parcelable.Creator<AnswerVoice> CREATOR = new Parcelable.Creator<AnswerVoice>() {
        @Override
        public AnswerVoice createFromParcel(Parcel source) {
            return new AnswerVoice(source);
        }

        @Override
        public AnswerVoice[] newArray(int size) {
            return new AnswerVoice[size];
        }
    };
}
