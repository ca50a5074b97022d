package com.zenrolio.foundation.android.userinteraction.themes;

import android.content.Context;

import unnamed.ContextThunk;
import unnamed.ThemedContext;
import unnamed.ThunkInvoker;
import unnamed.pq3;
import unnamed.q82;
import unnamed.s82;
import unnamed.u82;

// Lazily resolves the themes screen attributes for a light and a dark theme.
public final class ThemePalette {
   public final pq3 actionBarDark$delegate;
   public final pq3 actionBarDividerDark$delegate;
   public final pq3 actionBarDividerLight$delegate;
   public final pq3 actionBarLight$delegate;
   public final pq3 actionBarShadowBottomDark$delegate;
   public final pq3 actionBarShadowBottomLight$delegate;
   public final pq3 actionBarShadowTopDark$delegate;
   public final pq3 actionBarShadowTopLight$delegate;
   public final pq3 backgroundDark$delegate;
   public final pq3 backgroundLight$delegate;
   public final pq3 darkTheme$delegate;
   public final pq3 labelDark$delegate;
   public final pq3 labelLight$delegate;
   public final pq3 lightTheme$delegate;
   public final pq3 navigationBarDark$delegate;
   public final pq3 navigationBarLight$delegate;
   public final q82 primaryFont$delegate;
   public final q82 secondaryFont$delegate;
   public final pq3 statusBarDark$delegate;
   public final pq3 statusBarLight$delegate;
   public final pq3 themeBorderDark$delegate;
   public final pq3 themeBorderLight$delegate;
   public final pq3 titleDark$delegate;
   public final pq3 titleLight$delegate;

   /**
    * Both theme delegates come from the same context and differ only in the theme resource id, so
    * swapping the two arguments swaps every light and dark value.
    */
   public ThemePalette(Context context, int lightThemeResId, int darkThemeResId) {
      super();
      // These two delegates must be assigned before any getLightTheme or getDarkTheme call below,
      // since reading them earlier hits a null field.
      this.lightTheme$delegate = s82.b(() -> new ThemedContext(context, lightThemeResId));
      this.darkTheme$delegate = s82.b(() -> new ThemedContext(context, darkThemeResId));
      // Reading the theme here means both ThemedContext objects are created during construction.
      // The providers receive a built context, not a delegate.
      ThemedContext theme = this.getLightTheme();
      // Each attribute id is resolved twice, once against the light theme and once against the
      // dark one, so one attribute can give two different values.
      int attributeId = R.attr.themesActivityBackground;
      this.backgroundLight$delegate = s82.b(new BackgroundLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = R.attr.themesActivityBackground;
      this.backgroundDark$delegate = s82.b(new BackgroundDarkProvider(theme, attributeId));
      theme = this.getLightTheme();
      attributeId = R.attr.themesActivityTitle;
      this.titleLight$delegate = s82.b(new TitleLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = R.attr.themesActivityTitle;
      this.titleDark$delegate = s82.b(new TitleDarkProvider(theme, attributeId));
      theme = this.getLightTheme();
      attributeId = R.attr.themesActivityStatusBar;
      this.statusBarLight$delegate = s82.b(new StatusBarLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = R.attr.themesActivityStatusBar;
      this.statusBarDark$delegate = s82.b(new StatusBarDarkProvider(theme, attributeId));
      theme = this.getLightTheme();
      attributeId = R.attr.themesActivityThemeBorder;
      this.themeBorderLight$delegate = s82.b(new ThemeBorderLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = R.attr.themesActivityThemeBorder;
      this.themeBorderDark$delegate = s82.b(new ThemeBorderDarkProvider(theme, attributeId));
      theme = this.getLightTheme();
      attributeId = R.attr.themesActivityNavigationBar;
      this.navigationBarLight$delegate = s82.b(new NavigationBarLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = R.attr.themesActivityNavigationBar;
      this.navigationBarDark$delegate = s82.b(new NavigationBarDarkProvider(theme, attributeId));
      theme = this.getLightTheme();
      attributeId = R.attr.themesActivityActionBar;
      this.actionBarLight$delegate = s82.b(new ActionBarLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = R.attr.themesActivityActionBar;
      this.actionBarDark$delegate = s82.b(new ActionBarDarkProvider(theme, attributeId));
      theme = this.getLightTheme();
      attributeId = R.attr.themesActivityActionBarDivider;
      this.actionBarDividerLight$delegate = s82.b(new ActionBarDividerLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = R.attr.themesActivityActionBarDivider;
      this.actionBarDividerDark$delegate = s82.b(new ActionBarDividerDarkProvider(theme, attributeId));
      theme = this.getLightTheme();
      attributeId = R.attr.themesActivityActionBarShadowTop;
      this.actionBarShadowTopLight$delegate = s82.b(new ActionBarShadowTopLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = R.attr.themesActivityActionBarShadowTop;
      this.actionBarShadowTopDark$delegate = s82.b(new ActionBarShadowTopDarkProvider(theme, attributeId));
      theme = this.getLightTheme();
      attributeId = R.attr.themesActivityActionBarShadowBottom;
      this.actionBarShadowBottomLight$delegate = s82.b(new ActionBarShadowBottomLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = R.attr.themesActivityActionBarShadowBottom;
      this.actionBarShadowBottomDark$delegate = s82.b(new ActionBarShadowBottomDarkProvider(theme, attributeId));
      theme = this.getLightTheme();
      attributeId = R.attr.themesActivityLabel;
      this.labelLight$delegate = s82.b(new LabelLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = R.attr.themesActivityLabel;
      this.labelDark$delegate = s82.b(new LabelDarkProvider(theme, attributeId));
      // The fonts do not depend on either theme. They are built from the plain context with mode
      // u82.NONE through s82.a rather than s82.b.
      ThunkInvoker primaryFontInvoker = new ThunkInvoker(context, 0);
      u82 mode = u82.NONE;
      this.primaryFont$delegate = s82.a(mode, primaryFontInvoker);
      this.secondaryFont$delegate = s82.a(mode, new ContextThunk(context, 0));
   }

   /**
    * The cast holds because this delegate's initializer only ever returns a ThemedContext.
    */
   public final ThemedContext getDarkTheme() {
      return (ThemedContext)this.darkTheme$delegate.getValue();
   }

   public final ThemedContext getLightTheme() {
      return (ThemedContext)this.lightTheme$delegate.getValue();
   }

   /**
    * The resolved value comes back boxed and is unboxed here, so a result that is not a Number
    * fails with ClassCastException.
    */
   public final int getTitleDark() {
      return ((Number)this.titleDark$delegate.getValue()).intValue();
   }

   public final int getTitleLight() {
      return ((Number)this.titleLight$delegate.getValue()).intValue();
   }
}
