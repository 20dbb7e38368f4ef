/*
 * Carries the payment gateway settings the server returns under data: an access code, a merchant
 * id and a currency. Callers read them through getters after Gson parses the reply.
 */
package com.melsarel.myg.mmd.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melsarel.myg.base.webservice.pojo.BasePojo;

public class CcavenueParams extends BasePojo {
    @SerializedName("data")
    @Expose
    private Data data;



    public Data getData() {
        return data;
    }


/**
 * The fields keep the JSON key names with underscores, and so do their getters.
 */
public class Data {

    @SerializedName("access_code")
    @Expose
    private String access_code;
    @SerializedName("merchant_id")
    @Expose
    private String merchant_id;

    @SerializedName("currency")
    @Expose
    private String currency;

    public String getAccess_code() {
        return access_code;
    }

   public String getMerchant_id() {
        return merchant_id;
    }

   public String getCurrency() {
        return currency;
    }


}

}
