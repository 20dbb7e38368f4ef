/*
 * Lists a product's specifications as label/value rows, one row_specification_list_item row per
 * entry of the specs list. The adapter inflates each row with the given context, ButterKnife fills
 * the holder's two TextViews, and bind() copies the entry's label and value into them. The public
 * specs list is read directly for the count and for each bind, with no copy.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarel.myg.R;
import com.melsarel.myg.mmd.pojo.ProductDetail;

import java.util.List;

public class SpecificationsAdapter extends RecyclerView.Adapter<SpecificationsAdapter.ViewHolder> {

    private Context context;
    public List<ProductDetail.Data.Specification> specs;

    public SpecificationsAdapter(Context context, List<ProductDetail.Data.Specification> specs) {
        this.context = context;
        this.specs = specs;
    }

    @Override
    public SpecificationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row to the parent itself, while parent
        // still supplies the layout params used during inflation.
        return new SpecificationsAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_specification_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SpecificationsAdapter.ViewHolder holder, int position) {
        holder.bind(specs.get(position));

    }


    @Override
    public int getItemCount() {

        return specs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView tv_label;
        @BindView(R.id.tv_value)
        TextView tv_value;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ProductDetail.Data.Specification data)
        {
            tv_label.setText(data.getLabel());
            tv_value.setText(data.getValue());
        }
    }
}
