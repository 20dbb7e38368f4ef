/*
 * Lists delivery time slots and records the one the user taps in selectedTime. Each bind first
 * applies the selected or unselected colours. It then either checks the slot against currentDate
 * when today is selected, or makes the slot tappable. A tap stores the row's position and redraws
 * all rows, and setChecked copies the matching row's slot string into selectedTime. Slots that
 * start too soon are greyed out, a tap on them only redraws, and isAvailable records the result
 * for each position.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarel.myg.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckoutTimingAdapter extends RecyclerView.Adapter<CheckoutTimingAdapter.ViewHolder> {

    public List<String> timeSlots;
    /**
     * Only its hour is read in bind, from the text before the first colon.
     */
    public String currentDate;
    public List<Boolean> isAvailable;
    public String selectedTime = "0";
    /**
     * This is read on every bind, so after changing it the list must be redrawn for the rows to
     * follow.
     */
    public boolean isTodasySelected = true;
    private Context context;
    private int lastCheckedPosition = -1;


    public CheckoutTimingAdapter(Context context, List<String> timeSlots,String currentDate) {
        this.context = context;
        this.timeSlots = timeSlots;
        this.currentDate = currentDate;
        // One entry per slot, available until bind checks it against the current time.
        isAvailable = new ArrayList<>(Collections.nCopies(timeSlots.size(), true));

        Log.v("responce","selected position --"+ timeSlots.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_timing_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // setChecked runs before bind, so on a too-early slot bind's grey colours replace the
        // selection colours.
        holder.setChecked(position == lastCheckedPosition);
        //for today, check the current time against the time slots; otherwise all slots are selectable.
        if(isTodasySelected)
            holder.bind(timeSlots.get(position),position);
        else
            holder.bing(timeSlots.get(position),true);
    }

    public String getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }

    @Override
    public int getItemCount() {
        return timeSlots.size();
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
                // selectedTime changes only when the selected row is drawn, not at the moment of
                // the tap.
                setSelectedTime(timeSlots.get(lastCheckedPosition));
                tv_timing.setBackgroundColor(ContextCompat.getColor(context,R.color.colorGreen));
                tv_timing.setTextColor(Color.WHITE);
            }
            else {
                tv_timing.setBackgroundColor(Color.WHITE);
                tv_timing.setTextColor(ContextCompat.getColor(context,R.color.textColorPrimary));
            }
        }

        public void bind(String timeSlot, int pos) {

            Log.v("responce", "new datetime "+currentDate);

            // The text before the first colon must parse as an integer, e.g. "14:30" gives 14;
            // anything else makes parseInt throw NumberFormatException.
            int dateTimeInt = Integer.parseInt(currentDate.split(":")[0]);

            // a slot must start more than three hours from now
            dateTimeInt = dateTimeInt + 3;

            // Slots with this text skip parsing and can always be chosen, and their isAvailable
            // entry is left as it was.
            if (!timeSlot.contains("Any Time Delivery")) {

                // Slots are expected as "h:mm am-h:mm pm" with no spaces around the dash. Any
                // suffix other than am adds 12 to the hour past noon: "6:00 pm-8:00 pm" gives 18
                // and 20, "12:00 pm" gives 12.
                String time1 = timeSlot.split("-")[0];
                String time2 = timeSlot.split("-")[1];
                int hour_time1 = Integer.parseInt(time1.split(" ")[0].split(":")[0]);

                if (!time1.split(" ")[1].equalsIgnoreCase("am"))
                    hour_time1 = hour_time1 % 12 + 12;

                int hour_time2 = Integer.parseInt(time2.split(" ")[0].split(":")[0]);

                if (!time2.split(" ")[1].equalsIgnoreCase("am"))
                    hour_time2 = hour_time2 % 12 + 12;

                // Both hours must be later than the limit. With currentDate "14:10" the limit is
                // 17: "6:00 pm-8:00 pm" gives 18 and 20 and is offered, while "4:00 pm-6:00 pm"
                // gives 16 and is greyed. A slot starting at exactly 17 is also greyed.
                if (dateTimeInt < hour_time2 && dateTimeInt < hour_time1) {
                    isAvailable.set(pos, true);
                    tv_timing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            lastCheckedPosition = getAdapterPosition();
                            notifyDataSetChanged();

                        }
                    });
                } else {
                    isAvailable.set(pos,false);
                    tv_timing.setBackgroundColor(ContextCompat.getColor(context,
                            R.color.colorDisabled));
                    tv_timing.setTextColor(ContextCompat.getColor(context, R.color.textColorDisabled));
                    // A listener is still set here so that one left from the reused holder's
                    // earlier bind is replaced.
                    tv_timing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //no change is needed
                            notifyDataSetChanged();
                        }
                    });
                }


            } else {
                tv_timing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        lastCheckedPosition = getAdapterPosition();
                        notifyDataSetChanged();

                    }
                });

            }

            tv_timing.setText(timeSlot);
        }

        /**
         * Used when today is not selected. It sets the text and a listener that selects the row,
         * with no time check, so the colours come only from setChecked.
         */
        public void bing(String timeSlot,boolean isAvailable) {

            tv_timing.setText(timeSlot);
            tv_timing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lastCheckedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }


}
