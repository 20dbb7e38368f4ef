/*
 * Feeds an ExpandableListView with recharge types parsed from a Gson JsonArray. Each
 * RechargeType.Data is a group titled by getType. The entries of its getDataRecharge list are its
 * children, shown as offerlist rows with amount, validity and description. Positions serve as ids,
 * and hasStableIds reports false, so those ids are not promised to last across data changes. Every
 * child reports itself as not selectable.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.melsarel.myg.R;
import com.melsarel.myg.mmd.pojo.RechargeType;

import java.lang.reflect.Type;
import java.util.List;

public class RechargeTypeExpandableAdapter extends BaseExpandableListAdapter {
    private List<RechargeType.Data> recharge_type;
    private Context context;
    TextView tv_recharhgetype;
    TextView childtv;
    private View v;
    ImageView plus_img;
    /**
     * The array is converted into new objects once, here, so later edits to jsonArray do not reach
     * the adapter.
     */
    public RechargeTypeExpandableAdapter(Context context, JsonArray jsonArray)
    {
        this.context=context;

        // create a Type for the class
        Type type = new TypeToken<List<RechargeType.Data>>(){}.getType();

        // convert json array to list
        recharge_type = new Gson().fromJson(jsonArray, type);
    }

    @Override
    public int getGroupCount() {
        return recharge_type.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's child count is the size of its getDataRecharge list; a group whose list is
        // empty expands to nothing.
        return recharge_type.get(groupPosition).getDataRecharge().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return recharge_type.get(groupPosition);
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return recharge_type.get(groupPosition)
                .getDataRecharge().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // convertView is ignored, so a fresh group view is inflated on every call. Inflating with
        // a null parent also drops the layout root's own layout params.
        LayoutInflater infalInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View allcart_explsv_grp_layout = infalInflater.inflate(R.layout.allcart_explsv_grp_layout, null);

        // tv_recharhgetype and plus_img are overwritten on each call, so they only ever point at
        // the widgets of the most recently built group view.
        tv_recharhgetype = allcart_explsv_grp_layout.findViewById(R.id.tv_rechargetype_name);
        tv_recharhgetype.setText(recharge_type.get(groupPosition).getType());
        plus_img=allcart_explsv_grp_layout.findViewById(R.id.plus_img);
        return allcart_explsv_grp_layout;
    }
    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutInflater infalInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reuses the plan row layout but fills only amount, validity and description;
        // txt_rechargetype keeps whatever the inflated layout holds.
        View offerlist = infalInflater.inflate(R.layout.offerlist, null);

        TextView ch_amount = offerlist.findViewById(R.id.txt_amount);
        TextView ch_validity = offerlist.findViewById(R.id.txt_validity);
        TextView ch_descrptn = offerlist.findViewById(R.id.txt_description);
        ch_amount.setText(recharge_type.get(groupPosition).getDataRecharge().get(childPosition).getAmount());
        ch_descrptn.setText(recharge_type.get(groupPosition).getDataRecharge().get(childPosition).getDescription());
        ch_validity.setText(recharge_type.get(groupPosition).getDataRecharge().get(childPosition).getValidity());
        return offerlist;

    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

}
