/*
 * Builds, for one context, a set of lazily computed values for a light and a dark theme: two
 * ThemedContext instances, twenty integer attribute values and two Drawables. The constructor
 * first registers the two theme delegates, then reads them at once, so both ThemedContexts are
 * created during construction. Each attribute delegate receives a provider object that holds one
 * of those contexts and an attribute id. No attribute is resolved until a getter first reads its
 * delegate; after that the Lazy returns the cached value.
 */
package com.zenrolio.foundation.android.userinteraction.themes;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import unnamed.ContextThunk;
import unnamed.ThemedContext;
import unnamed.ThunkInvoker;

// Lazily resolves the themes screen attributes for a light and a dark theme.
public final class ThemePalette {
   /**
    * Every field is a kotlin.Lazy. darkTheme and lightTheme yield a ThemedContext, primaryFont and
    * secondaryFont yield a Drawable, and the remaining twenty yield numbers that the getters
    * narrow to int.
    */
   public final Lazy actionBarDark$delegate;
   public final Lazy actionBarDividerDark$delegate;
   public final Lazy actionBarDividerLight$delegate;
   public final Lazy actionBarLight$delegate;
   public final Lazy actionBarShadowBottomDark$delegate;
   public final Lazy actionBarShadowBottomLight$delegate;
   public final Lazy actionBarShadowTopDark$delegate;
   public final Lazy actionBarShadowTopLight$delegate;
   public final Lazy backgroundDark$delegate;
   public final Lazy backgroundLight$delegate;
   public final Lazy darkTheme$delegate;
   public final Lazy labelDark$delegate;
   public final Lazy labelLight$delegate;
   public final Lazy lightTheme$delegate;
   public final Lazy navigationBarDark$delegate;
   public final Lazy navigationBarLight$delegate;
   public final Lazy primaryFont$delegate;
   public final Lazy secondaryFont$delegate;
   public final Lazy statusBarDark$delegate;
   public final Lazy statusBarLight$delegate;
   public final Lazy themeBorderDark$delegate;
   public final Lazy themeBorderLight$delegate;
   public final Lazy titleDark$delegate;
   public final Lazy titleLight$delegate;

