/*
 * Launcher screen: it builds the database when needed, applies the theme, wires the navigation
 * drawer to the toolbar, then fills a RecyclerView with one Subject per entry of images, each
 * named from the database. A subject tap reaches onClick, which opens the question screen with the
 * position last stored by setPosition, and the options menu opens the favourites screen.
 */
package com.tech.prbhansh.computersciencefaqs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;

/**
 * The launcher screen: builds the database on first start and lists the subjects.
 */
public class MainActivity extends DataProvider {
    Toolbar toolbar;
    RecyclerView recyclerView;
    SubjectAdapter adapter;
    ArrayList<Subject> subjectList = new ArrayList<>();
    // One image per subject, in sub_id order from 1
    int[] images = {R.drawable.data_structures, R.drawable.operating_systems, R.drawable.databases};
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the loop below, which reads each subject name from the database.
        createDatabase();
        // The theme is applied before setContentView so the inflated views take its colours, such
        // as the green primary the settings test checks.
        ThemeChanger.themeLoader(this);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        NavigationDrawerFragment drawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, findViewById(R.id.drawer_layout), toolbar);

        // Subject ids start at 1, so index 0 reads sub_id 1 ("Data Structures"), and the array
        // length fixes how many subjects are listed.
        for (int i = 0; i < images.length; i++) {
            subjectList.add(new Subject(images[i], getSubjectName(i + 1)));
        }
        recyclerView = findViewById(R.id.subjectRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubjectAdapter(subjectList, this);
        recyclerView.setAdapter(adapter);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Sends the 0-based position as a string extra. Tapping the second row sends "1", which the
     * tests show opens Operating Systems; if setPosition was never called, "0" is sent.
     */
    public void onClick(View view) {
        Intent intent = new Intent(this, QuestionAnswerActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(position));
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_favorite) {
            // Implicit intent by action string; the menu test shows it resolves to
            // FavoriteActivity.
            startActivity(new Intent("com.tech.prbhansh.computersciencefaqs.FavoriteActivity"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
