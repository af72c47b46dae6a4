/*
 * Saves the edited image after a 3000 ms delay, with a progress dialog on screen. It disables the
 * save button, closes the sticker panels and edit mode, and returns early if the app has gone to
 * the background. Otherwise it hides the colour tools, highlights the save button, and keeps the
 * tapped view in the activity's tempView. The posted runnable then saves from tempView, dismisses
 * the dialog and returns the save icon and label to black.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.graphics.drawable.ColorResHelper;

import com.dalladex.sunglasses.R;

class SaveClick implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public SaveClick(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Disabled first so further taps cannot start more saves; nothing in this handler makes it
        // clickable again.
        activity.saveButton.setClickable(false);
        activity.stickersPanel.setVisibility(View.INVISIBLE);
        activity.stickerOptionsLayout.setVisibility(View.INVISIBLE);
        ColorResHelper.setColorFilter(activity, R.color.unselected_color, activity.stickerButton);
        activity.stickerText.setTextColor(activity.getResources().getColor(R.color.unselected_color));
        if (CurveAndTextViewActivity33.getCurrentStickerView(activity) != null) {
            CurveAndTextViewActivity33.getCurrentStickerView(activity).setInEdit(false);
        }
        // If the app is already in the background, the handler returns here. The button stays
        // unclickable and no dialog is shown.
        if (activity.isApplicationSentToBackground(activity.getApplicationContext())) {
            return;
        }
        activity.colorLayout.setVisibility(View.INVISIBLE);
        final ProgressDialog progressDialog = ProgressDialog.show(activity, "Please Wait", "Image is Saving");
        activity.hideColors();
        CurveAndTextViewActivity33.addText.setColorFilter(0);
        CurveAndTextViewActivity33.addtext_textview.setTextColor(Color.BLACK);
        // Opaque black overrides the transparent filter set just above.
        CurveAndTextViewActivity33.addText.setColorFilter(Color.BLACK);
        CurveAndTextViewActivity33.addtext_textview.setTextColor(Color.BLACK);
        ColorResHelper.setColorFilter(activity, R.color.sel_color, activity.saveButton);
        activity.saveText.setTextColor(activity.getResources().getColor(R.color.sel_color));
        Handler handler = new Handler();
        activity.tempView = v;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The background check runs again after the delay. If the app left the foreground
                // in the meantime, the save is skipped, but the dialog is still dismissed.
                if (!activity.isApplicationSentToBackground(activity.getApplicationContext())) {
                    activity.saveImage(activity.tempView);
                }
                progressDialog.dismiss();
                ColorResHelper.setColorFilter(activity, R.color.black, activity.saveButton);
                ColorResHelper.setTextColor(activity, R.color.black, activity.saveText);
            }
        }, 3000L);
    }
}
