/*
 * Parcelable container for the whole follow-up payload: the first answer, the list of earlier
 * follow-ups and the newest follow-up. It writes and reads its three parts in the same order and
 * delegates each part to that part's own Parcelable code. As a result, a change to a nested
 * class's parcel layout also changes this one.
 */
package com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Description :接口返回的追问所有数据"FirstAnswer":实体对象同答疑详情的"detail"实体,
 * "OldZhuiWenList":追问列表跟"Addition"实体一致,"NewZhuiWen":追问数据查看详情下面"addition"实体一致
 */
public class AddRecallEntity implements Parcelable {
    private FirstAnswer FirstAnswer;
    private ArrayList<OldAddAskEntity> OldZhuiWenList;
    private AddQuestionEntity NewZhuiWen;

    /**
     * The fully qualified name here and in the setter refers to the FirstAnswer class, which
     * shares its simple name with the field.
     */
    public com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.FirstAnswer getFirstAnswer() {
        return FirstAnswer;
    }

    public void setFirstAnswer(com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.FirstAnswer firstAnswer) {
        FirstAnswer = firstAnswer;
    }

    public ArrayList<OldAddAskEntity> getOldZhuiWenList() {
        return OldZhuiWenList;
    }

    public void setOldZhuiWenList(ArrayList<OldAddAskEntity> oldZhuiWenList) {
        OldZhuiWenList = oldZhuiWenList;
    }

    public AddQuestionEntity getNewZhuiWen() {
        return NewZhuiWen;
    }

    public void setNewZhuiWen(AddQuestionEntity newZhuiWen) {
        NewZhuiWen = newZhuiWen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects are written with their class name so readParcelable can find their
        // CREATOR. A null part writes a null marker and reads back as null.
        dest.writeParcelable(this.FirstAnswer, flags);
        // A null list writes a length of -1, and createTypedArrayList returns null for it, so null
        // survives the round trip. An empty list comes back empty.
        dest.writeTypedList(this.OldZhuiWenList);
        dest.writeParcelable(this.NewZhuiWen, flags);
    }

    public AddRecallEntity() {
    }

    protected AddRecallEntity(Parcel in) {
        // Each nested type's class loader is passed so its CREATOR can be loaded. The read order
        // must mirror writeToParcel.
        this.FirstAnswer = in.readParcelable(com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data.FirstAnswer.class.getClassLoader());
        this.OldZhuiWenList = in.createTypedArrayList(OldAddAskEntity.CREATOR);
        this.NewZhuiWen = in.readParcelable(AddQuestionEntity.class.getClassLoader());
    }

    public static final Creator<AddRecallEntity> CREATOR = new Creator<AddRecallEntity>() {
        @Override
        public AddRecallEntity createFromParcel(Parcel source) {
            return new AddRecallEntity(source);
        }

        @Override
        public AddRecallEntity[] newArray(int size) {
            return new AddRecallEntity[size];
        }
    };
}
