/*
 * Runs a photo editor screen. It reads temp_img.png from the directory named in the image_Uri
 * extra, fits it to the screen above a 120dp strip and shows it in bottom_image inside rootLayout;
 * texts (StickerTextView) and stickers (StickerView1) are then added as further children of that
 * layout. currentText and mCurrentView mark the text and the sticker being edited: the format,
 * colour, shadow, stroke, font and size controls write to currentText, while the arrow, rotate and
 * zoom controls act on mCurrentView, redrawing it from stickerBitmap. Filters from the effects
 * strip run on baseBitmap, an unfiltered copy of the photo, so one filter replaces the last
 * instead of stacking. Saving draws rootLayout into a bitmap, writes it as a PNG through the media
 * store or to external storage, and opens ShareImage2 with the resulting URI. onCreate must finish
 * first, because every handler reads fields it sets, and several handlers are separate classes
 * that receive this activity.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.ColorResHelper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.ui.CircleButton;

import com.dalladex.sunglasses.Ads.AdmobConsent;
import com.dalladex.sunglasses.Ads.AdmobNativeAdClass;
import com.dalladex.sunglasses.Ads.ConstantValues;
import com.dalladex.sunglasses.Ads.PopulateUnifiedNativeAdView;
import com.dalladex.sunglasses.MyApplicationClass;
import com.dalladex.sunglasses.R;
import com.dalladex.sunglasses.ShareImage2;
import com.dalladex.sunglasses.SlideApplication;
import com.dalladex.sunglasses.StickerView1;
import com.bumptech.glide.Glide;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * Several views and flags are static, so they outlive this instance and other classes can reach
 * them; af and My_Application.editor also hold this activity once onCreate has run.
 */
public class CurveAndTextViewActivity33 extends AppCompatActivity {

    /**
     * Request code passed with the gallery pick intent in backgroundsClicked; a result for that
     * request comes back under this value.
     */
    private static int IMG_RESULT = 1;

    /**
     * The editing canvas: bottom_image and every StickerTextView and StickerView1 added later are
     * its children. onCreate sizes it to the fitted photo, so getScreenShot, which draws this same
     * layout, yields an image of exactly that size.
     */
    public static RelativeLayout rootLayout;
    /**
     * Shows the fitted photo, a solid colour from the colorNumber extra, or a drawable named by
     * the StickerCame extra; applyEffects swaps its bitmap for the filtered result. Touching it is
     * the deselect-all gesture.
     */
    public static ImageView bottom_image;

    public AdView adView;
    public CurveAndTextViewActivity33 activityRef;

    /**
     * Horizontal strip of text-colour buttons. onCreate finds it, then finds it again and empties
     * it before filling it with one picker button and 21 CircleButtons, so any content it had in
     * the layout file is replaced.
     */
    public static HorizontalScrollView getUrColor;
    /**
     * Text-toolbar tab buttons. Each tab handler clears the other tabs with setColorFilter(0) and
     * tints its own with sel_color, so a new tab has to be added to every handler that lists them.
     */
    public static ImageButton text_size, fontbackground, textFont, shadowColor, addText, textColor, textFormat;
    public static ImageView bgbackground;
    public ImageButton leftAlignButton, rightAlignButton, centerAlignButton, underlineButton, boldButton, italicButton;
    public static android.widget.TextView addtext_textview, format_textview, color_textview, textsize_textview, font_textview, shadow_textview;
    /**
     * The colour button that carries the circlebg ring marking the text colour of currentText.
     * Most code that moves the ring clears the old holder first; where the text colour came from
     * the picker, that clearing is skipped and the old holder keeps its background.
     */
    public static ImageView clrBg;
    /**
     * First button of the text-colour strip, the white one. addingTextMethod hands it to each new
     * text through setColorVal, so the ring starts there for every new text.
     */
    public static ImageView defaultColorLayout;
    public RecyclerView stickersRecycler;
    public FramesAdapter framesAdapter;
    public GridLayoutManager stickersLayoutManager;
    public LinearLayout stickerOptionsLayout;
    public RadioButton radioButton1;
    public RadioGroup shadowGroup;
    public ImageButton stickerButton, effectsButton, addTextButton;
    public android.widget.TextView stickerText, effectsText, addTextLabel;
    public HorizontalScrollView effectsScroll;
    public RelativeLayout stickersPanel, selectedFilterLayout;

    public ImageButton topButton, leftButton, rightButton, bottomButton;

    public SeekBar rotate_seekbar, zoom_seekbar;

    /**
     * Sticker rotation in degrees and zoom in percent, shared by both bars, so a change on one bar
     * redraws with the other bar's last value. zoom is progress + 20, so the bar's 0..80 becomes
     * 20..100; it starts at 100, matching the bar's starting progress of 80.
     */
    public int rotation = 0, zoom = 100;

    public ImageButton hairButton, sunglassButton, tattooButton, mustacheButton, beardButton, accessoriesButton, capButton, frameButton;
    public android.widget.TextView hairText, sunglassText, tattooText, mustacheText, beardText, accessoriesText, capText, frameText;

    /**
     * Both are replaced by new instances inside every rotateBitmap call, so their contents between
     * calls carry nothing forward.
     */
    public Matrix matrix = new Matrix();
    public Camera camera = new Camera(); //NB: Camera is a helper class not android.hardware.Camera
    /**
     * Static handle on the live activity, set in onCreate; it keeps pointing at this instance
     * until another onCreate replaces it.
     */
    public static Activity af;

    public int stickerButtonWidth, stickerButtonHeight, stickerMargin;
    public int alphaValue = 20;
    /**
     * Set true when the photo is touched and false when addingTextMethod runs; being static, other
     * classes read the last value set here.
     */
    public static boolean isCurveText;
    /**
     * 1 after apply_format turned bold on, 0 after it turned bold off. fontClickListener chooses a
     * BOLD or NORMAL style from this value rather than from currentText, so the style a newly
     * chosen font gets follows the last bold tap, whichever text that tap was made on.
     */
    public int boldStyle = 0;
    public boolean colorPickerVisible = false;
    public LinearLayout shadowColorContainer, strokeContainer;
    /**
     * Filled from defaultColors in onCreate. Text-colour button i uses entry i, while shadow
     * button i uses entry i - 1. The 21 entries hold the same value at index 10 and index 17, so
     * two buttons in each strip give one colour.
     */
    public final ArrayList<String> colorList = new ArrayList<String>();
    public final String[] defaultColors = {"#FFFFFF", "#d50000", "#f44336", "#212121", "#4DB6AC", "#536DFE", "#C0CA33", "#80CBC4", "#7E57C2",
            "#EC407A", "#69F0AE", "#651FFF", "#FFB300", "#303F9F", "#ff5252", "#CDDC39", "#80DEEA", "#69F0AE", "#FFAB00", "#6200EA", "#64DD17"};
    public String defaultTextColor = "#000000";

    /**
     * Filled from strokeDefaultColors; its size plus one sets how many stroke buttons
     * createColorLayout2 builds, 22 for the 21 entries.
     */
    public final ArrayList<String> strokeColorList = new ArrayList<String>();
    public final String[] strokeDefaultColors = {"#FFFFFF", "#d50000", "#f44336", "#212121", "#4DB6AC", "#536DFE", "#C0CA33", "#80CBC4", "#7E57C2",
            "#EC407A", "#69F0AE", "#651FFF", "#FFB300", "#303F9F", "#ff5252", "#CDDC39", "#80DEEA", "#69F0AE", "#FFAB00", "#6200EA", "#64DD17"};
    /**
     * Stroke button handed to each new text through setStrokeVal. It starts as the white button at
     * index 1 and then follows whichever stroke button was tapped last.
     */
    public CircleButton defaultStrokeLayout;
    /**
     * Stroke button that carries the circlebg ring, the stroke counterpart of clrBg.
     */
    public CircleButton strkBg;

    /**
     * Buttons of the shadow-colour strip and the stroke strip. Their click listeners rescale every
     * member of the array, so the arrays must be built before any button can be clicked.
     */
    public CircleButton[] colorButtons, strokeColorButtons;
    /**
     * Panels for the text-size bar and the shadow controls; most tab handlers make both invisible
     * before showing their own panel.
     */
    public static RelativeLayout rel_seekbar, rel_seebar_shadow;
    public RelativeLayout exitLayout, lottieAdLayout;
    public ImageButton saveButton;

    public android.widget.TextView saveText;

    public SeekBar opacitySeekBar, shadowColorSeekBar;
    public SeekBar strokeWidthSeekBar;
    public SeekBar shadowRadiusSeekBar, shadowXSeekBar, shadowYSeekBar;
    public SeekBar textshadowseekbar, textsizeseekbar;
    public DisplayMetrics metrics;
    public static LinearLayout linear_modifytextButton_scrollview;
    /**
     * Texts and stickers in the order they were added; the onTop callbacks move an entry to the
     * end. Example: [a, b, c] with onTop on a gives [b, c, a].
     */
    public ArrayList<StickerTextView> textViews;
    public ArrayList<StickerView1> stickerViews;
    /**
     * Sticker in edit mode; null until the first sticker is added. The arrow buttons and the
     * rotate and zoom bars do nothing while it is null.
     */
    private StickerView1 mCurrentView;
    public boolean hasUnderline;
    /**
     * Text that the format, colour, shadow, stroke, font and size controls write to; null until
     * the first text is added, and most handlers test for that before using it.
     */
    public StickerTextView currentText;
    public Typeface openSansTypeface, arialBoldTypeface;
    /**
     * Screen density, also held in density; at 2.0, 120dp is 240 pixels.
     */
    public static float d_density;
    /**
     * Screen size in pixels; the photo is fitted to D_width by D_height minus 120dp.
     */
    public int D_width, D_height;

    public static RelativeLayout forTextFormatLayout;
    public static float density;
    public View tempView;
    /**
     * True when the current text's colour or stroke colour came from the picker instead of a strip
     * button; addingTextMethod and onEdit then leave the old ring holder's background alone
     * instead of making it transparent.
     */
    public boolean textColorIsPicker = false, strokeColorIsPicker = false;
    public HorizontalScrollView shadowScroll, strokeScroll;
    public RelativeLayout shadowLayout, fontsPanel, strokeLayout;
    public LinearLayout colorLayout, fontsLayout1, fontsLayout2;
    public Handler handler = new Handler();

    /**
     * baseBitmap is the unfiltered copy drawn by GetOriginalImage that the filters run on;
     * originalBitmap is the decoded and fitted photo; stickerBitmap is the 150-pixel source of the
     * last added sticker, from which the rotate and zoom bars redraw.
     */
    public Bitmap baseBitmap, originalBitmap, stickerBitmap;

    /**
     * Filter last chosen in the effects strip; set to null by the no-filter item.
     */
    public Filter currentFilter = null;

    /**
     * One dialog instance reused for every text edit; showDialog hands it the current text each
     * time.
     */
    public DialogWindow textDialog;
    public Button noButton, yesButton;

    /**
     * Typeface loaded by the last font build step or font tap.
     */
    public Typeface currentFont;
    /**
     * 32 font samples: indexes 0 to 15 form the first row and 16 to 31 the second, and each view's
     * id equals its index.
     */
    public android.widget.TextView[] fontViews;
    /**
     * selectedFontLabel is the first sample, given to each new text; selectedFontView is the
     * sample currently tinted selected_color.
     */
    public android.widget.TextView selectedFontLabel, selectedFontView;

    public Bitmap screenShotBitmap;
    public Uri savedImageUri;

    public String categoryPrefix = "sunglassC";
    /**
     * Category and count used for the first sticker grid built in onCreate; ShowStickers
     * overwrites all three fields on each category tap.
     */
    public int stickerCount = 39;
    public String categoryName = "sunglass";

    static {
        // Loads the native library named NativeImageProcessor once, when the class is initialised,
        // which is before onCreate and before any filter runs.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Builds the whole screen in one pass: ads, view lookups, the shadow and stroke strips, the
     * exit buttons, the shadow bars, the photo, the tab handlers, the text-colour strip, the
     * sticker grid and the move, rotate and zoom controls. Several listeners registered early use
     * fields assigned further down, such as forTextFormatLayout, rel_seebar_shadow and textFont;
     * this works because listeners run only after onCreate returns. createFontsLayout reads
     * metrics, so it has to stay below the line that sets that field.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curve_and_textview33);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        lottieAdLayout = findViewById(R.id.rel_lottie_ad);

        // Ads follow a stored consent flag: with no preferences object yet, AdmobConsent is
        // created with this activity; with stored consent and a connected network the ads SDK is
        // initialised; in any other case nothing ad-related happens here.
        if (AdmobConsent.sharedPreferences_consent != null) {
            boolean consent = AdmobConsent.sharedPreferences_consent.getBoolean("consent", false);
            if (consent) {
                if (isConnectingToInternet()) {
                    // The ads are requested only after the ads SDK reports that initialisation is
                    // complete.
                    MobileAds.initialize(this, new AdInitListener(this));
                }
            }
        } else {
            new AdmobConsent(this);
        }

