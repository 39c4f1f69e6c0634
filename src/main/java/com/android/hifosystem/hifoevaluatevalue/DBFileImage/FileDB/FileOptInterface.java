/*
 * Declares the name of a local file table and its column names as string constants, each equal to
 * its own identifier, so database code shares one spelling.
 */
package com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB;

public interface FileOptInterface {

    //对应的表
    public final static String FILE_TABLE="FILE_TABLE";

    //FILE_TABLE表的列
    //本地文件的ID
    public final static String FID="FID";

    //分类的ID
    public final static String CategoryId="CategoryId";

    //分类的名字
    public final static String CategoryName="CategoryName";

    //文件路径
    public final static String LocalFilePath="LocalFilePath";

    //文件扩展名
    public final static String Extension="Extension";

    //文件名字
    public final static String FileName="FileName";

    //上报者UserAccount的ID
    public final static String UserAccount="UserAccount";

    //上报者UserAccount的UserName
    public final static String UserName="UserName";

}
