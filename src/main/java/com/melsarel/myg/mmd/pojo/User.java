package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

/**
 * Reply to login, registration, logout, password reset and address add. A login fills "data" with
 * the session values the app keeps: customer id, token, name and email. Other calls may only set
 * a message there.
 */
public class User extends BasePojo {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Every field stays null when its key is missing. The token is sent back as "authorization".
     */
    public class Data {

        @SerializedName("customer_id")
        @Expose
        private String customerId;
        @SerializedName("token")
        @Expose
        private String token;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("message")
        @Expose
        private String message;

        public String getCustomerId() {
            return customerId;
        }

        public String getToken() {
            return token;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getMessage() {
            return message;
        }
    }
}
