/*
 * Opens the SQLite database calculator.db at version 1 and creates its one table, calculatorNew,
 * the first time it is opened; a version change reruns onCreate after a drop statement.
 */
package com.teltenex.calculator.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 用来管理数据库的创建和升级
 */
public class CalculatorDbHelper extends SQLiteOpenHelper {

    private Context context;

    public CalculatorDbHelper(Context context) {
        super(context, "calculator.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // equation and result have no declared type, so SQLite stores each value as it is given.
        String sql = "CREATE TABLE IF NOT EXISTS calculatorNew("
                + "_id"
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "equation" + ","
                + "result"
                +")";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion != oldVersion) {
            db.execSQL("drop calculatorNew if exists");
            onCreate(db);
        }
    }
}
