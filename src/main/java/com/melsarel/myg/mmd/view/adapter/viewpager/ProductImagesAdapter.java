/*
 * Shows a product's images as ViewPager pages, one per string in the list, each loaded with Glide
 * after GlideUtil.imgtohttp. The pages come from banner_detail_layout with a LinearLayout root,
 * are added in instantiateItem and are removed in destroyItem. Unlike the banner adapters, these
 * pages have no click handling.
 */
package com.melsarel.myg.mmd.view.adapter.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.melsarel.myg.R;
import com.melsarel.myg.base.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductImagesAdapter extends PagerAdapter {
    Context context;
    LayoutInflater mLayoutInflater;
    List<String> images = new ArrayList<>();

    public ProductImagesAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
        // The context must be non-null, because the inflater is fetched here without a check.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated view itself. The cast relies on the LinearLayout root of
        // banner_detail_layout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.banner_detail_layout, container, false);
        ImageView img_banner = itemView.findViewById(R.id.img_banner);

        // Each string is used as a complete image address, with no base prefix, and an empty list
        // shows the placeholder drawable.
        if(images.size()!=0) {
            Glide.with(context).load(new GlideUtil().imgtohttp(images.get(position))).apply(GlideUtil.getMyOptions()).into(img_banner);
        }
        else{
            img_banner.setImageResource(R.drawable.retail_store_bw);
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
