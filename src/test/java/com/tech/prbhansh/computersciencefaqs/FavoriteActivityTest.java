/*
 * Robolectric tests of the favourites screen. Each test drops the shared helper and rebuilds the
 * database from the data file, then launches FavoriteActivity and checks its list, its star
 * toggling, the dialog shown when nothing is bookmarked, and Up and Back navigation. The card,
 * favoriteCount and starOf helpers come from QuestionAnswerActivityTest.
 */
package com.tech.prbhansh.computersciencefaqs;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    DatabaseHelper db;

    @Before
    public void buildDatabase() throws Exception {
        // Clearing the singleton makes getInstance build a helper on this test's application
        // instead of reusing one held over from another test.
        DatabaseHelper.instance = null;
        db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        db.createDataBase();
    }

    @Test
    public void listsTheBookmarkedQuestionsAndItsStarUnmarksAndRemarks() {
        // Question 5 is bookmarked before launch; as the only favourite it is listed first and so
        // numbered Q.1.
        db.setBookmarkDB(5);
        FavoriteActivity screen = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Q.1: What is a deadlock?", QuestionAnswerActivityTest.<TextView>card(screen, 0, R.id.question).getText().toString());

        // The star is only visible once the question is tapped open.
        QuestionAnswerActivityTest.card(screen, 0, R.id.question).performClick();
        ImageView star = QuestionAnswerActivityTest.card(screen, 0, R.id.bookmark);
        // The first click clears the bookmark (count 0, outline star); the second sets it back
        // (count 1, filled star).
        star.performClick();
        assertEquals(0, QuestionAnswerActivityTest.favoriteCount());
        assertEquals(R.drawable.ic_favorite_star, QuestionAnswerActivityTest.starOf(star));
        star.performClick();
        assertEquals(1, QuestionAnswerActivityTest.favoriteCount());
        assertEquals(R.drawable.ic_favorite_star_filled, QuestionAnswerActivityTest.starOf(star));
    }

    @Test
    public void noFavoriteShowsTheEmptyDialog() {
        // With no row bookmarked, launching alone shows the "File empty!!" alert.
        Robolectric.buildActivity(FavoriteActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("File empty!!", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
    }

    @Test
    public void upAndBackStartTheMainScreen() {
        FavoriteActivity screen = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        shadowOf(screen).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), screen.getPackageManager().resolveActivity(up, 0).activityInfo.name);

        // Back starts the main screen with both NEW_TASK and CLEAR_TASK; the mask ignores any
        // other flags on the intent.
        screen.onBackPressed();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                back.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
