/*
 * Declares two ways to set up automatic text sizing: explicit bounds or type defaults.
 */
package unnamed;

public interface AutoSizeTextSetter {
   void setAutoSizeTextTypeUniformWithConfiguration(int minTextSize, int maxTextSize, int granularity, int unit);

   void setAutoSizeTextTypeWithDefaults(int autoSizeTextType);
}
