/*
 * Shows the recharge type of each PlanList.Datum_ as one text row in a RecyclerView. Both the item
 * count and the bound text are read straight from the list passed to the constructor.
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
import butterknife.ButterKnife;

import com.melsarel.myg.R;
import com.melsarel.myg.mmd.pojo.PlanList;

import java.util.ArrayList;

public class RechargeTypeRecycleAdapter extends RecyclerView.Adapter<RechargeTypeRecycleAdapter.ViewHolder> {
    private Context context;
    private View v;
  private ArrayList<PlanList.Datum_> rechargetypeList;
    public interface ClickListener {
        void itemClick(String rechargeType);
    }
   public ClickListener clicklListener;
    private String finalarray;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_recharge_type)
        TextView txt_recharge_type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
    /**
     * The list is kept by reference, so changes to it show only after the adapter is notified. It
     * must not be null, since getItemCount calls size on it.
     */
    public RechargeTypeRecycleAdapter(Context context, ArrayList<PlanList.Datum_> rechargetypelist)
    {
        this.context=context;

        this.rechargetypeList =rechargetypelist;

    }

    @NonNull
    @Override
    public RechargeTypeRecycleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Stores the parent ViewGroup, not the new row, in v. The row is inflated with
        // attachToRoot false so RecyclerView can attach it itself.
        v=viewGroup;
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recharge_type, viewGroup,false));
    }
    @Override
    public void onBindViewHolder(@NonNull RechargeTypeRecycleAdapter.ViewHolder viewHolder, final int position) {
     // position indexes rechargetypeList directly, so row order is the list's order.
     viewHolder.txt_recharge_type.setText( rechargetypeList.get(position).getRechargeType());
    }
    @Override
    public int getItemCount() {
        return rechargetypeList.size();
    }

}
