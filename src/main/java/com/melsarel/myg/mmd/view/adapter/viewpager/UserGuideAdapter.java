/*
 * Supplies the fixed onboarding pages for a ViewPager, each with an image, a heading and a
 * description taken from three parallel resource arrays at the same index. Pages are inflated from
 * pager_item_userguide, added in instantiateItem, compared by identity in isViewFromObject and
 * removed in destroyItem.
 */
package com.melsarel.myg.mmd.view.adapter.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsarel.myg.R;

public class UserGuideAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * Five entries, which set the page count. At present every page shows the same logo.
     */
    int[] mImageResources = {
            R.drawable.app_logo,
            R.drawable.app_logo,
            R.drawable.app_logo,
            R.drawable.app_logo,
            R.drawable.app_logo
    };
    /**
     * The index matches mImageResources, so this array must be at least as long as the image
     * array.
     */
    int[] mTextHeadingResources = {
            R.string.splash_header_1,
            R.string.splash_header_2,
            R.string.splash_header_3,
            R.string.splash_header_4,
            R.string.splash_header_5
    };
    /**
     * Also indexed by page position, in step with the heading array.
     */
    int[] mTextDescriptionResources = {
            R.string.splash_desc_1,
            R.string.splash_desc_2,
            R.string.splash_desc_3,
            R.string.splash_desc_4,
            R.string.splash_desc_5
    };

    public UserGuideAdapter(Context context) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count comes from the image array, so adding a page means adding an entry to all
        // three arrays.
        return mImageResources.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast assumes pager_item_userguide has a RelativeLayout root.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.pager_item_userguide, container, false);

        ImageView imageView = itemView.findViewById(R.id.imageView);
        TextView textHeadingView = itemView.findViewById(R.id.header);
        TextView textDescriptionView = itemView.findViewById(R.id.description);

        // For example, position 2 shows splash_header_3 and splash_desc_3 under the logo.
        imageView.setImageResource(mImageResources[position]);
        textHeadingView.setText(mTextHeadingResources[position]);
        textDescriptionView.setText(mTextDescriptionResources[position]);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
}
