/*
 * Holds a context and an attribute id for ThemePalette's navigationBarDark delegate. The lazy
 * calls invoke on first access, and invoke returns ThemeAttributes.resolveThemeInt for the stored
 * pair as an Object.
 */
package com.zenrolio.foundation.android.userinteraction.themes;

import android.content.Context;

import unnamed.ThemeAttributes;
import kotlin.jvm.functions.Function0;

public final class NavigationBarDarkProvider implements Function0 {
   public final Context $this_with;
   public final int $attributeId;

   public NavigationBarDarkProvider(Context context, int attributeId) {
      this.$this_with = context;
      this.$attributeId = attributeId;
   }

   @Override
   public final Object invoke() {
      return ThemeAttributes.resolveThemeInt(this.$this_with, this.$attributeId);
   }
}
