// Stand-in for the com.newAds2021 ads library's AdsDetailsFB: the Facebook ads configuration
// endpoint's response, read by converter-gson. Its entries are read as AdsData (an AdsDataFB with
// the remaining values left unset), so they fit the same list as AdsDetails' entries.
package com.newAds2021.adsmodels;

import java.util.ArrayList;

public class AdsDetailsFB {
    public ArrayList<AdsData> adsData;

    public ArrayList<AdsData> getAdsData() { return adsData; }
}
