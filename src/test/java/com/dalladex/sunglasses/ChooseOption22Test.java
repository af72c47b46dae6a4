/*
 * Drives the start screen, ChooseOption22, under Robolectric as a user would, playing the camera
 * and gallery by answering their result intents with files that the test writes. It then checks
 * the crop overlay and its controls, the hand-off of the cropped picture to the editor, back
 * handling, the store link and its web fallback, the consent dialog and the screen's timer thread.
 * Each test opens a fresh start screen after storing a "no" consent answer, and the main looper
 * must be idled before work the screen posted has run.
 */
package com.dalladex.sunglasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.dalladex.sunglasses.Ads.AdmobConsent;
import com.dalladex.sunglasses.Ads.AdmobFullScreenAd;
import com.dalladex.sunglasses.CurveTextClasses.CurveAndTextViewActivity33;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Native graphics mode makes bitmap decoding, scaling and pixel reads real, and the size and
 * colour checks below depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseOption22Test {
    private Context app;
    private ChooseOption22 start;

    @Before
    public void openStartScreen() {
        app = RuntimeEnvironment.getApplication();
        // consent already answered "no": no ad work, as after a first start
        TestPictures.answerConsent(app, false);
        // setup takes the screen through its whole start-up to visible, so its buttons are laid
        // out and clickable.
        start = Robolectric.buildActivity(ChooseOption22.class).setup().get();
    }

    /**
     * Gives the int that getCurrentTextColor returns for a button coloured with this resource.
     */
    private int color(int res) {
        return app.getResources().getColor(res);
    }

    /** Plays the gallery: the pick returns the uri of a file the run wrote. */
    private void pickFromGallery(File file) {
        start.galleryButton.performClick();
        // Returns null when the click started nothing for a result, and the next line then fails.
        Intent pick = shadowOf(start).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // receiveResult matches the pick intent to the request code the screen used and calls its
        // onActivityResult, as if the gallery had returned the file's uri.
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Runs work the screen posted while handling the result, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File pictureFile(int width, int height) throws Exception {
        // The same file name on every call, so a later picture overwrites an earlier one.
        File file = new File(app.getCacheDir(), "picked.png");
        TestPictures.writePng(TestPictures.plain(width, height, Color.BLUE), file);
        return file;
    }

    /** Taps Camera with a camera app installed; returns the capture intent sent to it. */
    private Intent openCamera(ChooseOption22 screen) {
        ComponentName camera = new ComponentName("org.example.camera", "org.example.camera.Capture");
        // Registers an activity for ACTION_IMAGE_CAPTURE with the default category, which implicit
        // intent matching requires, so the capture intent resolves.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);

        screen.cameraButton.performClick();
        Intent sent = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri output = sent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output uri must come from the app's FileProvider authority, so the camera app writes
        // through a granted uri rather than a raw file path.
        assertEquals("com.dalladex.sunglasses.fileprovider", output.getAuthority());
        return sent;
    }

    /** The camera app writes a 200 x 100 photo to the uri it was given. */
    private void takePhoto(Intent sent) throws Exception {
        Uri output = sent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writing through the content resolver reaches the file behind that uri, as the camera app
        // would.
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            TestPictures.plain(200, 100, Color.GREEN).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private void assertPhotoInCropOverlay(ChooseOption22 screen) {
        int screenWidth = app.getResources().getDisplayMetrics().widthPixels;
        assertEquals(View.VISIBLE, screen.cropLayout.getVisibility());
        // The 200 x 100 photo fitted to the screen width keeps its 2:1 ratio, so the crop view
        // must measure the screen width by half of it.
        assertEquals(screenWidth, screen.cropImageView.getLayoutParams().width);
        assertEquals(screenWidth / 2, screen.cropImageView.getLayoutParams().height);
    }

    // one test for the camera: FileProvider keeps the first run's folder for good
    @Test
    public void cameraPhotoOpensInTheCropOverlayScaledToTheScreen() throws Exception {
        // the camera app wrote nothing
        shadowOf(start).receiveResult(openCamera(start), Activity.RESULT_OK, null);
        // An OK result with an empty output file is treated as a picture that cannot be decoded: a
        // toast, and the overlay stays hidden.
        assertEquals("Incompatible image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, start.cropLayout.getVisibility());

        // A new capture intent, so this result is matched to a capture the screen actually
        // started.
        Intent sent = openCamera(start);
        takePhoto(sent);
        // The result intent is null because a camera writing to EXTRA_OUTPUT returns no data; the
        // screen must find the photo through the uri it kept.
        shadowOf(start).receiveResult(sent, Activity.RESULT_OK, null);
        assertPhotoInCropOverlay(start);

        // the screen is recreated while the camera app is open
        ActivityController<ChooseOption22> controller = Robolectric.buildActivity(ChooseOption22.class).setup();
        // The capture starts from this instance, which is torn down next; the recreated screen
        // gets only the saved Bundle.
        sent = openCamera(controller.get());
        Bundle state = new Bundle();
        // The photo is written only after destroy, as if the camera app finished while no screen
        // existed.
        controller.pause().stop().saveInstanceState(state).destroy();
        takePhoto(sent);
        // setup(state) hands the Bundle to creation and restore, so the new screen must rebuild
        // its pending output uri from it.
        ChooseOption22 again = Robolectric.buildActivity(ChooseOption22.class).setup(state).get();
        // Called directly, with 1888 as the request code the screen must use for the camera,
        // because this instance started no capture for receiveResult to match.
        again.onActivityResult(1888, Activity.RESULT_OK, null);
        assertPhotoInCropOverlay(again);
    }

    @Test
    public void orientationTimerStopsWhileTheScreenIsAwayAndAfterItCloses() throws Exception {
        // Taken before the screen exists, so Timer threads already running from other code are
        // left out of the comparison.
        int before = timerThreads();
        ActivityController<ChooseOption22> controller = Robolectric.buildActivity(ChooseOption22.class).setup();
        // Starting the screen adds exactly one timer thread.
        assertEquals(before + 1, timerThreads());
        for (int i = 0; i < 3; i++) {
            // Only the count after destroy is checked, so timers started across these pause and
            // resume cycles must all be gone by then.
            controller.pause().resume();
        }
        controller.pause().stop().destroy();
        // A cancelled Timer's thread ends on its own schedule, so the count is polled up to 40
        // times, 25 ms apart, about one second in all.
        for (int i = 0; i < 40 && timerThreads() > before; i++) {
            Thread.sleep(25);
        }
        assertEquals(before, timerThreads());
    }

    private static int timerThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Counts by name prefix, so any live thread named "Timer-", whoever started it, is
            // included.
            if (thread.isAlive() && thread.getName().startsWith("Timer-")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void galleryPictureOpensAndWhatIsNoPictureIsRefused() throws Exception {
        // A 300 x 300 picture is accepted; back then closes the overlay so the next pick starts
        // with it hidden.
        pickFromGallery(pictureFile(300, 300));
        assertEquals(View.VISIBLE, start.cropLayout.getVisibility());
        start.onBackPressed();

        File text = new File(app.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("no picture".getBytes());
        }
        // Bytes that are no picture, returned as if the gallery picked them: decoding fails, so a
        // toast shows and the overlay stays hidden.
        pickFromGallery(text);
        assertEquals("Incompatible image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, start.cropLayout.getVisibility());
    }

    @Test
    public void aPictureThatScalesToTenPixelsOrLessIsRefused() throws Exception {
        // 3000 x 30 fits the screen width at one tenth or less of its height
        pickFromGallery(pictureFile(3000, 30));
        // The fitted height is the screen width divided by 100, so for any screen up to 1000
        // pixels wide it is at most 30 x 1000 / 3000 = 10.
        assertEquals("Incompatible image", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, start.cropLayout.getVisibility());
    }

    @Test
    public void cropModesAndRotateChangeTheCropViewAndHighlight() throws Exception {
        pickFromGallery(pictureFile(200, 100));
        // A newly opened picture starts in free-size mode, without a fixed aspect ratio.
        assertFalse(start.cropImageView.cropper.isFixAspectRatio());

        // Square fixes the aspect ratio and takes the selected colour while the free-size button
        // falls back to the default colour; free size reverses both.
        start.squareButton.performClick();
        assertTrue(start.cropImageView.cropper.isFixAspectRatio());
        assertEquals(color(R.color.selected_color), start.squareButton.getCurrentTextColor());
        assertEquals(color(R.color.defalut_color), start.freeSizeButton.getCurrentTextColor());

        start.freeSizeButton.performClick();
        assertFalse(start.cropImageView.cropper.isFixAspectRatio());
        assertEquals(color(R.color.selected_color), start.freeSizeButton.getCurrentTextColor());

        // One rotate click gives 90 degrees and highlights the rotate button only for a short
        // time.
        start.rotateButton.performClick();
        assertEquals(90, start.cropImageView.cropper.getRotatedDegrees());
        assertEquals(color(R.color.selected_color), start.rotateButton.getCurrentTextColor());
        // The highlight is undone by delayed work on the main looper, which has run within 200 ms
        // of looper time.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(color(R.color.defalut_color), start.rotateButton.getCurrentTextColor());
    }

    @Test
    public void doneSavesTheCroppedPixelsAndOpensTheEditorWithThem() throws Exception {
        pickFromGallery(pictureFile(200, 100));
        Rect whole = start.cropImageView.cropper.getWholeImageRect();
        // Example: if the whole rect is 200 x 100, the crop runs from (0, 0) to (100, 50) and the
        // saved file must be 100 x 50.
        start.cropImageView.cropper.setCropRect(new Rect(0, 0, whole.width() / 2, whole.height() / 2));

        start.doneButton.performClick();
        // Checked before idling: the button is already disabled by the click itself, ahead of the
        // delayed save and editor start.
        assertFalse(start.doneButton.isEnabled());
        // 400 ms of looper time lets the delayed save and the start of the editor run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        Intent editorIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(CurveAndTextViewActivity33.class.getName(), editorIntent.getComponent().getClassName());
        // "image_Uri" holds a folder path, not a uri; the cropped picture is the file temp_img.png
        // inside it.
        File saved = new File(editorIntent.getStringExtra("image_Uri"), "temp_img.png");
        Bitmap cropped = BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertEquals(whole.width() / 2, cropped.getWidth());
        assertEquals(whole.height() / 2, cropped.getHeight());
        // The overlay is hidden again once the editor has been started.
        assertEquals(View.INVISIBLE, start.cropLayout.getVisibility());

        // Built from the very intent the screen sent; pixel (1, 1) must be the blue the picked
        // file was filled with.
        CurveAndTextViewActivity33 editor = Robolectric.buildActivity(CurveAndTextViewActivity33.class, editorIntent).setup().get();
        assertEquals(Color.BLUE, editor.originalBitmap.getPixel(1, 1));
    }

    @Test
    public void backClosesTheCropOverlayFirstThenLeaves() throws Exception {
        pickFromGallery(pictureFile(200, 100));
        // The first back only hides the overlay and keeps the screen; the second finishes it.
        start.onBackPressed();
        assertEquals(View.INVISIBLE, start.cropLayout.getVisibility());
        assertFalse(start.isFinishing());
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }

    @Test
    public void moreAppsOpensTheStorePageAndFallsBackToTheWeb() {
        // Without activity checks, Robolectric records the store intent even though no app can
        // handle it.
        start.policeSuit(null);
        assertEquals(Uri.parse("market://details?id=com.dalladex.policephotosuit"), shadowOf(start).getNextStartedActivity().getData());

        // From here startActivity throws ActivityNotFoundException when no app matches, so the
        // store intent fails and the screen must fall back to an https page, which the browser
        // registered below can open.
        shadowOf(start.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        start.policeSuit(null);
        assertEquals("https", shadowOf(start).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void consentIsAskedOnceThenAdsLoadAgainstTheStandIn() {
        // commit writes synchronously, so the "no" answer from setup is gone before the new screen
        // checks the key.
        app.getSharedPreferences("consent", Context.MODE_PRIVATE).edit().clear().commit();
        // Reset so the field can be non-null below only if this test's screen assigned it.
        AdmobConsent.sharedPreferences_consent = null;
        Robolectric.buildActivity(ChooseOption22.class).setup();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // Yes stores true, read back after the looper has run.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdmobConsent.sharedPreferences_consent.getBoolean("consent", false));

        // Forgets the dialogs shown so far, so a null latest dialog below means the second screen
        // showed none.
        ShadowAlertDialog.reset();
        ChooseOption22 next = Robolectric.buildActivity(ChooseOption22.class).setup().get();
        // With an answer stored, no consent dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull(next.lottieAdLayout);
        // Runs work queued on the main looper before the ad fields are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // no fill: nothing is cached, no native ad is placed, and the screen still works
        assertNull(AdmobFullScreenAd.interstitialAd_admob);
        assertNull(next.nativeAd);
        // With ads enabled the gallery button must still start the pick intent.
        next.galleryButton.performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(next).getNextStartedActivityForResult().intent.getAction());
    }
}
