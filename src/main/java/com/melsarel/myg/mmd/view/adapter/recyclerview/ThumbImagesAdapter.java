/*
 * Shows product image thumbnails, one banner_thumb_image row per string in productImage. Each
 * image is loaded through Glide with GlideUtil's shared options. Tapping a thumbnail passes its
 * adapter position to DetailActivity.setBannerImage. The context given to the constructor must
 * therefore be a DetailActivity, or the cast fails with ClassCastException on the first tap.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melsarel.myg.R;
import com.melsarel.myg.base.utils.glide.GlideUtil;
import com.melsarel.myg.mmd.view.activity.DetailActivity;

import java.util.List;

public class ThumbImagesAdapter extends RecyclerView.Adapter<ThumbImagesAdapter.ViewHolder> {

    /**
     * Used to inflate rows and to load images with Glide; on click it is cast to DetailActivity.
     */
    private Context context;
    private List<String> productImage;

    public ThumbImagesAdapter(Context context, List<String> productImage) {
        this.context = context;
        this.productImage = productImage;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.banner_thumb_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(productImage.get(position));

    }


    @Override
    public int getItemCount() {

        return productImage.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_banner_thumb)
        ImageView img_banner_thumb;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // shows the tapped thumbnail as the main banner image
        @OnClick(R.id.img_banner_thumb)
        public void onClick() {
            ((DetailActivity)context).setBannerImage(getAdapterPosition());
        }

        public void bind(String imageUrl)
        {
            // toString() on a String returns the same string. A null entry in productImage throws
            // NullPointerException here, before Glide is reached.
            Glide.with(context).load(( new GlideUtil().imgtohttp(imageUrl.toString()))).apply(GlideUtil.getMyOptions()).into(img_banner_thumb);
        }
    }
}
