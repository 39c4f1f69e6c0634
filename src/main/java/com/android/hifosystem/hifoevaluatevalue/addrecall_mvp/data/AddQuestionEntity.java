/*
 * Parcelable record of one newly added follow-up as the server returns it. It holds ids linking it
 * to its question, first answer and parent, plus the content, an accept flag, the answerer and a
 * creation time. writeToParcel and the Parcel constructor must visit the fields in the same order
 * and with the same types, because parcel data carries no field names. AddRecallEntity's
 * readParcelable call finds CREATOR to rebuild it.
 */
package com.android.hifosystem.hifoevaluatevalue.addrecall_mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AddQuestionEntity implements Parcelable {
    /**追问id*/
    private String Id;
    /**问答ID*/
    private String AskId;
    /**追问类型*/
    private int AnswerType;
    /**问题ID*/
    private String ParentId;
    /**第一条答疑ID*/
    private String FirstAnswerId;
    /**答疑内容*/
    private String AnswerContent;
    /**是否采纳*/
    private boolean IsAccept;
    /**答疑者ID*/
    private String AnswerUserId;
    /**答疑者昵称*/
    private String AnswerUserName;
    /**创建时间*/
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
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel layout: Id, AskId, AnswerType, ParentId, FirstAnswerId,
        // AnswerContent, IsAccept, AnswerUserId, AnswerUserName, CreateTime. Reorder it only
        // together with the Parcel constructor.
        dest.writeString(this.Id);
        dest.writeString(this.AskId);
        dest.writeInt(this.AnswerType);
        dest.writeString(this.ParentId);
        dest.writeString(this.FirstAnswerId);
        dest.writeString(this.AnswerContent);
        // The flag is stored as a byte: true writes 1 and false writes 0.
        dest.writeByte(this.IsAccept ? (byte) 1 : (byte) 0);
        dest.writeString(this.AnswerUserId);
        dest.writeString(this.AnswerUserName);
        dest.writeString(this.CreateTime);
    }

    /**
     * Leaves every field null, 0 or false until setters or a deserializer fill it.
     */
    public AddQuestionEntity() {
    }

    protected AddQuestionEntity(Parcel in) {
        this.Id = in.readString();
        this.AskId = in.readString();
        this.AnswerType = in.readInt();
        this.ParentId = in.readString();
        this.FirstAnswerId = in.readString();
        this.AnswerContent = in.readString();
        // Any nonzero byte reads back as true, so a written 1 restores true and a 0 restores
        // false.
        this.IsAccept = in.readByte() != 0;
        this.AnswerUserId = in.readString();
        this.AnswerUserName = in.readString();
        this.CreateTime = in.readString();
    }

    public static final Parcelable.Creator<AddQuestionEntity> CREATOR = new Parcelable.Creator<AddQuestionEntity>() {
        @Override
        public AddQuestionEntity createFromParcel(Parcel source) {
            return new AddQuestionEntity(source);
        }

        @Override
        public AddQuestionEntity[] newArray(int size) {
            // Parcel uses this when reading arrays of this type. The new array's elements start as
            // null.
            return new AddQuestionEntity[size];
        }
    };
}
