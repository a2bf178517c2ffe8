package com.tech.prbhansh.computersciencefaqs;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The app's one database: subjects, their questions with a bookmark flag, and topic details.
 * Every method opens the database through the helper, so it keeps working after close().
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "faqs.db";
    // Schema and rows, one SQL statement a line
    private static final String DATA_FILE = "faqs.sql";
    static DatabaseHelper instance;
    private final Context context;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Builds the database from the shipped data file on first start; an existing database is
     * kept as it is, bookmarks included.
     */
    public void createDataBase() throws IOException {
        if (context.getDatabasePath(DB_NAME).exists()) {
            return;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8"));
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    db.execSQL(line);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            reader.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come from the data file in createDataBase
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String getSubjectName(int sub_id) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT name FROM subjects WHERE sub_id = ?",
                new String[]{String.valueOf(sub_id)});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    // Columns: sub_id, q_id, question, answer, bookmark
    public Cursor getQuestionAnswer(int sub_id) {
        return getReadableDatabase().rawQuery("SELECT * FROM questions WHERE sub_id = ? ORDER BY q_id",
                new String[]{String.valueOf(sub_id)});
    }

    public Cursor getFavorite() {
        return getReadableDatabase().rawQuery("SELECT * FROM questions WHERE bookmark = 1 ORDER BY q_id", null);
    }

    public void setBookmarkDB(int qID) {
        getWritableDatabase().execSQL("UPDATE questions SET bookmark = 1 WHERE q_id = ?", new Object[]{qID});
    }

    public void unsetBookmarkDB(int qID) {
        getWritableDatabase().execSQL("UPDATE questions SET bookmark = 0 WHERE q_id = ?", new Object[]{qID});
    }

    // Columns: _id, topic, sub_id, heading, image, detail
    public Cursor getDetail(String topic) {
        return getReadableDatabase().rawQuery("SELECT * FROM details WHERE topic = ?", new String[]{topic});
    }
}
