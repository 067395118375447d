// Stand-in for the com.newAds2021 ads library's AdsDetails: the ads configuration endpoint's
// response, read by converter-gson; "adsData" holds the configuration entries.
package com.newAds2021.adsmodels;

import java.util.ArrayList;

public class AdsDetails {
    public ArrayList<AdsData> adsData;

    public ArrayList<AdsData> getAdsData() { return adsData; }
}
