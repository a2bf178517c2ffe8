/*
 * Shows one topic's detail page: the title comes from the launching intent's data string, is
 * lowercased for a DatabaseHelper lookup, and the first result row fills the heading, an optional
 * header image and the body text before the cursor and helper are closed.
 */
package com.tech.prbhansh.computersciencefaqs;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class DetailActivity extends AppCompatActivity {

    Toolbar toolbar;
    ImageView iv;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    DatabaseHelper myDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeChanger.themeLoader(this);

        setContentView(R.layout.activity_detail1);

        toolbar=findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Initialising CollapsingToolbarLayout
        collapsingToolbarLayout=findViewById(R.id.collapsing_toolbar_layout);
        // A transparent expanded title hides the text while the bar is expanded; it shows once the
        // bar collapses.
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));

        String uri=getIntent().getDataString();
        String title=uri.substring(20,uri.length()-1);
        collapsingToolbarLayout.setTitle(title);

        String titleLower=title.toLowerCase();
        myDB=DatabaseHelper.getInstance(this);
        Cursor cursor=myDB.getDetail(titleLower);
        // Only the first row is read; columns 3, 4 and 5 supply the heading, the image bytes and
        // the detail text.
        cursor.moveToNext();
       try {


            TextView topicHeading = findViewById(R.id.Topic_Heading);
            topicHeading.setText(cursor.getString(3));


            byte[] blob = cursor.getBlob(4);
            iv = findViewById(R.id.app_bar_image);
            // A null blob hides the image view so the app bar shows no empty picture.
            if (blob != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(blob, 0, blob.length);
                iv.setImageBitmap(bitmap);
            } else {

                iv.setVisibility(View.GONE);
            }

            TextView topicDetail = findViewById(R.id.Topic_Detail);
            topicDetail.setText(cursor.getString(5));
        }finally {
           // Both closes sit in finally, so they run even if reading a column throws; the helper
           // is closed only when the cursor was still open.
           if(!cursor.isClosed()){
               cursor.close();
               myDB.close();
           }
       }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        // Returning true reports every menu item as handled, not only home.
        return true;
    }
}
