/*
 * Parses a posts array into Post entries, each with an id, title, summary, image, publish time and
 * link. Callers read the list through getPosts after Gson fills it. Post has setters for every
 * field except post_url, which can only be read.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

public class NewsAndEvents extends BasePojo {

    /**
     * Null when the reply has no posts key and empty when it sends an empty array, so callers must
     * handle both cases.
     */
    @SerializedName("posts")
    @Expose
    private List<Post> posts = null;

    public List<Post> getPosts() {
        return posts;
    }


    public class Post {

        @SerializedName("post_id")
        @Expose
        private String postId;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("short_content")
        @Expose
        private String shortContent;
        @SerializedName("featured_image")
        @Expose
        private String featuredImage;
        /**
         * Kept as the raw String sent, with no date parsing here.
         */
        @SerializedName("publish_time")
        @Expose
        private String publishTime;
        /**
         * The field and its getter keep the underscore key name, while the other fields in Post
         * are camel case.
         */
        @SerializedName("post_url")
        @Expose
        private String post_url;
        public String getPost_url() {
            return post_url;
        }

        public String getPostId() {
            return postId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShortContent() {
            return shortContent;
        }

        public void setShortContent(String shortContent) {
            this.shortContent = shortContent;
        }

        public String getFeaturedImage() {
            return featuredImage;
        }

        public void setFeaturedImage(String featuredImage) {
            this.featuredImage = featuredImage;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

    }

}
