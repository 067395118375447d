package com.qualaria.hdstreamming.perviousActivities;

import ads.NativeActivity;

/**
 * Dashboard access check: true when the stored ads configuration allows access, as last read by
 * NativeActivity.isAccessGranted.
 */
public class L {
    public static boolean allowAccess() {
        return NativeActivity.accessGranted;
    }
}
