/*
 * Shows checkout time slots as a list where tapping one row highlights it and deselects the rest.
 * A click stores the row's position and reloads every row. On rebind, the chosen row paints itself
 * green and copies its slot string into selectedTime, which getSelectedTime then returns to the
 * caller.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarel.myg.R;
import com.melsarel.myg.mmd.view.activity.CheckoutActivity;

import java.util.List;

public class CheckoutTimingDateAdapter extends RecyclerView.Adapter<CheckoutTimingDateAdapter.ViewHolder> {
    /**
     * Stays "0" until a row has been tapped and then rebound as selected.
     */
    public String selectedTime = "0";
    private Context context;
    private List<String> timeSlot;
    /**
     * -1 means no row is selected, so no position matches it in onBindViewHolder.
     */
    private int lastCheckedPosition = -1;

    public CheckoutTimingDateAdapter(CheckoutActivity context, List<String> timeSlot)
    {
        this.context= context;
        this.timeSlot = timeSlot;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.setChecked(position == lastCheckedPosition);

        viewHolder.bind(timeSlot.get(position));
    }

    @Override
    public int getItemCount() {
        return timeSlot.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_timing_list_item, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_timing)
        TextView tv_timing;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setChecked(boolean isSelected) {
            if (isSelected) {
                // selectedTime changes here, during binding, not in the click handler. It is
                // therefore updated only once the chosen row is rebound.
                setSelectedTime(timeSlot.get(lastCheckedPosition));
                tv_timing.setBackgroundColor(ContextCompat.getColor(context, R.color.colorGreen));
                tv_timing.setTextColor(Color.WHITE);
            }
            else
            {
                tv_timing.setBackgroundColor(Color.WHITE);
                tv_timing.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
            }
        }

        public void bind(String time) {

            tv_timing.setText(time);

            tv_timing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lastCheckedPosition = getAdapterPosition();
                    // Rebinding all rows is what clears the highlight on the previously chosen
                    // row; notifying only the tapped row would leave two rows green.
                    notifyDataSetChanged();
                }
            });

        }
    }

    public String getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }

}
