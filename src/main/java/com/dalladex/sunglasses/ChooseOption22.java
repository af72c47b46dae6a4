/*
 * Lets the user take a photo or pick one from the gallery, scales it to fit the screen, crops it
 * in a CropImageView, saves the crop as a PNG in an app-private directory and opens
 * CurveAndTextViewActivity33 with that directory's path. onCreate sets up ads only when stored
 * consent is true and a network is connected: a delayed interstitial shown behind a placeholder
 * layout, a native ad and a banner. It then wires the picker and crop buttons. Camera and gallery
 * results come back through onActivityResult, which decodes the image, resizes it with
 * resizeImageToNewSize and reveals the crop layout. The static
 * ConstantValues.mIntersterialAd_showing flag is shared with the ad classes and is set by many of
 * the handlers here.
 */
package com.dalladex.sunglasses;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.dalladex.sunglasses.Ads.AdmobConsent;
import com.dalladex.sunglasses.Ads.AdmobFullScreenAd;
import com.dalladex.sunglasses.Ads.ConstantValues;
import com.dalladex.sunglasses.Ads.PopulateUnifiedNativeAdView;
import com.dalladex.sunglasses.CurveTextClasses.CurveAndTextViewActivity33;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChooseOption22 extends AppCompatActivity
{
    /**
     * Request code that marks camera results in onActivityResult, kept apart from the gallery code
     * 20.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Last decoded and resized image handed to the crop view; each new camera or gallery result
     * replaces it.
     */
    public Bitmap currentBitmap;
    public ImageButton cameraButton,galleryButton;
    private static final String FOLDER_NAME = "photoedit/imageview/";
    private static final int IMAGE_GALLERY_REQUEST = 20;
    public RelativeLayout cropLayout;
    public CropImageView cropImageView;
    /**
     * FileProvider URI that the camera writes into on API 20 and later. onActivityResult reads the
     * photo back from here, and it is saved and restored with the instance state so it survives
     * recreation while the camera app is open.
     */
    private Uri selectedImageUri = null;
    public Button freeSizeButton,squareButton,rotateButton,doneButton;
    public Animation heartPulseAnimation;
    /**
     * Read once at construction. Values of 19 or below choose the camera path that gets its image
     * back inside the result intent.
     */
    public final int sdkVersion = Build.VERSION.SDK_INT;
    public String targetPackageName;
    public AdView bannerAdView;
    public RelativeLayout lottieAdLayout;
    /**
     * Main-thread handler that onDestroy clears, which also drops a still-pending delayed
     * interstitial show.
     */
    public final Handler handler = new Handler();
    /**
     * Native ad currently on screen; it is destroyed when a new one replaces it and in onDestroy.
     */
    public NativeAd nativeAd;
    public AdLoader nativeAdLoader;
    /**
     * Created in onResume on API 27 and later and cancelled in onPause.
     */
    public Timer timer;


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, otherwise the framework
        // rejects it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.choose_option);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ShimmerLayout mShimmerViewContainer = (ShimmerLayout) findViewById(R.id.shimmer_text);
        mShimmerViewContainer.startShimmerAnimation();

        // A null consent preference means AdmobConsent has not been set up yet. In that case it is
        // constructed with this activity and no ads load during this creation; onRestart retries
        // the consent step.
        if(AdmobConsent.sharedPreferences_consent != null){

            // Interstitial, native and banner ads are all loaded only when consent was stored as
            // true and some network reports CONNECTED.
            if(AdmobConsent.sharedPreferences_consent.getBoolean("consent", false) && isConnectingToInternet()) {
                lottieAdLayout = (RelativeLayout) findViewById(R.id.rel_lottie_ad);
                // The flag starts out false and is set true only if an interstitial is about to be
                // shown.
                ConstantValues.mIntersterialAd_showing = false;

                // When an interstitial is already loaded, the placeholder layout is shown at once
                // and the ad itself is shown 2500 ms later.
                if (AdmobFullScreenAd.interstitialAd_admob != null) {

                    ConstantValues.mIntersterialAd_showing = true;
                    lottieAdLayout.setVisibility(View.VISIBLE);

                    // Posting on the shared handler lets onDestroy cancel this show if the screen
                    // closes before the delay ends.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ConstantValues.mIntersterialAd_showing = true;
                            lottieAdLayout.setVisibility(View.INVISIBLE);
                            AdmobFullScreenAd.interstitialAd_admob.show(ChooseOption22.this);
                        }
                    }, 2500);


                        // The callback is attached straight away, before the delayed show. This
                        // way dismissal or a show failure hides the placeholder and constructs a
                        // new AdmobFullScreenAd for this activity.
                        AdmobFullScreenAd.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                ConstantValues.mIntersterialAd_showing = false;
                                lottieAdLayout.setVisibility(View.INVISIBLE);
                                new AdmobFullScreenAd(ChooseOption22.this);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                ConstantValues.mIntersterialAd_showing = false;
                                lottieAdLayout.setVisibility(View.INVISIBLE);
                                new AdmobFullScreenAd(ChooseOption22.this);

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                ConstantValues.mIntersterialAd_showing = true;
                            }
                        });

                }
                else {
                    // No interstitial is loaded: the flag stays false and AdmobFullScreenAd is
                    // constructed with the application context instead.
                    ConstantValues.mIntersterialAd_showing = false;
                    new AdmobFullScreenAd(getApplicationContext());
                }


                // Native and banner ads load inside the same consent-and-network branch, so
                // neither appears without consent.
                AdmobNativeAddLoad();

                bannerAdView = (AdView) findViewById(R.id.bannerAd);
                AdRequest request = new AdRequest.Builder().build();
                bannerAdView.loadAd(request);
            }
        }else {
            new AdmobConsent(ChooseOption22.this);
        }

        cameraButton = (ImageButton) findViewById(R.id.camera);
        galleryButton = (ImageButton) findViewById(R.id.gallery);

        // Replaces the process VM policy with one built from an empty builder, which enables no
        // checks.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        freeSizeButton = (Button) findViewById(R.id.free_size);
        squareButton = (Button) findViewById(R.id.square);
        rotateButton = (Button) findViewById(R.id.rotate);
        doneButton = (Button) findViewById(R.id.done);


        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        float density = this.getResources().getDisplayMetrics().density;

        String manufacturer = android.os.Build.MANUFACTURER;


        // A single animation instance is started on both the camera and gallery buttons.
        heartPulseAnimation = AnimationUtils.loadAnimation(this,
                R.anim.heartpulseanimation);
        cameraButton.startAnimation(heartPulseAnimation);
        galleryButton.startAnimation(heartPulseAnimation);



        // On API 19 and below, Camera sends a plain capture intent. Otherwise
        // dispatchTakePictureIntent passes a file URI for the photo to be written to.
        cameraButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ConstantValues.mIntersterialAd_showing = true;

                if (sdkVersion <= 19)
                    Camera(v);
                else
                    dispatchTakePictureIntent();

            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ConstantValues.mIntersterialAd_showing = true;
                openGallery(v);
            }
        });

        // The crop overlay stays hidden until onActivityResult has decoded an acceptable image.
        cropLayout = (RelativeLayout) findViewById(R.id.Crop_Activity);
        cropLayout.setVisibility(View.INVISIBLE);
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);

        // Free size is highlighted by default, matching setFixedAspectRatio(false) in
        // onActivityResult.
        freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));


        // Unlocks the crop aspect ratio and moves the highlight from the square button to the
        // free-size button.
        findViewById(R.id.free_size).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ConstantValues.mIntersterialAd_showing = false;
                cropImageView.setFixedAspectRatio(false);
                squareButton.setTextColor(getResources().getColor(R.color.defalut_color));
                freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));

            }
        });

        // Locks the crop frame to the ratio set in onActivityResult, which is 5:5, so the frame is
        // square.
        findViewById(R.id.square).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ConstantValues.mIntersterialAd_showing = false;
                cropImageView.setFixedAspectRatio(true);
                squareButton.setTextColor(getResources().getColor(R.color.selected_color));
                freeSizeButton.setTextColor(getResources().getColor(R.color.defalut_color));

            }
        });

        // Highlights the rotate button for 200 ms, then rotates the image in the crop view by 90
        // degrees on each tap.
        findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ConstantValues.mIntersterialAd_showing = false;
                rotateButton.setTextColor(getResources().getColor(R.color.selected_color));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateButton.setTextColor(getResources().getColor(R.color.defalut_color));
                    }
                },200);
                cropImageView.rotateImage(90);
                System.out.println("###################"+currentBitmap.getWidth()+" ### "+"&&&&&&&&& "+ currentBitmap.getHeight());
            }
        });

        // The done button is disabled to block repeated taps until onResume re-enables it. The 400
        // ms delay lets the highlight colour show before the crop and save run.
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ConstantValues.mIntersterialAd_showing = false;
                doneButton.setEnabled(false);
                doneButton.setTextColor(getResources().getColor(R.color.selected_color));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap croppedBitmap = cropImageView.getCroppedImage();
                        // saveToInternalStorage returns the directory's path, not the file's, so
                        // the extra carries that directory. The file inside it is named
                        // temp_img.png.
                        String imgPath = saveToInternalStorage(croppedBitmap);
                        Intent newIntent = new Intent(ChooseOption22.this, CurveAndTextViewActivity33.class);
                        newIntent.putExtra("image_Uri", imgPath.toString());
                        startActivity(newIntent);
                        // The overlay is hidden after the next activity starts, so returning to
                        // this screen shows the chooser again.
                        cropLayout.setVisibility(View.INVISIBLE);
                        doneButton.setTextColor(getResources().getColor(R.color.defalut_color));
                    }
                },400);
            }
        });
    }

    /**
     * Builds an AdLoader with the native ad unit id from resources and requests one native ad. On
     * success it inflates ad_unified_layout, fills it through PopulateUnifiedNativeAdView and
     * replaces whatever fl_adplaceholder held. Load failures are ignored and leave the placeholder
     * as it was.
     */
    public void AdmobNativeAddLoad()
    {

        AdLoader.Builder builder = new AdLoader.Builder(ChooseOption22.this, getResources().getString(R.string.native_main));

        nativeAdLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd native_Ad) {
                // While the loader reports it is still loading, further ads from the same request
                // are pending, so only a result that arrives after loading ends is displayed.
                if (nativeAdLoader.isLoading()) {
                } else {
                    // The previous native ad is destroyed before its reference is overwritten, so
                    // its resources are released.
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    nativeAd = native_Ad;

                    FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_layout, null);

                    if (nativeAd != null) {
                        new PopulateUnifiedNativeAdView(native_Ad, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                }
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

        nativeAdLoader.loadAd(new AdRequest.Builder().build());

    }


    /**
     * The intent carries no EXTRA_OUTPUT, so the camera app returns the image in the result
     * intent, either as a data URI or as a "data" bitmap extra. The API 19 branch of
     * onActivityResult reads both forms.
     */
    public void Camera(View view)
    {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    /**
     * Runs only if some app can handle image capture. If creating the temp file throws, photoFile
     * stays null and nothing is launched, without any message to the user.
     */
    private void dispatchTakePictureIntent()
    {
        ConstantValues.mIntersterialAd_showing = true;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null)
        {
            //Create a file to store the image
            File photoFile = null;
            try {
                photoFile = createImageFile();
                System.out.println("#### photoFile "+photoFile);
            } catch (IOException ex) {
            }
            if (photoFile != null)
            {
                // The authority string has to match a FileProvider declared for the app, or
                // getUriForFile throws. The URI is kept in the field because onActivityResult
                // reads the photo from it.
                selectedImageUri = FileProvider.getUriForFile(ChooseOption22.this,
                        "com.dalladex.sunglasses.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }
        }
    }

    /**
     * Builds a name prefix from "JPEG_" plus a yyyyMMdd_HHmmss timestamp. createTempFile then adds
     * generated characters and ".jpg", so two photos taken in the same second still get distinct
     * files in the app-specific external pictures directory.
     */
    private File createImageFile() throws IOException
    {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return  image;
    }


    /**
     * Handles three cases: camera on API 19 and below, camera on API 20 and later, and the
     * gallery. Each one decodes a bitmap, fits it inside the screen width and the screen height
     * minus 50 dp, and shows it in the crop view only if both sides exceed 10 px.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK)
        {
            if(sdkVersion <= 19)
            {
                try
                {
                    // A non-null data URI is decoded from a stream. Otherwise the small bitmap in
                    // the "data" extra is used.
                    Uri uri = data.getData();
                    InputStream imageStream = null;
                    if (uri != null)
                    {
                        try
                        {
                            imageStream = getContentResolver().openInputStream(uri);
                        } catch (FileNotFoundException e)
                        {
                            e.printStackTrace();
                        }
                        currentBitmap = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                    }else
                    {
                        currentBitmap = (Bitmap) data.getExtras().get("data");
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        currentBitmap.compress(Bitmap.CompressFormat.JPEG,100, bytes);
                    }
                    DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
                    int widthPixels = displayMetrics.widthPixels;
                    int heightPixels = displayMetrics.heightPixels;
                    // Converts 50 dp to pixels, truncated. With density 3 this gives 150, so on a
                    // 1080x2340 screen the target box is 1080x2190.
                    int density = (int)(this.getResources().getDisplayMetrics().density * 50);
                    currentBitmap = resizeImageToNewSize(currentBitmap, widthPixels, heightPixels - density);

                    // On the camera paths, a result of 10 px or less on a side is dropped without
                    // a message; only the gallery path shows a toast for it.
                    if(currentBitmap != null && currentBitmap.getWidth() > 10 && currentBitmap.getHeight() > 10)
                    {
                        cropLayout.setVisibility(View.VISIBLE);
                        cropImageView.getLayoutParams().width = currentBitmap.getWidth();
                        cropImageView.getLayoutParams().height = currentBitmap.getHeight();
                        System.out.println("###################" + currentBitmap.getWidth() + " ### "
                                + currentBitmap.getHeight());
                        cropImageView.setImageBitmap(currentBitmap);
                        // A 5:5 ratio makes the fixed mode square. The ratio is then unlocked so
                        // cropping starts in free-size mode, and the buttons are recoloured to
                        // match.
                        cropImageView.setAspectRatio(5, 5);
                        cropImageView.setFixedAspectRatio(false);
                        squareButton.setTextColor(getResources().getColor(R.color.defalut_color));
                        freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
                    }
                }catch (Exception e)
                {
                    Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
                    System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! !! ee" + e.getMessage());
                }
            }else if (sdkVersion >= 20)
            {
                if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK)
                {
                    InputStream imageStream = null;
                    try {
                        // Reads the photo from the URI the camera was told to write to, restored
                        // from instance state if the activity was recreated.
                        imageStream = getContentResolver().openInputStream(selectedImageUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    currentBitmap = BitmapFactory.decodeStream(imageStream);
                    if (imageStream != null) {
                        try {
                            imageStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // A photo that could not be opened or decoded is refused as on the gallery path.
                    if (currentBitmap == null) {
                        Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
                    int widthPixels = displayMetrics.widthPixels;
                    int heightPixels = displayMetrics.heightPixels;
                    int density = (int)(this.getResources().getDisplayMetrics().density * 50);
                    currentBitmap = resizeImageToNewSize(currentBitmap, widthPixels, heightPixels - density);

                    if(currentBitmap != null && currentBitmap.getWidth() > 10 && currentBitmap.getHeight() > 10)
                    {
                        cropLayout.setVisibility(View.VISIBLE);
                        cropImageView.getLayoutParams().width = currentBitmap.getWidth();
                        cropImageView.getLayoutParams().height = currentBitmap.getHeight();
                        System.out.println("###################" + currentBitmap.getWidth() + " ### "
                                + currentBitmap.getHeight());
                        cropImageView.setImageBitmap(currentBitmap);
                        cropImageView.setAspectRatio(5, 5);
                        cropImageView.setFixedAspectRatio(false);
                        squareButton.setTextColor(getResources().getColor(R.color.defalut_color));
                        freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
                    }
                }
            }
        }
        // Gallery result: a null data URI is ignored without a message, and any exception while
        // decoding or resizing shows the toast.
        if (requestCode == IMAGE_GALLERY_REQUEST&& resultCode == Activity.RESULT_OK){
            Uri extras = data.getData();
            if (extras == null) {

            } else {
                try {
                    Uri imageUri = data.getData();
                    InputStream imageStream = null;
                    try {
                        imageStream = getContentResolver().openInputStream(imageUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    currentBitmap = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();

                    DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
                    int widthPixels = displayMetrics.widthPixels;
                    int heightPixels = displayMetrics.heightPixels;
                    int density = (int)(this.getResources().getDisplayMetrics().density * 50);
                    currentBitmap = resizeImageToNewSize(currentBitmap, widthPixels, heightPixels - density);

                    // Unlike the camera paths, a null or tiny result here shows the toast.
                    if(currentBitmap == null || currentBitmap.getWidth() <= 10 || currentBitmap.getHeight() <= 10)
                    {
                        Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
                    }else
                    {
                        cropLayout.setVisibility(View.VISIBLE);
                        cropImageView.getLayoutParams().width = currentBitmap.getWidth();
                        cropImageView.getLayoutParams().height = currentBitmap.getHeight();
                        System.out.println("###################" + currentBitmap.getWidth() + " ### "
                                + currentBitmap.getHeight());
                        cropImageView.setImageBitmap(currentBitmap);
                        cropImageView.setAspectRatio(5, 5);
                        cropImageView.setFixedAspectRatio(false);
                        squareButton.setTextColor(getResources().getColor(R.color.defalut_color));
                        freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
                    }
                } catch (Exception e)
                {
                    Toast.makeText(this, "Incompatible image", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Requests finalization and garbage collection. These are only hints to the runtime.
     */
    public void freeMemory()
    {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * The first back press closes the crop overlay and the next one leaves the activity.
     */
    @Override
    public void onBackPressed()
    {
        ConstantValues.mIntersterialAd_showing = false;
        if(cropLayout.getVisibility() == View.VISIBLE)
            cropLayout.setVisibility(View.INVISIBLE);
        else
            super.onBackPressed();
    }

    /**
     * Removes pending handler callbacks, destroys the native ad and deletes the cache directory,
     * then requests garbage collection.
     */
    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // The pending interstitial and the native ad go with the screen.
        handler.removeCallbacksAndMessages(null);
        if (nativeAd != null)
            nativeAd.destroy();
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        deleteCache(this);
        freeMemory();
    }

    /**
     * Any exception from deleting the cache is swallowed.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onRestart()
    {
        super.onRestart();

        // Ads themselves load only in onCreate; here only the consent step is retried, when a
        // network is connected and the consent preferences are still null.
        if(isConnectingToInternet() && AdmobConsent.sharedPreferences_consent == null){
            new AdmobConsent(ChooseOption22.this);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Stores the camera output URI under "picUri" so the camera result can still be read after
        // recreation.
        outState.putParcelable("picUri", selectedImageUri);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Puts back the URI stored under "picUri" before onActivityResult runs for the camera.
        selectedImageUri = savedInstanceState.getParcelable("picUri");
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Re-enables the done button that the done click disabled.
        doneButton.setEnabled(true);
        // From API 27 on, a Timer requests portrait orientation immediately and then every 300 ms,
        // from a background timer thread, until onPause cancels it.
        if (Build.VERSION.SDK_INT >= 27) {
            timer = new Timer();
            TimerTask task = new TimerTask() {
                public void run() {
                    // setRequestedOrientation is called from the timer's background thread, not
                    // the main thread.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            };
            // No initial delay, then repeats every 300 ms.
            timer.schedule(task, 0, 300);
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // A cancelled Timer cannot be rescheduled, so onResume creates a new one each time.
        if (timer != null)
            timer.cancel();
    }

    /**
     * Opens an image picker over the external media images collection. The chosen URI returns
     * under request code 20.
     */
    public void openGallery(View view) {
        ConstantValues.mIntersterialAd_showing = true;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, IMAGE_GALLERY_REQUEST);
    }

    /**
     * Deletes depth first and returns true only if everything was removed. For a folder holding
     * a.txt and sub/b.txt it deletes a.txt, then b.txt, then sub, then the folder itself. The
     * first failure stops the walk and returns false, leaving the rest in place. A null or missing
     * path returns false.
     */
    public static boolean deleteDir(File dir)
    {
        if (dir != null && dir.isDirectory())
        {
            // Directories are emptied before their own delete call, because File.delete fails on a
            // non-empty directory.
            String[] children = dir.list();
            //noinspection ForLoopReplaceableByForEach
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success)
                    return false;
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile())
        {
            return dir.delete();
        } else
        {
            return false;
        }
    }

    /**
     * Static entry point that starts the FileProvider camera flow on the given instance.
     */
    public static void launchCameraFromOption(ChooseOption22 start) {
        start.dispatchTakePictureIntent();
    }

    /**
     * getDir returns an app-private directory with the given name, created if needed. Each save
     * overwrites temp_img.png there with a PNG; the quality value of 100 has no effect because PNG
     * is lossless. The directory path, not the file path, is returned even when writing fails.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("HappyDiwaliFrames", Context.MODE_PRIVATE);
        File mypath = new File(directory, "temp_img.png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }


    /**
     * Static wrapper around saveToInternalStorage for the given instance.
     */
    public static String saveBitmapPath(ChooseOption22 start, Bitmap bitmap) {
        return    start.saveToInternalStorage(bitmap);
    }

    /**
     * Looks at the top activity of the first running task and returns true only when it belongs to
     * another package. An empty list or any exception returns false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception ee){}
        return false;
    }

    /**
     * Sets the target package and opens its store listing through the market: scheme. If no app
     * handles that scheme, it falls back to the web listing URL. Nothing opens when
     * isApplicationSentToBackground reports true.
     */
    public void policeSuit(View v)
    {
        ConstantValues.mIntersterialAd_showing = false;
        targetPackageName = "com.dalladex.policephotosuit";
        if (!isApplicationSentToBackground(ChooseOption22.this)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + targetPackageName));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + targetPackageName));
                startActivity(intent);
            }
        }
    }



    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when the manager or
     * the network array is null.
     */
    public Boolean isConnectingToInternet()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(ChooseOption22.this.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfos = cm.getAllNetworkInfo();
            if (netInfos != null) {
                for (int i = 0; i < netInfos.length; i++) {
                    if (netInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Scales the bitmap to fit inside the given box while keeping its shape, by applying the
     * smaller of the two ratios. A 4000x3000 image in a 1080x2190 box gets ratios 0.27 and 0.73,
     * uses 0.27 and becomes 1080x810. Smaller images are scaled up the same way. Sizes are
     * truncated to int, and an exact match keeps its size.
     */
    public Bitmap resizeImageToNewSize(Bitmap unscaledBitmap, int setWidth, int setHeight) {

        int widthToScale = unscaledBitmap.getWidth();
        int heightToScale = unscaledBitmap.getHeight();
        float requiredWidth = setWidth;
        float requiredHeight = setHeight;
        float resizeRatio;

        if (heightToScale != setHeight || widthToScale != setWidth) {
            float setWidthResizeRatio = (float) requiredWidth / (float) widthToScale;
            float setHeightResizeRatio = (float) requiredHeight / (float) heightToScale;
            resizeRatio = (setWidthResizeRatio < setHeightResizeRatio) ? setWidthResizeRatio : setHeightResizeRatio;
            requiredHeight = heightToScale * resizeRatio;
            requiredWidth = widthToScale * resizeRatio;
        }
        return Bitmap.createScaledBitmap(unscaledBitmap, (int) requiredWidth, (int) requiredHeight, true);
    }

}
