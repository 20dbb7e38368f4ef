/*
 * Lets the user type a keyword and shows the server's matching results in a grid, with stored past
 * keywords shown while the box is empty. Typing restarts a one-second timer whose runnable calls
 * search; the keyboard search action, the search icon and a retry also call search, which checks
 * connectivity and input, shows the progress layout and queues the request with this activity as
 * the callback. onResponse fills the list, hides the keyboard and adds the keyword to the stored
 * history when results exist, while onFailure shows the message view.
 */
package com.melsarel.myg.mmd.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.mmd.pojo.Search;
import com.melsarel.myg.mmd.view.adapter.recyclerview.SearchAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.SearchHistoryAdapter;

import retrofit2.Call;
import retrofit2.Response;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener, retrofit2.Callback<Search> {

    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.layout_search_history)
    CardView layout_search_history;
    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.rv_search_history)
    RecyclerView rv_search_history;
    @BindView(R.id.progressBar3)
    LinearLayout lyt_progressBar;


    /**
     * Milliseconds the handler waits after an edit before checking whether to search.
     */
    long delay = 1000; // 1 seconds after user stops typing
    /**
     * Wall-clock time of the latest non-empty edit, written in afterTextChanged and read by the
     * checker runnable.
     */
    long last_text_edit = 0;
    Handler handler = new Handler();
    private Runnable input_finish_checker = new Runnable() {
        public void run() {
            // Passes when at least half a second has gone since the last edit: an edit at 10000 ms
            // posts this check for about 11000 ms, and 11000 > 10500, so search runs.
            if (System.currentTimeMillis() > (last_text_edit + delay - 500)) {
                search();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // History is shown at start because the box begins empty.
        showSearchHistory(true);



        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //cancel the pending search while the user is still typing
                handler.removeCallbacks(input_finish_checker);

            }

            @Override
            public void afterTextChanged(Editable s) {
                //avoid triggering event when text is empty
                if (!(s.length() > 0)) {
                    //want to show search history or trending searches under the search bar
                    Log.v("searchh","show trending searches here");
                    // Clearing the box posts no timer, so emptying it never starts a search; the
                    // stored keyword list is shown again instead.
                    if (s.length()==0){
                        showSearchHistory(true);
                    }else {
                        showSearchHistory(false);
                    }
                } else {
                    // Each non-empty change records its time and posts a fresh check;
                    // onTextChanged has already removed the previous one, so only the last edit in
                    // a burst leads to a search.
                    last_text_edit = System.currentTimeMillis();
                    handler.postDelayed(input_finish_checker, delay);
                    showSearchHistory(false);
                }

            }
        });
    }

    /**
     * The history card is shown only when a list is stored under search_history, and its adapter
     * is rebuilt on each call with the text box passed in; with no stored list the card keeps its
     * current visibility.
     */
    private void showSearchHistory(boolean show) {
        if (show) {
            if (new PreferencesManager(this).getList("search_history") != null) {
                Log.d("fm", "here: not null");
                layout_search_history.setVisibility(View.VISIBLE);
                rv_search_history.setLayoutManager(new LinearLayoutManager(this));
                rv_search_history.setAdapter(new SearchHistoryAdapter(this, new PreferencesManager(this).getList("search_history"), edt_search));
            }
        } else {
            layout_search_history.setVisibility(View.GONE);
        }
    }

    @Override
    public void registerUiEvents() {
        super.registerUiEvents();
        // Sends keyboard action events from the text box to onEditorAction.
        edt_search.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        // Every action, search or not, is reported as handled.
        return true;
    }

    @OnClick(R.id.img_search)
    public void search() {

        // Without a connection only a toast appears; no progress view or request is started.
        if (isNetworkAvailable()) {
            if (!isValid()) {
                return;
            }

            lyt_progressBar.setVisibility(View.VISIBLE);
            // The request carries the box's current text, and the reply arrives in this class's
            // onResponse or onFailure.
            getWebservice().search(edt_search.getText().toString()).enqueue(this);
        } else {
            Toast.makeText(this, R.string.error_message_no_connection, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean isValid() {
        // Empty text both warns the user and returns false, which makes search return before any
        // request.
        if (edt_search.getText().toString().length() == 0) {
            Toast.makeText(this, "Please enter keyword!", Toast.LENGTH_SHORT).show();
        }
        return edt_search.getText().toString().length() > 0;
    }

    @Override
    public void onResponse(Call<Search> call, Response<Search> response) {
        lyt_progressBar.setVisibility(View.GONE);
        if (Search.isSuccess(this, response.body())) {
            //setting divider for recyclerview
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
            DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.simple_line_divider));
            dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.simple_line_divider));
            rv_search.addItemDecoration(dividerItemDecoration);
            rv_search.addItemDecoration(dividerDecoration);

            // A single result gets a one-column grid; zero or two and more results use two
            // columns.
            if (response.body().getData().size() == 1) {
                rv_search.setLayoutManager(new GridLayoutManager(this, 1));
            } else {
                rv_search.setLayoutManager(new GridLayoutManager(this, 2));
            }

            rv_search.setAdapter(new SearchAdapter(this, response.body()));
            hideSoftKeyboard();

            /*
            To avoid null entry and error from adding
             */
            if (rv_search.getAdapter().getItemCount() != 0) {
                Log.d("fm", "searched: " + edt_search.getText().toString());
                // The keyword is stored only when the adapter has items, so searches with no
                // results never enter the history.
                new PreferencesManager(this).setList("search_history", edt_search.getText().toString());
            }
            // The message view shows only when the result list is empty.
            tv_msg.setVisibility(rv_search.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);

        } else {
            // Adding to an empty string turns the error into text; without a body the generic
            // error string is shown.
            Toast.makeText(this, "" + (response.body() != null ? response.body().getError() : getString(R.string.error_message_something_wrong)), Toast.LENGTH_SHORT).show();
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the text box's window token to hide the keyboard that was opened for it.
        inputMethodManager.hideSoftInputFromWindow(edt_search.getApplicationWindowToken(), 0);
    }


    @OnClick(R.id.img_back)
    public void onBack() {
        hideSoftKeyboard();
        hideLoadingDialog();
        // Keyboard and loading dialog are dismissed before leaving the screen.
        super.onBackPressed();
    }

    @Override
    public void onFailure(Call<Search> call, Throwable t) {
        Log.d("fm", "responce " + t.getMessage());
        lyt_progressBar.setVisibility(View.GONE);
        // A failed call shows the message view and no toast.
        tv_msg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRetryWebservice(String tag) {
        // A retry repeats search with whatever text is in the box at that moment.
        search();
    }
}
