/*
 * Robolectric tests drive the curve-and-text editor activity through three end-to-end paths. The
 * first saves a picture with a text and a sticker on it and hands the file to the share screen.
 * The second checks that the back key closes open panels before a leave prompt, and the third runs
 * the ad overlay when consent is given. Each test stores a consent answer first and opens the
 * editor on a generated plain bitmap through TestPictures. Delayed work in the editor runs only
 * when a test idles the main Looper, so the order of clicks, idles and asserts decides what each
 * assert sees.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dalladex.sunglasses.MyApplicationClass;
import com.dalladex.sunglasses.R;
import com.dalladex.sunglasses.ShareImage2;
import com.dalladex.sunglasses.TestPictures;
import com.dalladex.sunglasses.Ads.AdmobFullScreenAd;
import com.dalladex.sunglasses.Ads.ConstantValues;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProgressDialog;

import java.io.InputStream;
import java.time.Duration;

/**
 * Native graphics mode makes Canvas drawing, PNG compression and decoding produce real pixels,
 * which count() depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorSaveExitTest {
    private Context app;

    @Before
    public void consent() {
        app = RuntimeEnvironment.getApplication();
        // A refused consent keeps ads out of the first two tests; the ad test stores its own
        // answer over this one.
        TestPictures.answerConsent(app, false);
    }

    /**
     * Counts pixels equal to color in all 32 ARGB bits, so blended edge pixels of a shape are not
     * counted; a 160 by 120 image takes 19,200 reads.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * Sends a down, a move and an up with one shared timestamp to the static root layout, so the
     * item under (x, y) is picked and dragged to (toX, toY) in a single step.
     */
    private static void drag(float x, float y, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        CurveAndTextViewActivity33.rootLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        CurveAndTextViewActivity33.rootLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, toY, 0));
        CurveAndTextViewActivity33.rootLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void saveStoresThePictureWithItsTextAndTheShareScreenSendsIt() throws Exception {
        CurveAndTextViewActivity33 editor = TestPictures.editor(app, TestPictures.plain(160, 120, Color.BLUE)).get();
        editor.findViewById(R.id.addTextBtn).performClick();
        TestPictures.addFirstSticker(editor); // selected: its border and delete handle show
        drag(160, 120, 60, 200); // off the text, its handle still on the picture

        // Saving is deferred: the progress dialog appears at once, but the share screen is not
        // started until the Looper moves on.
        editor.saveButton.performClick();
        assertEquals("Please Wait", shadowOf(ShadowProgressDialog.getLatestDialog()).getTitle());
        assertNull(shadowOf(editor).getNextStartedActivity());
        // Advancing the main Looper clock by three seconds lets the posted save and the start of
        // the share screen run before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent open = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareImage2.class.getName(), open.getComponent().getClassName());
        // The saved location travels as a string extra, so it is parsed back into a Uri and must
        // equal the editor's savedImageUri.
        Uri saved = Uri.parse(open.getStringExtra("imageToShare-uri"));
        assertEquals(editor.savedImageUri, saved);
        Bitmap png;
        try (InputStream in = app.getContentResolver().openInputStream(saved)) {
            png = BitmapFactory.decodeStream(in);
        }
        // The output keeps the loaded bitmap's own size, 160 by 120 here, rather than the size of
        // the view on screen.
        assertEquals(editor.originalBitmap.getWidth(), png.getWidth());
        assertEquals(editor.originalBitmap.getHeight(), png.getHeight());
        assertTrue(count(png, Color.WHITE) > 50);  // "Hello"
        assertEquals(0, count(png, 0xFFD32F2F));   // no delete handle of the text or the sticker

        // The share screen is built from the very intent the editor sent, so it reads the same
        // extra.
        ShareImage2 share = Robolectric.buildActivity(ShareImage2.class, open).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.shared_image)).getDrawable()).getBitmap();
        assertEquals(png.getWidth(), shown.getWidth());
        share.findViewById(R.id.share).performClick();
        // Sharing wraps an ACTION_SEND intent inside a chooser; the inner intent must carry the
        // PNG type and the same Uri as its stream.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backClosesPanelsInTurnThenAsksBeforeLeaving() throws Exception {
        // Back presses close one layer at a time: the sticker grid first, then the colour and font
        // panels, and only then the exit prompt.
        CurveAndTextViewActivity33 editor = TestPictures.openEditor(app);
        editor.stickerButton.performClick();
        editor.findViewById(R.id.font_changing).performClick();

        editor.onBackPressed();
        assertEquals(View.INVISIBLE, editor.stickersPanel.getVisibility());
        assertEquals(View.VISIBLE, editor.colorLayout.getVisibility());
        editor.onBackPressed();
        // The second press hides the colour and font panels after a delay, so 250 ms of Looper
        // time pass before their visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(View.INVISIBLE, editor.colorLayout.getVisibility());
        assertEquals(View.INVISIBLE, editor.fontsPanel.getVisibility());
        assertEquals(View.INVISIBLE, editor.exitLayout.getVisibility());

        editor.onBackPressed();
        assertEquals(View.VISIBLE, editor.exitLayout.getVisibility());
        editor.noButton.performClick();
        // Declining hides the prompt as GONE, not INVISIBLE, and the activity keeps running; a
        // later yes finishes it.
        assertEquals(View.GONE, editor.exitLayout.getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        editor.yesButton.performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void adsInitialiseThroughAdInitListenerAndTheEditorKeepsWorking() throws Exception {
        // Consent is set to true and builder2 is cleared so that its reassignment by the ad setup
        // can be seen. An empty InterstitialAd subclass is placed as the cached interstitial.
        TestPictures.answerConsent(app, true);
        MyApplicationClass.builder2 = null;
        AdmobFullScreenAd.interstitialAd_admob = new InterstitialAd() {
        };
        CurveAndTextViewActivity33 editor = TestPictures.openEditor(app);
        shadowOf(Looper.getMainLooper()).idle();
        // a cached interstitial is preceded by the overlay; the stand-in fails to show it
        assertEquals(View.VISIBLE, editor.lottieAdLayout.getVisibility());
        // The editor's banner field must be the bannerAd view from its own layout.
        assertEquals(editor.findViewById(R.id.bannerAd), editor.adView);
        assertNotNull(MyApplicationClass.builder2);

        // After 2.5 s the overlay is hidden, and both the cached interstitial and
        // nativeAppInstallAd2 are cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.INVISIBLE, editor.lottieAdLayout.getVisibility());
        assertNull(AdmobFullScreenAd.interstitialAd_admob);
        assertNull(MyApplicationClass.nativeAppInstallAd2);

        // The text tool must still work after the ad path has run.
        editor.findViewById(R.id.addTextBtn).performClick();
        assertEquals("Hello", editor.currentText.getText());

        // with nothing cached, no ad is on screen
        TestPictures.openEditor(app);
        // This second editor opens with the interstitial slot already cleared by the first, so the
        // showing flag must stay false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ConstantValues.mIntersterialAd_showing);
    }
}
