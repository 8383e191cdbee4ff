/*
 * Stand-in for the country picker library (com.mukesh.countrypicker), which no registry serves: a
 * small working replacement with only the members this app calls; see CountryPicker.java.
 */
package com.mukesh.countrypicker;

/**
 * One country of the picker: ISO code, English name, dialling code, currency and flag drawable.
 */
public class Country {
    private String code;
    private String name;
    private String dialCode;
    private String currency;
    private int flag;

    public Country(String code, String name, String dialCode, String currency, int flag) {
        this.code = code;
        this.name = name;
        this.dialCode = dialCode;
        this.currency = currency;
        this.flag = flag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