        fontsPanel = findViewById(R.id.rel_fonts);
        //setup recycler views and buttons
        stickersRecycler = findViewById(R.id.recyclerview_stickers);
        // Bar of move, rotate and zoom controls for the selected sticker; shown when a sticker is
        // added or selected, hidden when a text is selected or the photo is touched.
        stickerOptionsLayout = findViewById(R.id.moving_options_layout);

        radioButton1 = findViewById(R.id.radio1);
        RadioButton radioButton2 = findViewById(R.id.radio2);

        shadowGroup = findViewById(R.id.shadow_group);

        stickerButton = findViewById(R.id.sticker);
        stickerText = findViewById(R.id.sticker_text);
        effectsButton = findViewById(R.id.effects);
        effectsText = findViewById(R.id.effects_text);
        addTextButton = findViewById(R.id.addNewTextBtn);
        addTextLabel = findViewById(R.id.addNewTextTv);

        effectsScroll = findViewById(R.id.effectsScroll);
        // The no-filter item's parent starts as the highlighted effect; applyEffects moves the
        // highlight away from whatever this field holds.
        selectedFilterLayout = ((RelativeLayout) findViewById(R.id.nofilter).getParent());
        selectedFilterLayout.setBackgroundResource(R.drawable.item_selected);

        rotate_seekbar = findViewById(R.id.rotate_seekbar);

        zoom_seekbar = findViewById(R.id.zoom_seekbar);

        topButton = findViewById(R.id.top);
        leftButton = findViewById(R.id.left);
        rightButton = findViewById(R.id.right);
        bottomButton = findViewById(R.id.bottom);

        // Sticker grid panel; the photo touch, a back press and a tap on a grid cell close it.
        stickersPanel = findViewById(R.id.rel_stickers);

        hairButton = findViewById(R.id.hair);
        sunglassButton = findViewById(R.id.sunglass);
        tattooButton = findViewById(R.id.tattoo);
        mustacheButton = findViewById(R.id.mustache);
        beardButton = findViewById(R.id.beard);
        accessoriesButton = findViewById(R.id.accessories);
        capButton = findViewById(R.id.cap);
        frameButton = findViewById(R.id.frame);

        hairText = findViewById(R.id.hair_text);
        sunglassText = findViewById(R.id.sunglass_text);
        tattooText = findViewById(R.id.tattoo_text);
        mustacheText = findViewById(R.id.mustache_text);
        beardText = findViewById(R.id.beard_text);
        accessoriesText = findViewById(R.id.accessories_text);
        capText = findViewById(R.id.cap_text);
        frameText = findViewById(R.id.frame_text);

        //setup other elements
        af = this;
        colorList.addAll(Arrays.asList(defaultColors));
        shadowColorContainer = findViewById(R.id.linear_scrollShadow);
        // Emptying the scroll view detaches whatever it held, so createColorLayout can add the
        // container to it at the end; a view that still has a parent cannot be added to another
        // one.
        shadowColorContainer.removeAllViews();
        shadowScroll = findViewById(R.id.horizontalscroll_shadow);
        shadowScroll.setHorizontalScrollBarEnabled(false);
        shadowScroll.removeAllViews();
        // One button more than colorList holds: index 0 is the picker, index 1 white, and index i
        // from 2 up shows colorList entry i - 1, so 21 entries give 22 buttons and the last one
        // shows entry 20.
        createColorLayout(colorList.size() + 1);
        // Stroke Layout
        strokeColorList.addAll(Arrays.asList(strokeDefaultColors));
        strokeContainer = findViewById(R.id.linear_scrollStroke);
        strokeContainer.removeAllViews();
        strokeScroll = findViewById(R.id.horizontalscroll_stroke);
        strokeScroll.setHorizontalScrollBarEnabled(false);
        strokeScroll.removeAllViews();
        // Same build for the stroke colours, 22 buttons; it must follow the strokeContainer and
        // strokeScroll lookups above it.
        createColorLayout2(strokeColorList.size() + 1);

