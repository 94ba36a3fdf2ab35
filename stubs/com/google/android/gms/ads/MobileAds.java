// Stand-in for the Google Mobile Ads SDK, which no registry here serves and which is not rebuilt:
// it only lets MainActivity's prepareAds run. No ad is requested or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
