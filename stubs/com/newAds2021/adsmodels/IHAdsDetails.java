// Stand-in for the com.newAds2021 ads library's in-house ads response, read by converter-gson;
// "adsData" holds the in-house apps.
package com.newAds2021.adsmodels;

import java.util.ArrayList;

public class IHAdsDetails {
    public ArrayList<IHAds> adsData;

    public ArrayList<IHAds> getAdsData() { return adsData; }
}
