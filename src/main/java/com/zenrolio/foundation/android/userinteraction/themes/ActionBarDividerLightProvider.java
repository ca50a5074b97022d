/*
 * Captures a context and an attribute id for ThemePalette's actionBarDividerLight delegate. invoke
 * runs when that lazy is first read and returns ThemeAttributes.resolveThemeInt for the pair.
 */
package com.zenrolio.foundation.android.userinteraction.themes;

import android.content.Context;

import unnamed.ThemeAttributes;
import kotlin.jvm.functions.Function0;

public final class ActionBarDividerLightProvider implements Function0 {
   public final Context $this_with;
   public final int $attributeId;

   public ActionBarDividerLightProvider(Context context, int attributeId) {
      this.$this_with = context;
      this.$attributeId = attributeId;
   }

   @Override
   public final Object invoke() {
      return ThemeAttributes.resolveThemeInt(this.$this_with, this.$attributeId);
   }
}
