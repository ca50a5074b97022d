/*
 * Holds a context and an attribute id for ThemePalette's backgroundDark delegate. On first access
 * the lazy calls invoke, which returns ThemeAttributes.resolveThemeInt for the stored pair as an
 * Object.
 */
package com.zenrolio.foundation.android.userinteraction.themes;

import android.content.Context;

import unnamed.ThemeAttributes;
import kotlin.jvm.functions.Function0;

public final class BackgroundDarkProvider implements Function0 {
   public final Context $this_with;
   public final int $attributeId;

   public BackgroundDarkProvider(Context context, int attributeId) {
      this.$this_with = context;
      this.$attributeId = attributeId;
   }

   @Override
   public final Object invoke() {
      return ThemeAttributes.resolveThemeInt(this.$this_with, this.$attributeId);
   }
}
