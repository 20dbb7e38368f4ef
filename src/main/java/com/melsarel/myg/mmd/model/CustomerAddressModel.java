/*
 * A mutable, Serializable copy of one saved address, with plain getters and setters over text
 * fields and a list of street lines. It is filled by hand through the setters rather than by Gson.
 * Java serialization also writes the street list's runtime class, so a list set here that is not
 * itself Serializable makes writing the object throw NotSerializableException.
 */
package com.melsarel.myg.mmd.model;

import java.io.Serializable;
import java.util.List;

/**
 * An address handed to the edit-address screen as a Serializable intent extra. It holds the same
 * values as a CustomerAddress entry.
 */
public class CustomerAddressModel implements Serializable {

    /**
     * Text, like CustomerAddress.Data's address_id, so the value can be copied across unchanged.
     */
    private String addressId;
    private String firstname;
    private String lastname;
    private String company;
    /**
     * One element per street line; null means no street was set.
     */
    private List<String> street;
    private String city;
    private String state;
    private String postcode;
    private String countryId;
    private String telephone;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public List<String> getStreet() {
        return street;
    }

    /**
     * Keeps the given list by reference; later changes to that list are seen here and travel with
     * the object when it is serialized.
     */
    public void setStreet(List<String> street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
