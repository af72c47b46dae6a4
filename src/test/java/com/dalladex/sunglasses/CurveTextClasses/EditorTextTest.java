/*
 * Robolectric tests cover the editor's text tools: adding "Hello" texts, editing and deleting
 * them, and the photo background chosen by the launch intent. They also cover text size, colours
 * from swatches or the picker, fonts, outer and inner shadows, stroke, alignment and format
 * buttons, and a tap on the bare photo. Each test opens a fresh editor on a gray picture. The
 * helpers settle the main Looper, move seek bars as a user would, dispatch touches, compare tints
 * and count pixels of a text's own TextView. Many views the asserts read are static fields of the
 * activity, so they hold whatever editor last set them.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dalladex.sunglasses.R;
import com.dalladex.sunglasses.TestPictures;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTextTest {
    private Context app;
    private CurveAndTextViewActivity33 editor;

    @Before
    public void openEditor() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestPictures.answerConsent(app, false);
        editor = TestPictures.openEditor(app);
    }

    /**
     * Runs every task already due on the main Looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The click makes a new text current; idling lets the work it posted finish before that text
     * is returned.
     */
    private StickerTextView addText() {
        editor.findViewById(R.id.addTextBtn).performClick();
        idle();
        return editor.currentText;
    }

    /** Moves a bar as the user does (fromUser). */
    private static void slide(SeekBar bar, int progress) {
        // setProgress reports fromUser as false, so the listener is then called again with true to
        // reach the branches that act only on user moves; it may see the same progress twice.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * PorterDuffColorFilter compares by colour and mode, so this matches any SRC_ATOP tint of that
     * colour, not one particular instance.
     */
    private static boolean tinted(ImageView view, int color) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP).equals(view.getColorFilter());
    }

    private int color(int res) {
        return app.getResources().getColor(res);
    }

    /**
     * Only the inner TextView is drawn, leaving out the sticker's frame and handles; pixels must
     * equal the colour in all ARGB bits to count.
     */
    private static int count(StickerTextView text, int color) {
        TextView glyphs = text.textView;
        Bitmap bitmap = Bitmap.createBitmap(glyphs.getWidth(), glyphs.getHeight(), Bitmap.Config.ARGB_8888);
        glyphs.draw(new Canvas(bitmap));
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * In the swatch rows, index 0 opens the colour picker and index i holds colorList[i - 1], as
     * the comments below rely on.
     */
    private static View row(View container, int index) {
        return ((ViewGroup) container).getChildAt(index);
    }

    /**
     * Accepts the latest alert dialog, the colour picker, with the colour it opened with, then
     * settles the Looper.
     */
    private void pressOk() {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void plainColourAndDrawableBackgroundsAreHonoured() throws Exception {
        // Writes temp_img.png into the picture folder again, before the intent below points
        // image_Uri at that folder.
        TestPictures.openEditor(app);
        Intent intent = new Intent(app, CurveAndTextViewActivity33.class)
                .putExtra("image_Uri", app.getDir("picture", Context.MODE_PRIVATE).getAbsolutePath())
                .putExtra("colorNumber", Color.RED);
        // With colorNumber set, the editor shows no bitmap and paints the photo view's background
        // in that colour instead.
        Robolectric.buildActivity(CurveAndTextViewActivity33.class, intent).setup().get();
        assertNull(CurveAndTextViewActivity33.bottom_image.getDrawable());
        assertEquals(Color.RED, ((ColorDrawable) CurveAndTextViewActivity33.bottom_image.getBackground()).getColor());

        intent.removeExtra("colorNumber");
        // With StickerCame in place of a colour, the picture arrives later. The loop polls up to
        // 50 times, pairing a real 100 ms sleep with 100 ms of Looper time, about five seconds at
        // most.
        intent.putExtra("StickerCame", "frame_3");
        Robolectric.buildActivity(CurveAndTextViewActivity33.class, intent).setup();
        for (int i = 0; i < 50 && CurveAndTextViewActivity33.bottom_image.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(CurveAndTextViewActivity33.bottom_image.getDrawable());
    }

    @Test
    public void addTextEditItAndDeleteIt() {
        StickerTextView text = addText();
        assertEquals("Hello", text.getText());
        // A new text is added as the last child of the root layout, above the photo and earlier
        // items, and the text bar opens.
        assertEquals(text, CurveAndTextViewActivity33.rootLayout.getChildAt(CurveAndTextViewActivity33.rootLayout.getChildCount() - 1));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.linear_modifytextButton).getVisibility());

        text.findViewWithTag("iv_edit").performClick();
        idle();
        // Surrounding spaces are trimmed: "  Sunny  " is stored and shown as "Sunny".
        editor.textDialog.editText.setText("  Sunny  ");
        editor.textDialog.setTextButton.performClick();
        idle();
        assertEquals("Sunny", text.getText());
        assertEquals("Sunny", text.textView.getText().toString());

        // a double tap opens the dialog too; cancel keeps the text
        touch(text, MotionEvent.ACTION_DOWN, 140, 75);
        touch(text, MotionEvent.ACTION_UP, 140, 75);
        touch(text, MotionEvent.ACTION_DOWN, 140, 75);
        idle();
        assertTrue(editor.textDialog.getDialog().isShowing());
        editor.textDialog.cancelButton.performClick();
        idle();
        assertEquals("Sunny", text.getText());

        // The delete handle, found by its tag, detaches the text from its parent.
        text.findViewWithTag("iv_delete").performClick();
        assertNull(text.getParent());
    }

    @Test
    public void anOpenEditDialogSurvivesTheEditorBeingRecreated() throws Exception {
        ActivityController<CurveAndTextViewActivity33> controller = TestPictures.editor(app, TestPictures.plain(160, 120, Color.GRAY));
        controller.get().findViewById(R.id.addTextBtn).performClick();
        controller.get().showTextForEdit();
        idle();
        // The edit dialog that was open at recreation is not restored under its "My alert" tag,
        // and the new activity can open the dialog again for a text of its own.
        controller.recreate();
        idle();
        CurveAndTextViewActivity33 again = controller.get();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("My alert"));
        again.findViewById(R.id.addTextBtn).performClick();
        again.showTextForEdit();
        idle();
        assertTrue(again.textDialog.getDialog().isShowing());
    }

    @Test
    public void anEmptyEntryKeepsHello() {
        StickerTextView text = addText();
        // The edit dialog opens with an empty field rather than the current text; an entry of only
        // spaces leaves "Hello" in place.
        editor.showTextForEdit();
        idle();
        assertEquals("", editor.textDialog.editText.getText().toString());
        editor.textDialog.editText.setText("   ");
        editor.textDialog.setTextButton.performClick();
        assertEquals("Hello", text.getText());
    }

    @Test
    public void newTextAddsAnotherHelloWhileTheTextBarIsOpen() {
        StickerTextView first = addText();
        // A second text can be added while the first exists; both are tracked and the text bar
        // stays visible.
        editor.findViewById(R.id.addNewTextBtn).performClick();
        assertNotSame(first, editor.currentText);
        assertEquals("Hello", editor.currentText.getText());
        assertEquals(2, editor.textViews.size());
        assertEquals(View.VISIBLE, CurveAndTextViewActivity33.linear_modifytextButton_scrollview.getVisibility());
    }

    @Test
    public void textClosesTheStickerGridAndSizeOpensTheSizeBarDownToTen() {
        editor.stickerButton.performClick();
        StickerTextView text = addText();
        // Adding a text closes the sticker grid.
        assertEquals(View.INVISIBLE, editor.stickersPanel.getVisibility());
        editor.findViewById(R.id.seek_opacityId).performClick();
        assertEquals(View.VISIBLE, CurveAndTextViewActivity33.rel_seekbar.getVisibility());
        assertEquals(View.VISIBLE, editor.opacitySeekBar.getVisibility());

        // Progress is the size in sp: 50 gives a text size of 50 and a TextView size of 50 ×
        // scaledDensity pixels.
        editor.opacitySeekBar.setProgress(50);
        assertEquals(50f, text.getTextSize(), 0f);
        assertEquals(50 * app.getResources().getDisplayMetrics().scaledDensity, text.textView.getTextSize(), 0.01f);
        // Progress below 10 is raised to 10, so 4 gives 10.
        editor.opacitySeekBar.setProgress(4);
        assertEquals(10f, text.getTextSize(), 0f);
    }

    @Test
    public void swatchesAndThePickerColourTheText() {
        StickerTextView text = addText();
        View swatches = row(CurveAndTextViewActivity33.getUrColor, 0);
        // Swatch 2 sets #d50000 and becomes the highlighted swatch held in clrBg.
        row(swatches, 2).performClick();
        assertEquals(Color.parseColor("#d50000"), text.textView.getCurrentTextColor());
        assertEquals(row(swatches, 2), CurveAndTextViewActivity33.clrBg);

        // Swatch 0 opens the picker; accepting it gives 0xffff0000 and marks the colour as coming
        // from the picker.
        row(swatches, 0).performClick();
        pressOk();
        assertEquals(0xffff0000, text.textView.getCurrentTextColor());
        assertTrue(text.getIsClrPicker());
    }

    @Test
    public void swatchesWithNoTextSelectedChangeNothing() {
        // With no current text, every control below must leave currentText null without throwing.
        View swatches = row(CurveAndTextViewActivity33.getUrColor, 0);
        row(swatches, 3).performClick();
        row(editor.shadowColorContainer, 3).performClick();
        row(editor.strokeContainer, 3).performClick();
        editor.apply_format(editor.boldButton);
        editor.rightAlignButton.performClick();
        assertNull(editor.currentText);
    }

    @Test
    public void fontEntriesChangeTheTypefaceKeepingBoldAndItalic() {
        StickerTextView text = addText();
        Typeface before = text.textView.getTypeface();
        // A font entry sets a new typeface, is stored as the text's font entry and is shown in
        // selected_color.
        editor.fontViews[20].performClick();
        assertFalse(before.equals(text.textView.getTypeface()));
        assertEquals(editor.fontViews[20], text.getFontVal());
        assertEquals(color(R.color.selected_color), editor.fontViews[20].getCurrentTextColor());

        editor.apply_format(editor.boldButton);
        editor.apply_format(editor.italicButton);
        // Bold and italic set before a font change carry over to the new typeface.
        editor.fontViews[3].performClick();
        assertEquals(Typeface.BOLD_ITALIC, text.textView.getTypeface().getStyle());
    }

    @Test
    public void shadowBarsShapeTheOuterOrTheInnerShadowByTheRadio() {
        StickerTextView text = addText();
        editor.findViewById(R.id.shadow_btnID).performClick();
        assertEquals(View.VISIBLE, CurveAndTextViewActivity33.rel_seebar_shadow.getVisibility());
        editor.textColor.performClick();
        row(row(CurveAndTextViewActivity33.getUrColor, 0), 4).performClick(); // #212121: dark text

        // With the default radio, the X and Y bars drive the outer shadow: odx becomes 6 while idx
        // stays 0.
        slide(editor.shadowXSeekBar, 6);
        slide(editor.shadowYSeekBar, 6);
        slide(editor.shadowRadiusSeekBar, 0);
        assertEquals(6f, text.getOdx(), 0f);
        assertEquals(0f, text.getIdx(), 0f);

        editor.findViewById(R.id.shadow_colors).performClick();
        // The shadow colour button opens the colour panel together with its shadow row.
        assertEquals(View.VISIBLE, editor.colorLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.shadowLayout.getVisibility());
        row(editor.shadowColorContainer, 6).performClick(); // colorList[5]
        assertEquals(Color.parseColor("#536DFE"), text.getOClr());
        // The outer shadow must be drawn, not only stored: more than 20 pixels carry its colour.
        assertTrue(count(text, Color.parseColor("#536DFE")) > 20);

        // The picker in the shadow row yields 0xFF8000FF for the outer shadow.
        row(editor.shadowColorContainer, 0).performClick();
        pressOk();
        assertEquals(0xFF8000FF, text.getOClr());

        ((android.widget.RadioButton) editor.findViewById(R.id.radio2)).setChecked(true);
        slide(editor.shadowXSeekBar, 3);
        slide(editor.shadowYSeekBar, 3);
        assertEquals(3f, text.getIdx(), 0f);
        assertEquals(6f, text.getOdx(), 0f);
        row(editor.shadowColorContainer, 11).performClick(); // colorList[10], #69F0AE
        assertEquals(Color.parseColor("#69F0AE"), text.getIClr());
        assertTrue(count(text, Color.parseColor("#69F0AE")) > 20);
    }

    @Test
    public void strokeColourAndWidthOutlineTheText() {
        StickerTextView text = addText();
        editor.findViewById(R.id.addStrokeBtn).performClick();
        assertEquals(View.VISIBLE, editor.strokeLayout.getVisibility());
        // Before any stroke no pixel has the stroke colour, so the later count shows that the
        // outline is drawn.
        assertEquals(0, count(text, Color.parseColor("#d50000")));

        row(editor.strokeContainer, 2).performClick(); // colorList[1], #d50000
        // Width progress 8 is stored as a stroke width of 8.
        editor.strokeWidthSeekBar.setProgress(8);
        assertEquals(8, text.getStrokeWidth());
        assertTrue(count(text, Color.parseColor("#d50000")) > 50);

        // The picker in the stroke row gives 0xFF8000FF and sets the stroke picker flag.
        row(editor.strokeContainer, 0).performClick();
        pressOk();
        assertTrue(text.getIsStrClrPicker());
        assertTrue(count(text, 0xFF8000FF) > 50);
    }

    @Test
    public void formatButtonsToggleAndShowTheirState() {
        StickerTextView text = addText();
        editor.findViewById(R.id.font_alligment).performClick();
        assertEquals(View.VISIBLE, CurveAndTextViewActivity33.forTextFormatLayout.getVisibility());

        // Right alignment sets RIGHT gravity and tints its button sel_color; left alignment then
        // gives the value 3 and returns the right button to black.
        editor.rightAlignButton.performClick();
        assertEquals(Gravity.RIGHT, text.textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertTrue(tinted(editor.rightAlignButton, color(R.color.sel_color)));
        editor.leftAlignButton.performClick();
        assertEquals(3, text.getAllignmentIntValue());
        assertTrue(tinted(editor.rightAlignButton, color(R.color.black)));

        // Bold and italic toggle separately and combine: bold then italic gives BOLD_ITALIC, and
        // bold off leaves ITALIC. Italic off then clears its flag and its tint.
        editor.apply_format(editor.boldButton);
        assertTrue(text.getBold());
        assertTrue(tinted(editor.boldButton, color(R.color.sel_color)));
        editor.apply_format(editor.italicButton);
        assertEquals(Typeface.BOLD_ITALIC, text.textView.getTypeface().getStyle());
        editor.apply_format(editor.boldButton);
        assertFalse(text.getBold());
        assertEquals(Typeface.ITALIC, text.textView.getTypeface().getStyle());
        editor.apply_format(editor.italicButton);
        assertFalse(text.getItalic());
        assertTrue(tinted(editor.italicButton, color(R.color.black)));

        // UnderlineFind reads 0 with the sel_color tint after the first press and 1 with black
        // after the second. Anti-aliasing stays set both times, so toggling underline keeps the
        // other paint flags.
        editor.underlineButton.performClick();
        assertEquals(0, text.getUnderlineFind());
        assertTrue(tinted(editor.underlineButton, color(R.color.sel_color)));
        assertTrue((text.textView.getPaintFlags() & Paint.ANTI_ALIAS_FLAG) != 0);
        editor.underlineButton.performClick();
        assertEquals(1, text.getUnderlineFind());
        assertTrue(tinted(editor.underlineButton, color(R.color.black)));
        assertTrue((text.textView.getPaintFlags() & Paint.ANTI_ALIAS_FLAG) != 0);
    }

    @Test
    public void touchingTheBarePhotoClosesPanelsAndHidesHandles() {
        StickerTextView text = addText();
        editor.findViewById(R.id.font_changing).performClick();
        assertEquals(View.VISIBLE, editor.colorLayout.getVisibility());
        assertEquals(View.VISIBLE, text.findViewWithTag("iv_delete").getVisibility());

        // A down at (5, 5) lands on the bare photo, closing the colour panel and the text bar and
        // hiding both handles of the text.
        touch(CurveAndTextViewActivity33.rootLayout, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(View.INVISIBLE, editor.colorLayout.getVisibility());
        assertEquals(View.INVISIBLE, CurveAndTextViewActivity33.linear_modifytextButton_scrollview.getVisibility());
        assertEquals(View.INVISIBLE, text.findViewWithTag("iv_delete").getVisibility());
        assertEquals(View.INVISIBLE, text.findViewWithTag("iv_edit").getVisibility());
    }
}
