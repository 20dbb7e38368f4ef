/*
 * Shared activity behaviour that subclasses fill in. Overriding setContentView runs binding, the
 * web call, data, adapter and event hooks in one order right after the layout is set. Loading and
 * retry dialogs are created lazily and reused, and a retry reruns the no-argument
 * callWebservice(). Toolbar helpers show or hide bound views, set badges from stored counts and
 * route toolbar clicks, and each helper skips a view the layout lacks. Any dialog that exists is
 * dismissed in onDestroy.
 */
package com.melsarel.myg.base.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.dialog.LoadingDialog;
import com.melsarel.myg.base.view.dialog.RetryDialog;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.view.activity.CartActivity;
import com.melsarel.myg.mmd.view.activity.NotificationsActivity;
import com.melsarel.myg.mmd.view.activity.RegistrationActivity;
import com.melsarel.myg.mmd.view.activity.SearchActivity;
import com.melsarel.myg.mmd.view.activity.WishlistActivity;

/**
 * Activity base with the same fixed setup order as BaseFragment, loading and retry dialogs, and
 * the shared toolbar (layout_toolbar), whose views BaseActivity_ViewBinding binds when a layout
 * includes it.
 */
public class BaseActivity extends AppCompatActivity implements RetryDialog.RetryEvents {
    /**
     * Both dialogs stay null until first shown, and afterwards the same instance is reused for
     * every request on this screen.
     */
    RetryDialog retryDialog;
    LoadingDialog loadingDialog;

