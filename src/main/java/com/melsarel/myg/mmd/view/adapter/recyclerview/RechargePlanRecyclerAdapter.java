/*
 * Lists recharge plans from a PlanList.Datum_ list in offerlist rows, showing amount, recharge
 * type, description and validity. Tapping a row's linear_offer passes that plan's amount string to
 * the Onclick callback given at construction, so the caller decides what choosing a plan does.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarel.myg.R;
import com.melsarel.myg.mmd.pojo.PlanList;

import java.util.ArrayList;

public class RechargePlanRecyclerAdapter extends RecyclerView.Adapter<RechargePlanRecyclerAdapter.ViewHolder> {
    private ArrayList<PlanList.Datum_> mlist;
    private Context context;
    /**
     * Invoked on every row tap without a null check, so the constructor must receive a non-null
     * callback.
     */
    public Onclick onclick;
    public RechargePlanRecyclerAdapter(Context context, ArrayList<PlanList.Datum_> planlist, Onclick clickplan) {
        Log.e("abcd", "abcd");
        this.context = context;
        this.mlist = planlist;
        this.onclick = clickplan;
    }

    /**
     * Receives only the amount text of the chosen plan, not the whole plan object.
     */
    public interface  Onclick{
        void itemClick(String amount);
    }

    @NonNull
    @Override
    public RechargePlanRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new RechargePlanRecyclerAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.offerlist, viewGroup,false));
    }
    @Override
    public void onBindViewHolder(@NonNull RechargePlanRecyclerAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.amount.setText(mlist.get(position).getAmount());
        viewHolder.rechargetype.setText(mlist.get(position).getRechargeType());
        viewHolder.description.setText(mlist.get(position).getDescription());
        viewHolder.validity.setText(mlist.get(position).getValidity());
        // The listener is set again on each bind and replaces the one from the holder's previous
        // row, so a recycled view reports the plan it now shows.
        viewHolder.linear_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.itemClick(mlist.get(position).getAmount());
            }
        });
    }
    @Override
    public int getItemCount() {
        Log.e("aaaaaaaa", "aaa"+mlist.size());
        // The count follows mlist live, so after the caller changes the list it must notify the
        // adapter before RecyclerView reads positions again.
        return mlist.size();

    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_amount)
        TextView amount;

        @BindView(R.id.linear_offer)
        LinearLayout linear_offer;

        @BindView(R.id.txt_rechargetype)
        TextView rechargetype;


        @BindView(R.id.txt_validity)
        TextView validity;

        @BindView(R.id.txt_description)
        TextView description;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
