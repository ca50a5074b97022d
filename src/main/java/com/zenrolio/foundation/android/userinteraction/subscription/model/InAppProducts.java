/*
 * Groups exactly three non-null products into one immutable, parcelable value. The Creator reads
 * the products back in the order writeToParcel wrote them, using this class's class loader to
 * resolve the concrete Product type. equals and hashCode compare the three positions separately,
 * so the same products in a different order make a different value.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcel;
import android.os.Parcelable;

import runtime.RuntimeChecks;

import com.zenrolio.foundation.applicationmanagement.market.Product;

public final class InAppProducts implements Parcelable {

    public static final Parcelable.Creator<InAppProducts> CREATOR = new Creator();
    public final Product firstProduct;
    public final Product secondProduct;
    public final Product thirdProduct;

    public static final class Creator implements Parcelable.Creator<InAppProducts> {
        @Override
        public final InAppProducts createFromParcel(Parcel parcel) {
            RuntimeChecks.checkParameterNotNull(parcel, "parcel");
            // Java evaluates the three reads left to right, so the first, second and third
            // constructor arguments receive the products in the order they were written. A product
            // parcelled as null goes on to the constructor's null checks.
            return new InAppProducts((Product) parcel.readParcelable(InAppProducts.class.getClassLoader()), (Product) parcel.readParcelable(InAppProducts.class.getClassLoader()), (Product) parcel.readParcelable(InAppProducts.class.getClassLoader()));
        }

        @Override
        public final InAppProducts[] newArray(int size) {
            return new InAppProducts[size];
        }
    }

    /**
     * All three products are required, and each is checked before any field is assigned, so a
     * failing check leaves no half-built instance.
     */
    public InAppProducts(Product firstProduct, Product secondProduct, Product thirdProduct) {
        RuntimeChecks.checkParameterNotNull(firstProduct, "first");
        RuntimeChecks.checkParameterNotNull(secondProduct, "second");
        RuntimeChecks.checkParameterNotNull(thirdProduct, "third");
        this.firstProduct = firstProduct;
        this.secondProduct = secondProduct;
        this.thirdProduct = thirdProduct;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InAppProducts)) {
            return false;
        }
        InAppProducts inAppProducts = (InAppProducts) obj;
        if (!RuntimeChecks.areEqual(this.firstProduct, inAppProducts.firstProduct)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.secondProduct, inAppProducts.secondProduct)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.thirdProduct, inAppProducts.thirdProduct)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier combination in field order, (first * 31 + second) * 31 + third,
        // so swapping two different products usually changes the hash.
        return this.thirdProduct.hashCode() + ((this.secondProduct.hashCode() + (this.firstProduct.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        Product first = this.firstProduct;
        Product second = this.secondProduct;
        Product third = this.thirdProduct;
        return "InAppProducts(first=" + first + ", second=" + second + ", third=" + third + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Writes each product with its class name through writeParcelable, which is why the
        // Creator uses readParcelable with a class loader rather than a specific creator.
        RuntimeChecks.checkParameterNotNull(out, "out");
        out.writeParcelable(this.firstProduct, flags);
        out.writeParcelable(this.secondProduct, flags);
        out.writeParcelable(this.thirdProduct, flags);
    }
}
