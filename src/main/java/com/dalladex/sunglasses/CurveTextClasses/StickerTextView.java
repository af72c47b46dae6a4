/*
 * A text sticker that can be dragged, rotated and resized. It is a FrameLayout that stacks two
 * BorderView overlays, the custom text view and four corner icons. One shared touch listener
 * serves the frame, the rotate icon and the scale icon, telling them apart by the string tags set
 * in init. It keeps the drag and scale origins in fields from one event to the next. The delete
 * and edit icons call My_Application.editor. The style setters pass a value to the inner text view
 * and keep it in a public field so the getters can report it; most of them do nothing while
 * textView is null.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import at.markushi.ui.CircleButton;

import com.dalladex.sunglasses.R;

/**
 * By default the sticker is a SELF_SIZE_DP square centered in its parent, with a BUTTON_SIZE_DP
 * icon anchored in each corner.
 */
public class StickerTextView extends FrameLayout {
    private static final int BUTTON_SIZE_DP = 26;
    private static final int SELF_SIZE_DP = 150;

    /**
     * Two ACTION_DOWN events on the frame within 200 ms count as a double tap and reach
     * operationListener.onClick.
     */
    private final long doubleClickTimeLimit = 200;
    /**
     * Raw screen coordinates of the previous drag event. They stay -1 until the first ACTION_DOWN
     * on the frame.
     */
    private float move_orgX = -1;
    private float move_orgY = -1;
    /**
     * Raw point of the previous scale-icon event. Each scale move measures against it and then
     * overwrites it, so growth follows only the motion since the last event.
     */
    private float scale_orgX = -1;
    private float scale_orgY = -1;
    private float rotate_orgX = -1;
    private float rotate_orgY = -1;
    private float rotate_newX = -1;
    private float rotate_newY = -1;
    private float this_orgX = -1;
    private float this_orgY = -1;
    /**
     * Layout width and height read at the start of each scale event. They are used for the
     * minimum-size and maximum-size checks.
     */
    private double scale_orgWidth = -1;
    private double scale_orgHeight = -1;
    /**
     * The pivot, in raw screen coordinates, used by rotation and scaling. The field is static, so
     * it holds whatever the most recently handled sticker computed. The rotate icon sets it on
     * each move and the scale icon sets it on ACTION_DOWN.
     */
    public static double centerX;
    public static double centerY;
    /**
     * After each rotate move this is kept in (0, 360]. It stays 0 until the first rotation, and
     * scale moves read it to decide whether to ignore a gesture.
     */
    public float rotationAngle = 0;
    /**
     * Time of the last ACTION_DOWN that did not count as the second tap of a double tap.
     */
    private long preClicktime;
    public final Context context;

    public com.dalladex.sunglasses.CurveTextClasses.TextView textView;
    public OperationListener operationListener;

    private ImageView iv_scale;
    private ImageView iv_delete;
    private ImageView iv_edit;
    private ImageView iv_rotate;

    private BorderView iv_fullMyView;
    private BorderView iv_border;

    public int textSize;
    public String text;
    public int strokeWidth;

    /**
     * Sends each event by the tag of the view that received it. Returning true consumes the event,
     * so the later MOVE and UP events keep arriving at the same view.
     */
    public View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (view.getTag().equals("DraggableViewGroup")) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        move_orgX = event.getRawX();
                        move_orgY = event.getRawY();

                        // Here `this` is the anonymous OnTouchListener, not the sticker, which
                        // matches the OperationListener signatures. Both callbacks fire on every
                        // touch-down on the frame.
                        if (operationListener != null) {
                            operationListener.onEdit(this);
                        }
                        if (operationListener != null) {
                            operationListener.onTop(this);
                        }

