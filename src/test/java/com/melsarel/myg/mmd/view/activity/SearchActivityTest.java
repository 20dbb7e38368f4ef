/*
 * Robolectric tests for the product search screen against the stub server. The start helper builds
 * a fresh SearchActivity, keeps it in the activity field and returns its search field. The helpers
 * that read rows always use the activity from the most recent start. Tests cover a search started
 * by typing, one started by the keyboard's search action, the saved history and its rows, and the
 * empty, no-match and server-error cases.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.preferences.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Product search as the home screen's search field opens it: typing, the search action, results,
 * and the search history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class SearchActivityTest {
    private SearchActivity activity;

    @Before
    public void setUp() {
        Shop.server();
    }

    private EditText start() {
        // Rebuilding the activity is how a test checks what a new visit to the screen shows; the
        // previous instance stays in the saved history only.
        activity = Robolectric.buildActivity(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        return activity.findViewById(R.id.edt_search);
    }

    private RecyclerView results() {
        return activity.findViewById(R.id.rv_search);
    }

    private String name(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void typingSearchesAndAResultOpensItsDetail() throws Exception {
        start().setText("samsung");
        // Waits in real time and then in main-looper time before polling, so that a search started
        // by typing alone, with no search action, has been sent.
        Thread.sleep(600);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        Shop.idleUntil(() -> results().getChildCount() == 3);
        assertEquals("Samsung Galaxy M31", name(results(), 0, R.id.tv_product_name));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_msg).getVisibility());

        // The first row is the product with id "101", and that id travels to the detail screen as
        // prod_id.
        results().getChildAt(0).findViewById(R.id.layout_root).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("prod_id"));
    }

    @Test
    public void theSearchActionSavesTheTermWhoseHistoryRowFillsTheField() {
        EditText field = start();
        field.setText("sony");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Shop.idleUntil(() -> results().getChildCount() == 1);
        // A search that returns results saves its term, and the history holds exactly that one
        // term.
        assertEquals(Collections.singleton("sony"), new PreferencesManager(activity).getList(PreferencesManager.KEY_SEARCH_HISTORY));

        field = start();
        RecyclerView history = activity.findViewById(R.id.rv_search_history);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_search_history).getVisibility());
        assertEquals("sony", name(history, 0, R.id.tv_search_name));
        // Tapping a history row copies its term into the search field.
        history.getChildAt(0).findViewById(R.id.layout_root).performClick();
        assertEquals("sony", field.getText().toString());
    }

    @Test
    public void anEmptyKeywordIsRefusedAndNoResultsShowTheMessage() {
        EditText field = start();
        // With the field empty, the search icon only shows a toast.
        activity.findViewById(R.id.img_search).performClick();
        assertEquals("Please enter keyword!", ShadowToast.getTextOfLatestToast());

        field.setText("nothing like this");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Shop.idleUntil(() -> activity.findViewById(R.id.tv_msg).getVisibility() == View.VISIBLE);
        assertEquals(0, results().getAdapter().getItemCount());
        // A search without results shows the message view and leaves no history at all, not even
        // an empty list.
        assertNull(new PreferencesManager(activity).getList(PreferencesManager.KEY_SEARCH_HISTORY));

        // failNext makes the stub answer the next productsearch call with status 500, which the
        // screen reports as a generic error toast.
        Shop.server().failNext("productsearch", 500);
        field.setText("sony");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Shop.idleUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
    }
}
