/*
 * Blends two ARGB colours for animations, working in roughly linear light rather than in raw sRGB
 * values. Each channel is decoded with a 2.2 power, interpolated linearly, then re-encoded. Alpha
 * stays linear throughout.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class ArgbEvaluator2 implements TypeEvaluator<Integer> {
    public static final ArgbEvaluator2 INSTANCE = new ArgbEvaluator2();

    @Override
    public final Integer evaluate(float fraction, Integer startColor, Integer endColor) {
        int startInt = startColor;
        float startA = (startInt >> 24 & 0xff) / 255f;
        // Raising the 0..1 channel to the power 2.2 approximates the sRGB-to-linear conversion, so
        // blends do not come out too dark in the middle.
        float startR = (float) Math.pow((startInt >> 16 & 0xff) / 255f, 2.2);
        float startG = (float) Math.pow((startInt >> 8 & 0xff) / 255f, 2.2);
        float startB = (float) Math.pow((startInt & 0xff) / 255f, 2.2);
        int endInt = endColor;
        float endA = (endInt >> 24 & 0xff) / 255f;
        float endR = (float) Math.pow((endInt >> 16 & 0xff) / 255f, 2.2);
        float endG = (float) Math.pow((endInt >> 8 & 0xff) / 255f, 2.2);
        float endB = (float) Math.pow((endInt & 0xff) / 255f, 2.2);

        // Interpolate
        float a = startA + fraction * (endA - startA);
        float r = startR + fraction * (endR - startR);
        float g = startG + fraction * (endG - startG);
        float b = startB + fraction * (endB - startB);

        // Convert back to sRGB in the [0..255] range
        a = a * 255.0f;
        // The power 1/2.2 undoes the decode. Halfway from black to white, red is 0.5 in linear
        // light, and 0.5^(1/2.2) × 255 ≈ 186, not 128.
        r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
        g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
        b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

        // Each rounded channel is at most 255, so the shifted values never overlap. Alpha 255
        // shifted by 24 gives a negative int, which is the normal ARGB form.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
