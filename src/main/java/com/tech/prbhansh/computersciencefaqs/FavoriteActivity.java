/*
 * Lists bookmarked questions: onCreate loads every row from getFavorite into questionAnswerList,
 * numbers them from 1 and hands the list to a FavoriteQAnsAdapter, which calls back into
 * setBookmark when a star is tapped. Toggling updates both the database and the in-memory entry,
 * but rows stay on screen until the list is rebuilt. Both the up button and back start the main
 * screen by its action string.
 */
package com.tech.prbhansh.computersciencefaqs;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class FavoriteActivity extends AppCompatActivity {
    Toolbar toolbar;

    RecyclerView recyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    RecyclerView.Adapter adapter;
    DatabaseHelper myDB;

    /**
     * Shared by reference with the adapter, so flag changes made here show up on the next bind.
     */
    ArrayList<QuestionAnswer> questionAnswerList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeChanger.themeLoader(this);

        setContentView(R.layout.activity_quetion_answer);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView=findViewById(R.id.quesAnswerRecyclerview);
        mLayoutManager=new LinearLayoutManager(FavoriteActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);

        myDB=DatabaseHelper.getInstance(this);
        Cursor cursor=myDB.getFavorite();

        TextView subjectName = findViewById(R.id.counter_text);
        subjectName.setText("Favorite questions");
        int qNo=0;
        while (cursor.moveToNext()) {
            qNo++;
            // qNo is the display number, not an id; columns 1 and 4 go through Integer.parseInt,
            // which throws NumberFormatException on non-numeric text.
            QuestionAnswer obj = new QuestionAnswer(qNo, Integer.parseInt(cursor.getString(1)), cursor.getString(2), cursor.getString(3), Integer.parseInt(cursor.getString(4)));
            questionAnswerList.add(obj);
        }
        cursor.close();


        // qNo stays 0 only when the cursor had no rows; the dialog explains the empty screen, and
        // the adapter is still attached with an empty list.
        if(qNo==0){
            final AlertDialog.Builder a_builder = new AlertDialog.Builder(this);

            a_builder.setTitle("File empty!!");
            a_builder.setMessage("No question marked as favorite..\nFirst mark some questions as favorite for revision");

            a_builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = a_builder.create();
            alert.setIcon(R.drawable.ic_favorite_star);
            alert.show();
        }
        adapter=new FavoriteQAnsAdapter(questionAnswerList,this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Without task flags this pushes a new main-screen instance on top of the back stack.
            Intent intent=new Intent("com.tech.prbhansh.computersciencefaqs.MainActivity");
            startActivity(intent);
        }
        return true;
    }

    /**
     * position must index questionAnswerList and view must be an ImageView, since it is cast to
     * swap the star icon; e.g. tapping a filled star (flag 1) unsets the bookmark, sets the flag
     * to 0 and shows the empty star.
     */
    public void setBookmark(View view, int position) {

        int qID=questionAnswerList.get(position).getqID();
        int isBookmark=questionAnswerList.get(position).getIsBookmark();
        if(isBookmark==0) {
            myDB.setBookmarkDB(qID);
            Toast.makeText(FavoriteActivity.this, "Question again marked as favorite", Toast.LENGTH_SHORT).show();
            questionAnswerList.get(position).setIsBookmark(1);
            ((ImageView)view).setImageResource(R.drawable.ic_favorite_star_filled);
        }else{
            myDB.unsetBookmarkDB(qID);
            Toast.makeText(FavoriteActivity.this, "Question will be removed from favorite file", Toast.LENGTH_SHORT).show();
            questionAnswerList.get(position).setIsBookmark(0);
            ((ImageView)view).setImageResource(R.drawable.ic_favorite_star);
        }
    }

    /**
     * Leaves questionAnswerList unchanged, so the refresh redraws the same rows.
     */
    public void unsetBookmark(View view,int qID ) {
        myDB.unsetBookmarkDB(qID);
        Toast.makeText(FavoriteActivity.this, "Question will be removed from favorite file", Toast.LENGTH_SHORT).show();
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onBackPressed() {
        Intent intent=new Intent("com.tech.prbhansh.computersciencefaqs.MainActivity");
        // NEW_TASK with CLEAR_TASK clears the existing task, this screen included, and starts the
        // main screen as its only activity; super.onBackPressed is not called.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
