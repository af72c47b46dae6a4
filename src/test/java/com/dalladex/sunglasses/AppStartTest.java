/*
 * Starts the launcher screen and the editor under Robolectric with native graphics and checks what
 * first appears: the camera and gallery buttons visible, the crop overlay hidden, and a 100 x 50
 * red picture scaled so its width equals the screen width, with the layout matching it and the
 * bottom bar on screen.
 */
package com.dalladex.sunglasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dalladex.sunglasses.CurveTextClasses.CurveAndTextViewActivity33;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherShowsItsButtonsAndTheEditorFitsThePicture() throws Exception {
        ChooseOption22 start = Robolectric.buildActivity(ChooseOption22.class).setup().get();
        assertEquals(View.VISIBLE, start.findViewById(R.id.camera).getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(R.id.gallery).getVisibility());
        assertEquals(View.INVISIBLE, start.cropLayout.getVisibility());

        Context context = RuntimeEnvironment.getApplication();
        CurveAndTextViewActivity33 editor = TestPictures.editor(context, TestPictures.plain(100, 50, Color.RED)).get();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 100 x 50 fitted into the screen less 120 dp: the width fills the screen
        assertEquals(metrics.widthPixels, editor.originalBitmap.getWidth());
        // Scaling keeps the 2:1 ratio, with integer division for the height: a 480-pixel-wide
        // screen gives 480 x 240.
        assertEquals(metrics.widthPixels / 2, editor.originalBitmap.getHeight());
        // rootLayout is static on the editor class and must be exactly as wide as the scaled
        // picture.
        assertEquals(editor.originalBitmap.getWidth(), CurveAndTextViewActivity33.rootLayout.getWidth());
        assertTrue(editor.findViewById(R.id.bottom_img).isShown());
    }
}
