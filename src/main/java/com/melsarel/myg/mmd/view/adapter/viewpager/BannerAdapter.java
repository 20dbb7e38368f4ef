/*
 * Pages promotional banners in a ViewPager, showing each entry's image, label and link text, and
 * routes taps by entity type. For a "category" entity it opens OfferProductListingActivity with
 * the entity id, for a "product" entity it opens DetailActivity with the entity id, and otherwise
 * it opens the link in BrowserActivity. Pages are the inflated banner_layout views, which are
 * added in instantiateItem, matched by identity in isViewFromObject and removed in destroyItem.
 */
package com.melsarel.myg.mmd.view.adapter.viewpager;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melsarel.myg.R;
import com.melsarel.myg.base.utils.glide.GlideUtil;
import com.melsarel.myg.mmd.pojo.Banners;
import com.melsarel.myg.mmd.view.activity.BrowserActivity;
import com.melsarel.myg.mmd.view.activity.DetailActivity;
import com.melsarel.myg.mmd.view.activity.OfferProductListingActivity;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater mLayoutInflater;
    /**
     * Prefix put in front of each banner's file name to build the image address.
     */
    private String BASE_IMAGE_URL = "";
    List<Banners.Data> pics = new ArrayList<>();

    public BannerAdapter(Context context, List<Banners.Data> pics, String base_url) {
        this.context = context;
        this.pics = pics;
        this.BASE_IMAGE_URL = base_url;
        // The inflater exists only when the context is non-null, and instantiateItem uses it
        // without a check.
        if (context != null)
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself. The cast
        // assumes a RelativeLayout root.
        return view == ((RelativeLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.banner_layout, container, false);
        ImageView img_banner = itemView.findViewById(R.id.img_banner);
        TextView tv_title, tv_desc;
        tv_desc = itemView.findViewById(R.id.tv_desc);
        tv_title = itemView.findViewById(R.id.tv_title);
        // An empty list gives a placeholder image and leaves the title and description untouched.
        if (pics.size() != 0) {
            String imgUrl = BASE_IMAGE_URL + pics.get(position).getFile();

            Glide.with(context).load(new GlideUtil().imgtohttp(imgUrl)).apply(GlideUtil.getMyOptions()).into(img_banner);
            tv_title.setText(pics.get(position).getLabel());
            // The description view shows the raw link text, not a separate description field.
            tv_desc.setText(pics.get(position).getLink());
            img_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entity types are compared case-sensitively, and the checks run in order:
                    // category, then product, then the link. For example, entity_type "product"
                    // with entity_id "42" opens DetailActivity with prod_id "42".
                    if (pics.get(position).getEntity_type().equals("category")){
                        Intent i = new Intent(context, OfferProductListingActivity.class);
                        i.putExtra("sel_cat_id",pics.get(position).getEntity_id());
                        context.startActivity(i);
                    }
                    else if (pics.get(position).getEntity_type().equals("product")){
                        Intent p = new Intent(context, DetailActivity.class);
                        p.putExtra("prod_id",pics.get(position).getEntity_id());
                        context.startActivity(p);
                    }

                    else if (!pics.get(position).getLink().equals("null")){
                    String custom_url = pics.get(position).getLink();
                    Intent i = new Intent(context, BrowserActivity.class);
                    i.putExtra("custom_url",custom_url);
                    context.startActivity(i);
                    Log.v("browser","resp " + custom_url);
                }
                }
            });
        } else {
            img_banner.setImageResource(R.drawable.retail_store_bw);
        }
        // The same view is returned as the page key and later removed by destroyItem.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }


}
