/*
 * Activity that forwards subject, question and bookmark queries to a DatabaseHelper;
 * createDatabase must run first, because it is the only place myDB is assigned and every other
 * method dereferences it.
 */
package com.tech.prbhansh.computersciencefaqs;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.IOException;

public class DataProvider extends AppCompatActivity {

    DatabaseHelper myDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public void createDatabase(){
        myDB = DatabaseHelper.getInstance(this);
        try {
            // An IOException is only printed, so callers carry on with myDB set whatever the
            // outcome.
            myDB.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    public String getSubjectName(int sub_id){
       return myDB.getSubjectName(sub_id);
    }
    public Cursor getQuestionAnswer(int sub_id){
        return myDB.getQuestionAnswer(sub_id);
    }
    public void setBookmarkDB(int qID){
        myDB.setBookmarkDB(qID);
    }
    public void unsetBookmarkDB(int qID){
        myDB.unsetBookmarkDB(qID);
    }
    public Cursor getFavorite(){
        return myDB.getFavorite();
    }
}
