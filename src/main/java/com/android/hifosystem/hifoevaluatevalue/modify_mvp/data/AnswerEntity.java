/*
 * Parcelable model of one answer, holding its ids, its links to a parent and first answer, its
 * type, content, acceptance flag, author and creation time. The fields are reached through plain
 * getters and setters. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, because a Parcel is read back by position. CREATOR lets ModifyEntity rebuild its nested
 * answer through readParcelable.
 */
package com.android.hifosystem.hifoevaluatevalue.modify_mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerEntity  implements Parcelable {

    /**
     * Id  回答ID
     */
    private String Id;

    /**
     * AskId	 问题ID
     */
    private String AskId;



    /**
     * AnswerType	解答类型
     */
    private int AnswerType;


    /**
     * ParentId	父级回答的Id
     */
    private String ParentId;

    /**
     * FirstAnswerId	第一条解答ID
     */
    private String FirstAnswerId;

    /**
     * AnswerContent	解答内容
     */
    private String AnswerContent;

    /**
     * IsAccept	是否被采纳
     */
    private boolean IsAccept;

    /**
     * AnswerUserId	回答用户ID
     */
    private String AnswerUserId;

    /**
     * AnswerUserName	回答用户昵称
     */
    private String AnswerUserName;

    /**
     * CreateTime	创建时间
     */
    private String CreateTime;
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getAskId() {
        return AskId;
    }

    public void setAskId(String askId) {
        AskId = askId;
    }

    public int getAnswerType() {
        return AnswerType;
    }

    public void setAnswerType(int answerType) {
        AnswerType = answerType;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getFirstAnswerId() {
        return FirstAnswerId;
    }

    public void setFirstAnswerId(String firstAnswerId) {
        FirstAnswerId = firstAnswerId;
    }

    public String getAnswerContent() {
        return AnswerContent;
    }

    public void setAnswerContent(String answerContent) {
        AnswerContent = answerContent;
    }

    /**
     * The accessor pair is named isAccept and setAccept, so the bean property name is accept
     * rather than IsAccept.
     */
    public boolean isAccept() {
        return IsAccept;
    }

    public void setAccept(boolean accept) {
        IsAccept = accept;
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

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back. Adding, removing
     * or reordering a field here needs the same change there, or later values land in the wrong
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.AskId);
        dest.writeInt(this.AnswerType);
        dest.writeString(this.ParentId);
        dest.writeString(this.FirstAnswerId);
        dest.writeString(this.AnswerContent);
        // IsAccept is stored as one byte, 1 for true and 0 for false. The constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.IsAccept ? (byte) 1 : (byte) 0);
        dest.writeString(this.AnswerUserId);
        dest.writeString(this.AnswerUserName);
        dest.writeString(this.CreateTime);
    }

    /**
     * No-argument constructor leaves strings null, AnswerType 0 and IsAccept false, for callers
     * that fill the fields with setters.
     */
    public AnswerEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A null string written there reads back as
     * null here.
     */
    protected AnswerEntity(Parcel in) {
        this.Id = in.readString();
        this.AskId = in.readString();
        this.AnswerType = in.readInt();
        this.ParentId = in.readString();
        this.FirstAnswerId = in.readString();
        this.AnswerContent = in.readString();
        this.IsAccept = in.readByte() != 0;
        this.AnswerUserId = in.readString();
        this.AnswerUserName = in.readString();
        this.CreateTime = in.readString();
    }

    /**
     * Used by the framework and by readParcelable to rebuild an AnswerEntity. newArray only
     * allocates an array of size slots, all null.
     */
    public static final Parcelable.Creator<AnswerEntity> CREATOR = new Parcelable.Creator<AnswerEntity>() {
        @Override
        public AnswerEntity createFromParcel(Parcel source) {
            return new AnswerEntity(source);
        }

        @Override
        public AnswerEntity[] newArray(int size) {
            return new AnswerEntity[size];
        }
    };
}
