/*
 * onCreate reads two launch extras before inflating the layout. The pager then hosts the two auth
 * pages, the sign-in and sign-up buttons jump between them, and a page listener keeps the two
 * indicator images matched to the current page. A successful login, from callSocialLogin or from
 * any direct call to onLoginSuccess, writes the session to preferences. It then replaces this
 * screen with either the product detail screen or the main screen. Skipping writes only login_skip
 * and opens the main screen.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.User;
import com.melsarel.myg.mmd.view.fragment.LoginFragment;
import com.melsarel.myg.mmd.view.fragment.SignupFragment;
import com.melsarel.stubs.signin.SignInAccount;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in / sign-up hub: a two-page pager (LoginFragment, SignupFragment). The "isForced" extra
 * marks a forced logout, and "prod_id" is the product to return to after a login.
 */
public class RegistrationActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.indicator_sign_in)
    ImageView indicator_sign_in;

    @BindView(R.id.indicator_sign_up)
    ImageView indicator_sign_up;

    /**
     * False when the launching intent has no isForced extra; public, so other classes can read it.
     */
    public boolean isForced;
    /**
     * Null when the intent has no prod_id extra, which sends onLoginSuccess to the main screen
     * instead of the detail screen.
     */
    public String prod_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isForced = getIntent().getBooleanExtra("isForced", false);
        prod_id = getIntent().getStringExtra("prod_id");
        setContentView(R.layout.activity_registration);
    }

    @Override
    public void setAdapter() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the login page and every other position is the sign-up page; with
                // getCount at 2, only position 1 reaches the second branch.
                return position == 0 ? new LoginFragment() : new SignupFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    @Override
    public void registerUiEvents() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // The listener fires only when the page changes, so the indicators are set once here for
        // the page shown at start.
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // INVISIBLE rather than GONE keeps the hidden indicator's space, so the layout does not
        // shift when pages change.
        indicator_sign_in.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        indicator_sign_up.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.btn_sign_in)
    public void onClickSignIn() {
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.btn_sign_up)
    public void onClickSignUp() {
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.tv_skip)
    public void skipLogin() {
        // Only login_skip is written; login_stat and the token are left as they are.
        new PreferencesManager(this).setString("login_skip", "1");
        startActivity(new Intent(this, MainActivity.class));
        // finish removes this screen, so going back from the main screen does not return here.
        finish();
    }

    /**
     * Stores the session every other screen reads, then opens the product the user came from
     * (prod_id) or the main screen.
     */
    public void onLoginSuccess(User.Data data) {
        PreferencesManager preferencesManager = new PreferencesManager(this);
        // login_skip is set to "1" here as well as in skipLogin, so both ways out of this screen
        // leave it set.
        preferencesManager.setString("login_stat", "1");
        preferencesManager.setString("login_skip", "1");
        preferencesManager.setString("login_token", data.getToken());
        preferencesManager.setString("cus_id", data.getCustomerId());
        preferencesManager.setString("cus_name", data.getName());
        preferencesManager.setString("cus_email", data.getEmail());

        Intent intent;
        // A non-null prod_id is passed on to DetailActivity under the same key.
        if (prod_id != null) {
            intent = new Intent(this, DetailActivity.class);
            intent.putExtra("prod_id", prod_id);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Posts the account a Google or Facebook sign-in gave back to the social-login endpoint.
     */
    public void callSocialLogin(SignInAccount account) {
        // Only the display name and the email are sent; nothing else from the sign-in account goes
        // into the request.
        JsonObject object = new JsonObject();
        object.addProperty("name", account.getDisplayName());
        object.addProperty("email", account.getEmail());
        showLoadingDialog();
        new WebClient().getService().customerGmailLogin(object).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                hideLoadingDialog();
                // isSuccess decides whether the body counts as a successful login; only then is
                // the session stored and the screen replaced.
                if (User.isSuccess(RegistrationActivity.this, response.body())) {
                    onLoginSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                hideLoadingDialog();
                // A transport failure hides the dialog and shows the retry alert, leaving the
                // stored session unchanged.
                showRetryAlert();
            }
        });
    }
}
