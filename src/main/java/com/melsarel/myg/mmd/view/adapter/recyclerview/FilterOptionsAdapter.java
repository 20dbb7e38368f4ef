/*
 * Shows a list of filter rows, each a label and a spinner whose first entry is "Any" followed by
 * the labels of one filter group's values. Every spinner selection records, per row position, the
 * group's code and the chosen value id (empty for "Any") in two maps. It then hands both maps and
 * the row count to the FilterInterface callback. When row 0 holds a choice other than "Any", later
 * rows try to show filterSubOption entries shifted by one and fall back to their own filterOptions
 * group. Row 0 keeps a stored spinner adapter so rebinding it does not reset its selection.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarel.myg.R;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.FilterOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterOptionsAdapter extends RecyclerView.Adapter<FilterOptionsAdapter.ViewHolder> {
    private Context context;
    public FilterOptions filterOptions;
    public FilterOptions filterSubOption = null;
    /**
     * Both maps are keyed by row position and hold one entry for each row whose spinner has fired
     * a selection. The same map instances go to every callback.
     */
    HashMap<Integer,String> selected_label_key = new HashMap<>();
    HashMap<Integer,String> selected_value_id = new HashMap<>();

    /**
     * Set only by row 0's listener and true while row 0 shows anything but "Any". A change here
     * does not rebind the other rows by itself; they pick it up at their next bind.
     */
    private boolean firstRowChosen;
    /**
     * Row 0's spinner adapter, kept across binds so bind can tell whether row 0's spinner still
     * shows it.
     */
    private ArrayAdapter<String> adapter=null;
    private final String catId;
    private final ProgressBar progress;
    /**
     * Called on every selection without a null check, so it must be set before any spinner fires.
     */
    public FilterInterface filterInterface;

    public interface FilterInterface{
         void choosenFilters(HashMap<Integer,String> keys,HashMap<Integer,String>values,int count);
    }

    public FilterOptionsAdapter(Context context, FilterOptions filterOptions, FilterInterface filterInt, ProgressBar progress, String catId) {
        this.context = context;
        this.filterOptions = filterOptions;
        this.filterInterface = filterInt;
        this.progress = progress;
        this.catId = catId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_filter_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With firstRowChosen, row n binds entry n-1 of filterSubOption. If that fails, such as while
        // filterSubOption is still null, the row binds its own group from filterOptions.
        if (firstRowChosen && position != 0)
            try {
                holder.bind(filterSubOption.getData().get(position-1), position, false);
            }catch (Exception e){
                holder.bind(filterOptions.getData().get(position), position, false);
            }
        else
            holder.bind(filterOptions.getData().get(position), position, position == 0);

    }

    @Override
    public int getItemCount() {
        // The row count always follows filterOptions, even when rows bind from filterSubOption.
        // Rows 1..size-1 use sub entries 0..size-2, so sub entries from index size-1 on are never
        // shown.
        return filterOptions.getData().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.tv_label)
        TextView tv_label;
        @BindView(R.id.spinner_config)
        Spinner spinner_config;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * level is the row position and isFirstRow is true only for row 0. "Any" goes first, so spinner
         * index pos maps to values index pos-1.
         */
        public void bind(final FilterOptions.Data data, final int level, final boolean isFirstRow) {
            tv_label.setText(data.getKey());
            // Spinner index 0 is "Any", so values [Red, Blue] give [Any, Red, Blue].
            List<String> list = new ArrayList<String>();
            list.add("Any");
            for (int i = 0; i < data.getValues().size(); i++) {
                list.add(data.getValues().get(i).getLabel());
            }
            // The adapter field holds row 0's adapter only. Row 0 builds one only when its spinner
            // doesn't already show it, so rebinding row 0 in place does not reset its spinner.
            // Other rows get a new adapter of their own on every bind.
            if (level == 0) {
                if (adapter == null || spinner_config.getAdapter() != adapter) {
                    adapter = new ArrayAdapter<String>(context,
                            R.layout.support_simple_spinner_dropdown_item, list);
                    spinner_config.setAdapter(adapter);
                }
            } else {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                        R.layout.support_simple_spinner_dropdown_item, list);
                spinner_config.setAdapter(adapter);
            }

            // A new listener replaces the previous one on each bind, so the captured data, level
            // and isFirstRow always match what the row currently shows.
            spinner_config.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (isFirstRow) {
                        firstRowChosen = (pos != 0);
                        if (pos != 0) {
                            data.getCode().toString().equalsIgnoreCase("Manufacturer");
                        }else {
                            firstRowChosen = false;
                        }
                    }

                    // Spinner index pos maps to values index pos-1. On row 2, pos 3 stores the
                    // value id of values.get(2) under key 2. "Any" (pos 0) stores an empty string
                    // rather than removing the key.
                    selected_value_id.put(level, pos == 0 ? "" : data.getValues().get(pos -1).getValueId());
                    // The key map stores the group's code, not the key text shown in tv_label.
                    selected_label_key.put(level,data.getCode());
                    // The count passed is the total number of rows, not the number of rows with a
                    // selection.
                    filterInterface.choosenFilters(selected_label_key,selected_value_id,filterOptions.getData().size());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    private void callSubOptions(String catId) {
        progress.setVisibility(View.VISIBLE);
        Call<FilterOptions> call = new WebClient().getService().getFilterOptions(catId);
        call.enqueue(new Callback<FilterOptions>() {
            @Override
            public void onResponse(Call<FilterOptions> call, Response<FilterOptions> response) {
                progress.setVisibility(View.GONE);
                if (FilterOptions.isSuccess(context, response.body())) {
                    filterSubOption = response.body();
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<FilterOptions> call, Throwable t) {
                progress.setVisibility(View.GONE);
            }
        });
    }
}
