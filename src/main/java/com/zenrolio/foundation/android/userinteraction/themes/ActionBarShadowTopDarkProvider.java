/*
 * Captures a context and an attribute id for ThemePalette's actionBarShadowTopDark delegate. The
 * lazy calls invoke on first access, and invoke returns ThemeAttributes.resolveThemeInt for that
 * context and id.
 */
package com.zenrolio.foundation.android.userinteraction.themes;

import android.content.Context;

import unnamed.ThemeAttributes;
import kotlin.jvm.functions.Function0;

public final class ActionBarShadowTopDarkProvider implements Function0 {
   public final Context $this_with;
   public final int $attributeId;

   public ActionBarShadowTopDarkProvider(Context context, int attributeId) {
      this.$this_with = context;
      this.$attributeId = attributeId;
   }

   @Override
   public final Object invoke() {
      return ThemeAttributes.resolveThemeInt(this.$this_with, this.$attributeId);
   }
}
