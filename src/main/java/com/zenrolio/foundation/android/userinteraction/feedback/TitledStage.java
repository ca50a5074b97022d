/*
 * Base for parcelable feedback stages, each holding its title's string resource id; subclasses
 * implement the parcel methods.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TitledStage implements Parcelable {

    public final int titleRes;

    public int getTitleRes() {
        return this.titleRes;
    }

    public TitledStage(int titleRes, DefaultConstructorMarker marker) {
        this.titleRes = titleRes;
    }
}
