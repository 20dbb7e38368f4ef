package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarel.myg.R;
import com.melsarel.myg.mmd.pojo.ProductDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * One spinner row per product option. Each row after the first offers only the values whose SKU
 * also belongs to the value selected in the row above.
 */
public class ProductConfigsAdapter extends RecyclerView.Adapter<ProductConfigsAdapter.ViewHolder> {
    private Context context;
    public List<ProductDetail.Data.ProductOption> data;
    HashMap<String, String> hmap = new HashMap<>();
    List<String> sku = new ArrayList<>();
    List<String> chosen_config;
    List<String> selected_data;
    public ConfigurableProduct configurableProduct;

    // Constructor
    public ProductConfigsAdapter(Context context, List<ProductDetail.Data.ProductOption> data, ConfigurableProduct configurableProduct) {
        this.context = context;
        this.data = data;
        // One entry per row, empty until bound. bind sets each row's selection at that row's
        // index, so row - 1 must be bound before getSkuPrevois reads it.
        selected_data = new ArrayList<>(Collections.nCopies(data.size(), ""));
        chosen_config = new ArrayList<>();
        this.configurableProduct = configurableProduct;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate layout
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_configuration_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        List<String> titles=new ArrayList<>();
        sku = new ArrayList<>();
        // sku starts afresh for each row. The first row is unfiltered: it lists every option
        // value, and all of its SKUs are appended to sku.
        if (position == 0) {
            titles.addAll(data.get(position).getOptionData());
            for (int i=0;i<data.get(position).getValue().size();i++){
                sku.add(data.get(position).getValue().get(i).getSku());
            }
        } else {
            // Only offer the values whose SKU matches the value chosen in the previous option
            for (int i = 0; i < data.get(position).getValue().size(); i++) {
                List<String> skuPrevois = getSkuPrevois(position);
                for (int j = 0; j < skuPrevois.size(); j++) {
                    if (data.get(position).getValue().get(i).getSku().equalsIgnoreCase(skuPrevois.get(j))) {
                        Log.v("responce", "bindviewholder " + data.get(position).getValue().get(i).getDefaultTitle());
                        titles.add(data.get(position).getValue().get(i).getDefaultTitle());
                        // Each SKU goes in at the index of the title just added to titles, so the front
                        // of sku lines up with this row's spinner entries. For example, the third
                        // match goes to index 2.
                        sku.add(titles.size() - 1, data.get(position).getValue().get(i).getSku());
                    }
                }
            }
        }
        holder.bind(data.get(position), position, titles);
    }

    /**
     * Returns the SKUs of the previous row's values whose title matches that row's selection,
     * ignoring case. It also resets chosen_config to hold only that selection.
     */
    private List<String> getSkuPrevois(int row) {
        chosen_config.clear();
        List<String> skus = new ArrayList<>();
        Log.v("responce", "selected data --" + selected_data.get(row - 1));
        chosen_config.add(selected_data.get(row - 1));
        for (int i = 0; i < data.get(row - 1).getValue().size(); i++) {
            if (data.get(row - 1).getValue().get(i).getDefaultTitle().equalsIgnoreCase(selected_data.get(row - 1))) {
                Log.v("responce", "sku prev " + data.get(row - 1).getValue().get(i).getSku());
                skus.add(data.get(row - 1).getValue().get(i).getSku());
            }
        }

        return skus;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // View holder class to provide a reference to the views of each data item
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView tv_label;
        @BindView(R.id.spinner_config)
        Spinner spinner_config;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            ButterKnife.bind(this, itemView);
        }

        public void bind(final ProductDetail.Data.ProductOption data, final int position, final List<String> label) {

            // The listener keeps this row's SKUs; the field moves on to the next row bound.
            final List<String> sku = ProductConfigsAdapter.this.sku;
            tv_label.setText(data.getLabel());
            spinner_config.setAdapter(new ArrayAdapter<String>(context, R.layout.support_simple_spinner_dropdown_item, label));

            // The first label becomes this row's default selection. label must have at least one
            // entry, or get(0) throws.
            selected_data.set(position, label.get(0));

            spinner_config.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                    if (sku.size() > pos) {
                        Log.v("responce", "selected value -- " + sku.get(pos));

                    }

                    chosen_config.add(label.get(pos));
                    selected_data.set(position, label.get(pos));
                    // Rebinding the next row rebuilds its choices from this selection. The last
                    // row has no next row to refresh.
                    if (position < ProductConfigsAdapter.this.data.size() - 1) {
                        notifyItemChanged(position + 1);
                    }
                    configurableProduct.choosenProduct(selected_data, sku.get(pos));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }
    }

    /**
     * Receives the selections in row order and the SKU at the chosen spinner position.
     */
    public interface ConfigurableProduct {
        void choosenProduct(List<String> selections, String sku);
    }
}
