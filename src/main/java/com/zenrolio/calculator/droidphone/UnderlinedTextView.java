/*
 * Draws a line under each laid-out line of text and, when the text wraps, narrows the measured
 * width to the widest line. Every constructor calls initPaint, which sets the stroke width and
 * offset from two dimension resources. setUnderlineColor changes only that paint.
 */
package com.zenrolio.calculator.droidphone;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Extends standard TextView to draw underline under each text line.
 */
public class UnderlinedTextView extends TextView {
	public Paint underlinePaint;
	public float underlineThickness;
	/**
	 * Extra distance below the baseline, added after half the stroke thickness.
	 */
	public float underlineOffset;

	public final void initPaint(){
		underlineThickness = getResources().getDimension(R.dimen.history_comment_underline_height);

		underlineOffset = getResources().getDimension(R.dimen.history_comment_underline_offset);

		underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		underlinePaint.setStrokeWidth(underlineThickness);
		// Starts with the default text color present at construction; later setTextColor calls do
		// not change it.
		underlinePaint.setColor(getTextColors().getDefaultColor());
	}
	
	public UnderlinedTextView(Context context) {
        super(context);
        initPaint();
    }

    public UnderlinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public UnderlinedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }
    
    
    @Override
    public final void onDraw(Canvas canvas) {
    	super.onDraw(canvas);    
    	
    	CharSequence text = getText();
        // Null or empty text gets no underline.
        if (text == null || text.length() == 0) {
        	return;
        }
        
        
        
        int lineCount = getLineCount();

		Layout layout = getLayout();
		
		int paddingLeft = getPaddingLeft();
		
		for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
			float lineStartX = layout.getLineLeft(lineIndex);
			float lineEndX = layout.getLineRight(lineIndex);
			// getLineBounds returns the baseline of the line.
			float lineBaseline = getLineBounds(lineIndex, null);
			
			// Moves the stroke's centre half its thickness below the baseline, then down by the
			// offset; for example, baseline 40, thickness 2 and offset 3 give y = 40 + 1 + 3 = 44.
			float underlineY = lineBaseline + underlineThickness * 0.5f + underlineOffset;
			
			// Line left and right come from the layout, so END gravity shifts the underline along
			// with the text; only the left padding is added.
			canvas.drawLine(paddingLeft + lineStartX, underlineY, paddingLeft + lineEndX, underlineY, underlinePaint);				
		}	
    	
    	
    }
    
    
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);    	

    	Layout layout = getLayout();
    	// Only text of two or more lines is narrowed.
    	if (layout != null && layout.getLineCount() >= 2) {
			int lineCount = layout.getLineCount();
			
			float maxLineWidth = 0.0f;
			for (int i = 0; i < lineCount; i++) {
				float lineWidth = layout.getLineMax(i);
				if (lineWidth > maxLineWidth) {
					maxLineWidth = lineWidth;
				}
			}
			int maxWidth = (int) Math.ceil(maxLineWidth);
			
			maxWidth += getCompoundPaddingLeft() + getCompoundPaddingRight();
			
			// Measures again only when the result is narrower, keeping the original spec mode. For
			// example, lines of 180.2 and 150 px with 24 px of padding give ceil(180.2) + 24 =
			// 205.
			if (maxWidth < getMeasuredWidth()) {
				int specSize = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.getMode(widthMeasureSpec));
	    		super.onMeasure(specSize, heightMeasureSpec);
			}
		}
    }
    
    
    public void setUnderlineColor(int color) {
    	underlinePaint.setColor(color);
    }

}
