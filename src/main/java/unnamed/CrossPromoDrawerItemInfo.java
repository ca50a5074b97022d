/*
 * Immutable value for one cross-promotion drawer entry: product, app ids, icon, display name and
 * position. It has field-by-field equality, a matching hash and a readable string form. Every
 * field is final and set once in the constructor.
 */
package unnamed;

import com.zenrolio.foundation.crosspromotion.CrossPromoImageResource;

public final class CrossPromoDrawerItemInfo {

    public final String product;
    public final String appId;
    /**
     * The only field handled as nullable: equals compares it null-aware and hashCode counts null
     * as 0. The other reference fields are dereferenced directly, so a null there makes equals or
     * hashCode throw NullPointerException.
     */
    public final String paidAppId;
    public final CrossPromoImageResource icon;
    public final String appName;
    public final int position;

    public CrossPromoDrawerItemInfo(String product, String appId, String paidAppId,
            CrossPromoImageResource icon, String appName, int position) {
        this.product = product;
        this.appId = appId;
        this.paidAppId = paidAppId;
        this.icon = icon;
        this.appName = appName;
        this.position = position;
    }

    /**
     * Equal only when all six fields match, with position compared as an int.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CrossPromoDrawerItemInfo)) {
            return false;
        }
        CrossPromoDrawerItemInfo crossPromoDrawerItemInfo = (CrossPromoDrawerItemInfo) object;
        return this.product.equals(crossPromoDrawerItemInfo.product) && this.appId.equals(crossPromoDrawerItemInfo.appId) && Intrinsics.areEqual(this.paidAppId, crossPromoDrawerItemInfo.paidAppId) && this.icon.equals(crossPromoDrawerItemInfo.icon) && this.appName.equals(crossPromoDrawerItemInfo.appName) && this.position == crossPromoDrawerItemInfo.position;
    }

    /**
     * Folds the fields in declaration order through HashCodeUtils.mix with multiplier 31. It uses
     * icon.value rather than the icon object, and adds position last without a further multiply.
     */
    @Override
    public final int hashCode() {
        int result = HashCodeUtils.mix(this.product.hashCode() * 31, 31, this.appId);
        String paidAppId = this.paidAppId;
        return HashCodeUtils.mix(HashCodeUtils.mix((result + (paidAppId == null ? 0 : paidAppId.hashCode())) * 31, 31, this.icon.value), 31, this.appName) + this.position;
    }

    /**
     * A null paidAppId prints as null, because StringBuilder.append writes the text null for a
     * null String.
     */
    @Override
    public final String toString() {
        String product = this.product;
        String appId = this.appId;
        String paidAppId = this.paidAppId;
        CrossPromoImageResource icon = this.icon;
        String appName = this.appName;
        int position = this.position;
        StringBuilder sb = ExtensionReflectiveArrayAdapter.newBuilder("CrossPromoDrawerItemInfo(product=", product, ", appId=", appId, ", paidAppId=");
        sb.append(paidAppId);
        sb.append(", icon=");
        sb.append(icon);
        sb.append(", appName=");
        sb.append(appName);
        sb.append(", position=");
        sb.append(position);
        sb.append(")");
        return sb.toString();
    }
}
