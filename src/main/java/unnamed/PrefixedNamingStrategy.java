package unnamed;

/**
 * Prefixes the names it hands out with its own name when a key asks for it,
 * and leaves the rest of its functionality to descendent classes.
 */
public abstract class PrefixedNamingStrategy implements NamingStrategy
{
	public final String name;

	public PrefixedNamingStrategy(String name, String text, boolean flag, ColorMapper<TitleKey,ArgbColor> colorMapper, PictureSize pictureSize)
	{
		this.name = name;
	}

	@Override
	public ThemeColor createSession(Key key)
	{
		// Same prefix rule as getTitle. For example, name "calc" and key name "sum" give
		// "calc_sum" when usePrefix is set, and plain "sum" otherwise.
		String fullTitle = key.usePrefix ? Strings.join(name,"_",key.name) : key.name;
		return new NamedThemeColor(fullTitle);
	}

	@Override
	public final String getTitle(TitleKey key) { if (key.usePrefix) { return Strings.join(name,"_",key.name); } else { return key.name; } }

	@Override
	public final String getName() { return name; }
}
