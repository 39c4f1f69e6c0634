/*
 * Holds an ask id together with an answering user's id and name, and makes them Parcelable.
 * writeToParcel writes the three strings in order, and the Parcel constructor used by CREATOR
 * reads them back in that same order.
 */
package com.android.hifosystem.hifoevaluatevalue.mp3record.business;

import android.os.Parcel;
import android.os.Parcelable;

public class ValueData implements Parcelable {
    private String AskId;
    private String AnswerUserId;
    private String AnswerUserName;

    public String getAskId() {
        return AskId;
    }

    public void setAskId(String askId) {
        AskId = askId;
    }

    public String getAnswerUserId() {
        return AnswerUserId;
    }

    public void setAnswerUserId(String answerUserId) {
        AnswerUserId = answerUserId;
    }

    public String getAnswerUserName() {
        return AnswerUserName;
    }

    public void setAnswerUserName(String answerUserName) {
        AnswerUserName = answerUserName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.AskId);
        dest.writeString(this.AnswerUserId);
        dest.writeString(this.AnswerUserName);
    }

    public ValueData() {
    }

    protected ValueData(Parcel in) {
        this.AskId = in.readString();
        this.AnswerUserId = in.readString();
        this.AnswerUserName = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays of
     * ValueData.
     */
    public static final Parcelable.Creator<ValueData> CREATOR = new Parcelable.Creator<ValueData>() {
        @Override
        public ValueData createFromParcel(Parcel source) {return new ValueData(source);}

        @Override
        public ValueData[] newArray(int size) {return new ValueData[size];}
    };
}
