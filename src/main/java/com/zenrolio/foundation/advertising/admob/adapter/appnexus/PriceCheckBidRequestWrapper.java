/*
 * Builds and sends single-unit AppNexus price-check banner bid requests. The constructor writes
 * location and gender into the static TargetingParams, so the most recently built wrapper decides
 * the targeting for every later request. getSearchModifier reads those same static values back,
 * and createAdUnit builds an AdUnit with one demand source and one size.
 */
package com.zenrolio.foundation.advertising.admob.adapter.appnexus;

import android.content.Context;

import com.appnexus.pricecheck.core.AdType;
import com.appnexus.pricecheck.core.AdUnit;
import com.appnexus.pricecheck.core.BannerAdUnit;
import com.appnexus.pricecheck.core.BidRequest;
import com.appnexus.pricecheck.core.DemandSource;
import com.appnexus.pricecheck.core.TargetingParams;
import com.appnexus.pricecheck.demand.appnexus.AppNexusDemandSource;
import com.appnexus.pricecheck.demand.appnexus.AppNexusDemandSourceAdapter;
import com.zenrolio.foundation.advertising.provider.Gender;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.b.b_2;
import com.zenrolio.foundation.k.ba;

import java.util.ArrayList;

public class PriceCheckBidRequestWrapper
{
	/**
	 * The name used to ask whether location may be shared and to fetch the location itself.
	 */
	private static final String PROVIDER_NAME = "AppNexusLocationTest";
	
	private final Context context;
	private final AdUnit adUnit;

	public PriceCheckBidRequestWrapper(Context context, AdUnit adUnit, IUserTargetingInformation userTargetingInformation)
	{
		this.context = context;
		this.adUnit = adUnit;

		// Location is set only when the user allows it for PROVIDER_NAME. Otherwise any location
		// set earlier is cleared.
		if (userTargetingInformation.allowLocationForProvider(PROVIDER_NAME))
		{
			TargetingParams.setLocation(b_2.a(userTargetingInformation, PROVIDER_NAME));
            TargetingParams.setLocationEnabled(true);
		}
		else
		{
			TargetingParams.setLocation(null);
			TargetingParams.setLocationEnabled(false);
		}
		// UNKNOWN maps to UNKNOWN and FEMALE to FEMALE; any other gender maps to MALE.
		if (userTargetingInformation.getGender() != Gender.UNKNOWN)
		{
			TargetingParams.setGender(userTargetingInformation.getGender() == Gender.FEMALE ? TargetingParams.GENDER.FEMALE : TargetingParams.GENDER.MALE);
		}
		else
		{
			TargetingParams.setGender(TargetingParams.GENDER.UNKNOWN);
		}
	}

	public void requestBid(AppNexusPriceCheckAdListenerAdapter listener)
	{
		// Only the first demand source is used; createAdUnit adds exactly one.
		DemandSource demandSource = (DemandSource) adUnit.getDemandSources().toArray()[0];
		BidRequest bidRequest = new BidRequest(adUnit.getCode(), adUnit.getAuctionId(), adUnit.getSizes(), demandSource, AdType.BANNER);
		ArrayList<BidRequest> bidRequests = new ArrayList<BidRequest>();
		bidRequests.add(bidRequest);

		// A new AppNexus adapter is created for each request, and results go to the given
		// listener.
		AppNexusDemandSourceAdapter adapter = new AppNexusDemandSourceAdapter();
		adapter.requestBid(context, listener, bidRequests);
	}

	public static AdUnit createAdUnit(String adUnitId, int placementId, ba adSize)
	{
		AppNexusDemandSource demandSource = new AppNexusDemandSource(placementId);
        AdUnit adUnit = new BannerAdUnit(adUnitId);
        ((BannerAdUnit)adUnit).addDemandSource(demandSource);
        ((BannerAdUnit)adUnit).addSize(ba.b(adSize.b), ba.b(adSize.a));

        return adUnit;
	}

	public String getSearchModifier()
	{
		// Passes two flags: whether a location is set, and whether the gender is known.
		return b_2.a(TargetingParams.getLocation() != null, TargetingParams.getGender() != TargetingParams.GENDER.UNKNOWN);
	}

	public void destroy()
	{
	}
}
