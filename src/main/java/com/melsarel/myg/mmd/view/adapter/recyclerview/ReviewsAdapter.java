/*
 * Shows a product's reviews in a RecyclerView, one row_review_list_item row per entry of
 * reviews.getData(), optionally cut to the first displayCount entries. onCreateViewHolder inflates
 * a row, the ViewHolder gets its TextViews through ButterKnife, and onBindViewHolder passes the
 * entry at that position to bind(). bind() copies the reviewer's nickname, the review title, the
 * text and the formatted creation date into the row. The list is read from reviews on every count
 * and bind call, never copied.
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
import com.melsarel.myg.base.utils.DateUtils;
import com.melsarel.myg.mmd.pojo.ViewReview;

public class ReviewsAdapter extends RecyclerView.Adapter<ReviewsAdapter.ViewHolder> {

    private Context context;
    private ViewReview reviews;
    // 0 means show every review
private int displayCount=0;
    public ReviewsAdapter(Context context, ViewReview reviews, int displayCount) {
        this.context = context;
        this.reviews = reviews;
        this.displayCount=displayCount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_review_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(reviews.getData().get(position));

    }


    @Override
    public int getItemCount() {
// A nonzero displayCount is capped at the list size, so no position is ever bound past the list's
// end. For example, displayCount 3 with 10 reviews gives 3 rows, and with 2 reviews gives 2 rows.
if(displayCount==0)
    return reviews.getData().size();
else
        return (displayCount<reviews.getData().size())?displayCount:reviews.getData().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_reviewer_name)
        TextView tv_reviewer_name;
        @BindView(R.id.tv_review_date)
        TextView tv_review_date;
        @BindView(R.id.tv_product_review)
        TextView tv_product_review;

        @BindView(R.id.tv_product_review_title)
        TextView tv_product_review_title;
        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind builds ReviewsAdapter$ViewHolder_ViewBinding, which fills the
            // @BindView fields. bind() uses those fields, so it depends on this call having run
            // first.
            ButterKnife.bind(this, itemView);
        }

        public void bind(ViewReview.Data data)
        {
            tv_reviewer_name.setText(data.getNickName());
            tv_product_review.setText(data.getReviewDescription());
            tv_product_review_title.setText(data.getReviewTitle());
            // The raw creation value goes through DateUtils.getBeautifulDate, so the row shows the
            // formatted date rather than the stored one.
            tv_review_date.setText(DateUtils.getBeautifulDate(data.getCreatedDateTime()));
        }
    }
}
