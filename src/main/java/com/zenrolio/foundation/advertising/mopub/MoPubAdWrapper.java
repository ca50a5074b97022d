/*
 * Wraps a MoPub banner view so that each load carries user targeting keywords plus tags from bid
 * helpers, and reports bid results. The constructor fixes the ad unit, turns auto refresh off,
 * applies an optional location and installs one fan-out listener on the superclass.
 * setBannerAdListener only replaces the external target of that fan-out, while each loadAd
 * rebuilds the internal target. Each loadAd resets the keywords, lets the MoPub bid helpers from
 * bidCoordinator append tags and register in local extras, then starts the load.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.zenrolio.foundation.advertising.provider.Gender;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import f.e.c.c.n.d.k.c;
import f.e.c.c.n.d.k.h_2;
import f.e.c.k.r.e_2;
import f.e.c.o.z0;

import java.util.Collection;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class MoPubAdWrapper extends MoPubView {

	private static final String PROVIDER_NAME = "MoPub_banner";
	private static final String PROVIDER_NAME_FOR_LOCATION = "MoPubLocationTest";

	private final c bidCoordinator;
	private final z0 adSizeDp;
	private final String userTargetingKeywords;
	/**
	 * Rebuilt on every loadAd so its callbacks act on that load's helpers; it is null until the
	 * first load, so events before then reach only the external listener.
	 */
	private MoPubView.BannerAdListener internalBannerAdListener;
	/**
	 * Set through the overridden setBannerAdListener; getBannerAdListener returns this one, not
	 * the fan-out listener the superclass holds.
	 */
	private MoPubView.BannerAdListener externalBannerAdListener;
	private View adContentView;
	/**
	 * True when the current load configured at least one MoPub banner helper; it gates the bid
	 * result reports in the internal listener.
	 */
	private boolean withBid;

	public MoPubAdWrapper(Context context, c bidCoordinator, String adUnitId, IUserTargetingInformation information,
			z0 adSizeDp) {
		super(context);

		this.bidCoordinator = bidCoordinator;
		this.adSizeDp = adSizeDp;

		setTag("MoPub Ad");
		// With auto refresh off, a new ad is requested only when loadAd is called again.
		setAutorefreshEnabled(false);
		setAdUnitId(adUnitId);
		userTargetingKeywords = formatKeywords(information);

		android.location.Location location = null;
		e_2 provider = f.e.c.c.n.d.e_2.a_4;

		com.zenrolio.foundation.advertising.location.Location androidLocation = information
				.getLocationForProvider(PROVIDER_NAME_FOR_LOCATION);
		// The location is applied only when the provider returns one and it yields a native
		// Android Location.
		if (androidLocation != null) {
			location = androidLocation.getNativeObject(android.location.Location.class);
		}

		if (location != null) {
			setLocation(location);
		}

		// Every banner event goes to the external listener first, then to the internal bid listener.
		super.setBannerAdListener(new MoPubView.BannerAdListener() {
			@Override
			public void onBannerClicked(MoPubView view) {
				if (externalBannerAdListener != null) {
					externalBannerAdListener.onBannerClicked(view);
				}

				if (internalBannerAdListener != null) {
					internalBannerAdListener.onBannerClicked(view);
				}
			}

			@Override
			public void onBannerCollapsed(MoPubView view) {
				if (externalBannerAdListener != null) {
					externalBannerAdListener.onBannerCollapsed(view);
				}

				if (internalBannerAdListener != null) {
					internalBannerAdListener.onBannerCollapsed(view);
				}
			}

			@Override
			public void onBannerExpanded(MoPubView view) {
				if (externalBannerAdListener != null) {
					externalBannerAdListener.onBannerExpanded(view);
				}

				if (internalBannerAdListener != null) {
					internalBannerAdListener.onBannerExpanded(view);
				}
			}

			@Override
			public void onBannerFailed(MoPubView view, MoPubErrorCode errorCode) {
				if (externalBannerAdListener != null) {
					externalBannerAdListener.onBannerFailed(view, errorCode);
				}

				if (internalBannerAdListener != null) {
					internalBannerAdListener.onBannerFailed(view, errorCode);
				}
			}

			@Override
			public void onBannerLoaded(MoPubView view) {
				if (externalBannerAdListener != null) {
					externalBannerAdListener.onBannerLoaded(view);
				}

				if (internalBannerAdListener != null) {
					internalBannerAdListener.onBannerLoaded(view);
				}
			}
		});
	}

	public static String formatFailureMessage(MoPubErrorCode errorMessage) {
		return errorMessage.toString();
	}

	/**
	 * Builds comma separated name:value pairs, such as model:M,maker:K,...,ads:V; m_gender is
	 * added only for a known gender, as m for MALE and f for any other known value. Null
	 * information gives null, which every loadAd then sets as the keywords.
	 */
	public static String formatKeywords(IUserTargetingInformation information) {
		if (information == null) {
			return null;
		}

		StringBuilder keywords = new StringBuilder();
		keywords.append("model:");
		keywords.append(information.getDeviceModel());
		keywords.append(",maker:");
		keywords.append(information.getDeviceManufacturer());
		keywords.append(",language:");
		keywords.append(information.getLanguage());
		keywords.append(",appstore:");
		keywords.append(information.hasAmazonApp());
		keywords.append(",amazon:");
		keywords.append(information.hasAmazonAppStore());
		keywords.append(",kindle:");
		keywords.append(information.hasKindleReader());
		keywords.append(",ads:");
		keywords.append(information.getVersion());

		Gender gender = information.getGender();
		if (gender != Gender.UNKNOWN) {
			keywords.append(",m_gender:");
			String genderString = gender == Gender.MALE ? "m" : "f";
			keywords.append(genderString);
		}

		return keywords.toString();
	}

	/**
	 * The second argument passed on is whether the keywords contain m_gender, that is, whether
	 * formatKeywords found a known gender.
	 */
	public static String getSearchModifier(boolean hasLocation, String keywords) {
		return f.e.c.c.n.d.e_2.b(hasLocation, keywords.contains("m_gender"));
	}

	@Override
	public void destroy() {
		adContentView = null;

		super.destroy();
	}

	public View getAdContentView() {
		return adContentView;
	}

	@Override
	public BannerAdListener getBannerAdListener() {
		return externalBannerAdListener;
	}

	@Override
	public void loadAd() {
		// Replacing the keywords first means that tags appended by helpers on an earlier load do
		// not carry over.
		setKeywords(userTargetingKeywords);

		// Each MoPub banner helper appends its tags to this view's keywords and registers itself
		// in the local extras. withBid is cleared on each load, so it is set only when this load
		// finds one.
		withBid = false;
		final Collection<h_2> bidConfigurationHelpers = bidCoordinator.g(adSizeDp);
		for (h_2 helper : bidConfigurationHelpers) {
			if (helper instanceof MoPubBannerBidConfigurationHelper) {
				MoPubBannerBidConfigurationHelper moPubHelper = (MoPubBannerBidConfigurationHelper) helper;
				moPubHelper.configureMoPubView(this);
				withBid = true;
			}
		}

		// Captures this load's helper collection, so a click reaches every helper in it, MoPub
		// ones or not.
		internalBannerAdListener = new MoPubView.BannerAdListener() {
			@Override
			public void onBannerClicked(MoPubView view) {
				for (h_2 helper : bidConfigurationHelpers) {
					helper.handleClicked();
				}
			}

			@Override
			public void onBannerCollapsed(MoPubView view) {
			}

			@Override
			public void onBannerExpanded(MoPubView view) {
			}

			@Override
			public void onBannerFailed(MoPubView view, MoPubErrorCode errorCode) {
				// Results are reported only for loads that carried a bid; withBid is read when the
				// event fires.
				if (withBid) {
					((f.e.c.r.c) f.e.c.r.c.f()).h().b(f.e.c.c.n.d.k.e_2.a(PROVIDER_NAME, errorCode.toString()));
				}
			}

			@Override
			public void onBannerLoaded(MoPubView view) {
				if (withBid) {
					((f.e.c.r.c) f.e.c.r.c.f()).h().b(new f.e.c.c.n.d.k.e_2.c(PROVIDER_NAME, "Completed", null));
				}
			}
		};

		// Cleared before the load so that getAdContentView returns null until setAdContentView
		// delivers the new ad's view.
		adContentView = null;

		super.loadAd();
	}

	@Override
	public void setAdContentView(View view) {
		super.setAdContentView(view);

		adContentView = view;
	}

	@Override
	public void setBannerAdListener(BannerAdListener listener) {
		// Leaves the superclass listener alone: the fan-out installed by the constructor stays
		// registered and forwards to whatever is stored here.
		externalBannerAdListener = listener;
	}

	public void setMediatedAdHelperFactory(f.e.c.c.n.c.c factory) {
		Map<String, Object> extras = getLocalExtras();
		// The map is written back with setLocalExtras so the entry reaches the view whether or not
		// getLocalExtras handed out its own map.
		extras.put("ad_helper", factory);
		setLocalExtras(extras);
	}

	public String getSearchModifier() {
		return getSearchModifier(getLocation() != null, userTargetingKeywords);
	}
}
