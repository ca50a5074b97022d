/*
 * A parcelable pairing a product id with its ProductType, compared by both fields and hashed by
 * the id alone. writeToParcel writes the id and then a type flag, and the Parcel constructor reads
 * them back in that same order.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import android.os.Parcel;
import android.os.Parcelable;

import shared.base.management.market.product.ProductType;

import java.util.Objects;

public class InAppProduct implements Parcelable {
    public static final Creator<InAppProduct> CREATOR = new Creator<InAppProduct>() {
        @Override
        public InAppProduct createFromParcel(Parcel inParcel) {
            return new InAppProduct(inParcel);
        }

        @Override
        public InAppProduct[] newArray(int size) {
            return new InAppProduct[size];
        }
    };
    public final String productId;
    public final ProductType productType;

    public InAppProduct(ProductType productType, String productId) {
        this.productType = productType;
        this.productId = productId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        InAppProduct planParcelable = (InAppProduct) obj;
        if (productType == planParcelable.productType && Objects.equals(productId, planParcelable.productId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Consistent with equals, since products that compare equal always share the same id.
        return productId.hashCode();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        // Only INAPP is written as 1; every other type becomes 0.
        dest.writeInt(productType == ProductType.INAPP ? 1 : 0);
    }

    public InAppProduct(Parcel inParcel) {
        productId = inParcel.readString();
        // Any flag other than 1 reads back as SUBSCRIPTION, so only INAPP and SUBSCRIPTION come
        // through a round trip unchanged.
        productType = inParcel.readInt() == 1 ? ProductType.INAPP : ProductType.SUBSCRIPTION;
    }
}
