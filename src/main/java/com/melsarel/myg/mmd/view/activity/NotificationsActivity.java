/*
 * Shows the user's notifications in a vertical list fetched from the web service. onCreate only
 * sets the layout and the toolbar. Loading happens in the callWebservice override, which calls the
 * base version with true and then starts an asynchronous request. Each callback hides the loading
 * dialog; a successful response fills the RecyclerView and toggles an empty-state panel, while a
 * failed request shows a toast.
 */
package com.melsarel.myg.mmd.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melsarel.myg.R;
import com.melsarel.myg.base.utils.MakeToast;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.Notifications;
import com.melsarel.myg.mmd.view.adapter.recyclerview.NotificationsAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsActivity extends BaseActivity{
    /**
     * These fields are filled by NotificationsActivity_ViewBinding. They are null before binding
     * and again after unbind.
     */
    @BindView(R.id.rv_notifications)
    RecyclerView rv_notifications;

    @BindView(R.id.ll_no_products)
    LinearLayout ll_no_products;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar calls that follow, because those calls act on
        // views inflated from it.
        setContentView(R.layout.activity_notifications);
        showBackButton(true);
        showNotificationButton(false);
        showAppLogo(false);
       setToolbarTitle("Notifications");
    }

    @Override
    public void callWebservice() {
        super.callWebservice(true);
        callNotifications();
    }

    /********************************** notifications FUNCTIONS *********************************/

    private void callNotifications(){
        // Each call creates a new WebClient and enqueues the request, so the callbacks run later,
        // after this method has returned.
        new WebClient().getService().userNotifications().enqueue(new Callback<Notifications>() {
            @Override
            public void onResponse(Call<Notifications> call, Response<Notifications> response) {
                hideLoadingDialog();
                // Notifications.isSuccess receives the raw body, which can be null on an HTTP
                // error response. If it rejects the body, this callback does nothing beyond hiding
                // the dialog.
                if (Notifications.isSuccess(NotificationsActivity.this,response.body())){
                    rv_notifications.setLayoutManager(new LinearLayoutManager(NotificationsActivity.this));
                    // A new adapter is built from the whole response each time, replacing any list
                    // shown earlier.
                    rv_notifications.setAdapter(new NotificationsAdapter(NotificationsActivity.this,response.body()));
                    // The count comes from the adapter, not the body. For example, a count of 0
                    // shows ll_no_products, and a count of 3 hides it with GONE so it takes no
                    // space.
                    ll_no_products.setVisibility(rv_notifications.getAdapter().getItemCount()==0? View.VISIBLE:View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Notifications> call, Throwable t) {
                hideLoadingDialog();
                // onFailure covers network and conversion errors. The toast shows the throwable's
                // message text directly.
                MakeToast.show(NotificationsActivity.this,t.getMessage());
            }
        });
    }
}
