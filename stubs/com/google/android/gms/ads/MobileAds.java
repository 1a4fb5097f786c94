// A plain stand-in for the ad service's SDK: ad services are not rebuilt here, and no ad is served.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** Reports at once that initialisation is complete. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once, unlike the SDK's later callback.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
