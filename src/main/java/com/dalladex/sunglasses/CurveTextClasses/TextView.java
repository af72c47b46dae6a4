package com.dalladex.sunglasses.CurveTextClasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of a text sticker. Around the plain text it draws an outer shadow (behind the glyphs),
 * a stroke (an outline of the stroke width) and an inner shadow (inside the glyphs, on the side
 * away from its offset); a foreground drawable, when set, fills the glyphs instead of the colour.
 */
public class TextView extends AppCompatTextView {
    private float oRadius, oDx, oDy, iRadius, iDx, iDy;
    private int oClr, iClr, strokeColor;
    private int strokeWidth;
    private Drawable foreground;

    public TextView(Context context) {
        super(context);
    }

    public void setORadius(float radius) {
        oRadius = radius;
        invalidate();
    }

    public void setODx(float dx) {
        oDx = dx;
        invalidate();
    }

    public void setODy(float dy) {
        oDy = dy;
        invalidate();
    }

    public void setOClr(int color) {
        oClr = color;
        invalidate();
    }

    public void setIRadius(float radius) {
        iRadius = radius;
        invalidate();
    }

    public void setIDx(float dx) {
        iDx = dx;
        invalidate();
    }

    public void setIDy(float dy) {
        iDy = dy;
        invalidate();
    }

    public void setIClr(int color) {
        iClr = color;
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        invalidate();
    }

    public void setFont(Typeface typeface) {
        setTypeface(typeface);
    }

    public void setForegroundDraw(Drawable drawable) {
        foreground = drawable;
        invalidate();
    }

    /** Draws the text's layout with the paint as it is set, moved by dx, dy. */
    private void drawGlyphs(Canvas canvas, float dx, float dy) {
        Layout layout = getLayout();
        canvas.save();
        canvas.translate(getTotalPaddingLeft() + dx, getTotalPaddingTop() + dy);
        layout.draw(canvas);
        canvas.restore();
    }

    private static BlurMaskFilter blur(float radius) {
        return radius > 0 ? new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        if (getLayout() != null && (oRadius > 0 || oDx != 0 || oDy != 0)) {
            paint.setColor(oClr);
            paint.setMaskFilter(blur(oRadius));
            drawGlyphs(canvas, oDx, oDy);
            paint.setMaskFilter(null);
        }
        if (getLayout() != null && strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            drawGlyphs(canvas, 0, 0);
            paint.setStyle(Paint.Style.FILL);
        }
        if (foreground != null && getWidth() > 0 && getHeight() > 0) {
            Bitmap fill = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            foreground.setBounds(0, 0, getWidth(), getHeight());
            foreground.draw(new Canvas(fill));
            paint.setShader(new BitmapShader(fill, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        super.onDraw(canvas);
        paint.setShader(null);
        if (getLayout() != null && (iRadius > 0 || iDx != 0 || iDy != 0)) {
            // The glyphs in the inner colour, less the same glyphs moved by the offset: what stays
            // is an edge inside each glyph.
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            paint.setColor(iClr);
            drawGlyphs(canvas, 0, 0);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setMaskFilter(blur(iRadius));
            drawGlyphs(canvas, iDx, iDy);
            paint.setXfermode(null);
            paint.setMaskFilter(null);
            canvas.restoreToCount(layer);
        }
    }
}
