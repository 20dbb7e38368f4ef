/*
 * Maps a list of reviews, each with a title, detail text, reviewer nickname, id, numeric rating
 * and creation time, plus untyped meta_info values. Several review fields have names that differ
 * from their JSON keys: title maps to reviewTitle, detail to reviewDescription and nickname to
 * nickName. The setters let callers replace parsed values.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

public class ViewReview extends BasePojo{
    @SerializedName("data")
    @Expose
    private List<Data> data = null;
    @SerializedName("meta_info")
    @Expose
    private List<Object> metaInfo = null;

    public List<Data> getData() {
        return data;
    }

    public List<Object> getMetaInfo() {
        return metaInfo;
    }

    public class Data {

        @SerializedName("title")
        @Expose
        private String reviewTitle;
        @SerializedName("detail")
        @Expose
        private String reviewDescription;
        @SerializedName("nickname")
        @Expose
        private String nickName;
        @SerializedName("review_id")
        @Expose
        private String reviewId;
        /**
         * A Float, so it accepts fractional ratings such as 4.5, unlike the Integer ratings in
         * Search and TopDeals.
         */
        @SerializedName("rating")
        @Expose
        private Float rating;
        /**
         * The creation time as raw text; no date parsing happens here.
         */
        @SerializedName("created_date_time")
        @Expose
        private String createdDateTime;

        public String getReviewId() {
            return reviewId;
        }

        public void setReviewId(String reviewId) {
            this.reviewId = reviewId;
        }

        public String getReviewTitle() {
            return reviewTitle;
        }

        public void setReviewTitle(String reviewTitle) {
            this.reviewTitle = reviewTitle;
        }

        public String getReviewDescription() {
            return reviewDescription;
        }

        public void setReviewDescription(String reviewDescription) {
            this.reviewDescription = reviewDescription;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public Float getRating() {
            return rating;
        }

        public void setRating(Float rating) {
            this.rating = rating;
        }

        public String getCreatedDateTime() {
            return createdDateTime;
        }

    }
}