    /**
     * BaseActivity_ViewBinding sets these fields during ButterKnife.bind. A field stays null when
     * the layout has no such view, so every use below checks for null first.
     */
    View toolbar_back;
    ImageView toolbar_logo;
    TextView toolbar_title;
    View toolbar_search;
    View toolbar_notification;
    View toolbar_wish;
    TextView toolbar_wish_badge;
    View toolbar_cart;
    TextView toolbar_cart_badge;
    View toolbar_more;
    View img_view_more;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding comes first because the later steps may use bound fields.
        initUi();
        // The hooks here are empty; a subclass overrides the ones it needs, and by this point
        // bound views are ready to use.
        callWebservice();
        setData();
        setAdapter();
        registerUiEvents();
    }

    public void initUi() {
        ButterKnife.bind(this);
    }

    /**
     * Overridden to make the screen's request; onRetryWebservice calls this same no-argument
     * version, so it must be safe to run more than once.
     */
    public void callWebservice() {
    }

    public void setData() {
    }

    public void setAdapter() {
    }

    public void registerUiEvents() {
    }

    /**
     * A screen with input checks its fields here before sending them.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * Shows the loading dialog only when asked and does not call the no-argument callWebservice(),
     * so an override must make the request itself.
     */
    public void callWebservice(boolean showLoading) {
        if (showLoading) {
            showLoadingDialog();
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        // hide() rather than dismiss() keeps the dialog so it can be shown again; the final
        // dismiss happens in onDestroy.
        if (loadingDialog != null)
            loadingDialog.hide();
    }

    /**
     * Passing true after a failed request swaps the loading dialog for the retry prompt; false
     * just hides the spinner.
     */
    public void hideLoadingDialog(boolean showError) {
        hideLoadingDialog();
        if (showError) {
            showRetryAlert();
        }
    }

    public void hideLoadingDialog(boolean showError, String tag) {
        hideLoadingDialog(showError);
        // With showError true the retry dialog has just been created or shown, so the tag reaches
        // it; with false the tag is set only on a dialog left from an earlier failure.
        if (retryDialog != null) {
            retryDialog.setTag(tag);
        }
    }

    public void showRetryAlert() {
        if (retryDialog == null) {
            // The activity is passed twice: as the dialog's context and as the RetryEvents
            // listener it implements.
            retryDialog = new RetryDialog(this, this);
        }
        retryDialog.show();
    }

    @Override
    public void onRetryWebservice(@Nullable String tag) {
        // The tag is not used here, so every retry reruns the whole no-argument callWebservice().
        callWebservice();
    }

    @Override
    public void onCancelWebservice(@Nullable String tag) {
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a dialog that is still showing from outliving
        // its activity's window.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (retryDialog != null)
            retryDialog.dismiss();
        super.onDestroy();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false both when there is no active network at all, so the info is null, and when
        // one exists but is not connected yet.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Counts as logged in only when the stored "login_stat" is exactly "1".
     */
    public boolean isLoggedIn(Context context) {
        return new PreferencesManager(context).getString(PreferencesManager.KEY_LOGIN_TOKEN_STAT).equals("1");
    }

    public WebClient.WebServiceAPI getWebservice() {
        // A new WebClient is constructed on each call; nothing is cached on the activity.
        return new WebClient().getService();
    }

    /********************************** toolbar *********************************/

    private static void show(View view, boolean show) {
        // GONE rather than INVISIBLE, so a hidden toolbar item also gives up its space in the
        // layout.
        if (view != null)
            view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showBackButton(boolean show) {
        show(toolbar_back, show);
    }

    public void showAppLogo(boolean show) {
        show(toolbar_logo, show);
    }

    public void showSearchButton(boolean show) {
        show(toolbar_search, show);
    }

    public void showViewCart(boolean show) {
        show(toolbar_cart, show);
    }

    public void showViewWish(boolean show) {
        show(toolbar_wish, show);
    }

    public void showNotificationButton(boolean show) {
        show(toolbar_notification, show);
    }

    public void showViewMoreButton(boolean show) {
        show(toolbar_more, show);
    }

    public void setToolbarTitle(String title) {
        if (toolbar_title != null)
            toolbar_title.setText(title);
    }

    /**
     * The badge shows the stored count, and is hidden while that count is "0".
     */
    private void setBadge(TextView badge, String count) {
        if (badge != null) {
            badge.setText(count);
            // For example, a stored "3" shows the badge with 3, while "0" still sets the text but
            // hides the badge.
            show(badge, !count.equals("0"));
        }
    }

    public void setCartBadgeCount() {
        // The count is read from preferences at call time, so the badge changes only when this is
        // called again after the stored count changes.
        setBadge(toolbar_cart_badge, new PreferencesManager(this).getString(PreferencesManager.KEY_CART_COUNT));
    }

    public void setWishBadgeCount() {
        setBadge(toolbar_wish_badge, new PreferencesManager(this).getString(PreferencesManager.KEY_WISH_COUNT));
    }

    public void onClickBack() {
        // Back just finishes this activity and returns to whatever is below it in the task.
        finish();
    }

    public void onClickSearch() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    /**
     * Cart and wishlist need a login; a guest is sent to registration instead.
     */
    public void onClickCart() {
        // The login check runs at click time, so logging in on another screen takes effect here
        // without rebinding.
        startActivity(new Intent(this, isLoggedIn(this) ? CartActivity.class : RegistrationActivity.class));
    }

    public void onClickWish() {
        startActivity(new Intent(this, isLoggedIn(this) ? WishlistActivity.class : RegistrationActivity.class));
    }

    public void onClickNotification() {
        startActivity(new Intent(this, NotificationsActivity.class));
    }

    /**
     * The activity receives the menu's clicks when it implements PopupMenu.OnMenuItemClickListener.
     */
    public void onClickViewMore() {
        // The popup anchors to the screen's own view-more button when the layout has one,
        // otherwise to the toolbar's.
        PopupMenu popupMenu = new PopupMenu(this, img_view_more != null ? img_view_more : toolbar_more);
        popupMenu.getMenuInflater().inflate(R.menu.menu_view_more, popupMenu.getMenu());
        if (this instanceof PopupMenu.OnMenuItemClickListener)
            popupMenu.setOnMenuItemClickListener((PopupMenu.OnMenuItemClickListener) this);
        popupMenu.show();
    }
}
