/*
 * Adapter for rows inflated from R.layout.offerlist, with a holder carrying amount, recharge type,
 * description and validity TextViews. getItemCount returns 0 and onBindViewHolder sets nothing.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarel.myg.R;

public class ViewPlanAdapter extends RecyclerView.Adapter<ViewPlanAdapter.ViewHolder> {

    private Context context;

    private View v;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        v = parent;
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.offerlist, parent, false));
    }

    @Override
    public int getItemCount() {
        // With a count of 0, RecyclerView never asks this adapter to create or bind a row.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_amount)
        TextView amount;
        @BindView(R.id.tv_rechargetype)
        TextView rechargetype;
        @BindView(R.id.tv_description)
        TextView description;
        @BindView(R.id.tv_validity)
        TextView validity;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
