/*
 * Button view that draws a background image under a foreground image and applies a fixed
 * ViewTransform to both. The transform is written into a matrix once in the constructor and
 * reapplied to each child as a static transformation when drawing. setLayoutParams stores the
 * untransformed rectangle in bounds and gives the parent the transformed one, and onLayout places
 * both children back at the untransformed rectangle relative to this view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class TransformButtonView extends ViewGroup implements ButtonView {

    public final ViewTransform transformer;
    public final Rect bounds;
    public final Matrix matrix;
    public final NoBackgroundImageView backgroundView;
    public final NoBackgroundImageView imageView;

    public TransformButtonView(Context context, ViewTransform transformer) {
        super(context);
        this.transformer = transformer;
        bounds = new Rect();
        matrix = new Matrix();
        RectMapper rectMapper = new RectMapper(matrix);
        // The matrix is filled once here, and setLayoutParams depends on it to compute the
        // transformed rectangle.
        transformer.apply(rectMapper);
        NoBackgroundImageView noBackgroundImageView = new NoBackgroundImageView(context);
        noBackgroundImageView.setFocusable(false);
        // Children share the group's pressed and focused state and cannot take focus, so the group
        // is the single focus target.
        noBackgroundImageView.setDuplicateParentStateEnabled(true);
        // Added first, so it draws beneath the image view.
        addView(noBackgroundImageView);
        backgroundView = noBackgroundImageView;
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        NoBackgroundImageView noBackgroundImageView2 = new NoBackgroundImageView(context);
        noBackgroundImageView2.setFocusable(false);
        noBackgroundImageView2.setDuplicateParentStateEnabled(true);
        addView(noBackgroundImageView2);
        imageView = noBackgroundImageView2;
        setFocusable(true);
        // Needed for getChildStaticTransformation to be called; clipping is turned off so
        // transformed children can draw past this view's bounds.
        setStaticTransformationsEnabled(true);
        setClipChildren(false);
    }

    @Override
    public final Object getView() {
        return this;
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws so children that duplicate the parent state pick up the new drawable state.
        invalidate();
    }

    @Override
    public final boolean getChildStaticTransformation(View child, Transformation t) {
        RectMapper mapper = new RectMapper(t.getMatrix());
        transformer.apply(mapper);
        // Returning true tells the framework to apply the matrix just written.
        return true;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Rect bounds = this.bounds;
        // bounds are in parent coordinates, so subtracting this view's origin gives child
        // coordinates: bounds (100,50,200,90) with left 80 and top 40 give (20,10,120,50).
        int left2 = bounds.left - left;
        int top2 = bounds.top - top;
        int right2 = bounds.right - left;
        int bottom2 = bounds.bottom - top;
        imageView.layout(left2, top2, right2, bottom2);
        backgroundView.layout(left2, top2, right2, bottom2);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        backgroundView.setImageDrawable(drawable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) params;
            int left = lp.leftMargin;
            int top = lp.topMargin;
            int right = lp.width + left;
            int bottom = lp.height + top;
            Rect bounds = this.bounds;
            bounds.set(left, top, right, bottom);
            RectF dest = new RectF();
            RectMapper.mapRectToBounds(bounds, matrix, dest);
            // Right and bottom edges of the original margin box, kept so the total extent stays
            // unchanged.
            int oldRightMargin = lp.leftMargin + lp.width + lp.rightMargin;
            int oldBottomMargin = lp.topMargin + lp.height + lp.bottomMargin;
            float left2 = dest.left;
            PositionRounding positionRounding = PositionRounding.INSTANCE;
            lp.leftMargin = (int) left2;
            lp.topMargin = (int) dest.top;
            float w = dest.width();
            SizeRounding sizeRounding = SizeRounding.INSTANCE;
            // Adding 0.5 before truncating rounds positive sizes to the nearest integer, so 110.6
            // becomes 111, while the margins above are simply truncated.
            lp.width = (int) (w + 0.5f);
            lp.height = (int) (dest.height() + 0.5f);
            // Only nonzero margins are rebalanced: leftMargin 10, width 100 and rightMargin 20,
            // mapped to left 5 and width 110, give rightMargin 15.
            if (lp.rightMargin != 0) {
                lp.rightMargin = oldRightMargin - lp.leftMargin - lp.width;
            }
            if (lp.bottomMargin != 0) {
                lp.bottomMargin = oldBottomMargin - lp.topMargin - lp.height;
            }
            super.setLayoutParams(lp);
            return;
        }
        // Params of any other type are not applied.
        ErrorLog.report("Can only embed TransformButtonView in RelativeLayout.");
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        backgroundView.setPadding(left, top, right, bottom);
        imageView.setPadding(left, top, right, bottom);
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }
}
