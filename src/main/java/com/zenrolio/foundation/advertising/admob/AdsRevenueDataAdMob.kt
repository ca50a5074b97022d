package com.zenrolio.foundation.advertising.admob

import com.google.android.gms.ads.ResponseInfo
import unnamed.AdType
import unnamed.AdsRevenueData

/** A revenue record from an AdMob paid event; the ad source is the adapter that served it. */
fun AdsRevenueData.Companion.fromResponse(
    valueMicros: Long,
    currencyCode: String,
    adUnitId: String?,
    adType: AdType,
    placement: String?,
    responseInfo: ResponseInfo?
): AdsRevenueData = AdsRevenueData(
    valueMicros,
    currencyCode,
    adUnitId,
    adType,
    placement,
    responseInfo?.loadedAdapterResponseInfo?.adSourceName
)
