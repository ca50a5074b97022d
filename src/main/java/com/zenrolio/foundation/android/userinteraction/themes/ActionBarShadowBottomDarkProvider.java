/*
 * Holds a context and an attribute id for ThemePalette's actionBarShadowBottomDark delegate.
 * invoke is called once by that lazy on first access and returns ThemeAttributes.resolveThemeInt
 * for the pair.
 */
package com.zenrolio.foundation.android.userinteraction.themes;

import android.content.Context;

import unnamed.ThemeAttributes;
import kotlin.jvm.functions.Function0;

public final class ActionBarShadowBottomDarkProvider implements Function0 {
   public final Context $this_with;
   public final int $attributeId;

   public ActionBarShadowBottomDarkProvider(Context context, int attributeId) {
      this.$this_with = context;
      this.$attributeId = attributeId;
   }

   @Override
   public final Object invoke() {
      return ThemeAttributes.resolveThemeInt(this.$this_with, this.$attributeId);
   }
}
