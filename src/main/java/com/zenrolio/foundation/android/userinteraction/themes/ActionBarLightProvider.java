/*
 * Keeps a context and an attribute id for ThemePalette's actionBarLight delegate. The lazy calls
 * invoke on first access, forwarding both to ThemeAttributes.resolveThemeInt and returning its
 * result unchanged.
 */
package com.zenrolio.foundation.android.userinteraction.themes;

import android.content.Context;

import unnamed.ThemeAttributes;
import kotlin.jvm.functions.Function0;

public final class ActionBarLightProvider implements Function0 {
   public final Context $this_with;
   public final int $attributeId;

   public ActionBarLightProvider(Context context, int attributeId) {
      this.$this_with = context;
      this.$attributeId = attributeId;
   }

   @Override
   public final Object invoke() {
      return ThemeAttributes.resolveThemeInt(this.$this_with, this.$attributeId);
   }
}
