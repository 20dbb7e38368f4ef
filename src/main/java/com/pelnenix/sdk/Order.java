/*
 * Mutable holder for the fields of one payment request. Each setter stores its argument unchanged
 * and returns `this`, so a request can be built in one chained expression. The getters return
 * exactly what was stored. No field is checked or required, so a field that is never set reads
 * back as `null` for strings and `0` for numbers.
 */
package com.pelnenix.sdk;

public class Order {




     /**
      * Held as a `String`, whereas `PaymentResponseParam` keeps the same-named field as a `long`,
      * so a value such as "TX-0042" fits here but not there.
      */
     private String uniqueMerchantTxnId;
     /**
      * Stored as a whole number; if the unit is paise as the name says, an amount of 150.50 rupees
      * is passed as 15050.
      */
     private long AmountInPaise;
     private int merchantId;
     private String merchantAccessCode;
     /**
      * Stored as an opaque `int`; nothing in this class gives meaning to particular values.
      */
     private int navigationMode;
     private int transactionType;
     private int sequenceId;


    private String  productCode;
    private String  merchantUrl;
    private String  payModeOnLandingPage;


    private String  customerEmail;

    private String  customerMobileNo;
    private String  customerId;
    private String  customerAddress;
    private String   customerAddressPin;


    private String udfField1;
    private String udfField2;
    private String udfField3;
    private String udfField4;
    /**
     * Kept and returned as a plain `String`, exactly as given.
     */
    private String  diaSecret;
    private String  diaSecretType;
    private int requestAgent;



    /**
     * Like every setter below, this accepts `null` or any value without checking and overwrites
     * the previous value, so the last call wins.
     */
    public Order setUniqueMerchantTxnId(String uniqueMerchantTxnId) {
        this.uniqueMerchantTxnId = uniqueMerchantTxnId;
        return this;
    }



    /**
     * A `long` allows totals well past the `int` limit of 2,147,483,647 minor units.
     */
    public Order setAmountInPaise(long amountInPaise) {
        this.AmountInPaise = amountInPaise;
        return this;
    }


    public Order setMerchantId(int merchantId) {
        this.merchantId = merchantId;
        return this;
    }


    public Order setMerchantAccessCode(String merchantAccessCode) {
        this.merchantAccessCode = merchantAccessCode;
        return this;
    }


    public Order setNavigationMode(int navigationMode) {
        this.navigationMode = navigationMode;
        return this;
    }


    public Order setTransactionType(int transactionType) {
        this.transactionType = transactionType;
        return this;
    }


    public Order setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
        return this;
    }


    public Order setProductCode(String productCode) {
        this.productCode = productCode;
        return this;
    }


    public Order setMerchantUrl(String merchantUrl) {
        this.merchantUrl = merchantUrl;
        return this;
    }


    public Order setPayModeOnLandingPage(String payModeOnLandingPage) {
        this.payModeOnLandingPage = payModeOnLandingPage;
        return this;
    }


    public Order setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
        return this;
    }


    public Order setCustomerMobileNo(String customerMobileNo) {
        this.customerMobileNo = customerMobileNo;
        return this;
    }


    public Order setCustomerId(String customerId) {
        this.customerId = customerId;
        return this;
    }


    public Order setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
        return this;
    }


    public Order setCustomerAddressPin(String customerAddressPin) {
        this.customerAddressPin = customerAddressPin;
        return this;
    }


    public Order setUdfField1(String udfField1) {
        this.udfField1 = udfField1;
        return this;
    }


    public Order setUdfField2(String udfField2) {
        this.udfField2 = udfField2;
        return this;
    }


    public Order setUdfField3(String udfField3) {
        this.udfField3 = udfField3;
        return this;
    }


    public Order setUdfField4(String udfField4) {
        this.udfField4 = udfField4;
        return this;
    }


    public Order setDiaSecret(String diaSecret) {
        this.diaSecret = diaSecret;
        return this;
    }


    public Order setDiaSecretType(String diaSecretType) {
        this.diaSecretType = diaSecretType;
        return this;
    }


    /**
     * An `int` here, while `PinePGConfig` writes the request-agent form entry as the string "1".
     */
    public Order setRequestAgent(int requestAgent) {
        this.requestAgent = requestAgent;
        return this;
    }



    /**
     * Every getter returns the stored value as is, with no default substituted for an unset field.
     */
    public String getUniqueMerchantTxnId() {
        return uniqueMerchantTxnId;
    }

    public long getAmountInPaise() {
        return AmountInPaise;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getMerchantAccessCode() {
        return merchantAccessCode;
    }

    public int getNavigationMode() {
        return navigationMode;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getMerchantUrl() {
        return merchantUrl;
    }

    public String getPayModeOnLandingPage() {
        return payModeOnLandingPage;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerMobileNo() {
        return customerMobileNo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getCustomerAddressPin() {
        return customerAddressPin;
    }

    public String getUdfField1() {
        return udfField1;
    }

    public String getUdfField2() {
        return udfField2;
    }

    public String getUdfField3() {
        return udfField3;
    }

    public String getUdfField4() {
        return udfField4;
    }

    public String getDiaSecret() {
        return diaSecret;
    }

    public String getDiaSecretType() {
        return diaSecretType;
    }

    public int getRequestAgent() {
        return requestAgent;
    }


}
