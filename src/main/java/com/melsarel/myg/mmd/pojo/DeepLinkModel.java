/*
 * Maps a reply that resolves a link to an entity type and an entity id. success and error are
 * public fields declared here with no getters, so callers read them directly.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public  class DeepLinkModel {
    @SerializedName("success")
    @Expose
    public Integer success;
    @SerializedName("error")
    @Expose
    public String error;
    @SerializedName("data")
    @Expose
    public  Data data;

    /**
     * Returns null if the reply had no data object.
     */
    public Data getData() {
        return data;
    }



    public class Data {

        @SerializedName("entity_type")
        @Expose
        public String entity_type;
        @SerializedName("entity_id")
        @Expose
        public String entity_id;

        public String getEntity_type() {
            return entity_type;
        }

        public String getEntity_id() {
            return entity_id;
        }
    }
}
