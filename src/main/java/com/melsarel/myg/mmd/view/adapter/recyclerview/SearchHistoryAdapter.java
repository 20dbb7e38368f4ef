/*
 * Shows at most four saved search terms from a Set<String>. Tapping one writes it into the
 * EditText passed to the constructor. The count and each bind read the public products set as it
 * is at that moment. Because the set has no positions, every bind copies it into a list to pick an
 * entry, so row order follows the set's iteration order.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarel.myg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {

    private Context context;
    public Set<String> products;
    private EditText searchField;
    /**
     * Largest number of rows shown: with 6 saved terms getItemCount returns 4, and with 2 it
     * returns 2.
     */
    private int SAVED_HISTORY_SIZE=4;

    public SearchHistoryAdapter(Context context, Set<String> products, EditText searchField) {
        this.context = context;
        this.products = products;
        this.searchField = searchField;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_search_history_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A Set cannot be indexed, so each bind copies it into a list. This costs time in
        // proportion to the set's size for every row bound.
        List<String> list = new ArrayList<>(products);
        Log.d("fm","list: "+position+" - "+list.get(position));
        holder.bind(list.get(position));

    }


    @Override
    public int getItemCount() {
        return (products.size()<SAVED_HISTORY_SIZE)?products.size():SAVED_HISTORY_SIZE;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_name)
        TextView tv_search_name;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // fills the search field with the chosen history entry
        @OnClick(R.id.layout_root)
        public void onClick() {
            // The text is read back from the row's view, not the set, so the value written is
            // whatever bind() last put into this recycled row.
            searchField.setText(tv_search_name.getText().toString());
        }

        public void bind(String name)
        {
            tv_search_name.setText(name);
        }
    }
}
