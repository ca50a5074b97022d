/*
 * Colour type whose constructors store nothing; the static block creates nine instances when the
 * class loads and keeps none of them.
 */
package unnamed;

public class ArgbColor {
   static {
      new ArgbColor(0, 0, 0);
      new ArgbColor(77, 112, 123);
      new ArgbColor(64, 64, 64);
      new ArgbColor(57, 84, 91);
      new ArgbColor(0, 0, 0, 0);
      new ArgbColor(255, 255, 255);
      new ArgbColor(160, 10, 10);
      new ArgbColor(207, 207, 207);
      new ArgbColor(0, 0, 0, 160);
   }

   public ArgbColor(final int red, final int green, final int blue, final int alpha) {}

   public ArgbColor(final int red, final int green, final int blue) {}
}
