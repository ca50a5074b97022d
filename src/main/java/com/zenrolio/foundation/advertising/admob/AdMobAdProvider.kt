package com.zenrolio.foundation.advertising.admob

import com.google.android.gms.ads.ResponseInfo

object AdMobAdProvider {
    /** The simple class name of the mediation adapter that served the ad, or "AdMobAdapter". */
    @JvmStatic
    fun getAdapterName(responseInfo: ResponseInfo): String =
        responseInfo.mediationAdapterClassName?.substringAfterLast('.') ?: "AdMobAdapter"
}
