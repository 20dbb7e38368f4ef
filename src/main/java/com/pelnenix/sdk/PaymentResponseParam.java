/*
 * Mutable holder with the same set of payment fields as `Order`. Here the merchant transaction ID
 * is a `long` instead of a `String`. The setters store their argument unchanged and return `this`
 * for chaining. The getters return exactly what was stored. Nothing is validated, so any field
 * that is never set reads back as `null` or `0`.
 */
package com.pelnenix.sdk;

public class PaymentResponseParam {



     /**
      * As a `long`, this field cannot hold letters or leading zeros; an ID written as "00123" is
      * held as 123 and read back as 123.
      */
     private long uniqueMerchantTxnId;
     /**
      * Whole minor units; 2500 means 25.00 if the unit is paise, and negative values are not
      * rejected.
      */
     private long AmountInPaise;
     private int merchantId;
     private String merchantAccessCode;
     private int navigationMode;
     /**
      * An opaque `int` code; no values are defined or checked in this class.
      */
     private int transactionType;
     private int sequenceId;


    private String  productCode;
    private String  merchantUrl;
    private String  payModeOnLandingPage;


    private String  customerEmail;

    private String  customerMobileNo;
    private String  customerId;
    private String  customerAddress;
    /**
     * A `String` like the other customer fields, so a PIN with a leading zero such as "040001"
     * keeps its zero, unlike the transaction ID.
     */
    private String   customerAddressPin;


    private String udfField1;
    private String udfField2;
    private String udfField3;
    private String udfField4;
    /**
     * Stored and returned as the same `String` reference that was passed in.
     */
    private String  diaSecret;
    private String  diaSecretType;
    /**
     * An `int`, set and read without any range check.
     */
    private int requestAgent;



    /**
     * Takes a `long`, so a caller holding the `String` ID from `Order` must convert it first, and
     * that conversion fails for non-numeric IDs.
     */
    public PaymentResponseParam setUniqueMerchantTxnId(long uniqueMerchantTxnId) {
        this.uniqueMerchantTxnId = uniqueMerchantTxnId;
        return this;
    }



    /**
     * Like each setter here, this overwrites the previous value and returns `this`, so calls can
     * be chained in any order.
     */
    public PaymentResponseParam setAmountInPaise(long amountInPaise) {
        this.AmountInPaise = amountInPaise;
        return this;
    }


    public PaymentResponseParam setMerchantId(int merchantId) {
        this.merchantId = merchantId;
        return this;
    }


    public PaymentResponseParam setMerchantAccessCode(String merchantAccessCode) {
        this.merchantAccessCode = merchantAccessCode;
        return this;
    }


    public PaymentResponseParam setNavigationMode(int navigationMode) {
        this.navigationMode = navigationMode;
        return this;
    }


    public PaymentResponseParam setTransactionType(int transactionType) {
        this.transactionType = transactionType;
        return this;
    }


    public PaymentResponseParam setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
        return this;
    }


    public PaymentResponseParam setProductCode(String productCode) {
        this.productCode = productCode;
        return this;
    }


    public PaymentResponseParam setMerchantUrl(String merchantUrl) {
        this.merchantUrl = merchantUrl;
        return this;
    }


    public PaymentResponseParam setPayModeOnLandingPage(String payModeOnLandingPage) {
        this.payModeOnLandingPage = payModeOnLandingPage;
        return this;
    }


    public PaymentResponseParam setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
        return this;
    }


    public PaymentResponseParam setCustomerMobileNo(String customerMobileNo) {
        this.customerMobileNo = customerMobileNo;
        return this;
    }


    public PaymentResponseParam setCustomerId(String customerId) {
        this.customerId = customerId;
        return this;
    }


    public PaymentResponseParam setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
        return this;
    }


    public PaymentResponseParam setCustomerAddressPin(String customerAddressPin) {
        this.customerAddressPin = customerAddressPin;
        return this;
    }


    public PaymentResponseParam setUdfField1(String udfField1) {
        this.udfField1 = udfField1;
        return this;
    }


    public PaymentResponseParam setUdfField2(String udfField2) {
        this.udfField2 = udfField2;
        return this;
    }


    public PaymentResponseParam setUdfField3(String udfField3) {
        this.udfField3 = udfField3;
        return this;
    }


    public PaymentResponseParam setUdfField4(String udfField4) {
        this.udfField4 = udfField4;
        return this;
    }


    public PaymentResponseParam setDiaSecret(String diaSecret) {
        this.diaSecret = diaSecret;
        return this;
    }


    public PaymentResponseParam setDiaSecretType(String diaSecretType) {
        this.diaSecretType = diaSecretType;
        return this;
    }


    public PaymentResponseParam setRequestAgent(int requestAgent) {
        this.requestAgent = requestAgent;
        return this;
    }



    /**
     * Returns `0` when the ID was never set, which cannot be told apart from a real ID of 0.
     */
    public long getUniqueMerchantTxnId() {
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

    /**
     * Like the other string getters, this returns `null` when the field was never set.
     */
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