   /**
    * The two theme delegates must be assigned before the first getLightTheme call below. Reading
    * either field earlier would find it null, and calling getValue on it would throw a
    * NullPointerException.
    */
   public ThemePalette(Context context, int lightThemeResId, int darkThemeResId) {
      super();
      // The lambda captures context and lightThemeResId; with the default mode, the ThemedContext
      // is built once and reused by every later getLightTheme call.
      this.lightTheme$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0<ThemedContext>) () -> new ThemedContext(context, lightThemeResId));
      this.darkTheme$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0<ThemedContext>) () -> new ThemedContext(context, darkThemeResId));
      // Reading the theme here forces the light ThemedContext to be created now rather than later,
      // because each provider object needs an actual context to hold.
      ThemedContext theme = this.getLightTheme();
      // Each attribute id is resolved twice, once against the light theme and once against the
      // dark one, so one attribute can give two different values. The ids come from the app's
      // generated R: attributes cannot keep this package's R numbers.
      int attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityBackground;
      // Only the context and id are captured here; BackgroundLightProvider.invoke, and so
      // resolveThemeInt, runs on the first getBackgroundLight call.
      this.backgroundLight$delegate = LazyKt.lazy(new BackgroundLightProvider(theme, attributeId));
      // The single theme variable switches between light and dark before every provider. If one
      // reassignment were dropped, that provider would resolve against the previous theme; for
      // example, backgroundDark would read the light theme's value.
      theme = this.getDarkTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityBackground;
      this.backgroundDark$delegate = LazyKt.lazy(new BackgroundDarkProvider(theme, attributeId));
      theme = this.getLightTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityTitle;
      this.titleLight$delegate = LazyKt.lazy(new TitleLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityTitle;
      this.titleDark$delegate = LazyKt.lazy(new TitleDarkProvider(theme, attributeId));
      theme = this.getLightTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityStatusBar;
      this.statusBarLight$delegate = LazyKt.lazy(new StatusBarLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityStatusBar;
      this.statusBarDark$delegate = LazyKt.lazy(new StatusBarDarkProvider(theme, attributeId));
      theme = this.getLightTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityThemeBorder;
      this.themeBorderLight$delegate = LazyKt.lazy(new ThemeBorderLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityThemeBorder;
      this.themeBorderDark$delegate = LazyKt.lazy(new ThemeBorderDarkProvider(theme, attributeId));
      theme = this.getLightTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityNavigationBar;
      this.navigationBarLight$delegate = LazyKt.lazy(new NavigationBarLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityNavigationBar;
      this.navigationBarDark$delegate = LazyKt.lazy(new NavigationBarDarkProvider(theme, attributeId));
      theme = this.getLightTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityActionBar;
      this.actionBarLight$delegate = LazyKt.lazy(new ActionBarLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityActionBar;
      this.actionBarDark$delegate = LazyKt.lazy(new ActionBarDarkProvider(theme, attributeId));
      theme = this.getLightTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityActionBarDivider;
      this.actionBarDividerLight$delegate = LazyKt.lazy(new ActionBarDividerLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityActionBarDivider;
      this.actionBarDividerDark$delegate = LazyKt.lazy(new ActionBarDividerDarkProvider(theme, attributeId));
      theme = this.getLightTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityActionBarShadowTop;
      this.actionBarShadowTopLight$delegate = LazyKt.lazy(new ActionBarShadowTopLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityActionBarShadowTop;
      this.actionBarShadowTopDark$delegate = LazyKt.lazy(new ActionBarShadowTopDarkProvider(theme, attributeId));
      theme = this.getLightTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityActionBarShadowBottom;
      this.actionBarShadowBottomLight$delegate = LazyKt.lazy(new ActionBarShadowBottomLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityActionBarShadowBottom;
      this.actionBarShadowBottomDark$delegate = LazyKt.lazy(new ActionBarShadowBottomDarkProvider(theme, attributeId));
      theme = this.getLightTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityLabel;
      this.labelLight$delegate = LazyKt.lazy(new LabelLightProvider(theme, attributeId));
      theme = this.getDarkTheme();
      attributeId = com.zenrolio.calculator.droidphone.R.attr.themesActivityLabel;
      this.labelDark$delegate = LazyKt.lazy(new LabelDarkProvider(theme, attributeId));
      // The fonts do not depend on either theme. They are built from the plain context with mode
      // LazyThreadSafetyMode.NONE, unlike the synchronized delegates above.
      ThunkInvoker primaryFontInvoker = new ThunkInvoker(context, 0);
      // With NONE the Lazy does no locking, so concurrent first calls to getPrimaryFont or
      // getSecondaryFont from several threads are not guarded and may run an initializer more than
      // once.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
      this.primaryFont$delegate = LazyKt.lazy(mode, primaryFontInvoker);
      // The secondary font uses a ContextThunk where the primary uses a ThunkInvoker; both receive
      // the same context and the same second argument.
      this.secondaryFont$delegate = LazyKt.lazy(mode, new ContextThunk(context, 0));
   }

   /**
    * Returns the same ThemedContext, built from darkThemeResId, on every call; it already exists
    * once the constructor has returned.
    */
   public final ThemedContext getDarkTheme() {
      return (ThemedContext)this.darkTheme$delegate.getValue();
   }

   /**
    * Counterpart of getDarkTheme for lightThemeResId; the constructor calls it before any
    * attribute delegate is created.
    */
   public final ThemedContext getLightTheme() {
      return (ThemedContext)this.lightTheme$delegate.getValue();
   }

   /**
    * The first call runs TitleDarkProvider.invoke against the dark ThemedContext. The cast
    * requires that result to be a Number, and intValue narrows it to int, so a non-numeric result
    * would throw ClassCastException here.
    */
   public final int getTitleDark() {
      return ((Number)this.titleDark$delegate.getValue()).intValue();
   }

   public final int getTitleLight() {
      return ((Number)this.titleLight$delegate.getValue()).intValue();
   }

   /**
    * Like every int getter below, this caches after the first call: a second getBackgroundLight
    * call returns the stored value without calling resolveThemeInt again.
    */
   public final int getBackgroundLight() {
      return ((Number)this.backgroundLight$delegate.getValue()).intValue();
   }

   public final int getBackgroundDark() {
      return ((Number)this.backgroundDark$delegate.getValue()).intValue();
   }

   public final int getStatusBarLight() {
      return ((Number)this.statusBarLight$delegate.getValue()).intValue();
   }

   public final int getStatusBarDark() {
      return ((Number)this.statusBarDark$delegate.getValue()).intValue();
   }

   public final int getThemeBorderLight() {
      return ((Number)this.themeBorderLight$delegate.getValue()).intValue();
   }

   public final int getThemeBorderDark() {
      return ((Number)this.themeBorderDark$delegate.getValue()).intValue();
   }

   public final int getNavigationBarLight() {
      return ((Number)this.navigationBarLight$delegate.getValue()).intValue();
   }

   public final int getNavigationBarDark() {
      return ((Number)this.navigationBarDark$delegate.getValue()).intValue();
   }

   /**
    * getActionBarLight and getActionBarDark read separate delegates, so calling one never triggers
    * resolution for the other.
    */
   public final int getActionBarLight() {
      return ((Number)this.actionBarLight$delegate.getValue()).intValue();
   }

   public final int getActionBarDark() {
      return ((Number)this.actionBarDark$delegate.getValue()).intValue();
   }

   public final int getActionBarDividerLight() {
      return ((Number)this.actionBarDividerLight$delegate.getValue()).intValue();
   }

   public final int getActionBarDividerDark() {
      return ((Number)this.actionBarDividerDark$delegate.getValue()).intValue();
   }

   public final int getActionBarShadowTopLight() {
      return ((Number)this.actionBarShadowTopLight$delegate.getValue()).intValue();
   }

   public final int getActionBarShadowTopDark() {
      return ((Number)this.actionBarShadowTopDark$delegate.getValue()).intValue();
   }

   public final int getActionBarShadowBottomLight() {
      return ((Number)this.actionBarShadowBottomLight$delegate.getValue()).intValue();
   }

   public final int getActionBarShadowBottomDark() {
      return ((Number)this.actionBarShadowBottomDark$delegate.getValue()).intValue();
   }

   public final int getLabelLight() {
      return ((Number)this.labelLight$delegate.getValue()).intValue();
   }

   public final int getLabelDark() {
      return ((Number)this.labelDark$delegate.getValue()).intValue();
   }

   /**
    * Returns the ThunkInvoker delegate's value cast to Drawable; the first call runs that
    * initializer with the plain context, not a themed one.
    */
   public final Drawable getPrimaryFont() {
      return (Drawable)this.primaryFont$delegate.getValue();
   }

   /**
    * Same as getPrimaryFont but backed by the ContextThunk delegate; a non-Drawable result would
    * make the cast throw ClassCastException.
    */
   public final Drawable getSecondaryFont() {
      return (Drawable)this.secondaryFont$delegate.getValue();
   }
}
