/*
 * A concrete variant that adds nothing to VariantBase.
 */
package unnamed;

public final class SimpleVariant extends VariantBase {
}
