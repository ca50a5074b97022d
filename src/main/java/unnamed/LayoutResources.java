/*
 * Names the images of the steps screen and its list's style. Keys built with true are themed, and
 * those built with false name the app's own drawables.
 */
package unnamed;

/**
 * The steps screen's images and its list's style.
 */
public final class LayoutResources {
    /**
     * Only this key and the compact background are themed; the second to fifth backgrounds come
     * from the app.
     */
    public static final Key BACKGROUND_FIRST = new Key("steps_background_first", true);
    public static final Key BACKGROUND_SECOND = new Key("steps_background_second", false);
    public static final Key BACKGROUND_THIRD = new Key("steps_background_third", false);
    public static final Key BACKGROUND_FOURTH = new Key("steps_background_fourth", false);
    public static final Key BACKGROUND_FIFTH = new Key("steps_background_fifth", false);
    public static final Key BACKGROUND_COMPACT = new Key("steps_background_compact", true);
    public static final Key FOOTER_BACKGROUND = new Key("steps_footer_background", false);
    public static final Key FOOTER_BACKGROUND_COMPACT = new Key("steps_footer_background_compact", false);
    public static final Key HEADER = new Key("steps_header", true);
    public static final Key LEGEND = new Key("steps_legend", false);
    public static final Key LIST_STYLE = new Key("steps_list", false);

    /**
     * The title image, one for pro mode and one otherwise.
     */
    public static Key titleFor(boolean proMode) {
        // Builds a fresh key on each call, so callers get no shared instance. For example,
        // titleFor(true) gives name steps_title_pro with type false.
        return new Key(proMode ? "steps_title_pro" : "steps_title", false);
    }

    /**
     * Private, so the class only serves its constants and titleFor.
     */
    private LayoutResources() {
    }
}
