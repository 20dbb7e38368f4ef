package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melsarel.myg.R;
import com.melsarel.myg.base.utils.glide.GlideUtil;
import com.melsarel.myg.mmd.pojo.Category;
import com.melsarel.myg.mmd.view.activity.MainActivity;
import com.melsarel.myg.mmd.view.activity.ProductListingActivity;

/**
 * Lists the entries of one Category response in the navigation drawer; each row opens the product
 * listing for its entry.
 */
public class NavCategoriesAdapter extends RecyclerView.Adapter<NavCategoriesAdapter.ViewHolder> {

    private Context context;
    public Category categories;

    /**
     * Constructor for the navigation drawer category adapter
     *
     * @param context    Context hosting the list
     * @param categories Categories to show
     */
    public NavCategoriesAdapter(Context context, Category categories) {
        this.context = context;
        this.categories = categories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false the row gets its layout params from the RecyclerView, and the
        // RecyclerView adds it later.
        return new NavCategoriesAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_category_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.bind(categories.getData().get(position));
    }


    @Override
    public int getItemCount() {
        // The row count and the rows both read categories.getData(), so if that list changes, a
        // notify call is needed to keep them in step.
        return categories.getData().size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_category_name)
        TextView tv_category_name;

        @BindView(R.id.img_category)
        ImageView img_category;

        /**
         * Constructor for the row view holder
         *
         * @param itemView
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Setting data to views and then showing it on the Category list screen
         *
         * @param data
         */
        public void bind(Category.Data data) {

            String cat_name = data.getCategoryName();
            // Only the "&amp;" entity is decoded. For example, "Tea &amp; Coffee" shows as "Tea &
            // Coffee". A null name throws here.
            tv_category_name.setText(cat_name.replaceAll("&amp;", "&"));

            Glide.with(context).load(new GlideUtil().imgtohttp(data.getImage()))
                    .apply(GlideUtil.getMyOptions())
                    .into(img_category);
        }

        /**
         * The context must be a MainActivity, or the cast throws ClassCastException. The whole
         * Category is sent with the tapped id and position, so the listing gets every entry plus
         * the chosen one.
         */
        @OnClick(R.id.rl_root)
        public void onClick() {

            ((MainActivity) context).closeNavDrawer();

            Intent intent = new Intent(context, ProductListingActivity.class);
            intent.putExtra("category", categories);
            // getAdapterPosition is read at tap time, so it matches the row's current place in the
            // list.
            intent.putExtra("sel_cat_id", categories.getData().get(getAdapterPosition()).getCategoryId());
            intent.putExtra("selected_position", getAdapterPosition());
            context.startActivity(intent);
        }
    }
}
