/*
 * Wraps a KType and delegates nullability, arguments, classifier and hash code to it. It adds its
 * own equality rule and a prefixed string form.
 */
package unnamed;

import java.util.List;

public final class KTypeWrapper implements KType {
    public final KType inner;

    public KTypeWrapper(KType kType) {
        // Fails fast with NullPointerException when given a null type.
        kType.getClass();
        this.inner = kType;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.inner.isMarkedNullable();
    }

    @Override
    public final List<KTypeProjection> getArguments() {
        return this.inner.getArguments();
    }

    /**
     * Returns true only when obj is a KTypeWrapper whose inner type equals this one, and both
     * classifiers are NamedClassifier instances that map to equal Java classes. Any other
     * classifier gives false even when the inner types are equal. The hash code comes from the
     * inner type alone, so objects that pass this test share a hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            KTypeWrapper kTypeWrapper = obj instanceof KTypeWrapper ? (KTypeWrapper) obj : null;
            KType kType = kTypeWrapper != null ? kTypeWrapper.inner : null;
            KType kType2 = this.inner;
            if (kType2.equals(kType)) {
                Classifier classifier = kType2.getClassifier();
                if (classifier instanceof NamedClassifier) {
                    KType kType3 = obj instanceof KType ? (KType) obj : null;
                    Classifier otherClassifier = kType3 != null ? kType3.getClassifier() : null;
                    if (otherClassifier != null && (otherClassifier instanceof NamedClassifier)) {
                        return KClassMapping.toJavaClass((NamedClassifier) classifier).equals(KClassMapping.toJavaClass((NamedClassifier) otherClassifier));
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final Classifier getClassifier() {
        return this.inner.getClassifier();
    }

    @Override
    public final int hashCode() {
        return this.inner.hashCode();
    }

    @Override
    public final String toString() {
        return "KTypeWrapper: " + this.inner;
    }
}
