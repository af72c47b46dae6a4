/*
 * Keeps the sticker's position as an offset, left and top, of the bitmap inside the view rather
 * than by moving the view. The first bitmap is centred lazily, on the first draw or touch after
 * layout; from then on drags and the move calls shift the offset, and nothing keeps it inside the
 * view. A touch on the bitmap reports onEdit and onTop to the listener and starts a drag; in edit
 * mode a touch on the handle reports onDeleteClick instead.
 */
package com.dalladex.sunglasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * An image sticker. The view is added full size over the photo and draws its bitmap at its own
 * position. In edit mode it shows a border and a delete handle at the bitmap's top-right corner.
 * Touches outside the bitmap are not consumed, so the views below still get them.
 */
public class StickerView1 extends View {
    /**
     * Pixels moved by each moveLeft, moveRight, moveTop or moveBottom call.
     */
    private static final int STEP = 5;

    /**
     * bitmap is the one drawn and hit-tested, and drawing and touch handling return early while it
     * is null; colorBitmap is only stored here.
     */
    private Bitmap bitmap, colorBitmap;
    private final Bitmap deleteHandle;
    /**
     * Top-left corner of the bitmap in view pixels; it may go negative or past the view's size.
     */
    private float left, top;
    /**
     * placed turns true once place() has centred the bitmap; dragging is true from a DOWN on the
     * bitmap until any action other than DOWN or MOVE arrives.
     */
    private boolean placed, inEdit, dragging;
    /**
     * Previous touch point, so each MOVE shifts the bitmap by the change since the last event.
     */
    private float lastX, lastY;
    private OperationListener operationListener;
    private final Paint borderPaint = new Paint();

    public StickerView1(Context context) {
        super(context);
        deleteHandle = BitmapFactory.decodeResource(getResources(), R.drawable.cancel_sticker_n);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);
    }

    /** The sticker's first bitmap: it is drawn centred unless changeBitmap gave one already. */
    public void setBitmap(Bitmap bitmap) {
        // An existing bitmap is kept, yet placed is still cleared, so the current bitmap is
        // centred again on the next draw or touch.
        if (this.bitmap == null) {
            this.bitmap = bitmap;
        }
        placed = false;
        invalidate();
    }

    /** Swaps the drawn bitmap, keeping the sticker where it is. */
    public void changeBitmap(Bitmap bitmap) {
        // placed is left as it is, so the new bitmap keeps the old top-left corner; one of another
        // size grows or shrinks to the right and downwards.
        this.bitmap = bitmap;
        invalidate();
    }

    /** Keeps the untouched original. */
    public void setColorBitmap(Bitmap bitmap) {
        this.colorBitmap = bitmap;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void moveLeft() {
        left -= STEP;
        invalidate();
    }

    public void moveRight() {
        left += STEP;
        invalidate();
    }

    public void moveTop() {
        top -= STEP;
        invalidate();
    }

    public void moveBottom() {
        top += STEP;
        invalidate();
    }

    private void place() {
        // A width of 0 means the view is not laid out yet, so centring waits. Example: a 600 x 400
        // view and a 200 x 100 bitmap give left 200 and top 150.
        if (!placed && bitmap != null && getWidth() > 0) {
            left = (getWidth() - bitmap.getWidth()) / 2f;
            top = (getHeight() - bitmap.getHeight()) / 2f;
            placed = true;
        }
    }

    private RectF bitmapBounds() {
        return new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
    }

    private RectF deleteBounds() {
        // The handle's centre sits on the bitmap's top-right corner, so half of it lies outside
        // the bitmap; the box is square, using the handle's width for both sides.
        float half = deleteHandle.getWidth() / 2f;
        return new RectF(left + bitmap.getWidth() - half, top - half, left + bitmap.getWidth() + half, top + half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        place();
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, left, top, null);
        if (inEdit) {
            canvas.drawRect(bitmapBounds(), borderPaint);
            RectF handle = deleteBounds();
            canvas.drawBitmap(deleteHandle, handle.left, handle.top, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // Centres first so hit tests use the position the next draw will use, even before any draw
        // has happened.
        place();
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handle is tested before the bitmap because its outer half lies outside the
                // bitmap; the touch is consumed even with no listener, and no drag starts.
                if (inEdit && deleteBounds().contains(x, y)) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                // Returning false on DOWN means this view receives no more events of that gesture,
                // so they go to the views below.
                if (!bitmapBounds().contains(x, y)) {
                    return false;
                }
                if (operationListener != null) {
                    operationListener.onEdit(this);
                    operationListener.onTop(this);
                }
                dragging = true;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Example: DOWN at (100, 100), then MOVE to (112, 95), moves the bitmap 12
                    // pixels right and 5 up.
                    left += x - lastX;
                    top += y - lastY;
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return dragging;
            default:
                // Any other action ends the drag, and the event counts as consumed only if a drag
                // was running.
                boolean wasDragging = dragging;
                dragging = false;
                return wasDragging;
        }
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView1 stickerView);

        void onTop(StickerView1 stickerView);
    }
}
