/*
 * Base for bid helpers that tag a MoPub ad request. configure(Adapter) stores the adapter, runs a
 * subclass hook, appends this helper's tags to the adapter's keywords and adds the helper to a
 * list kept in local extras under BidConfigurationHelpers. handleAdLoaded later marks each helper
 * in that list as used. Tags come from the subclass's keyword pairs and are formatted once, then
 * cached.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.util.Pair;

import f.e.c.c.n.d.k.h_2;
import f.e.c.k.o;
import f.e.c.k.r.e_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class MoPubBidConfigurationHelper implements h_2 {

	public interface Adapter {
		String getKeywords();
		void setKeywords(String keywords);

		Map<String, Object> getLocalExtras();
		void setLocalExtras(Map<String, Object> localExtras);
	}

	public final e_2 log;

    private Adapter adapter;
	private String[] tags;
	private boolean isUsed;

	public MoPubBidConfigurationHelper(e_2 log) {
		this.log = log;
	}

	public static String formatKeywords(Collection<Pair<String, String>> tags) {
        return formatKeywords(formatTags(tags));
    }

	/**
	 * Folds the tags left to right through f.e.c.c.n.d.e_2.c, starting from null; an empty array
	 * returns null.
	 */
	public static String formatKeywords(String[] tags) {
		String result = null;
		for (String tag : tags) {
			result = f.e.c.c.n.d.e_2.c(result, tag);
		}
		return result;
	}

	private static String[] formatTags(Collection<Pair<String, String>> tags) {
        // A null collection gives an empty array, so formatKeywords(Collection) then returns null.
        if (tags == null) {
            return new String[0];
        }

		String[] tagArray = new String[tags.size()];
		int index = 0;
		for (Pair<String, String> tagPair : tags) {
			String tagKey = tagPair.first;
			String tagValue = tagPair.second;
			// The tag is key:value, such as a:1, when o.c returns false for the value; otherwise
			// it is the bare key.
			if (!o.c(tagValue)) {
				tagKey = tagKey + ":" + tagValue;
			}

			tagArray[index] = tagKey;
			index++;
		}

		return tagArray;
	}

	public static void handleAdLoaded(Map<String, Object> localExtras) {
		Collection<MoPubBidConfigurationHelper> bidHelpers = (Collection<MoPubBidConfigurationHelper>) localExtras.get("BidConfigurationHelpers");
		if (bidHelpers != null) {
			for (MoPubBidConfigurationHelper helper : bidHelpers) {
				helper.markUsed();
			}
		}
	}

	public static Collection<Pair<String, String>> parseKeywords(String keywords) {
		// Every comma separated token must contain a colon: without one, indexOf gives -1 and
		// substring throws. Only the first colon splits, so x:1:2 gives x and 1:2.
		String[] tokens = keywords.split(",");

		Collection<Pair<String, String>> keywordsList = new ArrayList<Pair<String, String>>();
		for (String token : tokens) {
			int splitIndex = token.indexOf(':');
			String name = token.substring(0, splitIndex);
			String value = token.substring(splitIndex + 1);

			Pair<String, String> keywordsPair = new Pair<String, String>(name, value);
			keywordsList.add(keywordsPair);
		}

		return keywordsList;
	}

	public void configure(Adapter adapter) {
        this.adapter = adapter;

		// Runs after the adapter is stored, so the hook and setLocalExtra can use it.
		configure();

        String keywords = adapter.getKeywords();
        log.b("MoPubBidConfigurationHelper user keywords: %s", keywords);

		String tags = formatKeywords(getTags());
		log.b("MoPubBidConfigurationHelper tags: %s", tags);

		adapter.setKeywords(f.e.c.c.n.d.e_2.c(keywords, tags));

        Collection<MoPubBidConfigurationHelper> helpers = (Collection<MoPubBidConfigurationHelper>) adapter.getLocalExtras().get("BidConfigurationHelpers");
		// Reusing an existing list lets several helpers configured on one view all be marked by
		// handleAdLoaded; configuring the same helper twice adds it twice.
		if (helpers == null) {
			helpers = new ArrayList<MoPubBidConfigurationHelper>();
		}

		helpers.add(this);
		setLocalExtra("BidConfigurationHelpers", helpers);
	}

	public void configure() {
	}

    @Override
    public boolean containsTag(String tag) {
        String[] tags = getTags();
		for (String tag2 : tags) {
			if (tag2.equals(tag)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void handleClicked() {
	}

	public abstract Collection<Pair<String, String>> getKeywords();

	public String[] getTags() {
		// Formatted only once, so later changes in what getKeywords returns are not picked up.
		if (tags == null) {
			tags = formatTags(getKeywords());
		}

		return tags;
	}

	@Override
	public boolean isUsed() {
		return isUsed;
	}

	public void markUsed() {
		isUsed = true;
	}

	/**
	 * Needs configure(Adapter) to have run first, because adapter is null until then.
	 */
	public void setLocalExtra(String key, Object value) {
		Map<String, Object> map = adapter.getLocalExtras();
		map.put(key, value);

		adapter.setLocalExtras(map);
	}
}
