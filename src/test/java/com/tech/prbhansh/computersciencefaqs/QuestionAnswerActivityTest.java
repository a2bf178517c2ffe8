/*
 * Robolectric tests of the question screen and the topic detail it links to. Setup rebuilds the
 * database and opens the first subject. The static helpers card, favoriteCount and starOf, also
 * used by the other test classes, read a card's view, the number of bookmarked rows and a star's
 * drawable. The tests cover expanding a card, toggling a bookmark, following a term link into
 * DetailActivity with and without an image, and Back and Up.
 */
package com.tech.prbhansh.computersciencefaqs;

import android.content.Intent;
import android.database.Cursor;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerActivityTest {

    QuestionAnswerActivity screen;

    @Before
    public void openFirstSubject() throws Exception {
        DatabaseHelper.instance = null;
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).createDataBase();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionAnswerActivity.class);
        // Position "0" selects the first subject, whose first two answers each carry one term
        // link.
        intent.putExtra(Intent.EXTRA_TEXT, "0");
        screen = Robolectric.buildActivity(QuestionAnswerActivity.class, intent).setup().get();
    }

    /**
     * Generic so that callers pick the view type, as in QuestionAnswerActivityTest.<TextView>card.
     * The row must already be laid out.
     */
    static <T extends View> T card(android.app.Activity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.quesAnswerRecyclerview);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Counts rows with bookmark = 1 through getFavorite and closes the cursor so that repeated
     * checks do not leave it open.
     */
    static int favoriteCount() {
        Cursor cursor = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getFavorite();
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Returns the drawable resource id the star image was last set from.
     */
    static int starOf(ImageView star) {
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tappingAQuestionShowsAndHidesItsAnswerAndStar() {
        TextView question = card(screen, 0, R.id.question);
        // Answers start collapsed.
        assertEquals(View.GONE, card(screen, 0, R.id.answer).getVisibility());

        question.performClick();
        assertEquals(View.VISIBLE, card(screen, 0, R.id.answer).getVisibility());
        assertEquals(View.VISIBLE, card(screen, 0, R.id.bookmark).getVisibility());

        question.performClick();
        assertEquals(View.GONE, card(screen, 0, R.id.answer).getVisibility());
        assertEquals(View.GONE, card(screen, 0, R.id.bookmark).getVisibility());
    }

    @Test
    public void starMarksAndUnmarksTheQuestionInTheDatabase() {
        card(screen, 0, R.id.question).performClick();
        ImageView star = card(screen, 0, R.id.bookmark);

        star.performClick();
        assertEquals(1, favoriteCount());
        assertEquals(R.drawable.ic_favorite_star_filled, starOf(star));

        star.performClick();
        assertEquals(0, favoriteCount());
        assertEquals(R.drawable.ic_favorite_star, starOf(star));

        // The third click marks the question again; calling unsetBookmark directly then clears it,
        // so no favourite remains.
        star.performClick();
        screen.unsetBookmark(star, 1);
        assertEquals(0, favoriteCount());
    }

    /**
     * Clicks the single link in the answer at that position, checks that the intent is a view
     * action resolving to DetailActivity, and launches that activity with it.
     */
    DetailActivity openLink(int position) {
        TextView answer = card(screen, position, R.id.answer);
        URLSpan[] links = ((Spanned) answer.getText()).getSpans(0, answer.length(), URLSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(answer);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(DetailActivity.class.getName(),
                screen.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void termLinkOpensItsDetail() {
        DetailActivity detail = openLink(0);
        // The toolbar title is the topic key from the link; the heading and text come from that
        // topic's details row.
        assertEquals("stack", ((CollapsingToolbarLayout) detail.findViewById(R.id.collapsing_toolbar_layout)).getTitle().toString());
        assertEquals("Stack (LIFO)", ((TextView) detail.findViewById(R.id.Topic_Heading)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.Topic_Detail)).getText().toString().startsWith("Push adds"));
        ImageView image = detail.findViewById(R.id.app_bar_image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());

        // The second answer's topic has no image, so the app bar image is hidden.
        DetailActivity withoutImage = openLink(1);
        assertEquals("Queue (FIFO)", ((TextView) withoutImage.findViewById(R.id.Topic_Heading)).getText().toString());
        assertEquals(View.GONE, withoutImage.findViewById(R.id.app_bar_image).getVisibility());

        // The helper was closed by DetailActivity, and the question screen still works through it
        card(screen, 0, R.id.question).performClick();
        // This click marks the question, giving one favourite.
        card(screen, 0, R.id.bookmark).performClick();
        assertEquals(1, favoriteCount());

        // Up on the detail screen finishes it.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void backStartsTheMainScreenInAFreshTaskAndUpGoesBack() {
        // Back starts the main screen with NEW_TASK and CLEAR_TASK, while Up below finishes this
        // screen.
        screen.onBackPressed();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(),
                screen.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
