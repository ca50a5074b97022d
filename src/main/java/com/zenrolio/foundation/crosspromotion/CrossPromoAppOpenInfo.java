/*
 * Holds a promoted app's product, ids, icon, name, a string-to-string content map and a priority,
 * and flattens them to an Android Parcel and back. writeToParcel and
 * AppOpenInfoCreator.createFromParcel must walk the fields in the same order. Value-based equals
 * and hashCode let instances be compared or used as map keys.
 */
package com.zenrolio.foundation.crosspromotion;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CrossPromoAppOpenInfo implements Parcelable {
    public static final Parcelable.Creator<CrossPromoAppOpenInfo> CREATOR = new AppOpenInfoCreator();
    public final String product;
    public final String appId;
    public final String paidAppId;
    public final CrossPromoImageResource icon;
    public final String appName;
    public final Map<String, String> content;
    public final int priority;

    /**
     * Only paidAppId is treated as nullable by equals and hashCode; the other object fields are
     * dereferenced there and must be non-null.
     */
    public CrossPromoAppOpenInfo(String product, String appId, String paidAppId, CrossPromoImageResource icon, String appName, Map<String, String> content, int priority) {
        this.product = product;
        this.appId = appId;
        this.paidAppId = paidAppId;
        this.icon = icon;
        this.appName = appName;
        this.content = content;
        this.priority = priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CrossPromoAppOpenInfo) {
                CrossPromoAppOpenInfo crossPromoAppOpenInfo = (CrossPromoAppOpenInfo) obj;
                // Matches only when every field is equal; paidAppId goes through
                // Intrinsics.areEqual, so two nulls count as equal.
                if (!(!this.product.equals(crossPromoAppOpenInfo.product) || !this.appId.equals(crossPromoAppOpenInfo.appId) || !Intrinsics.areEqual(this.paidAppId, crossPromoAppOpenInfo.paidAppId) || !this.icon.equals(crossPromoAppOpenInfo.icon) || !this.appName.equals(crossPromoAppOpenInfo.appName) || !this.content.equals(crossPromoAppOpenInfo.content) || this.priority != crossPromoAppOpenInfo.priority)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Standard 31-multiplier combination over all seven fields in declaration order, using 0
        // for a null paidAppId.
        int hashCode = ((this.product.hashCode() * 31) + this.appId.hashCode()) * 31;
        String str = this.paidAppId;
        return ((((((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.icon.hashCode()) * 31) + this.appName.hashCode()) * 31) + this.content.hashCode()) * 31) + this.priority;
    }

    public String toString() {
        return (new StringBuilder("CrossPromoAppOpenInfo(product=")).append(this.product).append(", appId=").append(this.appId).append(", paidAppId=").append(this.paidAppId).append(", icon=").append(this.icon).append(", appName=").append(this.appName).append(", content=").append(this.content).append(", priority=").append(this.priority).append(')').toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.product);
        parcel.writeString(this.appId);
        // writeString accepts null, so a missing paid id survives the round trip.
        parcel.writeString(this.paidAppId);
        // Only the cache key is written, which is exactly the one string
        // CrossPromoImageResource.CREATOR reads back at this position.
        parcel.writeString(this.icon.cacheKey);
        parcel.writeString(this.appName);
        Map<String, String> map = this.content;
        // Size first, then key/value pairs, so the reader knows how many pairs to consume; for an
        // empty map only the 0 is written.
        parcel.writeInt(map.size());
        for (Map.Entry<String, String> next : map.entrySet()) {
            parcel.writeString(next.getKey());
            parcel.writeString(next.getValue());
        }
        parcel.writeInt(this.priority);
    }

    public static final class AppOpenInfoCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            LinkedHashMap<String, String> linkedHashMap;
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            CrossPromoImageResource createFromParcel = CrossPromoImageResource.CREATOR.createFromParcel(parcel);
            String readString4 = parcel.readString();
            int readInt = parcel.readInt();
            // LinkedHashMap keeps pairs in the order they were written, which is the source map's
            // iteration order.
            linkedHashMap = new LinkedHashMap<>(readInt);
            for (int i = 0; i != readInt; i++) {
                linkedHashMap.put(parcel.readString(), parcel.readString());
            }
            // Priority is read last, after all map pairs, mirroring the write order; reading it
            // earlier would shift every later value.
            return new CrossPromoAppOpenInfo(readString, readString2, readString3, createFromParcel, readString4, linkedHashMap, parcel.readInt());
        }

        public Object[] newArray(int i) {
            return new CrossPromoAppOpenInfo[i];
        }
    }
}