        noButton = findViewById(R.id.no);
        yesButton = findViewById(R.id.yes);
        exitLayout = findViewById(R.id.exit_layout);
        // Hidden until onBackPressed finds no panel left to close.
        exitLayout.setVisibility(View.INVISIBLE);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitLayout.setVisibility(View.GONE);
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the platform back handling directly, skipping this class's onBackPressed,
                // which would only show exitLayout again.
                CurveAndTextViewActivity33.super.onBackPressed();
            }
        });

        colorLayout = findViewById(R.id.linear_color);
        shadowLayout = findViewById(R.id.rel_shadow);
        shadowRadiusSeekBar = findViewById(R.id.seekbar_shadow_radius);
        shadowXSeekBar = findViewById(R.id.seekbar_shadow_x);
        shadowYSeekBar = findViewById(R.id.seekbar_shadow_y);
        shadowRadiusSeekBar.setProgress(0);
        // Only drags by the user write back: the setProgress calls made while syncing the bar to a
        // text report fromUser false and change nothing. The radio group decides whether the outer
        // or the inner shadow radius changes; with neither button checked no case matches.
        shadowRadiusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && currentText != null) {
                    switch (shadowGroup.getCheckedRadioButtonId()) {
                        case R.id.radio1:
                            currentText.setORadius(progress);
                            currentText.invalidate();
                            break;
                        case R.id.radio2:
                            currentText.setIRadius(progress);
                            currentText.invalidate();
                            break;
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        shadowXSeekBar.setProgress(0);
        // Same rule for the shadow's x offset; the progress value is passed on unscaled.
        shadowXSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && currentText != null) {
                    switch (shadowGroup.getCheckedRadioButtonId()) {
                        case R.id.radio1:
                            currentText.setODx(progress);
                            currentText.invalidate();
                            break;
                        case R.id.radio2:
                            currentText.setIDx(progress);
                            currentText.invalidate();
                            break;
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        shadowYSeekBar.setProgress(0);
        // Same rule for the shadow's y offset.
        shadowYSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && currentText != null) {
                    switch (shadowGroup.getCheckedRadioButtonId()) {
                        case R.id.radio1:
                            currentText.setODy(progress);
                            currentText.invalidate();
                            break;
                        case R.id.radio2:
                            currentText.setIDy(progress);
                            currentText.invalidate();
                            break;
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Switching between outer and inner shadow loads that shadow's radius and offsets into the
        // three bars, cast to int, so 2.7 shows as 2. The bars' listeners see fromUser false and
        // write nothing back.
        shadowGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (currentText == null) {
                    return;
                }
                switch (checkedId) {
                    case R.id.radio1:
                        //Set Outer Shadow
                        shadowRadiusSeekBar.setProgress((int) currentText.getORadius());
                        shadowXSeekBar.setProgress((int) currentText.getOdx());
                        shadowYSeekBar.setProgress((int) currentText.getOdy());
                        break;
                    case R.id.radio2:
                        //Set Inner Shadow
                        shadowRadiusSeekBar.setProgress((int) currentText.getIRadius());
                        shadowXSeekBar.setProgress((int) currentText.getIdx());
                        shadowYSeekBar.setProgress((int) currentText.getIdy());
                        break;
                }
            }
        });

        // d_density comes from this field; the local metrics declared just below shadows it for
        // the D_width and D_height lines.
        metrics = getResources().getDisplayMetrics();
        d_density = metrics.density;
        textDialog = new DialogWindow();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        D_width = metrics.widthPixels;
        D_height = metrics.heightPixels;
        stickerViews = new ArrayList<StickerView1>();
        textViews = new ArrayList<StickerTextView>();
        // Static reference to this activity, set for use by other classes.
        My_Application.editor = this;
        activityRef = this;
        addtext_textview = (android.widget.TextView) findViewById(R.id.addTextTv);
        opacitySeekBar = findViewById(R.id.textOpacoty_seek);
        shadowColorSeekBar = findViewById(R.id.seek_shadowColor);

        text_size = findViewById(R.id.seek_opacityId);
        rel_seekbar = findViewById(R.id.relative_seekbar);

        format_textview = (android.widget.TextView) findViewById(R.id.textFormat_textview);
        color_textview = (android.widget.TextView) findViewById(R.id.color_textview);
        font_textview = (android.widget.TextView) findViewById(R.id.font_textview);
        textsize_textview = (android.widget.TextView) findViewById(R.id.textsize_textview);
        shadow_textview = (android.widget.TextView) findViewById(R.id.shadow_textview);

        // One asset typeface shared by the six toolbar labels.
        openSansTypeface = Typeface.createFromAsset(getAssets(), "OpenSans-Regular_0.ttf");
        format_textview.setTypeface(openSansTypeface);
        color_textview.setTypeface(openSansTypeface);
        font_textview.setTypeface(openSansTypeface);
        textsize_textview.setTypeface(openSansTypeface);
        shadow_textview.setTypeface(openSansTypeface);
        addtext_textview.setTypeface(openSansTypeface);

        rootLayout = findViewById(R.id.parentrootlayout);

        bottom_image = findViewById(R.id.bottom_img);

        // Screen size and density read again; the values match those read above.
        D_width = this.getResources().getDisplayMetrics().widthPixels;
        D_height = this.getResources().getDisplayMetrics().heightPixels;
        density = this.getResources().getDisplayMetrics().density;

        // The extra names a directory, and the photo is read from temp_img.png inside it. The file
        // has to decode: on an IOException the trace is printed and originalBitmap stays null,
        // while the resize call below reads the bitmap's width.
        String tempPath = getIntent().getStringExtra("image_Uri");
        try {
            File f = new File(tempPath, "temp_img.png");
            FileInputStream in = new FileInputStream(f);
            originalBitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Fits the photo to the screen width and to the height minus a 120dp strip. Example: a
        // 1080 x 2280 screen at density 3 gives a 1080 x 1920 box; a 1000 x 2000 photo gets scales
        // 1.08 and 0.96, the smaller wins, and the result is 960 x 1920.
        originalBitmap = resizeImageToNewSize(originalBitmap, D_width, (int) (D_height - 120 * density));
        // The layout and the image view take the bitmap's exact size, so the saved screenshot has
        // the fitted photo's size and stickers sit over the image area only.
        rootLayout.getLayoutParams().width = originalBitmap.getWidth();
        rootLayout.getLayoutParams().height = originalBitmap.getHeight();

        bottom_image.getLayoutParams().width = originalBitmap.getWidth();
        bottom_image.getLayoutParams().height = originalBitmap.getHeight();

        // Bitmap and screen sizes published as static values on SlideApplication for other classes
        // to read.
        SlideApplication.bit_width = originalBitmap.getWidth();
        SlideApplication.bit_height = originalBitmap.getHeight();

        SlideApplication.width = D_width;
        SlideApplication.height = D_height;

        bottom_image.setImageBitmap(originalBitmap);

        // These tab and bar handlers live in separate classes that receive this activity.
        text_size.setOnClickListener(new CurveAndTextViewActivity33$8(this));
        // Despite its name, this bar sets the text size, never below 10. It has no fromUser
        // check, so every setProgress call in this class also resizes currentText. Those calls
        // pass either 30 or the text's own size truncated to int, so a size of 24.6 becomes 24
        // once the bar is synced.
        opacitySeekBar.setOnSeekBarChangeListener(new CurveAndTextViewActivity33$9(this));
        //----------------------- Text Format Layout ------------------------
        textFormat = findViewById(R.id.font_alligment);
        // Format tab: shows the alignment and style panel and, when a text is selected, tints its
        // buttons from that text's state through AlignmentsSetOriginal, which requires currentText
        // to be non-null.
        textFormat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_seekbar.setVisibility(View.INVISIBLE);
                rel_seebar_shadow.setVisibility(View.INVISIBLE);
                linear_modifytextButton_scrollview.setVisibility(View.INVISIBLE);
                forTextFormatLayout.setVisibility(View.VISIBLE);
                if (currentText != null)
                    AlignmentsSetOriginal();
                if (clrBg != null)
                    clrBg.setBackgroundResource(0);
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.sel_color, textFormat);
                textColor.setColorFilter(0);
                ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.sel_color, format_textview);
                color_textview.setTextColor(Color.BLACK);
                font_textview.setTextColor(Color.BLACK);
                shadow_textview.setTextColor(Color.BLACK);
                textsize_textview.setTextColor(Color.BLACK);
            }
        });

        saveButton = findViewById(R.id.save_image);
        saveText = findViewById(R.id.save_text);
        addText = findViewById(R.id.addTextBtn);
        bottom_image = findViewById(R.id.bottom_img);

        // Touching the photo deselects everything: it closes the sticker panel and every text
        // panel, resets all toolbar tints, hides the controls of every text and takes every
        // sticker out of edit mode. It returns true, so the whole gesture is consumed here.
        bottom_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isCurveText = true;
                System.out.println("@@---------");
                if (clrBg != null)
                    clrBg.setBackgroundResource(0);
                colorPickerVisible = false;
                if (stickersPanel.getVisibility() == View.VISIBLE) {
                    stickersPanel.setVisibility(View.INVISIBLE);
                    ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.unselected_color, stickerButton);
                    ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.unselected_color, stickerText);
                }
                mainLayoutColor();
                stickerOptionsLayout.setVisibility(View.INVISIBLE);
                if (linear_modifytextButton_scrollview.getVisibility() == View.VISIBLE) {
                    linear_modifytextButton_scrollview.setVisibility(View.INVISIBLE);
                }
                rel_seekbar.setVisibility(View.INVISIBLE);
                rel_seebar_shadow.setVisibility(View.INVISIBLE);
                forTextFormatLayout.setVisibility(View.INVISIBLE);
                System.out.println("-----------" + tempView);
                if (bgbackground != null)
                    bgbackground.setBackgroundResource(0);

                addText.setColorFilter(0);
                addtext_textview.setTextColor(Color.BLACK);

                textFormat.setColorFilter(0);
                format_textview.setTextColor(Color.BLACK);

                textColor.setColorFilter(0);
                color_textview.setTextColor(Color.BLACK);

                text_size.setColorFilter(0);
                textsize_textview.setTextColor(Color.BLACK);

                textFont.setColorFilter(0);
                font_textview.setTextColor(Color.BLACK);

                shadowColor.setColorFilter(0);
                shadow_textview.setTextColor(Color.BLACK);
                if (colorLayout != null) {
                    if (colorLayout.getVisibility() == View.VISIBLE) {
                        colorLayout.setVisibility(View.INVISIBLE);
                    }
                }
                // mCurrentView is not cleared here, so the arrow buttons and the rotate and zoom
                // bars still act on the last edited sticker.
                for (StickerTextView stickerTextView : textViews) {
                    stickerTextView.setControlItemsHidden(true);
                }
                for (StickerView1 stickerView1 : stickerViews) {
                    stickerView1.setInEdit(false);
                }

                return true;
            }
        });
        //------------------------ Align Click Events --------------------
        forTextFormatLayout = findViewById(R.id.format_allignment);

        rightAlignButton = findViewById(R.id.right_align);
        leftAlignButton = findViewById(R.id.leftAlign);
        centerAlignButton = findViewById(R.id.center_align);
        boldButton = findViewById(R.id.bold);
        italicButton = findViewById(R.id.italic);
        underlineButton = findViewById(R.id.underline);

        // The alignment buttons re-tint even with no text selected; the alignment itself is only
        // set when currentText exists.
        rightAlignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentText != null)
                    currentText.setText_Allignment(Gravity.RIGHT);
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.sel_color, rightAlignButton);
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.black, centerAlignButton);
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.black, leftAlignButton);
            }
        });
        leftAlignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentText != null)
                    currentText.setText_Allignment(Gravity.LEFT);
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.sel_color, leftAlignButton);
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.black, centerAlignButton);
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.black, rightAlignButton);
            }
        });
        centerAlignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentText != null)
                    currentText.setText_Allignment(Gravity.CENTER);
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.sel_color, centerAlignButton);
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.black, leftAlignButton);
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.black, rightAlignButton);
            }
        });
        underlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentText == null) {
                    return;
                }
                // Underline toggles the Paint.UNDERLINE_TEXT_FLAG bit alone.
                if (currentText.getUnderlineFind() != 0) {
                    // The value is read before setUnderline runs; AlignmentsSetOriginal reads it
                    // afterwards and tests for 0 to choose the selected tint, the mirror of the
                    // nonzero test here.
                    currentText.setUnderline();
                    ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.sel_color, underlineButton);
                } else {
                    currentText.setUnderline();
                    ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.black, underlineButton);
                }
            }
        });
        getUrColor = findViewById(R.id.color_test);

        textColor = findViewById(R.id.changeColor);
        rel_seebar_shadow = findViewById(R.id.relative_seekbar1);
        // The shadow-colours button is handled by TextTabClick, which receives this activity.
        findViewById(R.id.shadow_colors).setOnClickListener(new TextTabClick(this));
        // Colour tab: shows the colour strip and moves the circlebg ring to the button stored on
        // the current text. If that text's colour came from the picker, the previous holder keeps
        // its background; with no text selected, the ring is redrawn on the existing clrBg.
        textColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorPickerVisible = false;
                rel_seebar_shadow.setVisibility(View.INVISIBLE);
                fontsPanel.setVisibility(View.INVISIBLE);
                rel_seekbar.setVisibility(View.INVISIBLE);

                forTextFormatLayout.setVisibility(View.INVISIBLE);
                linear_modifytextButton_scrollview.setVisibility(View.INVISIBLE);
                getUrColor.setVisibility(View.VISIBLE);
                getUrColor.bringToFront();

                textFormat.setColorFilter(0);
                addText.setColorFilter(0);
                addtext_textview.setTextColor(Color.BLACK);

                textFont.setColorFilter(0);
                font_textview.setTextColor(Color.BLACK);

                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.sel_color, textColor);
                ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.sel_color, color_textview);

                text_size.setColorFilter(0);
                textsize_textview.setTextColor(Color.BLACK);

                textColor.bringToFront();

                if (currentText != null) {
                    if (!currentText.getIsClrPicker()) {
                        if (CurveAndTextViewActivity33.clrBg != null)
                            CurveAndTextViewActivity33.clrBg.setBackgroundResource(0);
                    }
                    CurveAndTextViewActivity33.clrBg = currentText.getColorVal();
                }
                if (CurveAndTextViewActivity33.clrBg != null) {
                    CurveAndTextViewActivity33.clrBg.setBackgroundResource(R.drawable.circlebg);
                }
            }
        });

        this.fontsLayout1 = (LinearLayout) findViewById(R.id.linear_fonts1);
        this.fontsLayout2 = (LinearLayout) findViewById(R.id.linear_fonts2);

        this.fontsLayout1.removeAllViews();
        this.fontsLayout2.removeAllViews();
        // Both font rows are emptied first, so the 32 samples appear once each.
        this.createFontsLayout();
        textFont = findViewById(R.id.font_changing);
        // Font tab: closes the other panels, clears their rings and tints, and opens the shared
        // colour layout with the fonts panel showing and the shadow and stroke panels hidden.
        textFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorPickerVisible = false;
                rel_seekbar.setVisibility(View.INVISIBLE);
                getUrColor.setVisibility(View.INVISIBLE);
                rel_seebar_shadow.setVisibility(View.INVISIBLE);
                forTextFormatLayout.setVisibility(View.INVISIBLE);
                linear_modifytextButton_scrollview.setVisibility(View.INVISIBLE);

                if (CurveAndTextViewActivity33.clrBg != null)
                    CurveAndTextViewActivity33.clrBg.setBackgroundResource(0);
                if (bgbackground != null)
                    bgbackground.setBackgroundResource(0);
                textFormat.setColorFilter(0);
                textColor.setColorFilter(0);
                addText.setColorFilter(0);
                addtext_textview.setTextColor(Color.BLACK);
                text_size.setColorFilter(0);
                textsize_textview.setTextColor(Color.BLACK);

                color_textview.setTextColor(Color.BLACK);

                textFont.setColorFilter(0);
                ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.sel_color, font_textview);
                textFont.bringToFront();

                colorLayout.setVisibility(View.VISIBLE);
                fontsPanel.setVisibility(View.VISIBLE);
                shadowLayout.setVisibility(View.INVISIBLE);
                strokeLayout.setVisibility(View.INVISIBLE);
            }
        });
        //   ----------------- text shadow properties-------
        shadowColor = findViewById(R.id.shadow_btnID);
        // Shadow tab: tints itself, opens rel_seebar_shadow and closes the colour strip, the size
        // bar, the text toolbar and the format panel, clearing the text-colour ring as well.
        shadowColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorPickerVisible = false;
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.sel_color, shadowColor);
                shadowColor.bringToFront();

                textColor.setColorFilter(0);
                textFont.setColorFilter(0);
                textFormat.setColorFilter(0);
                text_size.setColorFilter(0);
                addText.setColorFilter(0);
                addtext_textview.setTextColor(Color.BLACK);
                textsize_textview.setTextColor(Color.BLACK);
                font_textview.setTextColor(Color.BLACK);

                ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.sel_color, shadow_textview);

                rel_seebar_shadow.setVisibility(View.VISIBLE);

                getUrColor.setVisibility(View.INVISIBLE);
                rel_seekbar.setVisibility(View.INVISIBLE);
                linear_modifytextButton_scrollview.setVisibility(View.INVISIBLE);
                forTextFormatLayout.setVisibility(View.INVISIBLE);

                if (CurveAndTextViewActivity33.clrBg != null)
                    CurveAndTextViewActivity33.clrBg.setBackgroundResource(0);
            }
        });
        saveButton = findViewById(R.id.save_image);
        // Save runs through SaveClick and the add-text button through DoneClick, each given this
        // activity.
        saveButton.setOnClickListener(new SaveClick(this));
        linear_modifytextButton_scrollview = findViewById(R.id.linear_modifytextButton);
        addText.setOnClickListener(new DoneClick(this));
        // checing for previous color
        int colorNumber = getIntent().getIntExtra("colorNumber", 0);
        System.out.println("ColorBg : " + colorNumber);
        if (colorNumber != 0) {
            System.out.println("$$$$$$$$$ 1");
            bottom_image.setImageResource(0);
            bottom_image.setBackgroundColor(colorNumber);
        }
        // A drawable name from the extra is looked up by name and loaded with Glide in place of
        // the photo. originalBitmap is unchanged, so the no-filter item and GetOriginalImage bring
        // the photo back.
        String stickerCame = getIntent().getStringExtra("StickerCame");
        if (stickerCame != null) {
            int resourceID = getResources().getIdentifier(stickerCame, "drawable", getPackageName());
            System.out.println("$$$$$$$$$ 2");

            bottom_image.setImageResource(0);
            Glide.with((Context) activityRef).load(Integer.valueOf(resourceID)).into(bottom_image);
        }

        findViewById(R.id.addNewTextBtn).setOnClickListener(new AddTextClick(this));
        strokeLayout = findViewById(R.id.rel_stroke);
        // Stroke tab: closes the other panels, resets every tab tint, clears the text-colour ring
        // unless the stroke colour came from the picker, rings defaultStrokeLayout and opens the
        // colour layout with the stroke panel showing.
        findViewById(R.id.addStrokeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorPickerVisible = false;
                rel_seekbar.setVisibility(View.INVISIBLE);
                getUrColor.setVisibility(View.INVISIBLE);
                rel_seebar_shadow.setVisibility(View.INVISIBLE);
                forTextFormatLayout.setVisibility(View.INVISIBLE);
                linear_modifytextButton_scrollview.setVisibility(View.INVISIBLE);
                addText.setColorFilter(0);
                addtext_textview.setTextColor(Color.BLACK);

                textFormat.setColorFilter(0);
                format_textview.setTextColor(Color.BLACK);

                textColor.setColorFilter(0);
                color_textview.setTextColor(Color.BLACK);

                text_size.setColorFilter(0);
                textsize_textview.setTextColor(Color.BLACK);

                textFont.setColorFilter(0);
                font_textview.setTextColor(Color.BLACK);

                shadowColor.setColorFilter(0);
                shadow_textview.setTextColor(Color.BLACK);

                if ((!strokeColorIsPicker)) {
                    if (CurveAndTextViewActivity33.clrBg != null)
                        CurveAndTextViewActivity33.clrBg.setBackgroundResource(0);
                }
                defaultStrokeLayout.setBackgroundResource(R.drawable.circlebg);

                colorLayout.setVisibility(View.VISIBLE);
                strokeLayout.setVisibility(View.VISIBLE);
                shadowLayout.setVisibility(View.INVISIBLE);
                fontsPanel.setVisibility(View.INVISIBLE);
            }
        });
        strokeWidthSeekBar = findViewById(R.id.seekbar_stroke);
        // No fromUser check, so the setProgress calls that sync this bar to a text also write the
        // value back to it; those calls pass the width the text already has.
        strokeWidthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (currentText != null) {
                    currentText.setStrokeWidth(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        (getUrColor = findViewById(R.id.color_test)).removeAllViews();

        LinearLayout getUrColor_linearLayout = new LinearLayout(this);
        getUrColor_linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        getUrColor_linearLayout.setBackgroundColor(Color.TRANSPARENT);

        // 21 buttons, one per colorList entry; button i shows entry i with no picker offset,
        // unlike the shadow strip, so colorList must hold at least this many entries.
        final CircleButton[] capsuls = new CircleButton[21];
        // 50dp square buttons with 5dp margins; at density 3 that is 150 and 15 pixels.
        stickerButtonWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        stickerButtonHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        stickerMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        int colorButtonheight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());

        // The picker button goes first in the row; CurveAndTextViewActivity33$24 handles its
        // click.
        ImageButton ib = new ImageButton(getApplicationContext());
        LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(stickerButtonWidth,
                stickerButtonHeight);
        paramss.setMargins(stickerMargin, stickerMargin, stickerMargin, stickerMargin);
        ib.setPadding(3, 3, 3, 3);
        ib.setLayoutParams(paramss);
        ib.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ib.setBackground(getResources().getDrawable(R.drawable.color_picker));
        ib.setOnClickListener(new CurveAndTextViewActivity33$24(this)); //color picker
        getUrColor_linearLayout.addView(ib);

        for (int i = 0; i < capsuls.length; i++) {
            capsuls[i] = new CircleButton(getApplicationContext());
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(stickerButtonWidth,
                    stickerButtonHeight);
            params.setMargins(stickerMargin, stickerMargin, stickerMargin, stickerMargin);
            capsuls[i].setPadding(3, 3, 3, 3);
            capsuls[i].setLayoutParams(params);
            capsuls[i].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            capsuls[i].setColor(Color.parseColor(colorList.get(i)));
            // Button 0 is white and starts ringed; it also becomes the default colour view for new
            // texts.
            if (i == 0) {
                clrBg = capsuls[i];
                defaultColorLayout = capsuls[i];
                capsuls[i].setBackgroundResource(R.drawable.circlebg);
            }

            final int index = i;
            // A tap shrinks every button to 0.847, grows the tapped one to 1.2, moves the ring to
            // it and, with a text selected, applies the colour and stores the button on the text
            // so the ring can return to it when that text is selected again.
            capsuls[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (CircleButton button : capsuls) {
                        button.setScaleX(0.847f);
                        button.setScaleY(0.847f);
                    }

                    textColorIsPicker = false;
                    CircleButton clickedBtn = capsuls[index];
                    clickedBtn.setScaleX(1.2f);
                    clickedBtn.setScaleY(1.2f);
                    if (clrBg != null)
                        clrBg.setBackgroundResource(0);
                    clrBg = clickedBtn;
                    clrBg.setBackgroundResource(R.drawable.circlebg);
                    if (currentText != null) {
                        currentText.setTextColor(Color.parseColor(colorList.get(index)));
                        currentText.setColorVal(clickedBtn);
                        currentText.setIsClrPicker(false);
                        currentText.invalidate();
                    }
                }
            });
            getUrColor_linearLayout.addView(capsuls[i]);
        }
        getUrColor.addView(getUrColor_linearLayout);
        effectsButton.setOnClickListener(new CurveAndTextViewActivity33$26(this));
        // First grid: three columns over categoryName and stickerCount as initialised.
        framesAdapter = new FramesAdapter(CurveAndTextViewActivity33.this, categoryName, stickerCount);
        stickersLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        stickersRecycler.setLayoutManager(stickersLayoutManager);
        stickersRecycler.setAdapter(framesAdapter);
        stickerButton.setOnClickListener(new CurveAndTextViewActivity33$27(this));
        // Redraws the selected sticker from stickerBitmap with the new angle and the current zoom;
        // there is no fromUser check, so progress set from code redraws as well.
        rotate_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int rotationProgress, boolean b) {
                rotation = rotationProgress;
                if (mCurrentView != null && stickerBitmap != null) {
                    mCurrentView.changeBitmap(rotateBitmap(stickerBitmap, rotation, zoom));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The arrow buttons shrink while pressed
        leftButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Shrinks toward 0.9 on press and back on release; returning false lets the click
                // listener set below still run.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    scaleView(view, 1.0f, 0.9f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    scaleView(view, 0.9f, 1.0f);
                }
                return false;
            }
        });
        rightButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    scaleView(view, 1.0f, 0.9f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    scaleView(view, 0.9f, 1.0f);
                }
                return false;
            }
        });
        topButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    scaleView(view, 1.0f, 0.9f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    scaleView(view, 0.9f, 1.0f);
                }
                return false;
            }
        });
        bottomButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    scaleView(view, 1.0f, 0.9f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    scaleView(view, 0.9f, 1.0f);
                }
                return false;
            }
        });

        // Each tap moves the selected sticker 5 pixels through its translation, leaving its layout
        // position as it is.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentView != null) {
                    mCurrentView.setTranslationX(mCurrentView.getTranslationX() - 5);
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentView != null) {
                    mCurrentView.setTranslationX(mCurrentView.getTranslationX() + 5);
                }
            }
        });
        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentView != null) {
                    mCurrentView.setTranslationY(mCurrentView.getTranslationY() - 5);
                }
            }
        });
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentView != null) {
                    mCurrentView.setTranslationY(mCurrentView.getTranslationY() + 5);
                }
            }
        });
        // Zoom bar range 0..80; progress 80 is set before the listener exists, so zoom keeps its
        // initial 100 instead of being recomputed here.
        zoom_seekbar.setMax(80);
        zoom_seekbar.setProgress(80);

        zoom_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: progress 30 gives zoom 50, which draws the sticker at half size.
                zoom = progress + 20;
                if (mCurrentView != null && stickerBitmap != null) {
                    mCurrentView.changeBitmap(rotateBitmap(stickerBitmap, rotation, zoom));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * With apply true and the text toolbar open, only closes the toolbar and its panels. Otherwise
     * creates a StickerTextView reading Hello in white, size 30, centred, bold, with no stroke or
     * shadow, adds it at the centre of rootLayout and makes it currentText; apply true also opens
     * the toolbar, while apply false hides the previous text's controls instead. The bars, rings
     * and font highlight are then synced to the new text.
     */
    private void addingTextMethod(boolean apply) {
        isCurveText = false;
        System.out.println("1" + "hello 1");
        // The toolbar counts as open when linear_modifytextButton_scrollview is visible; apply
        // true then closes it without adding a text.
        if (linear_modifytextButton_scrollview.getVisibility() == View.VISIBLE && apply) {
            linear_modifytextButton_scrollview.setVisibility(View.INVISIBLE);
            rel_seebar_shadow.setVisibility(View.INVISIBLE);
            forTextFormatLayout.setVisibility(View.INVISIBLE);
            getUrColor.setVisibility(View.INVISIBLE);
            rel_seekbar.setVisibility(View.INVISIBLE);
            if (currentText != null) {
                currentText.setControlItemsHidden(true);
            }
            hideColors();
        } else {
            if (apply) {
                ColorResHelper.setColorFilter(this, R.color.sel_color, addText);
                ColorResHelper.setTextColor(this, R.color.sel_color, addtext_textview);
                rel_seebar_shadow.setVisibility(View.INVISIBLE);
                linear_modifytextButton_scrollview.setVisibility(View.VISIBLE);
            } else {
                if (currentText != null) {
                    currentText.setControlItemsHidden(true);
                }
            }
            final StickerTextView newInstance = new StickerTextView(getApplicationContext());

            newInstance.setText("Hello");
            newInstance.setTextColor(Color.WHITE);

            newInstance.setText_Allignment(Gravity.CENTER);
            // The previous text's picker flags are kept before currentText is replaced, so the
            // ring code below knows whether to clear the old holder.
            if (currentText != null) {
                textColorIsPicker = currentText.getIsClrPicker();
                strokeColorIsPicker = currentText.getIsStrClrPicker();
            }

            // currentText switches to the new text here, before it is added to rootLayout, so the
            // setters below configure it before it is on screen.
            currentText = newInstance;
            currentText.setTextSize(30);
            currentText.setStrokeWidth(0);
            if (Build.VERSION.SDK_INT >= 21)
                currentText.setCharSpacing(0.0f, 0);
            currentText.setLineSpacing(0.7f, 0);
            // The bars are brought back to the new text's values; the size bar's listener sets the
            // text size to 30 again, the same value.
            opacitySeekBar.setProgress(30);
            strokeWidthSeekBar.setProgress(0);
            shadowColorSeekBar.setProgress(0);
            // currentText is non-null here, which AlignmentsSetOriginal requires.
            AlignmentsSetOriginal();
            currentText.setText_Allignment(Gravity.CENTER);
            currentText.setORadius(0.0f);
            currentText.setODx(0.0f);
            currentText.setODy(0.0f);
            currentText.setOClr(Color.BLACK);
            shadowRadiusSeekBar.setProgress(0);
            shadowXSeekBar.setProgress(0);
            shadowYSeekBar.setProgress(0);
            currentText.setIRadius(0.0f);
            currentText.setIDx(0.0f);
            currentText.setIDy(0.0f);
            currentText.setIClr(Color.BLACK);

            // Every new text starts with the first font sample; the previously highlighted sample
            // goes grey and the first sample is tinted selected.
            currentText.setFontVal(selectedFontLabel);
            if (selectedFontView != null && currentText.getFontVal() != null) {
                ColorResHelper.setTextColor(this, R.color.grey_font, selectedFontView);
                selectedFontView = currentText.getFontVal();
            }
            if (selectedFontView != null)
                ColorResHelper.setTextColor(this, R.color.selected_color, selectedFontView);

            // The new text starts on the white button. The old ring holder is made transparent
            // unless its colour came from the picker; then the ring moves to the white button and
            // the picker flags are cleared.
            currentText.setColorVal(defaultColorLayout);
            if (clrBg != null && currentText.getColorVal() != null) {
                if (!textColorIsPicker) {
                    clrBg.setBackgroundResource(R.color.transParentColourBackground);
                }
                clrBg = currentText.getColorVal();
            }
            if (clrBg != null) {
                clrBg.setBackgroundResource(R.drawable.circlebg);
                currentText.setIsClrPicker(false);
                textColorIsPicker = false;
            }

            // Same hand-over for the stroke ring, starting at defaultStrokeLayout.
            currentText.setStrokeVal(defaultStrokeLayout);
            if (strkBg != null && currentText.getStrokeVal() != null) {
                if (!strokeColorIsPicker) {
                    strkBg.setBackgroundResource(R.color.transParentColourBackground);
                }
                strkBg = currentText.getStrokeVal();
            }
            if (strkBg != null) {
                strkBg.setBackgroundResource(R.drawable.circlebg);
                currentText.setIsStrClrPicker(false);
                strokeColorIsPicker = false;
            }
            // The typeface is loaded from assets on every call; setFontFace applies it with the
            // BOLD style.
            arialBoldTypeface = Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf");
            newInstance.setFontFamily(arialBoldTypeface);
            currentText.setFontFace(arialBoldTypeface, Typeface.BOLD);
            newInstance.setOperationListener(new StickerTextView.OperationListener() {
                // Tapping the text opens the toolbar and the edit dialog for whatever currentText
                // holds at that moment.
                @Override
                public void onClick(MotionEvent event) {
                    linear_modifytextButton_scrollview.setVisibility(View.VISIBLE);

                    showDialog();
                }

                @Override
                public void onTop(View.OnTouchListener v) {
                    // Moves this text to the end of textViews unless it is already last. Example:
                    // with three texts and this one at index 0, it is removed and appended, ending
                    // at index 2.
                    int position = textViews.indexOf(newInstance);
                    System.out.println("@@@ : " + position);
                    if (position != textViews.size() - 1) {
                        textViews.add(textViews.size(), textViews.remove(position));
                    }
                }

                // Selecting a text: the sticker leaves edit mode, the old text hides its controls,
                // and this text becomes currentText and comes to the front. The bars, alignment
                // tints, font highlight and the colour and stroke rings are then reloaded from
                // this text, so the controls show its values and not the previous one's.
                @Override
                public void onEdit(View.OnTouchListener v) {

                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }
                    if (currentText != null) {
                        currentText.setControlItemsHidden(true);
                    }

                    currentText = newInstance;
                    currentText.setControlItemsHidden(false);
                    currentText.bringToFront();
                    stickerOptionsLayout.setVisibility(View.INVISIBLE);

                    linear_modifytextButton_scrollview.setVisibility(View.VISIBLE);

                    if (bgbackground != null)
                        bgbackground.setBackgroundResource(0);

                    if (fontbackground != null)
                        fontbackground.setBackgroundResource(0);

                    AlignmentsSetOriginal();
                    opacitySeekBar.setProgress((int) currentText.getTextSize());

                    // The shadow bars show the outer shadow when radio1 is checked and the inner
                    // shadow otherwise.
                    if (radioButton1.isChecked()) {
                        shadowRadiusSeekBar.setProgress((int) currentText.getORadius());
                        shadowXSeekBar.setProgress((int) currentText.getOdx());
                        shadowYSeekBar.setProgress((int) currentText.getOdy());
                    } else {
                        shadowRadiusSeekBar.setProgress((int) currentText.getIRadius());
                        shadowXSeekBar.setProgress((int) currentText.getIdx());
                        shadowYSeekBar.setProgress((int) currentText.getIdy());
                    }
                    // The stroke bar gets this text's width; its listener writes the same value
                    // back.
                    strokeWidthSeekBar.setProgress(currentText.getStrokeWidth());
                    if (selectedFontView != null && currentText.getFontVal() != null) {
                        ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.grey_font, selectedFontView);
                        selectedFontView = currentText.getFontVal();
                    }
                    if (selectedFontView != null) {
                        ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.selected_color, selectedFontView);
                    }
                    if (clrBg != null && currentText.getColorVal() != null) {
                        if ((!textColorIsPicker))
                            clrBg.setBackgroundResource(R.color.transParentColourBackground);
                        clrBg = currentText.getColorVal();
                    }
                    // A colour taken from the picker gets the color_picker background on its
                    // holder instead of the ring.
                    if (clrBg != null) {
                        if (currentText.getIsClrPicker())
                            clrBg.setBackgroundResource(R.drawable.color_picker);
                        else
                            clrBg.setBackgroundResource(R.drawable.circlebg);
                    }

                    if (strkBg != null && currentText.getStrokeVal() != null) {
                        if ((!strokeColorIsPicker))
                            strkBg.setBackgroundResource(R.color.transParentColourBackground);
                        strkBg = currentText.getStrokeVal();
                    }
                    if (strkBg != null) {
                        if (currentText.getIsStrClrPicker())
                            strkBg.setBackgroundResource(R.drawable.color_picker);
                        else
                            strkBg.setBackgroundResource(R.drawable.circlebg);
                    }

                    // The bottom bar is reset, the effects strip hidden and the add-text button
                    // tinted as the active tool.
                    mainLayoutColor();

                    effectsScroll.setVisibility(View.INVISIBLE);
                    ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.sel_color, addText);
                    ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.sel_color, addtext_textview);
                }
            });
            // 280 by 150 pixels, not dp, centred in rootLayout.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(280, 150);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            rootLayout.addView(newInstance, layoutParams);
            // Added last, so it sits on top in both the layout and textViews.
            textViews.add(newInstance);
            setCurrentEdit(newInstance);
        }
    }

    /**
     * Hides the controls of whatever currentText holds and shows them on newInstance. When called
     * from addingTextMethod, currentText already is newInstance, so the net effect is to show its
     * controls.
     */
    private void setCurrentEdit(StickerTextView newInstance) {
        if (this.currentText != null) {
            this.currentText.setControlItemsHidden(true);
        }
        this.currentText = newInstance;
        this.currentText.setControlItemsHidden(false);
    }

    /**
     * Re-tints the alignment, underline, bold and italic buttons from currentText and syncs the
     * size bar to its size. getAllignmentIntValue 1 selects right, 2 centre and 3 left, while 0 or
     * any other value leaves all three black. currentText must be non-null, because the switch
     * reads it before the later check; the callers in this class test it or have just set it.
     */
    public void AlignmentsSetOriginal() {

        ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.black, rightAlignButton);
        ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.black, centerAlignButton);
        ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.black, leftAlignButton);
        switch (currentText.getAllignmentIntValue()) {
            case 0:
                break;
            case 1:
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.sel_color, rightAlignButton);
                break;
            case 2:
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.sel_color, centerAlignButton);
                break;
            case 3:
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.sel_color, leftAlignButton);
                break;
            default:
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.black, rightAlignButton);
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.black, centerAlignButton);
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.black, leftAlignButton);
                break;
        }
        if (currentText != null) {
            if (currentText.getUnderlineFind() == 0) {
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.sel_color, underlineButton);
            } else {
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.black, underlineButton);
            }
            if (currentText.getBold()) {
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.sel_color, boldButton);
            } else {
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.black, boldButton);
            }
            if (currentText.getItalic()) {
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.sel_color, italicButton);
            } else {
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.black, italicButton);
            }
            opacitySeekBar.setProgress((int) currentText.getTextSize());
        }
    }

    /**
     * Click target for the category buttons. It resets all category tints, then sets the prefix,
     * name, count and tint for the tapped one and installs a new three-column adapter. Counts:
     * hair 108, tattoo 100, sunglass 73, beard 53, accessories 49, cap 46, mustache 39, frame 30.
     * An id with no case keeps the previous category but still rebuilds the adapter, with no
     * category tinted.
     */
    public void ShowStickers(View v) {
        changeTextColor();
        this.stickersRecycler = (RecyclerView) findViewById(R.id.recyclerview_stickers);
        // The current cells are cleared before the new adapter replaces the old one.
        this.stickersRecycler.removeAllViews();
        switch (v.getId()) {
            case R.id.accessories:
                categoryPrefix = "accessoriesC";
                stickerCount = 49;
                categoryName = "accessories";
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.selected_color, accessoriesButton);
                ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.selected_color, accessoriesText);
                break;
            case R.id.beard:
                categoryPrefix = "beardC";
                stickerCount = 53;
                categoryName = "beard";
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.selected_color, beardButton);
                ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.selected_color, beardText);
                break;
            case R.id.cap:
                categoryPrefix = "capC";
                stickerCount = 46;
                categoryName = "cap";
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.selected_color, capButton);
                ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.selected_color, capText);
                break;
            case R.id.frame:
                categoryPrefix = "frameC";
                stickerCount = 30;
                categoryName = "frame";
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.selected_color, frameButton);
                ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.selected_color, frameText);
                break;
            case R.id.hair:
                categoryPrefix = "hairC";
                stickerCount = 108;
                categoryName = "hair";
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.selected_color, hairButton);
                ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.selected_color, hairText);
                break;
            case R.id.mustache:
                categoryPrefix = "mustacheC";
                stickerCount = 39;
                categoryName = "mustache";
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.selected_color, mustacheButton);
                ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.selected_color, mustacheText);
                break;
            case R.id.sunglass:
                categoryPrefix = "sunglassC";
                stickerCount = 73;
                categoryName = "sunglass";
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.selected_color, sunglassButton);
                ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.selected_color, sunglassText);
                break;
            case R.id.tattoo:
                categoryPrefix = "tattooC";
                stickerCount = 100;
                categoryName = "tattoo";
                ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.selected_color, tattooButton);
                ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.selected_color, tattooText);
                break;
        }
        this.framesAdapter = new FramesAdapter(CurveAndTextViewActivity33.this, categoryName, stickerCount);
        this.stickersLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        this.stickersRecycler.setLayoutManager(this.stickersLayoutManager);
        this.stickersRecycler.setAdapter(this.framesAdapter);
    }

    /**
     * Click target for the effects strip. It moves the highlight to the tapped item's parent,
     * builds a one-step Filter for the item and runs it on baseBitmap, so choosing a second filter
     * replaces the first rather than stacking. An id with no case returns after the highlight has
     * moved, leaving the image as it was. The no-filter item re-captures baseBitmap from
     * originalBitmap and shows it.
     */
    public void applyEffects(View view) {
        if (selectedFilterLayout != null) {
            selectedFilterLayout.setBackgroundResource(0);
        }
        selectedFilterLayout = (RelativeLayout) view.getParent();
        selectedFilterLayout.setBackgroundResource(R.drawable.item_selected);
        int id = view.getId();
        if (id != R.id.nofilter) {
            switch (id) {
                case R.id.filter1:
                    currentFilter = new Filter();
                    currentFilter.addSubFilter(new SaturationSubFilter(2.3f));
                    break;
                case R.id.filter10:
                    currentFilter = new Filter();
                    currentFilter.addSubFilter(new ColorOverlaySubFilter(100, 0.8f, 0.0f, 0.5f));
                    break;
                case R.id.filter11:
                    currentFilter = new Filter();
                    currentFilter.addSubFilter(new ColorOverlaySubFilter(100, 1.0f, 0.5f, 0.0f));
                    break;
                case R.id.filter12:
                    currentFilter = new Filter();
                    currentFilter.addSubFilter(new ColorOverlaySubFilter(100, 0.0f, 0.0f, 1.0f));
                    break;
                case R.id.filter13:
                    currentFilter = new Filter();
                    currentFilter.addSubFilter(new ColorOverlaySubFilter(100, 1.0f, 0.5f, 0.0f));
                    break;
                case R.id.filter14:
                    currentFilter = new Filter();
                    currentFilter.addSubFilter(new ColorOverlaySubFilter(100, 0.3f, 0.0f, 0.8f));
                    break;
                case R.id.filter15:
                    currentFilter = new Filter();
                    currentFilter.addSubFilter(new VignetteSubFilter(getApplicationContext(), 200));
                    break;
                case R.id.filter16: {
                    currentFilter = new Filter();
                    // Tone curve through (0,0), (100,159) and (255,255): input level 100 comes out
                    // as 159, lifting the mid tones while black and white stay fixed; filter19
                    // uses 200 for a stronger lift.
                    Point[] points = {new Point(0.0f, 0.0f), new Point(100.0f, 159.0f), new Point(255.0f, 255.0f)};
                    currentFilter.addSubFilter(new ToneCurveSubFilter(points, null, null, null));
                    break;
                }
                case R.id.filter17:
                    currentFilter = new Filter();
                    currentFilter.addSubFilter(new ColorOverlaySubFilter(100, 0.8f, 0.0f, 0.0f));
                    break;
                case R.id.filter18:
                    currentFilter = new Filter();
                    currentFilter.addSubFilter(new ColorOverlaySubFilter(100, 0.0f, 0.6f, 0.0f));
                    break;
                case R.id.filter19: {
                    currentFilter = new Filter();
                    Point[] points = {new Point(0.0f, 0.0f), new Point(100.0f, 200.0f), new Point(255.0f, 255.0f)};
                    currentFilter.addSubFilter(new ToneCurveSubFilter(points, null, null, null));
                    break;
                }
                case R.id.filter2:
                    currentFilter = new Filter();
                    currentFilter.addSubFilter(new ColorOverlaySubFilter(100, 0.7f, 0.0f, 1.0f));
                    break;
                case R.id.filter20:
                    currentFilter = new Filter();
                    currentFilter.addSubFilter(new SaturationSubFilter(4.3f));
                    break;
                case R.id.filter3:
                    currentFilter = new Filter();
                    currentFilter.addSubFilter(new ColorOverlaySubFilter(100, 0.2f, 0.2f, 0.0f));
                    break;
                case R.id.filter4:
                    currentFilter = new Filter();
                    currentFilter.addSubFilter(new ContrastSubFilter(1.2f));
                    break;
                case R.id.filter5:
                    currentFilter = new Filter();
                    currentFilter.addSubFilter(new BrightnessSubFilter(30));
                    break;
                case R.id.filter6:
                    currentFilter = new Filter();
                    currentFilter.addSubFilter(new ColorOverlaySubFilter(100, 0.0f, 0.4f, 1.0f));
                    break;
                case R.id.filter7:
                    currentFilter = new Filter();
                    currentFilter.addSubFilter(new ColorOverlaySubFilter(100, 0.5f, 0.5f, 0.5f));
                    break;
                case R.id.filter8:
                    currentFilter = new Filter();
                    currentFilter.addSubFilter(new ColorOverlaySubFilter(100, 0.1f, 1.0f, 0.8f));
                    break;
                case R.id.filter9:
                    currentFilter = new Filter();
                    currentFilter.addSubFilter(new ColorOverlaySubFilter(100, 0.3f, 0.5f, 0.0f));
                    break;
                default:
                    return;
            }
            // The base image is only captured by GetOriginalImage
            if (baseBitmap == null) {
                // baseBitmap is captured on the first filter and reused by later ones.
                GetOriginalImage();
            }
            // The result replaces the displayed image; baseBitmap itself stays the source for the
            // next filter.
            Bitmap bitmap = currentFilter.processFilter(baseBitmap);
            bottom_image.setImageBitmap(bitmap);
        } else {
            // Redraws originalBitmap into a fresh baseBitmap and shows it.
            GetOriginalImage();
            currentFilter = null;
            bottom_image.setImageBitmap(baseBitmap);
        }
    }

    /**
     * Click target for the format buttons; does nothing with no text selected. Bold and italic
     * each toggle one style bit and keep the other. Example: with bold off and italic on, tapping
     * bold calls setBold(BOLD_ITALIC) and sets boldStyle to 1; tapping again calls setBold(ITALIC)
     * and sets it to 0. The alignment cases set the alignment without re-tinting the buttons.
     */
    public void apply_format(View view) {
        if (currentText == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.bold:
                if (currentText != null) {
                    boolean italic = currentText.getItalic();
                    if (currentText.getBold()) {
                        if (italic) {
                            currentText.setBold(Typeface.ITALIC);
                        } else {
                            currentText.setBold(Typeface.NORMAL);
                        }
                        boldStyle = 0;
                        ColorResHelper.setColorFilter(this, R.color.black, boldButton);
                        System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 1");
                    } else {
                        if (italic) {
                            currentText.setBold(Typeface.BOLD_ITALIC);
                        } else {
                            currentText.setBold(Typeface.BOLD);
                        }
                        boldStyle = 1;
                        ColorResHelper.setColorFilter(this, R.color.sel_color, boldButton);
                        System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 2");
                    }
                }
                break;
            case R.id.center_align:
                currentText.setText_Allignment(Gravity.CENTER);
                break;
            case R.id.italic:
                if (currentText != null) {
                    boolean italic = currentText.getItalic();
                    boolean bold = currentText.getBold();
                    if (italic) {
                        if (bold) {
                            currentText.setItalic(Typeface.BOLD);
                        } else {
                            currentText.setItalic(Typeface.NORMAL);
                        }
                        ColorResHelper.setColorFilter(this, R.color.black, italicButton);
                        // This break ends the italic case once italic has been turned off, so the
                        // lines below run only when turning it on.
                        break;
                    }
                    if (bold) {
                        currentText.setItalic(Typeface.BOLD_ITALIC);
                    } else {
                        currentText.setItalic(Typeface.ITALIC);
                    }
                    ColorResHelper.setColorFilter(this, R.color.sel_color, italicButton);
                }
                break;
            case R.id.leftAlign:
                currentText.setText_Allignment(Gravity.LEFT);
                break;
            case R.id.right_align:
                currentText.setText_Allignment(Gravity.RIGHT);
                break;
        }
    }

    /**
     * Back closes one layer at a time: first the sticker panel, then the colour layout with its
     * font, stroke and shadow panels after 250 ms, and only when neither is open does it show the
     * exit confirmation. The two delayed branches hide the same four views.
     */
    @Override
    public void onBackPressed() {
        if (stickersPanel.getVisibility() == View.VISIBLE) {
            stickersPanel.setVisibility(View.INVISIBLE);
            ColorResHelper.setColorFilter(this, R.color.unselected, stickerButton);
            ColorResHelper.setTextColor(this, R.color.unselected, stickerText);
        } else if (colorLayout.getVisibility() == View.VISIBLE) {
            if (fontsPanel.getVisibility() == View.VISIBLE) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        colorLayout.setVisibility(View.INVISIBLE);
                        strokeLayout.setVisibility(View.INVISIBLE);
                        shadowLayout.setVisibility(View.INVISIBLE);
                        fontsPanel.setVisibility(View.INVISIBLE);
                    }
                }, 250);
                return;
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    colorLayout.setVisibility(View.INVISIBLE);
                    strokeLayout.setVisibility(View.INVISIBLE);
                    shadowLayout.setVisibility(View.INVISIBLE);
                    fontsPanel.setVisibility(View.INVISIBLE);
                }
            }, 250);
        } else {
            exitLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes the previous sticker out of edit mode and puts newInstance into it as mCurrentView.
     */
    private void setCurrentEdit(StickerView1 newInstance) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = newInstance;
        mCurrentView.setInEdit(true);
    }

    /**
     * Builds the sticker from the drawable named stickerName_stickerPosition, e.g. hair_5, decodes
     * it, fits it into 150 x 150 keeping its ratio (300 x 200 becomes 150 x 100), applies the
     * current rotation and zoom, and adds it over rootLayout as the new mCurrentView. The resource
     * must exist: getIdentifier gives 0 for an unknown name, and the fitting step needs a decoded
     * bitmap. stickerBitmap then holds this sticker's source, which the rotate and zoom bars use.
     */
    private void addStickerView(String stickerName, int stickerPosition) {
        final StickerView1 instanceView = new StickerView1(getApplicationContext());
        Resources resource = getResources();
        int nameID = resource.getIdentifier(stickerName + "_" + stickerPosition, "drawable", getPackageName());
        stickerBitmap = BitmapFactory.decodeResource(getResources(), nameID);
        stickerBitmap = resizeImageToNewSize(stickerBitmap, 150, 150);
        instanceView.setColorBitmap(stickerBitmap);
        // The view gets the plain source through setColorBitmap and setBitmap, and the rotated and
        // zoomed copy through changeBitmap.
        Bitmap updatedBitmap = rotateBitmap(stickerBitmap, rotation, zoom);
        instanceView.changeBitmap(updatedBitmap);
        instanceView.setBitmap(stickerBitmap);
        if (currentText != null) {
            currentText.setControlItemsHidden(true);
        }
        instanceView.setOperationListener(new StickerView1.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Delete drops the sticker from the list and the layout; the options bar hides 300
                // ms later.
                stickerViews.remove(instanceView);
                rootLayout.removeView(instanceView);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stickerOptionsLayout.setVisibility(View.INVISIBLE);
                    }
                }, 300);
            }

            @Override
            public void onEdit(StickerView1 imageStickerView) {
                if (currentText != null)
                    currentText.setControlItemsHidden(true);

                linear_modifytextButton_scrollview.setVisibility(View.INVISIBLE);
                stickerOptionsLayout.setVisibility(View.VISIBLE);
                hideColors();

                // mCurrentView is set by the time any sticker exists, because adding one calls
                // setCurrentEdit.
                mCurrentView.setInEdit(false);
                mCurrentView = imageStickerView;
                mCurrentView.bringToFront();
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView1 imageStickerView) {
                // Moves the sticker to the end of stickerViews unless it is already last.
                int position = stickerViews.indexOf(imageStickerView);
                if (position == stickerViews.size() - 1) {
                    return;
                }

                StickerView1 stickerView = stickerViews.remove(position);
                stickerViews.add(stickerViews.size(), stickerView);
            }
        });

        // The sticker view fills the whole canvas rather than just the sticker's size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rootLayout.addView(instanceView, layoutParams);
        stickerViews.add(instanceView);
        setCurrentEdit(instanceView);
    }

    /**
     * Returns a new bitmap the size of the source, holding the source rotated by rotate degrees
     * and scaled by zoom percent, both about the centre. Example: a 150 x 150 source at rotate 90
     * and zoom 50 gives a 150 x 150 bitmap with a 75-pixel image turned a quarter turn in its
     * middle. Content pushed past the edges, such as the corners of a rotated square at zoom 100,
     * is cut off.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, int rotate, int zoom) {
        Bitmap bitmapOrg = bitmap;
        // create a blank bitmap of the same size as source
        final Bitmap dest = Bitmap.createBitmap(bitmapOrg.getWidth(), bitmapOrg.getHeight(), bitmapOrg.getConfig());
        // create a canvas to prepare the new bitmap
        final Canvas canvas = new Canvas(dest);
        // Setup the matrix
        matrix = new Matrix();
        // Create a Camera instance helper class
        camera = new Camera();
        // The concat sits between canvas.save and canvas.restore, so this block leaves the canvas
        // as it was; the matrix taken from the unmoved Camera is what the rotate and scale below
        // build on.
        camera.save();
        camera.getMatrix(matrix);
        camera.restore();
        canvas.save();
        canvas.concat(matrix);
        canvas.restore();
        final Paint color = new Paint();

        // The pivot uses integer division, so a 151-pixel side pivots at 75.
        matrix.postRotate(rotate, bitmapOrg.getWidth() / 2, bitmapOrg.getHeight() / 2);
        // zoom is a percentage
        float s = (float) zoom / 100;
        matrix.postScale(s, s, bitmapOrg.getWidth() / 2, bitmapOrg.getHeight() / 2);

        canvas.save();
        canvas.drawBitmap(bitmapOrg, matrix, color);
        // The matrix is cleared after drawing; dest already holds the result.
        matrix.reset();
        return dest;
    }

    private void showNativeAd_exit() {
        AdmobNativeAddLoad2();
    }

    /**
     * These static methods let classes outside this one reach private members: the exit ad, the
     * selected sticker, addingTextMethod and the back action.
     */
    public static void showExitAd(CurveAndTextViewActivity33 activity) {
        activity.showNativeAd_exit();
    }

    public static StickerView1 getCurrentStickerView(CurveAndTextViewActivity33 activity) {
        return activity.mCurrentView;
    }

    public static void addTextFromHelper(CurveAndTextViewActivity33 activity, boolean apply) {
        activity.addingTextMethod(apply);
    }

    /**
     * The platform back press, as the yes button of the exit layout runs it.
     */
    public static void invokeBackPressed(CurveAndTextViewActivity33 activity) {
        activity.yesButton.callOnClick();
    }

    /**
     * When MyApplicationClass holds a loaded native ad, inflates the ad layout, fills it and puts
     * it in the fl_adplaceholder2 frame, replacing anything there; any exception while doing so is
     * swallowed. With no ad loaded it creates AdmobNativeAdClass with this activity, and nothing
     * is shown in this call.
     */
    public void AdmobNativeAddLoad2() {
        System.out.println("!!!!!!!!!!! ------------------------ ");
        if (MyApplicationClass.nativeAppInstallAd2 != null) {
            System.out.println("!!!!!!!!!!! MyApplicationClass.builder!=null " + MyApplicationClass.builder2);
            System.out.println("!!!!!!!!!!! nativeAppInstallAd " + MyApplicationClass.nativeAppInstallAd2);
            try {
                FrameLayout nativeAdPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder2);
                NativeAdView adView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified_layout, null);

                if (nativeAdPlaceholder != null && adView != null) {
                    new PopulateUnifiedNativeAdView(MyApplicationClass.nativeAppInstallAd2, adView);
                    nativeAdPlaceholder.removeAllViews();
                    nativeAdPlaceholder.addView(adView);
                }
            } catch (Exception ex) {
            }
        } else {
            System.out.println("!!!!!!!!!!! Admob Ad NOT  loded in imageselection ");
            new AdmobNativeAdClass(CurveAndTextViewActivity33.this);
        }
    }

    @Override
    public void onPause() {
        // The interstitial-showing flag is cleared on both pause and resume.
        ConstantValues.mIntersterialAd_showing = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        // The save button is made clickable again on every resume.
        saveButton.setClickable(true);
        ConstantValues.mIntersterialAd_showing = false;
        System.out.println("Resume ######");
        super.onResume();
    }

    /**
     * Scales photo to fit inside maxWidth x maxHeight while keeping its aspect ratio; smaller
     * images are enlarged as well. Example: 1000 x 2000 into 1080 x 1800 gives scales 1.08 and 0.9, the
     * smaller one wins, and the result is 900 x 1800. photo must not be null.
     */
    public Bitmap resizeImageToNewSize(Bitmap photo, int maxWidth, int maxHeight) {
        int width = photo.getWidth();
        int height = photo.getHeight();
        float newWidth = maxWidth;
        float newHeight = maxHeight;
        // When the size already matches exactly, the new size stays at maxWidth x maxHeight and no
        // ratio is computed.
        if (height != maxHeight || width != maxWidth) {
            // keep the aspect ratio and fit inside the requested size
            float widthScale = newWidth / width;
            float heightScale = newHeight / height;
            float scale = widthScale < heightScale ? widthScale : heightScale;
            newHeight = height * scale;
            newWidth = width * scale;
        }

        // Sizes are truncated, so 0.96 x 1001 = 960.96 becomes 960 and the ratio can be off by a
        // pixel; the true flag asks for filtered, smoother scaling.
        return Bitmap.createScaledBitmap(photo, (int) newWidth, (int) newHeight, true);
    }

    /**
     * Grid adapter for one sticker category: it shows myDataset cells whose images are the
     * drawables stickersDir_1 to stickersDir_N, and a tap adds that sticker. It is an inner class
     * because it calls addStickerView and the activity's views.
     */
    public class FramesAdapter extends RecyclerView.Adapter<FramesAdapter.MyViewHolder> {

        public final String stickersDir;
        /**
         * Number of stickers in the category, returned as the item count.
         */
        public final int myDataset;

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public final RelativeLayout parent;
            public final ImageView Fimg;

            public MyViewHolder(View v) {
                super(v);
                this.parent = (RelativeLayout) v.findViewById(R.id.parent_layout);
                this.Fimg = (ImageView) v.findViewById(R.id.item_image);
            }
        }

        public FramesAdapter(Context activity, String folderName, int length) {
            this.stickersDir = folderName;
            this.myDataset = length;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridframeslist, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Cells are a third of the screen width and images a quarter, e.g. 360 and 270 pixels
            // on a 1080-pixel screen.
            int width = CurveAndTextViewActivity33.this.getResources().getDisplayMetrics().widthPixels;
            int cellSize = width / 3;
            holder.parent.getLayoutParams().width = cellSize;
            holder.parent.getLayoutParams().height = cellSize;
            int imageSize = width / 4;
            holder.Fimg.getLayoutParams().width = imageSize;
            holder.Fimg.getLayoutParams().height = imageSize;
            // Positions are 0-based and drawable names 1-based: position 0 loads stickersDir_1.
            final int n = position + 1;
            int resId = getResources().getIdentifier(stickersDir + "_" + n, "drawable", getPackageName());
            Glide.with(CurveAndTextViewActivity33.this).load(Integer.valueOf(resId)).into(holder.Fimg);

            // A tap adds the sticker, clears the grid, closes the panel and shows the move and
            // rotate options.
            holder.Fimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addStickerView(stickersDir, n);
                    ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.unselected_color, stickerText);
                    ColorResHelper.setColorFilter(CurveAndTextViewActivity33.this, R.color.unselected_color, stickerButton);

                    stickersRecycler.removeAllViews();
                    stickersPanel.setVisibility(View.INVISIBLE);
                    stickerOptionsLayout.setVisibility(View.VISIBLE);
                }
            });
        }

        /**
         * Each position is its own view type, so a holder is only reused for the position it was
         * made for.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return this.myDataset;
        }
    }

    /**
     * Sets the save, sticker, add-text and effects buttons and labels to unselected_color, the
     * bottom bar's idle look.
     */
    public void mainLayoutColor() {
        ColorResHelper.setTextColor(this, R.color.unselected_color, saveText);
        ColorResHelper.setColorFilter(this, R.color.unselected_color, saveButton);

        ColorResHelper.setColorFilter(this, R.color.unselected_color, stickerButton);
        ColorResHelper.setTextColor(this, R.color.unselected_color, stickerText);

        ColorResHelper.setColorFilter(this, R.color.unselected_color, addText);
        ColorResHelper.setTextColor(this, R.color.unselected_color, addtext_textview);

        ColorResHelper.setColorFilter(this, R.color.unselected_color, effectsButton);
        ColorResHelper.setTextColor(this, R.color.unselected_color, effectsText);
    }

    /**
     * Opens the system gallery picker under IMG_RESULT and turns the square view black at once,
     * whatever the user then picks.
     */
    public void backgroundsClicked(View v) {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(galleryIntent, IMG_RESULT);
        findViewById(R.id.square).setBackgroundColor(Color.parseColor("#000000"));
    }

    /**
     * Looks up fontsPanel again, then opens the colour layout with the fonts panel showing and the
     * shadow and stroke panels hidden.
     */
    public void changeFont(View v) {
        fontsPanel = (RelativeLayout) findViewById(R.id.rel_fonts);
        colorLayout.setVisibility(View.VISIBLE);
        fontsPanel.setVisibility(View.VISIBLE);
        shadowLayout.setVisibility(View.INVISIBLE);
        strokeLayout.setVisibility(View.INVISIBLE);
    }

    /*
     * Creates Buttons for the colors defined in arraylist colorList.
     */
    public void createColorLayout(int num) {

        // Every button shares one 40dp LayoutParams and gets an id and a tag equal to its index;
        // colorClickListener reads the id to pick the colour.
        colorButtons = new CircleButton[num];
        int width = (int) (40 * (getResources().getDisplayMetrics().density));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                width);
        params.gravity = Gravity.CENTER;
        for (int i = 0; i < num; i++) {
            colorButtons[i] = new CircleButton(getApplicationContext()
                    .getApplicationContext());
            colorButtons[i].setLayoutParams(params);
            colorButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            colorButtons[i].setTag(i);
            colorButtons[i].setId(i);
            colorButtons[i].setPadding(8, 8, 8, 8);

            colorButtons[i].setBackgroundColor(Color.TRANSPARENT);
            // Index 0 shows the picker icon, index 1 white, and index i from 2 up shows entry i -
            // 1, so index 2 is #d50000.
            if (i == 0) {
                colorButtons[i].setColor(Color.WHITE);
                colorButtons[i].setImageResource(R.drawable.color_picker);
            } else if (i == 1) {
                colorButtons[i].setColor(Color.WHITE);
                colorButtons[i].setImageResource(R.drawable.white_color);
            } else {
                colorButtons[i].setColor(Color.parseColor(colorList.get(i - 1)));
            }
            colorButtons[i].setOnClickListener(colorClickListener);
            shadowColorContainer.addView(colorButtons[i]);
        }
        // The filled container goes back into the scroll view emptied in onCreate.
        shadowScroll.addView(shadowColorContainer);
    }

    /**
     * Shadow colour taps: id 0 runs CurveAndTextViewActivity33$38; any other id grows the tapped
     * button and, with a text selected, sets the outer shadow colour when radio1 is checked and
     * the inner one otherwise. Example: id 5 gives colorList entry 4, #4DB6AC. Only the scale
     * marks the choice here; no ring is moved.
     */
    public final View.OnClickListener colorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            for (CircleButton btn : colorButtons) {
                btn.setScaleX(0.847f);
                btn.setScaleY(0.847f);
            }
            int id = v.getId();
            if (id == 0) {
                new CurveAndTextViewActivity33$38(CurveAndTextViewActivity33.this).onClick(v);
            } else {
                CircleButton bg = (CircleButton) v;
                bg.setScaleX(1.2f);
                bg.setScaleY(1.2f);

                if (currentText != null) {
                    int color = id == 1 ? Color.WHITE : Color.parseColor(colorList.get(id - 1));
                    if (radioButton1.isChecked()) {
                        currentText.setOClr(color);
                    } else {
                        currentText.setIClr(color);
                    }
                    currentText.invalidate();
                }
            }
        }
    };

    /**
     * Builds the stroke strip the way createColorLayout builds the shadow strip, but with 45dp
     * buttons; the white button at index 1 starts ringed and becomes both strkBg and
     * defaultStrokeLayout.
     */
    public void createColorLayout2(int num) {
        strokeColorButtons = new CircleButton[num];
        int width = (int) (45 * (getResources().getDisplayMetrics().density));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                width);
        params.gravity = Gravity.CENTER;
        for (int i = 0; i < num; i++) {
            strokeColorButtons[i] = new CircleButton(getApplicationContext()
                    .getApplicationContext());
            strokeColorButtons[i].setLayoutParams(params);
            strokeColorButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            strokeColorButtons[i].setTag(i);
            strokeColorButtons[i].setId(i);
            strokeColorButtons[i].setPadding(8, 8, 8, 8);

            strokeColorButtons[i].setBackgroundColor(Color.TRANSPARENT);
            if (i == 1) {
                strkBg = strokeColorButtons[i];
                defaultStrokeLayout = strokeColorButtons[i];
                strokeColorButtons[i].setBackgroundResource(R.drawable.circlebg);
            }
            if (i == 0) {
                strokeColorButtons[i].setColor(Color.WHITE);
                strokeColorButtons[i].setImageResource(R.drawable.color_picker);
            } else if (i == 1) {
                strokeColorButtons[i].setColor(Color.WHITE);
                strokeColorButtons[i].setImageResource(R.drawable.white_color);
            } else {
                strokeColorButtons[i].setColor(Color.parseColor(colorList.get(i - 1)));
            }
            strokeColorButtons[i].setOnClickListener(strokeColorClickListener);
            strokeContainer.addView(strokeColorButtons[i]);
        }
        strokeScroll.addView(strokeContainer);
    }

    /**
     * Stroke colour taps: id 0 runs CurveAndTextViewActivity33$39; any other id grows the button,
     * moves the ring and stores the button as defaultStrokeLayout, so texts added later start with
     * it. With a text selected, the colour, white for id 1 and colorList entry id - 1 otherwise,
     * becomes its stroke colour.
     */
    public final View.OnClickListener strokeColorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //for stroke color picker
            int id = v.getId();

            for (CircleButton btn : strokeColorButtons) {
                btn.setScaleX(0.847f);
                btn.setScaleY(0.847f);
            }
            if (id == 0) {
                new CurveAndTextViewActivity33$39(CurveAndTextViewActivity33.this).onClick(v);
            } else {
                strokeColorIsPicker = false;

                CircleButton bg2 = (CircleButton) v;
                bg2.setScaleX(1.2f);
                bg2.setScaleY(1.2f);

                if (strkBg != null)
                    strkBg.setBackgroundResource(0);
                strkBg = bg2;
                defaultStrokeLayout = bg2;
                strkBg.setBackgroundResource(R.drawable.circlebg);

                if (currentText != null) {
                    currentText.setStrokeVal(strkBg);
                    currentText.setIsStrClrPicker(false);
                    int color = id == 1 ? Color.WHITE : Color.parseColor(colorList.get(id - 1));
                    currentText.setStrokeColor(color);
                    currentText.invalidate();
                }
            }
        }
    };

    /**
     * Closes the text toolbar and its panels and tints the tab, alignment, bold and underline
     * icons with Color.BLACK. Unlike setColorFilter(0), which removes the filter, a black filter
     * paints the icons' visible pixels black.
     */
    public void hideColors() {
        linear_modifytextButton_scrollview.setVisibility(View.INVISIBLE);
        rel_seebar_shadow.setVisibility(View.INVISIBLE);
        forTextFormatLayout.setVisibility(View.INVISIBLE);
        getUrColor.setVisibility(View.INVISIBLE);
        rel_seekbar.setVisibility(View.INVISIBLE);

        addText.setColorFilter(Color.BLACK);
        addtext_textview.setTextColor(Color.BLACK);
        shadowColor.setColorFilter(Color.BLACK);
        textFormat.setColorFilter(Color.BLACK);
        textColor.setColorFilter(Color.BLACK);
        textFont.setColorFilter(Color.BLACK);
        text_size.setColorFilter(Color.BLACK);
        textsize_textview.setTextColor(Color.BLACK);

        font_textview.setTextColor(Color.BLACK);

        shadow_textview.setTextColor(Color.BLACK);

        format_textview.setTextColor(Color.BLACK);

        color_textview.setTextColor(Color.BLACK);
        if (bgbackground != null)
            bgbackground.setBackgroundResource(0);

        if (fontbackground != null)
            fontbackground.setBackgroundResource(0);

        rightAlignButton.setColorFilter(Color.BLACK);
        leftAlignButton.setColorFilter(Color.BLACK);
        centerAlignButton.setColorFilter(Color.BLACK);
        boldButton.setColorFilter(Color.BLACK);
        underlineButton.setColorFilter(Color.BLACK);
    }

    /**
     * Runs a 50 ms scale from startScale to endScale, pivoted at the view's left edge and bottom
     * edge, 0 and 1 relative to the view itself.
     */
    public void scaleView(View v, float startScale, float endScale) {
        Animation anim = new ScaleAnimation(startScale, endScale, startScale,
                endScale, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(50);
        v.startAnimation(anim);
    }

    /**
     * Closes the colour layout and its font, stroke and shadow panels after 250 ms; both branches
     * post the same task.
     */
    public void ClickedDone(View v) {
        if (fontsPanel.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    colorLayout.setVisibility(View.INVISIBLE);
                    strokeLayout.setVisibility(View.INVISIBLE);
                    shadowLayout.setVisibility(View.INVISIBLE);
                    fontsPanel.setVisibility(View.INVISIBLE);
                }
            }, 250);
        } else
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    colorLayout.setVisibility(View.INVISIBLE);
                    strokeLayout.setVisibility(View.INVISIBLE);
                    shadowLayout.setVisibility(View.INVISIBLE);
                    fontsPanel.setVisibility(View.INVISIBLE);
                }
            }, 250);
    }

    /**
     * Builds 32 samples reading My Fonts, each in its own asset typeface and 100dp wide: indexes 0
     * to 15 go into fontsLayout1 and 16 to 31 into fontsLayout2. The asset for index i must match
     * case i in fontClickListener, because a tap reloads the font from the view's id. Sample 0
     * starts selected. It reads metrics, so that field must be set first.
     */
    public void createFontsLayout() {
        int width = (int) (100 * metrics.density);

        // The array length of 32 must cover both loops.
        fontViews = new android.widget.TextView[32];
        LinearLayout.LayoutParams textViewLayout = new LinearLayout.LayoutParams(
                width, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < 16; i++) {
            fontViews[i] = new android.widget.TextView(getApplicationContext());
            fontViews[i].setLayoutParams(textViewLayout);
            fontViews[i].setGravity(Gravity.CENTER);
            fontViews[i].setBackgroundColor(Color.TRANSPARENT);
            fontViews[i].setTag(i);
            fontViews[i].setId(i);
            fontViews[i].setText("My Fonts");
            if (i == 0) {
                selectedFontLabel = selectedFontView = fontViews[i];
                ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.selected_color, fontViews[i]);
            }
            switch (i) {
                case 0:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf");
                    break;
                case 1:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_Narrow_Light.otf");
                    break;
                case 2:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_Black.otf");
                    break;
                case 3:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_Narrow_Heavy.otf");
                    break;
                case 4:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Ageta_Chubby_Italic.otf");
                    break;
                case 5:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_Narrow_Regular.otf");
                    break;
                case 6:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_Thin.otf");
                    break;
                case 7:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_Wide_Regular.otf");
                    break;
                case 8:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_XNarrow_Demi.otf");
                    break;
                case 9:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_XNarrow_Heavy.otf");
                    break;
                case 10:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_XNarrow_Light.otf");
                    break;
                case 11:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_XNarrow_Thin.otf");
                    break;
                case 12:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_XWide_Light.otf");
                    break;
                case 13:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_XXNarrow_Demi.otf");
                    break;
                case 14:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_XXNarrow_Light.otf");
                    break;
                case 15:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF");
                    break;
            }
            fontViews[i].setTypeface(currentFont);
            fontViews[i].setOnClickListener(fontClickListener);
            fontsLayout1.addView(fontViews[i]);
        }
        for (int i = 16; i < 32; i++) {
            fontViews[i] = new android.widget.TextView(getApplicationContext());
            fontViews[i].setLayoutParams(textViewLayout);
            fontViews[i].setGravity(Gravity.CENTER);
            fontViews[i].setBackgroundColor(Color.TRANSPARENT);
            fontViews[i].setTag(i);
            fontViews[i].setId(i);
            fontViews[i].setText("My Fonts");
            switch (i) {
                case 16:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF");
                    break;
                case 17:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/rage.TTF");
                    break;
                case 18:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/PROXIMANOVA_LIGHT_WEBFONT.TTF");
                    break;
                case 19:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF");
                    break;
                case 20:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
                    break;
                case 21:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF");
                    break;
                case 22:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF");
                    break;
                case 23:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/CalendaryHands_PERSONAL_USE_ONLY.ttf");
                    break;
                case 24:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/campfire.ttf");
                    break;
                case 25:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/MAIAN.TTF");
                    break;
                case 26:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/dancingScript_Regular.otf");
                    break;
                case 27:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/DISTRO.ttf");
                    break;
                case 28:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF");
                    break;
                case 29:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/drumm3d.ttf");
                    break;
                case 30:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Lato_Thin_1.ttf");
                    break;
                case 31:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/SNAP.TTF");
                    break;
            }
            fontViews[i].setTypeface(currentFont);
            fontViews[i].setOnClickListener(fontClickListener);
            fontsLayout2.addView(fontViews[i]);
        }
    }

    /**
     * Reloads the typeface for the tapped sample's id and, with a text selected, applies it with a
     * style from boldStyle and the text's italic flag (boldStyle 1 with italic gives BOLD_ITALIC),
     * moves the highlight to the tapped sample and stores it on the text. With no text selected,
     * only currentFont changes. An id outside 0 to 31 keeps the previous currentFont.
     */
    public final View.OnClickListener fontClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int idx = v.getId();

            switch (idx) {
                case 0:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf");
                    break;
                case 1:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_Narrow_Light.otf");
                    break;
                case 2:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_Black.otf");
                    break;
                case 3:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_Narrow_Heavy.otf");
                    break;
                case 4:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Ageta_Chubby_Italic.otf");
                    break;
                case 5:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_Narrow_Regular.otf");
                    break;
                case 6:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_Thin.otf");
                    break;
                case 7:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_Wide_Regular.otf");
                    break;
                case 8:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_XNarrow_Demi.otf");
                    break;
                case 9:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_XNarrow_Heavy.otf");
                    break;
                case 10:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_XNarrow_Light.otf");
                    break;
                case 11:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_XNarrow_Thin.otf");
                    break;
                case 12:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_XWide_Light.otf");
                    break;
                case 13:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_XXNarrow_Demi.otf");
                    break;
                case 14:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Aspira_XXNarrow_Light.otf");
                    break;
                case 15:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF");
                    break;
                case 16:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF");
                    break;
                case 17:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/rage.TTF");
                    break;
                case 18:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/PROXIMANOVA_LIGHT_WEBFONT.TTF");
                    break;
                case 19:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF");
                    break;
                case 20:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
                    break;
                case 21:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF");
                    break;
                case 22:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF");
                    break;
                case 23:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/CalendaryHands_PERSONAL_USE_ONLY.ttf");
                    break;
                case 24:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/campfire.ttf");
                    break;
                case 25:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/MAIAN.TTF");
                    break;
                case 26:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/dancingScript_Regular.otf");
                    break;
                case 27:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/DISTRO.ttf");
                    break;
                case 28:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF");
                    break;
                case 29:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/drumm3d.ttf");
                    break;
                case 30:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/Lato_Thin_1.ttf");
                    break;
                case 31:
                    currentFont = Typeface.createFromAsset(getAssets(), "fonts/SNAP.TTF");
                    break;
            }
            if (currentText != null) {
                int style;
                if (boldStyle == 1) {
                    if (currentText.getItalic()) {
                        style = Typeface.BOLD_ITALIC;
                        currentText.setFontFace(currentFont, style);
                    } else {
                        style = Typeface.BOLD;
                        currentText.setFontFace(currentFont, style);
                    }
                } else {
                    if (currentText.getItalic()) {
                        style = Typeface.ITALIC;
                        currentText.setFontFace(currentFont, style);
                    } else {
                        style = Typeface.NORMAL;
                        currentText.setFontFace(currentFont, style);
                    }
                }
                if (selectedFontView != null) {
                    ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.grey_font, selectedFontView);
                }
                selectedFontView = (android.widget.TextView) v;
                ColorResHelper.setTextColor(CurveAndTextViewActivity33.this, R.color.selected_color, selectedFontView);
                currentText.setFontVal(selectedFontView);
            }
        }
    };

    /**
     * Puts originalBitmap back on screen and draws the view's drawable into a new ARGB_8888
     * baseBitmap of the drawable's minimum size, giving the filters a fresh unfiltered copy.
     */
    public void GetOriginalImage() {

        bottom_image.setImageBitmap(originalBitmap);
        Drawable initialDrawable = bottom_image.getDrawable();
        baseBitmap = Bitmap.createBitmap(initialDrawable.getMinimumWidth(), initialDrawable.getMinimumHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(baseBitmap);
        initialDrawable.draw(canvas);
    }

    // ------------------------ Save Image to external Storage------------------------
    public Bitmap getScreenShot() {
        // The selected text's controls are hidden before drawing so they stay out of the picture.
        if (currentText != null) {
            currentText.setControlItemsHidden(true);
        }
        Bitmap bitmap = null;
        try {
            RelativeLayout view = (RelativeLayout) findViewById(R.id.parentrootlayout);
            // The background is set to white first, so transparent parts of the canvas come out
            // white in the saved PNG.
            view.setBackgroundColor(Color.WHITE);
            // The layout's measured size, which onCreate set to the fitted photo's size. An
            // OutOfMemoryError shows a toast and any other exception is logged; both leave null,
            // which saveImage treats as do not save.
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bitmap);
            view.draw(canvas1);
        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        } catch (OutOfMemoryError e) {
            Toast.makeText(activityRef, "Saving Fail! Please remove some stickers and try again.", Toast.LENGTH_LONG).show();
        }
        return bitmap;
    }

    /**
     * True when the top task's top activity belongs to another package; an empty task list or any
     * exception gives false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        boolean isBackground = false;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            if (!taskInfo.isEmpty()) {
                ComponentName topActivity = taskInfo.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    isBackground = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isBackground;
    }

    @Override
    public final void onDestroy() {
        // Drops the screenshot reference before the platform teardown.
        if (this.screenShotBitmap != null) {
            screenShotBitmap = null;
        }
        super.onDestroy();
    }

    /**
     * Click target: captures the canvas, returns without saving when that fails, otherwise writes
     * it with saveBitmap and opens ShareImage2 with the saved URI as a string under
     * imageToShare-uri. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing ShareImage2 forward
     * instead of stacking a new one.
     */
    public void saveImage(View v) {

        screenShotBitmap = getScreenShot();
        if (screenShotBitmap == null) return;
        else saveBitmap(screenShotBitmap);

        Intent openSaved = new Intent(CurveAndTextViewActivity33.this, ShareImage2.class);
        // savedImageUri is set by saveBitmap on both of its paths before this line reads it.
        String uriString = savedImageUri.toString();
        openSaved.putExtra("imageToShare-uri", uriString);
        openSaved.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(openSaved);
    }

    /**
     * True as soon as any network reports CONNECTED; false with no connectivity service, no
     * network list, or no connected entry.
     */
    public Boolean isConnectingToInternet() {
        Boolean iRet = false;
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        iRet = true;
                        return iRet;
                    }
        }

        return iRet;
    }

    public void selectColorBg(View v) {
        // Opens a circular colour wheel dialog titled Choose color, starting at red, with density
        // 12 and ok and cancel buttons.
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("Choose color")
                .initialColor(Color.RED)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build()
                .show();
    }

    /**
     * From Android 10 (Q), the image goes through MediaStore into Pictures/SunGlasses. Earlier
     * versions write SunGlasses_N.png into a SunGlasses folder on external storage and then
     * register it. N is the time in milliseconds, so a new save does not overwrite an earlier one.
     */
    public Uri saveBitmap(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = this.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // On this path the name carries a random number from 0 to 999, e.g. SunGlasses42.png.
            String name = "SunGlasses" + new Random().nextInt(1000) + ".png";
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // Stored under Pictures/SunGlasses in shared storage.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "SunGlasses");
            savedImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                // insert can return null; requireNonNull turns that into a NullPointerException,
                // which the IOException catch does not take.
                Objects.requireNonNull(savedImageUri);
                FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(savedImageUri);
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                Objects.requireNonNull(fos);
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            System.out.println("#### savedImageUri >Q " + savedImageUri);

        } else {
            File finalDirectory = new File(Environment.getExternalStorageDirectory() + "/SunGlasses");
            if (!finalDirectory.exists()) {
                finalDirectory.mkdirs();
            }

            long number = System.currentTimeMillis();
            // Example: at 123456 ms the file is SunGlasses_123456.png.
            File imageFile = new File(finalDirectory, String.format("%s_%d.png", "SunGlasses", number));

            FileOutputStream fos;
            try {
                // Any failure while writing is swallowed, and the media store entry below is still
                // inserted for the path.
                fos = new FileOutputStream(imageFile);

                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();

            } catch (Exception e) {
            }

            // For gallery view
            ContentValues values = new ContentValues(3);
            // Registers the file path with the media store so galleries list it; savedImageUri is
            // the file URI of the file itself, not the inserted row.
            values.put(MediaStore.Images.Media.TITLE, "SunGlasses");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            values.put(MediaStore.MediaColumns.DATA, imageFile.getAbsolutePath());

            this.savedImageUri = Uri.fromFile(imageFile.getAbsoluteFile());
            this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            System.out.println("#### savedImageUri <Q " + savedImageUri);
        }

        return savedImageUri;
    }

    public void showDialog() {

        // The shared dialog is shown for currentText only when it is not already added, so
        // repeated taps do not open a second copy.
        if (!textDialog.isAdded()) {
            DialogWindow dialogWindow = textDialog;
            dialogWindow.stickerTextView = this.currentText;
            dialogWindow.show(getSupportFragmentManager(), "My alert");
        }
    }

    public void showTextForEdit() {
        // Same as showDialog.
        showDialog();
    }

    public void stickerOptionDelete() {
        // Closes the text toolbar, its panels and the colour layout, and resets the text tab tints
        // to black.
        if (linear_modifytextButton_scrollview.getVisibility() == View.VISIBLE) {
            linear_modifytextButton_scrollview.setVisibility(View.INVISIBLE);
            addText.setColorFilter(0);
            addtext_textview.setTextColor(Color.BLACK);
        }
        rel_seebar_shadow.setVisibility(View.INVISIBLE);
        forTextFormatLayout.setVisibility(View.INVISIBLE);
        getUrColor.setVisibility(View.INVISIBLE);
        rel_seekbar.setVisibility(View.INVISIBLE);
        addText.setColorFilter(Color.BLACK);
        addtext_textview.setTextColor(Color.BLACK);
        shadowColor.setColorFilter(Color.BLACK);
        textFormat.setColorFilter(Color.BLACK);
        textColor.setColorFilter(Color.BLACK);
        textFont.setColorFilter(Color.BLACK);
        text_size.setColorFilter(Color.BLACK);
        textsize_textview.setTextColor(Color.BLACK);
        font_textview.setTextColor(Color.BLACK);
        shadow_textview.setTextColor(Color.BLACK);
        format_textview.setTextColor(Color.BLACK);
        color_textview.setTextColor(Color.BLACK);
        if (bgbackground != null)
            bgbackground.setBackgroundResource(0);
        if (fontbackground != null)
            fontbackground.setBackgroundResource(0);
        if (colorLayout.getVisibility() == View.VISIBLE) {
            colorLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void changeTextColor() {
        // Tints all eight sticker category buttons and labels black; ShowStickers calls it before
        // tinting the chosen category.
        ColorResHelper.setColorFilter(this, R.color.black, hairButton);
        ColorResHelper.setColorFilter(this, R.color.black, sunglassButton);
        ColorResHelper.setColorFilter(this, R.color.black, tattooButton);
        ColorResHelper.setColorFilter(this, R.color.black, mustacheButton);
        ColorResHelper.setColorFilter(this, R.color.black, beardButton);
        ColorResHelper.setColorFilter(this, R.color.black, accessoriesButton);
        ColorResHelper.setColorFilter(this, R.color.black, capButton);
        ColorResHelper.setColorFilter(this, R.color.black, frameButton);

        ColorResHelper.setTextColor(this, R.color.black, hairText);
        ColorResHelper.setTextColor(this, R.color.black, sunglassText);
        ColorResHelper.setTextColor(this, R.color.black, tattooText);
        ColorResHelper.setTextColor(this, R.color.black, mustacheText);
        ColorResHelper.setTextColor(this, R.color.black, beardText);
        ColorResHelper.setTextColor(this, R.color.black, accessoriesText);
        ColorResHelper.setTextColor(this, R.color.black, capText);
        ColorResHelper.setTextColor(this, R.color.black, frameText);
    }

    public void templateClick(View v) {
    }
}
