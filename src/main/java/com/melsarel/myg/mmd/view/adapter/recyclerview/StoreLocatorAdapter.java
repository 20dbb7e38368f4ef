/*
 * The adapter keeps the list it is given and reads rows from it by position. Each inflated row is
 * wrapped in a ViewHolder that finds its two text views once, and binding only sets their text.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarel.myg.R;
import com.melsarel.myg.mmd.pojo.StoreMarkers;

import java.util.List;

/**
 * Lists the stores of one city, each row showing the store's name and address.
 */
public class StoreLocatorAdapter extends RecyclerView.Adapter<StoreLocatorAdapter.ViewHolder> {

    private Context context;
    private List<StoreMarkers.Data> stores;

    public StoreLocatorAdapter(Context context, List<StoreMarkers.Data> stores) {
        this.context = context;
        // The list is kept by reference, not copied, so the caller and this adapter share the same
        // entries.
        this.stores = stores;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_store_locator, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_store_name.setText(stores.get(position).getName());
        holder.tv_store_address.setText(stores.get(position).getAddress());
    }

    @Override
    public int getItemCount() {
        // The row count is the list's size, so an empty store list shows no rows.
        return stores.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_store_name;
        TextView tv_store_address;

        public ViewHolder(View view) {
            super(view);
            tv_store_name = view.findViewById(R.id.tv_store_name);
            tv_store_address = view.findViewById(R.id.tv_store_address);
        }
    }
}
