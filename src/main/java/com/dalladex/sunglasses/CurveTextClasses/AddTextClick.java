/*
 * Handles a tap on the add-text button: it tints the button and its label with the selected
 * colour, restores black after 500 ms, and asks the activity to add a new text through
 * addTextFromHelper with false.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.graphics.drawable.ColorResHelper;

import com.dalladex.sunglasses.R;

class AddTextClick implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public AddTextClick(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ColorResHelper.setColorFilter(activity, R.color.selected_color, activity.addTextButton);
        activity.addTextLabel.setTextColor(activity.getResources().getColor(R.color.selected_color));
        // A Handler built with no arguments binds to the looper of the calling thread, which for a
        // click is the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ColorResHelper.setColorFilter(activity, R.color.black, activity.addTextButton);
                ColorResHelper.setTextColor(activity, R.color.black, activity.addTextLabel);
            }
        }, 500L);
        CurveAndTextViewActivity33.addTextFromHelper(activity, false);
    }
}
