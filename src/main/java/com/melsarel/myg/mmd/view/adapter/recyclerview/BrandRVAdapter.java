/*
 * Shows brands as checkboxes for filtering, checking each brand whose name appears in a given list
 * of selected brands. Each user check or uncheck is reported to a CheckedListener by brand name.
 * The selection list is held as passed in and only read here; the adapter never changes it.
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

import com.melsarel.myg.R;
import com.melsarel.myg.mmd.pojo.CategoryBrand;

import java.util.ArrayList;
import java.util.List;

public class BrandRVAdapter extends RecyclerView.Adapter<BrandRVAdapter.ViewHolder> {

    private CheckedListener checkedListener;
    private List<CategoryBrand.Brand> brandList;
    private ArrayList<String> selectedBrands = new ArrayList<>();
    private Context context;
    private View v;


    public BrandRVAdapter(ArrayList<String> arrayListSelectedBrands,List<CategoryBrand.Brand> brandList, Context context,CheckedListener checkedListener) {
        this.brandList = brandList;
        this.context = context;
        this.selectedBrands = arrayListSelectedBrands;
        this.checkedListener = checkedListener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.v = parent;
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_check,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.check.setText(brandList.get(position).getBrandName());
        // drop the recycled row's listener and state before restoring the selection
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(false);
        // Brand names are matched exactly against every selected entry. A match anywhere checks
        // the box, and a duplicate entry just sets it again.
        if (selectedBrands.size()!=0) {
            for (int i=0;i<selectedBrands.size();i++)
            {
                Log.e("st","ay"+selectedBrands);
                if (selectedBrands.get(i).equals(brandList.get(position).getBrandName())){
                    holder.check.setChecked(true);
                }

            }
        }

        // The listener is attached only after the checked state is restored, so the setChecked
        // calls above don't report back to checkedListener. It captures the bound position and
        // reports the brand name at that position.
        holder.check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkedListener.itemCheckedBrand(brandList.get(position).getBrandName());

            }
            else {
                checkedListener.itemUnCheckedBrand(brandList.get(position).getBrandName());

            }

        });
    }

    @Override
    public int getItemCount() {
        return brandList.size();
    }

    public interface CheckedListener {
        void itemCheckedBrand(String selectedBrand);
        void itemUnCheckedBrand(String selectedBrand);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        CheckBox check;
       public ViewHolder(View itemView) {
           super(itemView);
           // Each row layout must contain a checkbox with the id checkbox_.
           check = itemView.findViewById(R.id.checkbox_);
       }
   }
}
