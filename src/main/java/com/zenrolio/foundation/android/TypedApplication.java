/*
 * Foundation application holding an ApplicationModule, with a getter that casts the shared
 * instance to this type.
 */
package com.zenrolio.foundation.android;

public abstract class TypedApplication extends FoundationApplication {
    public ApplicationModule module;

    public static TypedApplication getTypedInstance() {
        return (TypedApplication) FoundationApplication.getInstance();
    }
}
