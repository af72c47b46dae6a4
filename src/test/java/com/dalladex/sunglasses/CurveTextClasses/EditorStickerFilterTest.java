/*
 * Robolectric tests cover the editor's sticker tools and photo filters: browsing the sticker grid
 * and its categories, adding a sticker from the first cell, and nudging, rotating and zooming it.
 * They also pick or delete a sticker by touch and apply filter tiles to the photo. Each test opens
 * a fresh editor on a flat 160 by 120 picture of rgb(100, 140, 60). Touches go to the static root
 * layout in its own coordinates, and drawn() and shown() turn view state into pixel values that
 * the asserts compare.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalladex.sunglasses.R;
import com.dalladex.sunglasses.StickerView1;
import com.dalladex.sunglasses.TestPictures;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorStickerFilterTest {
    private Context app;
    private CurveAndTextViewActivity33 editor;

    @Before
    public void openEditor() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestPictures.answerConsent(app, false);
        editor = TestPictures.editor(app, TestPictures.plain(160, 120, Color.rgb(100, 140, 60))).get();
    }

    /**
     * One event whose down time equals its event time, in the view's own coordinates.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Renders the view at its laid-out size into a fresh ARGB bitmap; a view with zero width or
     * height makes createBitmap throw.
     */
    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Samples one pixel of the bitmap the photo view currently shows, so after a filter it reads
     * the filtered result.
     */
    private static int shown() {
        return ((BitmapDrawable) CurveAndTextViewActivity33.bottom_image.getDrawable()).getBitmap().getPixel(160, 120);
    }

    @Test
    public void stickerPanelCategoriesAndATapAddAnEditableSticker() throws Exception {
        editor.stickerButton.performClick();
        assertEquals(View.VISIBLE, editor.stickersPanel.getVisibility());
        // The default category lists 73 stickers; choosing hair switches the folder name and
        // raises the count to 108.
        assertEquals(73, editor.framesAdapter.getItemCount());
        assertTrue(editor.textViews.isEmpty());

        editor.findViewById(R.id.hair).performClick();
        assertEquals(108, editor.framesAdapter.getItemCount());
        assertEquals("hair", editor.framesAdapter.stickersDir);

        StickerView1 sticker = TestPictures.addFirstSticker(editor);
        assertNotNull(sticker);
        assertTrue(editor.stickerViews.contains(sticker));
        assertSame(CurveAndTextViewActivity33.rootLayout, sticker.getParent());
        // Adding a sticker closes the grid and opens the sticker options.
        assertEquals(View.INVISIBLE, editor.stickersPanel.getVisibility());
        assertEquals(View.VISIBLE, editor.stickerOptionsLayout.getVisibility());
        // the art is drawn centred over the photo, and nothing beside it
        assertEquals(255, Color.alpha(drawn(sticker).getPixel(160, 120)));
        assertEquals(0, Color.alpha(drawn(sticker).getPixel(5, 5)));

        // Each arrow press shifts the current sticker by 5 px, so one left and one up give
        // translations of -5 on both axes.
        editor.leftButton.performClick();
        editor.topButton.performClick();
        assertEquals(-5f, sticker.getTranslationX(), 0f);
        assertEquals(-5f, sticker.getTranslationY(), 0f);
    }

    @Test
    public void rotateAndZoomRedrawFromTheUntouchedBitmapWithinTheirBounds() throws Exception {
        StickerView1 sticker = TestPictures.addFirstSticker(editor);
        Bitmap upright = drawn(sticker);

        // Turning back to 0 must reproduce the first drawing exactly, which holds only if each
        // angle is applied to the untouched bitmap instead of the last rotated one.
        editor.rotate_seekbar.setProgress(45);
        assertFalse(upright.sameAs(drawn(sticker)));
        editor.rotate_seekbar.setProgress(0);
        assertTrue(upright.sameAs(drawn(sticker)));

        // Progress 0 gives the lowest zoom of 20, and progress 500 gives 100, the size the sticker
        // was added at, so the drawing matches the upright one again.
        editor.zoom_seekbar.setProgress(0);
        assertEquals(20, editor.zoom);
        // at a fifth of its size the sticker leaves the point 60 px from its centre
        assertEquals(0, Color.alpha(drawn(sticker).getPixel(160 + 60, 120)));
        editor.zoom_seekbar.setProgress(500);
        assertEquals(100, editor.zoom);
        assertTrue(upright.sameAs(drawn(sticker)));
    }

    @Test
    public void touchSelectsAStickerAndItsDeleteHandleRemovesIt() throws Exception {
        StickerView1 first = TestPictures.addFirstSticker(editor);
        // The sticker added last becomes the current one.
        StickerView1 second = TestPictures.addFirstSticker(editor);
        assertSame(second, CurveAndTextViewActivity33.getCurrentStickerView(editor));

        // drag the second one 100 px to the right, off the first
        touch(CurveAndTextViewActivity33.rootLayout, MotionEvent.ACTION_DOWN, 160, 120);
        touch(CurveAndTextViewActivity33.rootLayout, MotionEvent.ACTION_MOVE, 260, 120);
        touch(CurveAndTextViewActivity33.rootLayout, MotionEvent.ACTION_UP, 260, 120);
        // After the move the second sticker spans x 185 to 335 and the first spans 85 to 235, so a
        // tap at x 100 reaches only the first.
        touch(CurveAndTextViewActivity33.rootLayout, MotionEvent.ACTION_DOWN, 100, 120);
        touch(CurveAndTextViewActivity33.rootLayout, MotionEvent.ACTION_UP, 100, 120);
        assertSame(first, CurveAndTextViewActivity33.getCurrentStickerView(editor));

        // the delete handle sits on the top-right corner of the 150 px sticker centred at (160, 120)
        touch(CurveAndTextViewActivity33.rootLayout, MotionEvent.ACTION_DOWN, 235, 45);
        // A down event on the handle is enough to delete; no up follows.
        assertNull(first.getParent());
        assertFalse(editor.stickerViews.contains(first));
        assertTrue(editor.stickerViews.contains(second));

        // the bare photo ends editing of every sticker: nothing is left to select by a tap there
        touch(CurveAndTextViewActivity33.rootLayout, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(View.INVISIBLE, editor.stickerOptionsLayout.getVisibility());
    }

    @Test
    public void filterTilesChangeThePixelsAndNoFilterBringsTheOriginalBack() {
        editor.effectsButton.performClick();
        assertEquals(View.VISIBLE, editor.effectsScroll.getVisibility());
        assertTrue(editor.textViews.isEmpty());
        int original = shown();

        View brightness = editor.findViewById(R.id.filter5);
        // The tile view itself is passed in; filter5 adds 30 to each channel here, turning (100,
        // 140, 60) into (130, 170, 90).
        editor.applyEffects(brightness);
        assertEquals(Color.rgb(130, 170, 90), shown());
        // The chosen tile's parent is recorded as selected, and the no-filter tile's parent loses
        // its highlight.
        assertSame(brightness.getParent(), editor.selectedFilterLayout);
        assertNull(((View) editor.findViewById(R.id.nofilter).getParent()).getBackground());

        editor.applyEffects(editor.findViewById(R.id.filter16));
        // tone curve (0,0) (100,159) (255,255) on every channel, from the original, not the brightened picture
        assertEquals(Color.rgb(159, 184, 95), shown());

        // Tiles filter1 to filter20 are found by resource name. Because the source is one flat
        // colour, the corner pixel can be compared with the value sampled at the centre.
        for (int i = 1; i <= 20; i++) {
            editor.applyEffects(editor.findViewById(app.getResources().getIdentifier("filter" + i, "id", app.getPackageName())));
            Bitmap filtered = ((BitmapDrawable) CurveAndTextViewActivity33.bottom_image.getDrawable()).getBitmap();
            assertTrue("filter" + i, filtered.getPixel(0, 0) != original);
        }

        // No filter must restore the exact starting pixel and clear currentFilter.
        editor.applyEffects(editor.findViewById(R.id.nofilter));
        assertEquals(original, shown());
        assertNull(editor.currentFilter);
    }
}
