/*
 * SQLite store of locally taken files waiting for upload, kept in one table that is created on
 * first open. Its column names come from FileOptInterface. add inserts one row, list reads all
 * rows back in FID order, and delete removes one row by FID.
 */
package com.android.hifosystem.hifoevaluatevalue.DBFileImage.FileDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * 本地文件库: 拍照后未上传的文件记录在FILE_TABLE中
 */
public class LocalFileDB extends SQLiteOpenHelper implements FileOptInterface {

    public LocalFileDB(Context context) {
        // Database file name and schema version 1; onUpgrade runs only when this number is raised.
        super(context, "hifo_file.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // FID is an autoincrement key, so ids are not reused after a delete; every other column is
        // stored as TEXT.
        db.execSQL("CREATE TABLE " + FILE_TABLE + " (" + FID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + CategoryId + " TEXT, " + CategoryName + " TEXT, " + LocalFilePath + " TEXT, "
                + Extension + " TEXT, " + FileName + " TEXT, " + UserAccount + " TEXT, " + UserName + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the new row id, or -1 if the insert fails, as SQLiteDatabase.insert does;
     * UserAccount and UserName are not written and are left null.
     */
    public long add(LocalFileEntity entity) {
        ContentValues values = new ContentValues();
        values.put(CategoryId, entity.getCategoryId());
        values.put(CategoryName, entity.getCategoryName());
        values.put(LocalFilePath, entity.getLocalFilePath());
        values.put(Extension, entity.getExtension());
        values.put(FileName, entity.getFileName());
        return getWritableDatabase().insert(FILE_TABLE, null, values);
    }

    public ArrayList<LocalFileEntity> list() {
        ArrayList<LocalFileEntity> list = new ArrayList<>();
        // Reads all columns with no filter, ordered by FID so the oldest record comes first; an
        // empty table gives an empty list, not null.
        Cursor cursor = getReadableDatabase().query(FILE_TABLE, null, null, null, null, null, FID);
        while (cursor.moveToNext()) {
            LocalFileEntity entity = new LocalFileEntity();
            entity.setFID(cursor.getLong(cursor.getColumnIndex(FID)));
            entity.setCategoryId(cursor.getString(cursor.getColumnIndex(CategoryId)));
            entity.setCategoryName(cursor.getString(cursor.getColumnIndex(CategoryName)));
            entity.setLocalFilePath(cursor.getString(cursor.getColumnIndex(LocalFilePath)));
            entity.setExtension(cursor.getString(cursor.getColumnIndex(Extension)));
            entity.setFileName(cursor.getString(cursor.getColumnIndex(FileName)));
            list.add(entity);
        }
        cursor.close();
        return list;
    }

    public void delete(long fid) {
        // The id is bound as a query parameter; deleting an id that is not present changes
        // nothing.
        getWritableDatabase().delete(FILE_TABLE, FID + "=?", new String[]{String.valueOf(fid)});
    }
}
