/*
 * Gson model of the notifications reply: BasePojo supplies the success flag and error, and each
 * element of the "data" array becomes one Data holding four strings that are passed on unparsed,
 * the date included.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

import java.util.List;

/**
 * The user's notifications under "data", each with the title, message, image and date that its
 * list row shows.
 */
public class Notifications extends BasePojo {

    /**
     * Stays null when the reply has no "data" key or sends null for it, so check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    public class Data {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("date")
        @Expose
        private String date;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getImage() {
            return image;
        }

        public String getDate() {
            return date;
        }
    }
}
