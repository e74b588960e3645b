/*
 * Holds the country, province, city and district of one location fix, each null until set.
 * LocationManagerImpl_AMAP fills all four from an AMap result, but the city field holds the
 * province and city joined by an underscore rather than the bare city name. toString prints all
 * four values and is what gets logged.
 */
package com.nd.sdp.android.social3.geolocationcollect.location;

import com.nd.sdp.imapp.fix.Hack;

public class LocationInfo {
    private String mCountry;
    private String mProvince;
    private String mCity;
    private String mDistrict;

    public LocationInfo() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String pCountry) {
        mCountry = pCountry;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String pProvince) {
        mProvince = pProvince;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String pCity) {
        mCity = pCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public void setDistrict(String pDistrict) {
        mDistrict = pDistrict;
    }

    @Override
    public String toString() {
        return "LocationInfo{" +
                "mCountry='" + mCountry + '\'' +
                ", mProvince='" + mProvince + '\'' +
                ", mCity='" + mCity + '\'' +
                ", mDistrict='" + mDistrict + '\'' +
                '}';
    }
}
