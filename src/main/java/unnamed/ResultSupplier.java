/*
 * Each get() reads a fresh binding from the theme source and returns what the source's mapper
 * makes of it.
 */
package unnamed;

public final class ResultSupplier implements Supplier {
    public final ThemeSource source;

    public ResultSupplier(ThemeSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        ThemeSource themeSource = this.source;
        ImageResBinding imageResBinding = themeSource.getBinding();
        return themeSource.mapper.map(imageResBinding);
    }
}
