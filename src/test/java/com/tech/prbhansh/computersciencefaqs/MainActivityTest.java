/*
 * Robolectric tests of the launcher screen and the settings screen. launch() builds and resumes
 * MainActivity and flushes posted work. The tests check the subject list, that a second launch
 * keeps the database and its bookmarks, subject taps, the favourites menu, the drawer's
 * first-start behaviour and its four items, the green theme choice, and removing subjects from the
 * adapter. The helper singleton is cleared before each test, so launches inside one test share one
 * helper while tests do not.
 */
package com.tech.prbhansh.computersciencefaqs;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.preference.ListPreference;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A leftover helper would stay tied to another test's application.
     */
    @Before
    public void freshDatabaseHelper() {
        DatabaseHelper.instance = null;
    }

    /**
     * setup() runs the activity through create, start and resume. Idling the main looper then runs
     * posted work, so the RecyclerView has laid out its rows before they are read.
     */
    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static TextView subjectNameAt(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.subjectRecyclerView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // only reaches rows on screen.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name);
    }

    @Test
    public void firstStartBuildsTheDatabaseAndListsEverySubject() {
        MainActivity activity = launch();
        RecyclerView list = activity.findViewById(R.id.subjectRecyclerView);
        // Three rows, one per entry of MainActivity.images.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Data Structures", subjectNameAt(activity, 0).getText().toString());
        assertEquals("Operating Systems", subjectNameAt(activity, 1).getText().toString());
        assertEquals("Databases", subjectNameAt(activity, 2).getText().toString());
    }

    @Test
    public void laterStartKeepsTheDatabaseWithItsBookmarks() {
        // The second launch finds the database file already there, so createDataBase returns early
        // and the bookmark on question 6 survives. Column 1 of a questions row is q_id.
        launch().setBookmarkDB(6);
        MainActivity again = launch();
        Cursor favorites = again.getFavorite();
        assertTrue(favorites.moveToFirst());
        assertEquals(6, favorites.getInt(1));
        favorites.close();
    }

    @Test
    public void tappingASubjectOpensItsQuestions() {
        MainActivity main = launch();
        RecyclerView list = main.findViewById(R.id.subjectRecyclerView);
        // The second row is position 1. It is sent as "1" and shown as Operating Systems, whose
        // questions are numbered from Q.1 in list order.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra(Intent.EXTRA_TEXT));
        QuestionAnswerActivity screen = Robolectric.buildActivity(QuestionAnswerActivity.class, intent).setup().get();
        assertEquals("Operating Systems", ((TextView) screen.findViewById(R.id.counter_text)).getText().toString());
        assertEquals("Q.1: What is a process?", QuestionAnswerActivityTest.<TextView>card(screen, 0, R.id.question).getText().toString());
        assertEquals("Q.2: What is a deadlock?", QuestionAnswerActivityTest.<TextView>card(screen, 1, R.id.question).getText().toString());
    }

    @Test
    public void favoritesMenuItemOpensTheFavoritesScreen() {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.item_favorite);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(),
                main.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }

    @Test
    public void drawerOpensByItselfOnTheFirstStartOnly() {
        // The same test launches twice: the drawer opens by itself on the first launch and stays
        // closed on the second.
        DrawerLayout first = launch().findViewById(R.id.drawer_layout);
        assertTrue(first.isDrawerOpen(GravityCompat.START));
        DrawerLayout second = launch().findViewById(R.id.drawer_layout);
        assertFalse(second.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerItemsDoTheirWork() {
        MainActivity main = launch();
        ListView items = main.findViewById(R.id.listView);

        // Drawer rows in order: 0 opens settings, 1 the rate dialog, 2 the about dialog and 3 the
        // email chooser.
        shadowOf(items).performItemClick(0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(items).performItemClick(1);
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets posted work finish before the started intent is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("market://details?id=com.tech.prbhansh.computersciencefaqs",
                shadowOf(main).getNextStartedActivity().getDataString());

        shadowOf(items).performItemClick(2);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals(main.getString(R.string.about_msg),
                ((TextView) about.findViewById(android.R.id.message)).getText().toString());

        shadowOf(items).performItemClick(3);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("message/rfc822", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // the same email row now ends in the "no email clients" toast.
        shadowOf(main.getApplication()).checkActivities(true);
        shadowOf(items).performItemClick(3);
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingGreenInSettingsThemesTheNextScreen() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListPreference theme = (ListPreference) settings.findPreference(settings.getString(R.string.pref_theme_key));
        // Clicking the preference's row opens its list of choices. List item 1 is the green entry,
        // as the value check below confirms.
        settings.getPreferenceScreen().onItemClick(null, null, theme.getOrder(), 0);
        android.app.AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        choices.getListView().performItemClick(null, 1, 1);
        // The preference posts this dismissal to a window that Robolectric does not run
        choices.dismiss();
        shadowOf(getMainLooper()).idle();
        assertEquals(settings.getString(R.string.pref_theme_green), theme.getValue());

        // A new MainActivity reads the saved choice: its colorPrimary resolves to the asserted
        // green value, and the drawer header uses the green image.
        MainActivity main = launch();
        TypedValue primary = new TypedValue();
        main.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(0xFF388E3C, primary.data);
        assertEquals(R.drawable.nav_drawer_img_green,
                shadowOf(main.findViewById(R.id.nav_drawer_image).getBackground()).getCreatedFromResId());
    }

    @Test
    public void updateAdapterRemovesTheGivenSubjects() {
        MainActivity main = launch();
        ArrayList<Subject> removed = new ArrayList<>();
        // Subject does not override equals, so the very object taken from subjectList is passed.
        removed.add(main.subjectList.get(0));
        main.adapter.updateAdapter(removed);
        shadowOf(getMainLooper()).idle();

        // Removing one of three subjects leaves two, and Operating Systems moves up to row 0.
        assertEquals(2, main.adapter.getItemCount());
        assertEquals("Operating Systems", subjectNameAt(main, 0).getText().toString());
    }
}
