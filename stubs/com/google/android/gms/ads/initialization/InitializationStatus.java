// A plain stand-in for the ad service's SDK: ad services are not rebuilt here, and no ad is served.
package com.google.android.gms.ads.initialization;

/**
 * Declares no getAdapterStatusMap, unlike the SDK.
 */
public interface InitializationStatus {
}
