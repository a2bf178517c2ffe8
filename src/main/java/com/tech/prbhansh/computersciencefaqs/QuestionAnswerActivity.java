/*
 * Shows every question and answer of one subject in a list and lets the user toggle bookmarks on
 * them. onCreate reads the clicked subject position from the launching intent's text extra, maps
 * it to the database subject id, loads the rows into questionAnswerList and hands that list to
 * QAnsAdapter. setBookmark keeps the database and the in-memory list in step, so the star icon and
 * later taps agree. The system back button restarts the main screen in a cleared task, while the
 * toolbar's home arrow goes through the superclass back handling instead.
 */
package com.tech.prbhansh.computersciencefaqs;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Question and Answers of specific subjects are handled
 * by this class
 */

public class QuestionAnswerActivity extends AppCompatActivity {
    Toolbar toolbar;
    ArrayList<QuestionAnswer> questionAnswerList = new ArrayList<>();
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    DatabaseHelper myDB;
    RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView so that the inflated views pick it up.
        ThemeChanger.themeLoader(this);
        setContentView(R.layout.activity_quetion_answer);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //used to home back button

        recyclerView = findViewById(R.id.quesAnswerRecyclerview);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);

        //retrieving the question anwer from database
        myDB = DatabaseHelper.getInstance(this);
        // The extra holds the clicked list position as a string, and parseInt throws if it is
        // missing or not a number. For example, position 0 gives sub_id 1.
        int position = Integer.parseInt(getIntent().getStringExtra(Intent.EXTRA_TEXT));//current clicks
        int sub_id = position+1; //the sub_id in database, strating from 1 not0
        Cursor cursor = myDB.getQuestionAnswer(sub_id);
        String subName = myDB.getSubjectName(sub_id);
        //setting the title here same as subject name
        TextView tv = findViewById(R.id.counter_text);
        tv.setText(subName);
        int qNo = 0;
        // Cursor columns read: 1 is the question id, 2 the question, 3 the answer and 4 the
        // bookmark flag. qNo is incremented before use, so the first row gets 1.
        while (cursor.moveToNext()){
            qNo++;
            QuestionAnswer obj = new QuestionAnswer(qNo,Integer.parseInt(cursor.getString(1)),
                    cursor.getString(2), cursor.getString(3),Integer.parseInt(cursor.getString(4)) );
            questionAnswerList.add(obj);
        }
        // The cursor is closed once the loop ends, because every row's values are already in
        // questionAnswerList.
        cursor.close();

        adapter = new QAnsAdapter(questionAnswerList, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_favorite){
            // The favorites screen is started by its action string rather than by class.
            Intent intent = new Intent("com.tech.prbhansh.computersciencefaqs.FavoriteActivity");
            startActivity(intent);
        }

        //home button clicking to get to main page
        if (item.getItemId()== android.R.id.home){
            // This calls the superclass handler directly and skips the override below, so the home
            // arrow does not restart the main screen.
            super.onBackPressed();
        }
        return true;
    }

    /**
     * Called with the tapped star view and the row position, and the view must be an ImageView or
     * the cast fails. For example, a row with flag 0 becomes 1 in both the database and the list
     * and gets a filled star; tapping it again reverses both.
     */
    public void setBookmark(View view, int position){
        //setting the question as bookmark or favorite object
        int qID = questionAnswerList.get(position).getqID();
        int isBookmark = questionAnswerList.get(position).getIsBookmark();
        if(isBookmark == 0) {
            myDB.setBookmarkDB(qID);
            questionAnswerList.get(position).setIsBookmark(1);
            Toast.makeText(this, "Added to favorite file for revision", Toast.LENGTH_SHORT).show();
            ((ImageView)view).setImageResource(R.drawable.ic_favorite_star_filled);
        }else {
            myDB.unsetBookmarkDB(qID);
            questionAnswerList.get(position).setIsBookmark(0);
            Toast.makeText(this, "Removed from favorite file", Toast.LENGTH_SHORT).show();
            ((ImageView)view).setImageResource(R.drawable.ic_favorite_star);
        }
    }


    /**
     * Clears the bookmark by database id only and leaves questionAnswerList untouched, so the
     * in-memory flag for that question stays as it was.
     */
    public void unsetBookmark(View view,int qID){
        //unsetting from a bookmarked item
        myDB.unsetBookmarkDB(qID);
        Toast.makeText(this, "Removed from favorite file", Toast.LENGTH_SHORT).show();
        ((ImageView)view).setImageResource(R.drawable.ic_favorite_star);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent("com.tech.prbhansh.computersciencefaqs.MainActivity");
        // NEW_TASK with CLEAR_TASK removes this activity and everything under it, so the main
        // screen becomes the only screen in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
