/*
 * Shows one checkbox per category name and reports each tick and untick to a CheckedListener by
 * name. The boxes that start ticked come from the selectedCategories list passed in, matched on
 * name. The adapter never changes that list itself, so later binds reflect a new selection only if
 * the listener's owner updates the list.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.melsarel.myg.R;
import com.melsarel.myg.mmd.pojo.CategoryBrand;

import java.util.ArrayList;
import java.util.List;

public class CategoryBrandRVAdapter extends RecyclerView.Adapter<CategoryBrandRVAdapter.ViewHolder> {

    private List<CategoryBrand.Category> categoryList;
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so the caller's list is the
     * one read while binding.
     */
    private ArrayList<String> selectedCategories = new ArrayList<String>();

    private CategoryBrandRVAdapter.CheckedListener checkedListener;
    private  View v;


    public CategoryBrandRVAdapter(
            ArrayList<String> brandOrCategoryData,
            List<CategoryBrand.Category> categoryList,
            Context context, CategoryBrandRVAdapter.CheckedListener listener) {
        this.categoryList = categoryList;
        this.context = context;
        this.selectedCategories = brandOrCategoryData;
        this.checkedListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox check;

        public ViewHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.checkbox_);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        v = parent;
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_check, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
         holder.check.setText(categoryList.get(position).getCategoryName());

        // Reset the recycled checkbox without notifying the previous row's listener
        holder.check.setOnCheckedChangeListener(null);
        // Each row starts unticked and is ticked only by a name match below, so a recycled box
        // never keeps another row's state.
        holder.check.setChecked(false);

        // Any selected name equal to this row's name ticks it; with selections ["A", "B"], row "B"
        // is ticked and row "C" is not.
        if (selectedCategories.size() != 0) {
            for (int i = 0; i < selectedCategories.size(); i++) {
                Log.e("st", "ay" + selectedCategories);
                if (selectedCategories.get(i).equals(categoryList.get(position).getCategoryName())) {
                    holder.check.setChecked(true);
                }
            }

        }

        // The listener is attached only after the box's state is set, so restoring the state above
        // fires no callbacks. It reports the name at the position this row was bound with.
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedListener.itemChecked(categoryList.get(position).getCategoryName());
                } else {
                    checkedListener.itemUnChecked(categoryList.get(position).getCategoryName());
                    Log.e("remove", "sss");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Receives the category name each time a box is ticked or unticked.
     */
    public interface CheckedListener {
        void itemChecked(String category);
        void itemUnChecked(String category);
    }


}
