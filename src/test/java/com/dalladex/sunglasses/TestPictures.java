package com.dalladex.sunglasses;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.dalladex.sunglasses.Ads.AdmobConsent;
import com.dalladex.sunglasses.CurveTextClasses.CurveAndTextViewActivity33;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Pictures the tests make, the editor opened on one as the start screen opens it, a sticker added, and the consent answer. */
public final class TestPictures {
    private TestPictures() {
    }

    /** Stores the consent answer as the consent question does, and loads it as a start does. */
    public static void answerConsent(Context context, boolean consent) {
        context.getSharedPreferences("consent", Context.MODE_PRIVATE).edit().putBoolean("consent", consent).commit();
        AdmobConsent.sharedPreferences_consent = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static Bitmap plain(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    public static void writePng(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Writes temp_img.png into a folder and starts the editor with that folder as image_Uri. */
    public static ActivityController<CurveAndTextViewActivity33> editor(Context context, Bitmap picture) throws Exception {
        File dir = context.getDir("picture", Context.MODE_PRIVATE);
        writePng(picture, new File(dir, "temp_img.png"));
        Intent intent = new Intent(context, CurveAndTextViewActivity33.class).putExtra("image_Uri", dir.getAbsolutePath());
        return Robolectric.buildActivity(CurveAndTextViewActivity33.class, intent).setup();
    }

    public static CurveAndTextViewActivity33 openEditor(Context context) throws Exception {
        return editor(context, plain(160, 120, Color.GRAY)).get();
    }

    /** Opens the panel, and taps the first cell of the grid once Glide has shown its art. */
    public static StickerView1 addFirstSticker(CurveAndTextViewActivity33 editor) throws Exception {
        if (editor.stickersPanel.getVisibility() != View.VISIBLE) {
            editor.stickerButton.performClick();
        }
        ImageView cell = null;
        for (int i = 0; i < 50 && (cell == null || cell.getDrawable() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View item = editor.stickersRecycler.getLayoutManager().findViewByPosition(0);
            cell = item == null ? null : (ImageView) item.findViewById(R.id.item_image);
        }
        Assert.assertNotNull(cell.getDrawable());
        cell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return CurveAndTextViewActivity33.getCurrentStickerView(editor);
    }
}
