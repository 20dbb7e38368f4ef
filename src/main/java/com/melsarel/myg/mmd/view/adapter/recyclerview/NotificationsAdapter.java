/*
 * Shows a Notifications response as a list of rows. The item count and every bound row come from
 * the same getData() list. onCreateViewHolder inflates the notification row layout, and
 * onBindViewHolder hands the item at that position to the holder, which fills the title, message,
 * date and image. The context given to the constructor is used both to inflate rows and to load
 * images with Glide. getData() must not return null, since both the count and the bind dereference
 * it.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melsarel.myg.R;
import com.melsarel.myg.base.utils.glide.GlideUtil;
import com.melsarel.myg.mmd.pojo.Notifications;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    private Context context;
    /**
     * The adapter reads this list on each count and bind without copying it, so changes to it
     * appear only after the adapter is notified.
     */
    public Notifications notifications;

    /**
     * Constructor for the notifications adapter
     *
     * @param context       Context hosting the list
     * @param notifications Notifications to show
     */
    public NotificationsAdapter(Context context, Notifications notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationsAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_notification_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.bind(notifications.getData().get(position));
    }


    @Override
    public int getItemCount() {
        return notifications.getData().size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_msg)
        TextView tv_msg;

        @BindView(R.id.img_notif)
        ImageView img_notif;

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
         * Binds a notification's title, message, time and image to the row
         *
         * @param data
         */
        public void bind(Notifications.Data data) {
            tv_title.setText(data.getTitle());
            tv_msg.setText(data.getMessage());
            tv_time.setText(data.getDate());
            // The image path goes through GlideUtil.imgtohttp before loading, and the options from
            // GlideUtil.getMyOptions are applied to each request.
            Glide.with(context).load(new GlideUtil().imgtohttp(data.getImage()))
                    .apply(GlideUtil.getMyOptions())
                    .into(img_notif);
        }
    }
}
