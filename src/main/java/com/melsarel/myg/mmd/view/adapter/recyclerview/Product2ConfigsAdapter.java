/*
 * Shows one row per configurable product option, each with the option's label and a spinner of its
 * values. onBindViewHolder collects the value titles of the option at that position, removes
 * duplicates, and passes the titles with the option to the holder. The holder builds a fresh
 * ArrayAdapter for the spinner each time a row is bound. Picking a spinner value writes the chosen
 * title to the verbose log.
 */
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
import java.util.HashSet;
import java.util.List;

public class Product2ConfigsAdapter extends RecyclerView.Adapter<Product2ConfigsAdapter.ViewHolder> {

    private Context context;
    /**
     * Read by position on every count and bind without copying, so its order sets the row order.
     */
    public List<ProductDetail.Data.ProductOption> data;
    List<String> chosen_config;
    public ConfigurableProduct configurableProduct;

    /**
     * Constructor for the product configuration adapter
     *
     * @param context Context hosting the list
     * @param data    Configurable options of the product
     */
    public Product2ConfigsAdapter(Context context, List<ProductDetail.Data.ProductOption> data, ConfigurableProduct product) {
        this.context = context;
        this.data = data;
        this.chosen_config = new ArrayList<>();
        this.configurableProduct = product;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Product2ConfigsAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_configuration_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        List<String> values = new ArrayList<>();

        // Titles are gathered in the option's value order, and repeated titles are all kept at
        // this step.
        for (int i = 0; i < data.get(position).getValue().size(); i++) {
            values.add(data.get(position).getValue().get(i).getDefaultTitle());
        }

        // Drop duplicate titles
        HashSet<String> titleSet = new HashSet<>(values);
        // Copying the set back to a list keeps one entry per title but loses the original order.
        // For example, [Red, Blue, Red] gives two entries, Red and Blue, in the set's iteration
        // order, so the spinner order can differ from the option's.
        ArrayList<String> uniqueTitles = new ArrayList<>(titleSet);

        holder.bind(data.get(position), uniqueTitles, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface ConfigurableProduct {
        /**
         * The implementation passed to the constructor is held in configurableProduct and takes a
         * list of chosen values together with a label.
         */
        void choosenProduct(List<String> choosen_config, String label);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_label)
        TextView tv_label;

        @BindView(R.id.spinner_config)
        Spinner spinner_config;

        /**
         * Constructor for the row view holder
         *
         * @param itemView
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the option label and its values in the spinner
         *
         * @param option
         */
        public void bind(ProductDetail.Data.ProductOption option, List<String> sp_values, int position) {

            tv_label.setText(option.getLabel());

            // Building a new ArrayAdapter on each bind means a recycled row never keeps the
            // previous option's values.
            ArrayAdapter adapter = new ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item, sp_values);

            spinner_config.setAdapter(adapter);
            spinner_config.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // This position parameter shadows bind's row position, so sp_values is indexed
                    // by the spinner item picked, not by the row.
                    Log.v("responce", "selected value -- " + sp_values.get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

    }

}
