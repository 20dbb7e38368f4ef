/*
 * Shows recharge categories in a RecyclerView, using either a grid or a list row layout, and turns
 * taps into navigation. onBindViewHolder hands each Category.Data to ViewHolder.bind, which sets
 * the name and loads the image with Glide. A tap on a row's root runs onClick, which maps the
 * category id to one of five recharge screens. Through isLoggedIn, it opens that screen for a
 * logged-in user and RegistrationActivity otherwise. The view-all area opens ViewAllTopActivity.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.utils.glide.GlideUtil;
import com.melsarel.myg.mmd.pojo.Category;
import com.melsarel.myg.mmd.view.activity.RechargeBroadbandActivity;
import com.melsarel.myg.mmd.view.activity.RechargeDthActivity;
import com.melsarel.myg.mmd.view.activity.RechargeElectricityActivity;
import com.melsarel.myg.mmd.view.activity.RechargeLandlineActivity;
import com.melsarel.myg.mmd.view.activity.RechargeMobileActivity;
import com.melsarel.myg.mmd.view.activity.RegistrationActivity;
import com.melsarel.myg.mmd.view.activity.ViewAllTopActivity;

import java.util.ArrayList;

public class RechargeCategoriesAdapter extends RecyclerView.Adapter<RechargeCategoriesAdapter.ViewHolder> {
    int shownLimit = 6;
    boolean isGrid;
    int size;
    /**
     * Read again at tap time by adapter position, so it must still hold the entries that were
     * shown when a row is clicked.
     */
    public ArrayList<Category.Data> categories;
    private Context context;

    /**
     * isGrid picks the row layout: true inflates grid_category, false grid_category_list. The list
     * size is read once here, so the item count stays fixed even if categories later grows or
     * shrinks. categories must not be null. context is used to start activities, so it should be
     * an Activity.
     */
    public RechargeCategoriesAdapter(Context context, ArrayList<Category.Data> categories, boolean isGrid) {
        this.context = context;
        this.categories = categories;
        this.isGrid = isGrid;
        this.size = categories.size();

    }

    @Override
    public RechargeCategoriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts feed the same ViewHolder, so each must contain tv_category_name,
        // img_category, layout_view_all and rl_root, or binding throws when the holder is created.
        if(isGrid)
        {
            return new RechargeCategoriesAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_category, parent,false));
        }
        else
        {
            return new RechargeCategoriesAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_category_list, parent,false));
        }
    }

    @Override
    public void onBindViewHolder(RechargeCategoriesAdapter.ViewHolder holder, int position) {

        // position is always below size, so categories must hold at least size entries or get
        // throws IndexOutOfBoundsException.
        holder.bind(categories.get(position));
    }

    @Override
    public int getItemCount() {

        return size;
    }

    /**
     * Returns true only when the login_stat preference equals "1"; any other stored value, such as
     * "0", counts as logged out.
     */
    public boolean isLoggedIn(Context mContext) {
        Log.v("responce","login status: "+new PreferencesManager(mContext).getString("login_stat") );
        if (new PreferencesManager(mContext).getString("login_stat").equals("1")) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * An inner class rather than a static one, so its click handlers can reach the adapter's
     * categories, context and isLoggedIn.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_category_name)
        TextView tv_category_name;

        @BindView(R.id.img_category)
        ImageView img_category;

        @BindView(R.id.layout_view_all)
        RelativeLayout layout_view_all;

        @BindView(R.id.rl_root)
        RelativeLayout rl_root;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.rl_root)
        public void onClick()
        {
                    // getAdapterPosition is read at tap time, so the lookup uses the holder's
                    // current place in the adapter rather than the position it had when bound.
                    Log.e("aaaaa", "ssss" + categories.get(getAdapterPosition()).getCategoryId());
                      int screen=-1;
                    // Only ids "-1" to "-5" are handled, mapped to 0 to 4. Any other id leaves screen
                    // at -1, and the next switch then does nothing, so the tap is ignored.
                    switch (categories.get(getAdapterPosition()).getCategoryId())
                    {
                        case "-1":
                           screen=   0;
                            break;
                        case "-2":
                            screen=   1;
                            break;
                        case "-3":
                            screen=   2;
                            break;

                        case "-4":
                            screen=   3;
                            break;
                        case "-5":
                            screen=   4;
                            break;
                    }

                    // Every mapped screen follows the same rule: a logged-in user goes to that
                    // category's recharge activity, and anyone else goes to RegistrationActivity.
                    // For example, id "-3" gives screen 2, which opens RechargeElectricityActivity
                    // when login_stat is "1".
                    switch (screen)
                    {
                        case 0:
                            if(isLoggedIn(context))
                            {
                                Intent intent = new Intent(context, RechargeMobileActivity.class);
                                context.startActivity(intent);
                            }else {
                                Intent intent = new Intent(context, RegistrationActivity.class);
                                context.startActivity(intent);
                            }
                            break;

                        case 1:
                            if(isLoggedIn(context))
                            {
                                Intent intent = new Intent(context, RechargeDthActivity.class);
                                context.startActivity(intent);
                            }else {
                                Intent intent = new Intent(context, RegistrationActivity.class);
                                context.startActivity(intent);
                            }
                            break;

                        case 2:
                            if(isLoggedIn(context))
                            {
                                Intent intent = new Intent(context, RechargeElectricityActivity.class);
                                context.startActivity(intent);
                            }else {
                                Intent intent = new Intent(context, RegistrationActivity.class);
                                context.startActivity(intent);
                            }
                            break;
                        case 3:
                            if(isLoggedIn(context))
                            {
                                Intent intent = new Intent(context, RechargeBroadbandActivity.class);

                                context.startActivity(intent);
                            }else {
                                Intent intent = new Intent(context, RegistrationActivity.class);
                                context.startActivity(intent);
                            }
                            break;

                        case 4:
                            if(isLoggedIn(context))
                            {
                                Intent intent = new Intent(context, RechargeLandlineActivity.class);
                                context.startActivity(intent);
                            }else {
                                Intent intent = new Intent(context, RegistrationActivity.class);
                                context.startActivity(intent);
                            }
                            break;
                    }



        }

        public void bind(Category.Data data) {
            // cat_name must not be null, since replaceAll is called on it.
            String cat_name=data.getCategoryName();
            // Names can arrive with "&amp;" entities, and only that entity is turned back into
            // "&". For example, "Gas &amp; Water" shows as "Gas & Water".
            tv_category_name.setText(cat_name.replaceAll("&amp;", "&"));
            // The image value goes through GlideUtil.imgtohttp before loading, and the request
            // uses GlideUtil's shared options. Glide.with(context) ties the load to that context.
            Glide.with(context)
                    .load(new GlideUtil().imgtohttp(data.getImage()))
                    .apply(GlideUtil.getMyOptions())
                    .into(img_category);

        }


        /**
         * Turns the row into a view-all tile: layout_view_all becomes visible, and rl_root is set
         * to GONE, so it takes no space and cannot receive its tap.
         */
        public void setAsEmpty() {

            layout_view_all.setVisibility(View.VISIBLE);
            rl_root.setVisibility(View.GONE);
        }

        @OnClick(R.id.layout_view_all)
        public void onClickViewAll() {
            // Sends "type" with the value "Categories" as the only extra, so ViewAllTopActivity
            // can tell which kind of list it was opened for.
            Intent intent = new Intent(context, ViewAllTopActivity.class);
            intent.putExtra("type","Categories");
            context.startActivity(intent);
        }
    }
}
