/*
 * Pages banner images in a ViewPager. Each page inflates banner_layout, loads BASE_IMAGE_URL plus
 * the entry's file name with Glide, and on tap opens the entry's link either through a system
 * ACTION_VIEW intent or in BrowserActivity. instantiateItem adds the page view to the container
 * and returns it as the page key, isViewFromObject compares against that same view, and
 * destroyItem removes it.
 */
package com.melsarel.myg.mmd.view.adapter.viewpager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.melsarel.myg.R;
import com.melsarel.myg.base.utils.glide.GlideUtil;
import com.melsarel.myg.mmd.pojo.BajajBannerModel;
import com.melsarel.myg.mmd.view.activity.BrowserActivity;

import java.util.ArrayList;
import java.util.List;

public class BajajBannerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater mLayoutInflater;
    /**
     * Prefix joined to each file name, for example "base/" + "a.jpg" gives "base/a.jpg".
     */
    private String BASE_IMAGE_URL = "";
    List<BajajBannerModel.Data> pics = new ArrayList<>();

    public BajajBannerAdapter(Context context, List<BajajBannerModel.Data> pics, String base_url) {
        this.context = context;
        this.pics = pics;
        this.BASE_IMAGE_URL = base_url;
        // The inflater is fetched only when a context is given, and instantiateItem depends on it.
        if (context != null)
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated root view, so identity comparison is enough. The cast
        // relies on banner_layout having a RelativeLayout root.
        return view == ((RelativeLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.banner_layout, container, false);
        ImageView img_banner = itemView.findViewById(R.id.img_banner);
        // With an empty list the page shows a fixed placeholder drawable and gets no click
        // handler.
        if (pics.size() != 0) {
            String imgUrl = BASE_IMAGE_URL + pics.get(position).getFile();

            Glide.with(context).load(new GlideUtil().imgtohttp(imgUrl)).apply(GlideUtil.getMyOptions()).into(img_banner);

            img_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the page is created, and the list is read at
                    // tap time. An entry whose type equals this literal (case-sensitive) opens its
                    // link through the system; any other entry opens in BrowserActivity unless its
                    // link is the four-letter text "null", in which case the tap does nothing.
                    if (pics.get(position).getType().equals("bajaj")) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pics.get(position).getLink()));
                        context.startActivity(browserIntent);
                    } else if (!pics.get(position).getLink().equals("null")) {
                        String custom_url = pics.get(position).getLink();
                        Intent i = new Intent(context, BrowserActivity.class);
                        i.putExtra("custom_url", custom_url);
                        context.startActivity(i);
                        Log.v("browser", "resp " + custom_url);
                    }
                }
            });
        } else {
            img_banner.setImageResource(R.drawable.retail_store_bw);
        }
        // The page must be in the container before it is returned, because destroyItem later
        // removes this same view.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }


}
