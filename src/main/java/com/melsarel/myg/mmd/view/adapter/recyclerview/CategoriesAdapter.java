/*
 * Lists categories either as a grid capped at six cells or as a full list, and each cell opens
 * that category's product listing. In grid mode with more than six categories, the cell at
 * position 5 becomes a "view all" cell that opens ViewAllTopActivity. bind and setAsEmpty toggle
 * the same two layouts, so every bind resets them for recycled cells. size is read once in the
 * constructor, so later changes to the category list do not change the row count.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import com.melsarel.myg.base.utils.glide.GlideUtil;
import com.melsarel.myg.mmd.pojo.Category;
import com.melsarel.myg.mmd.view.activity.ProductListingActivity;
import com.melsarel.myg.mmd.view.activity.ViewAllTopActivity;

/**
 * @description CategoriesAdapter
 */

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {

    public Category categories;
    boolean isGrid;
    /**
     * Category count captured at construction; getItemCount and the grid cap both use this value.
     */
    int size;
    /**
     * Grid cap. The sixth cell, position 5, turns into "view all" only when there are more
     * categories than this.
     */
    int shownLimit =6;
    private Context context;

    public CategoriesAdapter(Context context, Category categories,boolean isGrid) {
        this.context = context;
        this.categories = categories;
        this.isGrid = isGrid;
        size = categories.getData().size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isGrid) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_category, parent, false));
        }else {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_category_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every cell is bound first. With 10 categories in a grid, positions 0 to 4 show
        // categories and position 5 is then switched to "view all"; with exactly 6, all six cells
        // show categories.
        holder.bind(categories.getData().get(position));
        if (isGrid) {
            if (size > shownLimit) {
                if (position == 5) {
                    holder.setAsEmpty();
                } else {
                    holder.bind(categories.getData().get(position));
                }
            }
        }else{
            holder.bind(categories.getData().get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The grid shows min(size, 6): 4 categories give 4 cells, and 9 give 6. The list shows all
        // of them.
        if (isGrid) {
            if (size < shownLimit)
                return size;
            else
                return shownLimit;
        }else{
            return size;
        }
    }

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
        public void onClick() {
            // Passes the whole Category plus the tapped category's id and position, so the listing
            // can offer every category with this one selected.
            Intent intent = new Intent(context, ProductListingActivity.class);
            intent.putExtra("category", categories);
            intent.putExtra("sel_cat_id", categories.getData().get(getAdapterPosition()).getCategoryId());
            intent.putExtra("selected_position", getAdapterPosition());
            context.startActivity(intent);
        }

        public void bind(Category.Data data) {
            String categoryname = data.getCategoryName();
            // Turns the HTML entity "&amp;" into "&". A null name throws here.
            tv_category_name.setText(categoryname.replaceAll("&amp;", "&"));
            // Undoes setAsEmpty on a recycled "view all" cell.
            layout_view_all.setVisibility(View.GONE);
            // Shows the regular cell, the counterpart of hiding the "view all" layout above.
            rl_root.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(new GlideUtil().imgtohttp(data.getImage()))
                    .apply(GlideUtil.getMyOptions())
                    .into(img_category);
        }

        @OnClick(R.id.layout_view_all)
        public void onClickViewAll() {
            // Opens the full listing with type "Categories".
            Intent intent = new Intent(context, ViewAllTopActivity.class);
            intent.putExtra("type", "Categories");
            context.startActivity(intent);
        }

        /**
         * Swaps the cell to the "view all" layout. The name and image bound just before stay set
         * but hidden.
         */
        public void setAsEmpty() {
            layout_view_all.setVisibility(View.VISIBLE);
            rl_root.setVisibility(View.GONE);
        }


    }
}
