// The crop view the start screen names (com.theartofdev.edmodo.cropper), which no registry here
// serves. It hands on to the served fork, com.vanniktech:android-image-cropper, whose final
// com.canhub.cropper.CropImageView it holds and fills; only the members the start screen calls.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CropImageView extends FrameLayout {
    public final com.canhub.cropper.CropImageView cropper;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropper = new com.canhub.cropper.CropImageView(context);
        addView(cropper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        cropper.setImageBitmap(bitmap);
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        cropper.setFixedAspectRatio(fixedAspectRatio);
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        cropper.setAspectRatio(aspectRatioX, aspectRatioY);
    }

    public void rotateImage(int degrees) {
        cropper.rotateImage(degrees);
    }

    public Bitmap getCroppedImage() {
        return cropper.getCroppedImage();
    }
}
