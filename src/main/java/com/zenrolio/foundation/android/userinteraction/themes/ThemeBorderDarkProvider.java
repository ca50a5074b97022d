/*
 * Holds a context and an attribute id for ThemePalette's themeBorderDark delegate. On first access
 * the lazy calls invoke, which returns ThemeAttributes.resolveThemeInt for that context and id.
 */
package com.zenrolio.foundation.android.userinteraction.themes;

import android.content.Context;

import unnamed.ThemeAttributes;
import kotlin.jvm.functions.Function0;

public final class ThemeBorderDarkProvider implements Function0 {
   public final Context $this_with;
   public final int $attributeId;

   public ThemeBorderDarkProvider(Context context, int attributeId) {
      this.$this_with = context;
      this.$attributeId = attributeId;
   }

   @Override
   public final Object invoke() {
      return ThemeAttributes.resolveThemeInt(this.$this_with, this.$attributeId);
   }
}