                        // Example: a down at t=1000 stores 1000. A down at 1150 is 150 ms later,
                        // which is not over 200, so onClick fires and 1000 is kept. A down at 1300
                        // is 300 ms later, so it is stored as a new first tap.
                        long clickTime = System.currentTimeMillis();
                        if (clickTime - preClicktime > doubleClickTimeLimit) {
                            preClicktime = clickTime;
                        } else {
                            if (operationListener != null) {
                                operationListener.onClick(event);
                            }
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Adds the finger's motion since the last event to the current position,
                        // so the sticker moves with the finger wherever it was grabbed.
                        float dx = event.getRawX() - move_orgX;
                        float dy = event.getRawY() - move_orgY;

                        float moveX = getX() + dx;
                        float moveY = getY() + dy;

                        // Keeps x within [-200, rootWidth-150] and y within [-200, rootHeight-50],
                        // in pixels. For example, with a 1080 px wide root layout, x can be at
                        // most 930.
                        if (moveX < -200) {
                            moveX = -200;
                        }
                        if (moveX > CurveAndTextViewActivity33.rootLayout.getWidth() - (150)) {
                            moveX = CurveAndTextViewActivity33.rootLayout.getWidth() - (150);
                        }

                        if (moveY < -200) {
                            moveY = -200;
                        }

                        if (moveY > CurveAndTextViewActivity33.rootLayout.getHeight() - (50)) {
                            moveY = CurveAndTextViewActivity33.rootLayout.getHeight() - (50);
                        }
                        setX(moveX);
                        setY(moveY);

                        // Storing the current point makes the next move use only the new motion.
                        move_orgX = event.getRawX();
                        move_orgY = event.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        break;
                }
            } else if (view.getTag().equals("iv_rotate")) {

                // Only moves are handled here. The angle is computed from the finger's absolute
                // position, so nothing from ACTION_DOWN is needed.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // The center is the sum of the view position, the parent position and half the
                    // size. The status-bar height, looked up by its system dimen name, is added to
                    // y before it is compared with getRawY; it stays 0 if that resource is
                    // missing.
                    float viewX = getX();
                    float parentX = ((View) getParent()).getX();
                    float x_in_parent = viewX + parentX;

                    float half_self = (float) getWidth() / 2;
                    centerX = x_in_parent + half_self;

                    int statusBarHeight = 0;
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                    }
                    float viewY = getY();
                    float parentY = ((View) getParent()).getY();
                    float y_in_parent = viewY + parentY;

                    float half_self1 = (float) getHeight() / 2;
                    centerY = (double) y_in_parent + statusBarHeight + half_self1;

                    double rel_Y = event.getRawY() - centerY;
                    double rel_X = event.getRawX() - centerX;

                    // The angle is in degrees from the pivot to the finger, in (-180, 180]. 0
                    // points right and positive angles point down, because screen y grows
                    // downward.
                    float angle = (float) (Math.atan2(rel_Y, rel_X) * 180 / Math.PI);

                    // The rotate icon sits at the bottom-left, which is 135 degrees from the
                    // center. A finger on the icon of an unrotated sticker gives 135 - 135 = 0, so
                    // there is no jump when the drag starts.
                    setRotation(angle - 135);
                    rotationAngle = getRotation();

                    // The result of angle - 135 lies in (-315, 45]. Adding 360 to values of 0 or
                    // less maps them into (45, 360], for example -90 becomes 270, so the final
                    // range is (0, 360].
                    if (rotationAngle <= 0) {
                        rotationAngle = rotationAngle + 360;
                    }

                    // This also updates the scale origin to the finger position.
                    scale_orgX = event.getRawX();
                    scale_orgY = event.getRawY();

                    rotate_orgX = rotate_newX;
                    rotate_orgY = rotate_newY;
                }

            } else if (view.getTag().equals("iv_scale")) {
                switch (event.getAction()) {
                    // Records the starting point and size for a scale gesture.
                    case MotionEvent.ACTION_DOWN: {
                        this_orgX = getX();
                        this_orgY = getY();

                        scale_orgX = event.getRawX();
                        scale_orgY = event.getRawY();

                        scale_orgWidth = getLayoutParams().width;
                        scale_orgHeight = getLayoutParams().height;
                        System.out.println("@@@@@@@@@@@ scale_orgWidth " + scale_orgWidth + " scale_orgHeight " + scale_orgHeight);

                        // enforce a minimal size before scaling starts
                        if (scale_orgWidth < 100) {
                            // Only one dimension is raised per touch-down. When it is, the pivot
                            // is not recomputed, so centerX and centerY keep their earlier values
                            // for this gesture.
                            getLayoutParams().width = 101;
                        } else if (scale_orgHeight < 100) {
                            getLayoutParams().height = 101;
                        } else {
                            rotate_orgX = event.getRawX();
                            rotate_orgY = event.getRawY();

                            float viewX = getX();
                            float parentX = ((View) getParent()).getX();
                            float x_in_parent = viewX + parentX;

                            // For scaling, the pivot is placed a quarter of the size in from the
                            // top-left, not at the half used for rotation.
                            float quarter_self = (float) getWidth() / 4;
                            centerX = x_in_parent + quarter_self;

                            int statusBarHeight = 0;
                            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                            if (resourceId > 0) {
                                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                            }
                            float viewY = getY();
                            float parentY = ((View) getParent()).getY();
                            float y_in_parent = viewY + parentY;

                            float quarter_self1 = (float) getHeight() / 4;
                            centerY = (double) y_in_parent + statusBarHeight + quarter_self1;
                        }
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {

                        // The width is capped at the screen width minus 2 dp, and the height at
                        // the root layout's height parameter minus 2 dp. On an event where a cap
                        // applies, only the cap is set and no resizing happens.
                        scale_orgWidth = getLayoutParams().width;
                        scale_orgHeight = getLayoutParams().height;

                        if (scale_orgWidth > context.getResources().getDisplayMetrics().widthPixels - (2 * context.getResources().getDisplayMetrics().density)) {
                            getLayoutParams().width = (int) (context.getResources().getDisplayMetrics().widthPixels - (2 * context.getResources().getDisplayMetrics().density));
                        } else if (scale_orgHeight > CurveAndTextViewActivity33.rootLayout.getLayoutParams().height - (2 * context.getResources().getDisplayMetrics().density)) {
                            getLayoutParams().height = (int) (CurveAndTextViewActivity33.rootLayout.getLayoutParams().height - (2 * context.getResources().getDisplayMetrics().density));
                        } else {
                            float viewX = getX();
                            float parentX = ((View) getParent()).getX();
                            float x_in_parent = viewX + parentX;

                            float half_self = (float) getWidth() / 2;

                            int statusBarHeight = 0;
                            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                            if (resourceId > 0) {
                                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                            }
                            float viewY = getY();
                            float parentY = ((View) getParent()).getY();
                            float y_in_parent = viewY + parentY;

                            float half_self1 = (float) getHeight() / 2;

                            // Both helpers measure the straight-line distance from the pivot, so
                            // each pair holds equal values. Width and height therefore follow one
                            // decision: grow when the finger moves away from the pivot, shrink
                            // when it moves closer.
                            double preLength = getLength(centerX, centerY, scale_orgX, scale_orgY);
                            double currentLength = getLength(centerX, centerY, event.getRawX(), event.getRawY());

                            double preLengthwidth = getWidth1(centerX, centerY, scale_orgX, scale_orgY);
                            double currentLengthwidth = getWidth1(centerX, centerY, event.getRawX(), event.getRawY());

                            int sizePx = getSelfSizePx(getContext());

                            // ignore the gesture unless it points away from the center for this rotation
                            if ((rotationAngle == 0 || (rotationAngle <= 360 && rotationAngle > 270)) && (event.getRawX() <= centerX || event.getRawY() <= centerY)) {
                                // Example: with rotationAngle 0 and the pivot at (300, 500), a
                                // finger at (290, 600) has x at or below centerX. The event is
                                // rejected, and both the size and the scale origin stay unchanged.
                                return false;
                            }

                            // The height grows by the vertical motion. For example, moving from
                            // y=600 to y=630 away from the pivot adds 30. The += on the int field
                            // converts the double sum back to int, dropping the fraction.
                            if (currentLength > preLength) {
                                double abs = Math.abs(event.getRawY() - scale_orgY);
                                System.out.println("@@@@@@@@@@@");

                                getLayoutParams().height += abs;

                            } else if (currentLength < preLength && getLayoutParams().height > sizePx / 2) {
                                System.out.println("!!!!!!!");
                                double abs = Math.abs(event.getRawY() - scale_orgY);
                                getLayoutParams().height -= abs;
                            }

                            // The width grows and shrinks the same way, using the horizontal
                            // motion instead.
                            if (currentLengthwidth > preLengthwidth) {
                                System.out.println("^^^^^^^");

                                double absX = Math.abs(event.getRawX() - scale_orgX);

                                getLayoutParams().width += absX;

                            }

                            if (currentLengthwidth < preLengthwidth && getLayoutParams().width > sizePx / 2) {
                                System.out.println("%%%%%%");
                                double absX = Math.abs(event.getRawX() - scale_orgX);

                                getLayoutParams().width -= absX;

                            }

                            // The inner text view is given the frame's new size, replacing its
                            // MATCH_PARENT parameters.
                            textView.getLayoutParams().width = getLayoutParams().width;
                            textView.getLayoutParams().height = getLayoutParams().height;

                            scale_orgX = event.getRawX();
                            scale_orgY = event.getRawY();

                            // Only the fields of the existing LayoutParams were changed, so
                            // requestLayout is what makes the new size take effect.
                            postInvalidate();
                            requestLayout();

                        }
                        break;
                    }

                    case MotionEvent.ACTION_UP: {


                        System.out.println("%%%%%%%%%%%%%%%%%%%%%%");
                        break;
                    }
                }

            }

            return true;
        }
    };

    /**
     * Programmatic constructor only. init builds all the children and listeners.
     */
    public StickerTextView(@NonNull Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    /**
     * Scales by densityDpi/180 and truncates. At 360 dpi, 26 dp becomes 52 px and 150 dp becomes
     * 300 px.
     */
    private static int convertDpToPixel(float dp, Context context) {
        return (int) (dp * (context.getResources().getDisplayMetrics().densityDpi / 180f));
    }

    /**
     * Euclidean distance. For example, (0,0) to (3,4) gives 5.
     */
    private double getLength(double x1, double y1, double x2, double y2) {

        double length;
        length = Math.sqrt(Math.pow(y2 - y1, 2) + Math.pow(x2 - x1, 2));

        return length;
    }

    /**
     * Same Euclidean formula as getLength.
     */
    private double getWidth1(double x1, double y1, double x2, double y2) {

        double distance;
        distance = Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));

        return distance;
    }

    /**
     * The order of addView calls sets the z-order. The overlays are at the bottom, the text is
     * above them, and the four icons are on top, so the icons get touches before the text.
     */
    private void init(Context context) {

        iv_fullMyView = new BorderView(context);
        iv_border = new BorderView(context);
        iv_scale = new ImageView(context);
        iv_delete = new ImageView(context);
        iv_edit = new ImageView(context);
        iv_rotate = new ImageView(context);

        iv_scale.setImageResource(R.drawable.zoom_sticker_n);
        iv_delete.setImageResource(R.drawable.cancel_sticker_n);
        iv_edit.setImageResource(R.drawable.edit_sticker_n);
        iv_rotate.setImageResource(R.drawable.rotate_sticker_n);

        //set tag for judge action type
        setTag("DraggableViewGroup");
        // mTouchListener compares these exact strings, so changing a tag breaks how its events are
        // handled.
        iv_fullMyView.setTag("iv_fullMyView");
        iv_border.setTag("iv_border");
        iv_scale.setTag("iv_scale");
        iv_delete.setTag("iv_delete");
        iv_edit.setTag("iv_edit");
        iv_rotate.setTag("iv_rotate");

        // The full overlay is fully transparent, and the border overlay is drawn at 30% opacity.
        iv_fullMyView.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_back));
        iv_fullMyView.setAlpha(0);

        iv_border.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_back));
        iv_border.setAlpha(0.3F);

        int padding = convertDpToPixel(BUTTON_SIZE_DP, getContext()) / 3;
        int sizePx = convertDpToPixel(SELF_SIZE_DP, getContext());

        //params of this view and its children
        LayoutParams layoutParams = new LayoutParams(sizePx, sizePx);
        layoutParams.gravity = Gravity.CENTER;
        LayoutParams mainParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams fullParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams borderParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // Each icon is a BUTTON_SIZE_DP square. Scale goes bottom-right, delete top-right, edit
        // top-left and rotate bottom-left, which is the position the 135-degree offset assumes.
        LayoutParams params = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        LayoutParams params1 = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        params1.gravity = Gravity.TOP | Gravity.RIGHT;

        LayoutParams params2 = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        params2.gravity = Gravity.TOP | Gravity.LEFT;

        LayoutParams params3 = new LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        params3.gravity = Gravity.BOTTOM | Gravity.LEFT;

        setLayoutParams(layoutParams);
        addView(iv_fullMyView, fullParams);
        addView(iv_border, borderParams);
        addView(getMainView(), mainParams);
        addView(iv_scale, params);
        addView(iv_delete, params1);
        addView(iv_edit, params2);
        addView(iv_rotate, params3);

        // Only the frame, the rotate icon and the scale icon share the touch listener. Delete and
        // edit use click listeners instead.
        setOnTouchListener(mTouchListener);
        iv_rotate.setOnTouchListener(mTouchListener);
        iv_scale.setOnTouchListener(mTouchListener);

        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sticker removes itself and then notifies the editor. The parent check skips
                // both steps if the sticker is already detached.
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(StickerTextView.this);
                    My_Application.editor.stickerOptionDelete();
                }
            }
        });

        iv_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor is pointed at this sticker before showTextForEdit runs, so the edit
                // applies to this instance.
                My_Application.editor.currentText = StickerTextView.this;
                My_Application.editor.showTextForEdit();
            }
        });

    }

    /**
     * The text field is updated only when textView exists, so getText returns null until setText
     * has been called.
     */
    public void setText(String getText) {
        if (textView != null) {
            textView.setText(getText);
            this.text = getText;
        }
    }

    /**
     * INVISIBLE keeps the icons' layout space, so hiding them does not shift the text.
     */
    public void setControlItemsHidden(boolean isHidden) {
        if (isHidden) {
            iv_fullMyView.setVisibility(View.INVISIBLE);
            iv_border.setVisibility(View.INVISIBLE);
            iv_scale.setVisibility(View.INVISIBLE);
            iv_delete.setVisibility(View.INVISIBLE);
            iv_edit.setVisibility(View.INVISIBLE);
            iv_rotate.setVisibility(View.INVISIBLE);
        } else {
            iv_fullMyView.setVisibility(View.VISIBLE);
            iv_border.setVisibility(View.VISIBLE);
            iv_scale.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.VISIBLE);
            iv_edit.setVisibility(View.VISIBLE);
            iv_rotate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the text view only once and returns that same instance on later calls. Its default
     * "Hello" and size 58 are not copied into the text and textSize fields.
     */
    public View getMainView() {
        if (textView != null) return textView;

        textView = new com.dalladex.sunglasses.CurveTextClasses.TextView(context);
        textView.setText("Hello");
        textView.setTextSize(58);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        textView.setPadding(2, 20, 20, 2);
        return textView;
    }

    public void setTextColor(int textColor) {
        if (textView != null) {
            textView.setTextColor(textColor);
        }
    }

    /**
     * getTextSize returns this stored int, which stays 0 until this method is called, even though
     * the view starts at size 58.
     */
    public void setTextSize(int textSize) {
        if (textView != null) {
            textView.setTextSize(textSize);
            this.textSize = textSize;
        }
    }

    /**
     * Alignment codes: LEFT gives 3, CENTER gives 2 (the default) and RIGHT gives 1. Any other
     * gravity is applied to the view but leaves the code unchanged.
     */
    public void setText_Allignment(int gravity) {
        if (textView != null) {
            textView.setGravity(gravity);
            if (gravity == Gravity.LEFT) {
                alignment = 3;
            } else if (gravity == Gravity.CENTER) {
                alignment = 2;
            } else if (gravity == Gravity.RIGHT) {
                alignment = 1;
            }
        }
    }

    public int getAllignmentIntValue(){
        return alignment;
    }

    /**
     * The typeface last passed to setFontFace. setBold(0) and setItalic(0) reapply it to return to
     * the plain face.
     */
    public Typeface typeface;

    public Typeface getTypefaceFonts(){
        return typeface;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setFontFamily(Typeface type) {
        if (textView != null) {
            textView.setTypeface(type);
        }
    }

    /**
     * The value is used as a Typeface style: 0 normal, 1 bold, 2 italic, 3 bold-italic. A value of
     * 3 sets both flags. Any other value, such as 2, clears bold and leaves italic as it was.
     */
    public void setBold(int value) {
        if (value == 1 || value == 3) {
            textView.setTypeface(textView.getTypeface(), value);
            bold=true;

            if(value==3){
                italic=true;
            }
        }
        else if(value==0){
            textView.setTypeface(getTypefaceFonts(), value);
            bold=false;
        }
        else{
            textView.setTypeface(textView.getTypeface(), value);
            bold=false;
        }
    }
    public boolean bold=false;
    public boolean getBold(){
        return bold;
    }

    /**
     * Mirrors setBold: 2 sets italic, and 3 sets both flags. 0 reapplies the stored typeface. Any
     * other value, such as 1, applies that style and clears italic without changing bold.
     */
    public void setItalic(int value) {
        if(value==2){
            textView.setTypeface(textView.getTypeface(), value);
            italic=true;
        }
        else if(value==3){
            textView.setTypeface(textView.getTypeface(), value);
            italic=true;
            bold=true;
        }
        else if(value==0){
            textView.setTypeface(getTypefaceFonts(), value);
            italic=false;
        }
        else{
            textView.setTypeface(textView.getTypeface(), value);
            italic=false;
        }
    }

    public boolean italic=false;
    public boolean getItalic(){
        return italic;
    }

    /**
     * colorVal, fontView and strokeButton are only stored and returned here; this class does not
     * otherwise use them.
     */
    public ImageView colorVal;
    public ImageView getColorVal(){
        return colorVal;
    }

    public void setColorVal(ImageView colorImg){
        colorVal = colorImg;
    }

    public android.widget.TextView fontView=null;
    public android.widget.TextView getFontVal(){
        return fontView;
    }

    public void setFontVal(android.widget.TextView view){
        fontView = view;
    }

    public void setForegroundDrawable1(Drawable drawable) {
        if (textView != null) {
            textView.setForegroundDraw(drawable);
        }
    }

    public void setStrokeColor(int color) {
        if (textView != null) {
            textView.setStrokeColor(color);
        }
    }

    /**
     * The width is stored for getStrokeWidth only when textView exists.
     */
    public void setStrokeWidth(int width) {
        if (textView != null) {
            textView.setStrokeWidth(width);
            strokeWidth = width;
        }
    }

    public CircleButton strokeButton;
    public CircleButton getStrokeVal(){
        return strokeButton;
    }

    public void setStrokeVal(CircleButton view){
        strokeButton = view;
    }

    public int getStrokeWidth(){
        return strokeWidth;
    }

    public String getText(){
        return text;
    }

    public float charSpacing = 0;
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setCharSpacing(float spacing, int val){
        if (textView != null) {
            charSpacing = val;
            textView.setLetterSpacing(spacing);
        }
    }

    public float getCharSpacing(){
        return charSpacing;
    }

    public float lineSpacing = 0.7f;
    /**
     * spacing is passed as both the extra amount and the multiplier, while val is stored for
     * getLineSpacing. The 0.7 default is only what the getter returns before the first call.
     */
    public void setLineSpacing(float spacing, int val){
        if (textView != null) {
            lineSpacing = val;
            textView.setLineSpacing(spacing, spacing);
        }
    }

    public float getLineSpacing(){
        return lineSpacing;
    }

    public void setFont(Typeface type){
        if (textView != null) {
            textView.setFont(type);
        }
    }

    public float outlineRadius = 0;
    /**
     * The outline and inner setters below each store their value and then pass it to the text
     * view. The getters return the stored value, which defaults to 0 for radii and offsets and to
     * black for colors.
     */
    public void setORadius(float spacing){
        if (textView != null) {
            outlineRadius = spacing;
            textView.setORadius(spacing);
        }
    }

    public float getORadius(){
        return outlineRadius;
    }

    public float outlineDx = 0;
    public void setODx(float val){
        if (textView != null) {
            outlineDx = val;
            textView.setODx(val);
        }
    }

    public float getOdx(){
        return outlineDx;
    }

    public float outlineDy = 0;
    public void setODy(float val){
        if (textView != null) {
            outlineDy = val;
            textView.setODy(val);
        }
    }

    public float getOdy(){
        return outlineDy;
    }

    public int outlineColor = Color.BLACK;
    public void setOClr(int val){
        if (textView != null) {
            outlineColor = val;
            textView.setOClr(val);
        }
    }

    public int getOClr(){
        return outlineColor;
    }

    public float innerRadius = 0;
    public void setIRadius(float spacing){
        if (textView != null) {
            innerRadius = spacing;
            textView.setIRadius(spacing);
        }
    }

    public float getIRadius(){
        return innerRadius;
    }

    public float innerDx = 0;
    public void setIDx(float val){
        if (textView != null) {
            innerDx = val;
            textView.setIDx(val);
        }
    }

    public float getIdx(){
        return innerDx;
    }

    public float innerDy = 0;
    public void setIDy(float val){
        if (textView != null) {
            innerDy = val;
            textView.setIDy(val);
        }
    }

    public float getIdy(){
        return innerDy;
    }

    public int innerColor = Color.BLACK;
    public void setIClr(int val){
        if (textView != null) {
            innerColor = val;
            textView.setIClr(val);
        }
    }

    public int getIClr(){
        return innerColor;
    }

    /**
     * The default of 2 matches the CENTER code used by setText_Allignment.
     */
    public int alignment=2;
    /**
     * These picker flags are only stored and returned here.
     */
    public boolean isStrokeColorPicker=false;

    public boolean getIsStrClrPicker(){
        return isStrokeColorPicker;
    }

    public void setIsStrClrPicker(boolean val){
        isStrokeColorPicker = val;
    }

    public boolean isColorPicker=false;

    public boolean getIsClrPicker(){
        return isColorPicker;
    }

    public void setIsClrPicker(boolean val){
        isColorPicker = val;
    }

    /**
     * This flag is separate from the paint flag. setUnderline and removeUnderline change the paint
     * but never this field.
     */
    public boolean underlined=false;

    public boolean getUnderLineVal(){
        return underlined;
    }

    public void setUnderlineVal(boolean val){
        underlined = val;
    }

    public void setUnderline() {
        if (textView != null) {
            // Flips only the underline bit; anti-aliasing and the other paint flags stay.
            if ((textView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0) {
                textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            } else {
                textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }
    }

    /**
     * Records the typeface so that a later setBold(0) or setItalic(0) can go back to it. This
     * method uses textView without a null check.
     */
    public void setFontFace(Typeface type, int val){
        textView.setTypeface(type, val);
        typeface = type;
    }

    /**
     * Returns 0 when the text is underlined and 1 when it is not. It also returns 0 when there is
     * no text view.
     */
    public int getUnderlineFind(){
        if(textView != null) {
            if((textView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0){
                return 0;
            }
            else {
                return 1;
            }
        }
        return 0;
    }

    public void removeUnderline(){
        if(textView != null) {
            int flags = textView.getPaintFlags();
            // XOR flips the underline bit, so on text without an underline this adds one, just as
            // setUnderline does.
            flags=flags^Paint.UNDERLINE_TEXT_FLAG;
            textView.setPaintFlags(flags);
        }
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * The default side length in pixels. Scale shrinking stops once a dimension falls to half of
     * this.
     */
    public static int getSelfSizePx(Context context) {
        return convertDpToPixel(SELF_SIZE_DP, context);
    }

    /**
     * Draws a rectangle with the fully transparent color 0x00000000, so the visible frame comes
     * only from the background drawable and the alpha set in init.
     */
    public class BorderView extends View {
        public final int padding = 70;

        public BorderView(Context context) {
            super(context);
        }

        public BorderView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BorderView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            LayoutParams params = (LayoutParams) getLayoutParams();

            int offset = padding;
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            // The padding inset is overwritten on all four sides below, so the rectangle ends up
            // as the view's bounds in the parent, minus its margins.
            Rect rect = new Rect(offset, offset, width - offset, height - offset);
            //remove margin space
            rect.left = getLeft() - params.leftMargin;
            rect.top = getTop() - params.topMargin;
            rect.right = getRight() - params.rightMargin;
            rect.bottom = getBottom() - params.bottomMargin;
            Paint paint = new Paint();
            paint.setStrokeWidth(2);
            paint.setColor(0x00000000);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(rect, paint);
        }
    }

    /**
     * The frame's touch handling calls onEdit and onTop on every touch-down and onClick on a quick
     * second touch-down. Calls are skipped while no listener is set.
     */
    public interface OperationListener {
        void onEdit(View.OnTouchListener sticker);

        void onTop(View.OnTouchListener sticker);

        void onClick(MotionEvent motionEvent);
    }
}
