// Stand-in for Facebook Audience Network's Ad: the ad a NativeAdListener is told about.
package com.facebook.ads;

public interface Ad {
}
