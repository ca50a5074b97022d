package com.zenrolio.foundation.android.userinteraction.themes;

import android.content.Context;

import unnamed.ThemeAttributes;
import kotlin.jvm.functions.Function0;

/**
 * Stores a context and an attribute id for ThemePalette's titleLight delegate. invoke runs when
 * the lazy is first read and returns ThemeAttributes.resolveThemeInt for that context and id.
 */
public final class TitleLightProvider implements Function0 {
   public final Context $this_with;
   public final int $attributeId;

   public TitleLightProvider(Context context, int attributeId) {
      this.$this_with = context;
      this.$attributeId = attributeId;
   }

   @Override
   public final Object invoke() {
      return ThemeAttributes.resolveThemeInt(this.$this_with, this.$attributeId);
   }
}
