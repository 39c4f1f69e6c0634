/*
 * Holds one ask's fields (ids, user name, content, type, range, two float totals and a creation
 * time) as a Parcelable. Each field is written in writeToParcel and read back in the Parcel
 * constructor in the same order, so the two must change together. Each total has two setters, one
 * taking a float and one taking an int. Both store into the same float field.
 */
package com.android.hifosystem.hifoevaluatevalue.mp3record.business;

import android.os.Parcel;
import android.os.Parcelable;

public class AskInfoEntity implements Parcelable {
    private String Id;
    private String AskUserId;
    private String AstUserName;

    private String AskContent;
    private int AskType;
    private String AskRange;
    /**
     * Both totals are floats whether they are set through the int or the float overload.
     */
    private float CountTotal;
    private float RealTotal;
    private String CreateTime;

    public void setCountTotal(float countTotal) {
        CountTotal = countTotal;
    }

    public void setRealTotal(float realTotal) {
        RealTotal = realTotal;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getAskUserId() {
        return AskUserId;
    }

    public void setAskUserId(String askUserId) {
        AskUserId = askUserId;
    }

    public String getAstUserName() {
        return AstUserName;
    }

    public void setAstUserName(String astUserName) {
        AstUserName = astUserName;
    }

    public String getAskContent() {
        return AskContent;
    }

    public void setAskContent(String askContent) {
        AskContent = askContent;
    }

    public int getAskType() {
        return AskType;
    }

    public void setAskType(int askType) {
        AskType = askType;
    }

    public String getAskRange() {
        return AskRange;
    }

    public void setAskRange(String askRange) {
        AskRange = askRange;
    }

    public float getCountTotal() {
        return CountTotal;
    }

    public float getRealTotal() {
        return RealTotal;
    }

    /**
     * An int widens to float here. Values above 2^24 may round, so 16777217 is stored as 16777216.
     */
    public void setCountTotal(int countTotal) {
        CountTotal = countTotal;
    }

    public void setRealTotal(int realTotal) {
        RealTotal = realTotal;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public static final Creator<AskInfoEntity> CREATOR = new Creator<AskInfoEntity>() {
        @Override
        public AskInfoEntity createFromParcel(Parcel source) {return new AskInfoEntity(source);}

        @Override
        public AskInfoEntity[] newArray(int size) {return new AskInfoEntity[size];}
    };

    public AskInfoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.AskUserId);
        dest.writeString(this.AstUserName);
        dest.writeString(this.AskContent);
        dest.writeInt(this.AskType);
        dest.writeString(this.AskRange);
        dest.writeFloat(this.CountTotal);
        dest.writeFloat(this.RealTotal);
        dest.writeString(this.CreateTime);
    }

    protected AskInfoEntity(Parcel in) {
        this.Id = in.readString();
        this.AskUserId = in.readString();
        this.AstUserName = in.readString();
        this.AskContent = in.readString();
        this.AskType = in.readInt();
        this.AskRange = in.readString();
        this.CountTotal = in.readFloat();
        this.RealTotal = in.readFloat();
        this.CreateTime = in.readString();
    }

}
