/*
 * Lists delivery dates, lets the user pick one and exposes that pick through getSelectedDate. A
 * tap on a row's tv_timing stores the row's position and redraws every row. During the redraw, the
 * row at that position turns its date green and copies its slot string into selectedDate. Every
 * other row goes back to white.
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
import butterknife.OnClick;

import com.melsarel.myg.R;

import java.util.List;

public class CheckoutDateAdapter extends RecyclerView.Adapter<CheckoutDateAdapter.ViewHolder> {

    public List<String> dateSlots;
    /**
     * Stays "0" until a tapped row has been redrawn, and afterwards holds the last chosen slot
     * string.
     */
    public String selectedDate = "0";
    private Context context;
    private int lastCheckedPosition = -1;


    public CheckoutDateAdapter(Context context, List<String> dateSlots) {
        this.context = context;
        this.dateSlots = dateSlots;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_date_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(dateSlots.get(position));
        holder.setChecked(position == lastCheckedPosition);
    }

    public String getSelectedDate() {
        return selectedDate;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_day)
        TextView tv_day;

        @BindView(R.id.tv_date)
        TextView tv_date;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_timing)
        public void onClickTime() {
            // getAdapterPosition gives -1 for a holder no longer in the adapter, which leaves no
            // row selected.
            lastCheckedPosition = getAdapterPosition();
            notifyDataSetChanged();
        }

        public void setChecked(boolean isSelected) {
            if (isSelected) {
                // selectedDate changes only when the selected row is drawn, not at the moment of
                // the tap.
                setSelectedDate(dateSlots.get(lastCheckedPosition));
                tv_date.setBackgroundColor(ContextCompat.getColor(context,R.color.colorGreen));
                tv_date.setTextColor(Color.WHITE);
            }
            else {
                tv_date.setBackgroundColor(Color.WHITE);
                tv_date.setTextColor(ContextCompat.getColor(context,R.color.textColorPrimary));
            }
        }

        public void bind(String dateSlot) {
        tv_date.setText(dateSlot);
        }
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    @Override
    public int getItemCount() {
        return dateSlots.size();
    }
}
