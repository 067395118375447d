package app.ads;

import com.newAds2021.adsmodels.AdsDetails;
import com.newAds2021.adsmodels.AdsDetailsFB;
import com.newAds2021.adsmodels.IHAdsDetails;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The ads configuration endpoints. Each ConstantAds URL is a web-app base (ending in "/") that
 * serves its JSON at "exec"; one Retrofit instance is built per base URL.
 */
public interface AdsConfigService {
    @GET("exec")
    Call<AdsDetails> adsDetails();

    @GET("exec")
    Call<AdsDetailsFB> adsDetailsFB();

    @GET("exec")
    Call<IHAdsDetails> inHouseAds();
}
