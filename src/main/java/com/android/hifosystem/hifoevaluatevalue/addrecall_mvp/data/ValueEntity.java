/*
 * Carries three strings, a parent id and an answering user's id and name, between screens as a
 * Parcelable.
 */
package com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 追问页面传入的值: 首次回答的Id和回答人
 */
public class ValueEntity implements Parcelable {
    private String ParentId;
    private String AnswerUserId;
    private String AnswerUserName;

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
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

    public ValueEntity() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: ParentId,
        // AnswerUserId, AnswerUserName. A new field must go in the same place in both.
        dest.writeString(this.ParentId);
        dest.writeString(this.AnswerUserId);
        dest.writeString(this.AnswerUserName);
    }

    protected ValueEntity(Parcel in) {
        this.ParentId = in.readString();
        this.AnswerUserId = in.readString();
        this.AnswerUserName = in.readString();
    }

    /**
     * Lets the platform rebuild instances from a Parcel through the protected constructor and
     * build typed arrays.
     */
    public static final Parcelable.Creator<ValueEntity> CREATOR = new Parcelable.Creator<ValueEntity>() {
        @Override
        public ValueEntity createFromParcel(Parcel source) {return new ValueEntity(source);}

        @Override
        public ValueEntity[] newArray(int size) {return new ValueEntity[size];}
    };
}
