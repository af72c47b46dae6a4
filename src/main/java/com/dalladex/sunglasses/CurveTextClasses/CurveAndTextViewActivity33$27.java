/*
 * Handles the sticker button: it hides the other option panels, rebuilds the sticker grid for the
 * category in categoryPrefix, then toggles the sticker panel. The switch writes stickerCount and
 * categoryName on the activity, and the adapter reads them straight after, so the switch must run
 * before the adapter is built. The grid, layout manager and adapter are rebuilt on every tap,
 * whether the panel is about to open or close. Only the matching category button and label are
 * coloured as selected; this listener never sets the other category buttons back to unselected.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.view.View;

import androidx.appcompat.graphics.drawable.ColorResHelper;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalladex.sunglasses.R;

class CurveAndTextViewActivity33$27 implements View.OnClickListener {
    public final CurveAndTextViewActivity33 activity;

    public CurveAndTextViewActivity33$27(CurveAndTextViewActivity33 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.mainLayoutColor();
        // Takes the current sticker, if there is one, out of edit mode before the panels change.
        if (CurveAndTextViewActivity33.getCurrentStickerView(this.activity) != null) {
            CurveAndTextViewActivity33.getCurrentStickerView(this.activity).setInEdit(false);
        }
        // Every other option panel is hidden, so the sticker panel is the only one that can be
        // left showing.
        this.activity.stickerOptionsLayout.setVisibility(View.INVISIBLE);
        this.activity.effectsScroll.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.linear_modifytextButton_scrollview.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.rel_seekbar.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.getUrColor.setVisibility(View.INVISIBLE);
        CurveAndTextViewActivity33.forTextFormatLayout.setVisibility(View.INVISIBLE);
        this.activity.opacitySeekBar.setVisibility(View.INVISIBLE);
        // Category names are the prefixes without the trailing C, e.g. "hairC" loads "hair" items.
        // Each count is how many items the adapter is built with for that category, e.g. hair 108
        // and tattoo 100. A null categoryPrefix throws NullPointerException in the string switch;
        // an unknown one keeps the previous count and name.
        // Select the sticker category and its item count from the current category prefix
        switch (this.activity.categoryPrefix) {
            case "accessoriesC":
                this.activity.stickerCount = 49;
                this.activity.categoryName = "accessories";
                // Old item views are removed here, before the new adapter is attached below.
                this.activity.stickersRecycler.removeAllViews();
                ColorResHelper.setColorFilter(this.activity, R.color.selected_color, this.activity.accessoriesButton);
                ColorResHelper.setTextColor(this.activity, R.color.selected_color, this.activity.accessoriesText);
                break;
            case "beardC":
                this.activity.stickerCount = 53;
                this.activity.categoryName = "beard";
                this.activity.stickersRecycler.removeAllViews();
                ColorResHelper.setColorFilter(this.activity, R.color.selected_color, this.activity.beardButton);
                ColorResHelper.setTextColor(this.activity, R.color.selected_color, this.activity.beardText);
                break;
            case "frameC":
                this.activity.stickerCount = 30;
                this.activity.categoryName = "frame";
                this.activity.stickersRecycler.removeAllViews();
                ColorResHelper.setColorFilter(this.activity, R.color.selected_color, this.activity.frameButton);
                ColorResHelper.setTextColor(this.activity, R.color.selected_color, this.activity.frameText);
                break;
            case "capC":
                this.activity.stickerCount = 46;
                this.activity.categoryName = "cap";
                this.activity.stickersRecycler.removeAllViews();
                ColorResHelper.setColorFilter(this.activity, R.color.selected_color, this.activity.capButton);
                ColorResHelper.setTextColor(this.activity, R.color.selected_color, this.activity.capText);
                break;
            case "hairC":
                this.activity.stickerCount = 108;
                this.activity.categoryName = "hair";
                this.activity.stickersRecycler.removeAllViews();
                // This case colours the label before the button, while the others do the reverse;
                // both calls still run before the break.
                ColorResHelper.setTextColor(this.activity, R.color.selected_color, this.activity.hairText);
                ColorResHelper.setColorFilter(this.activity, R.color.selected_color, this.activity.hairButton);
                break;
            case "mustacheC":
                this.activity.stickerCount = 39;
                this.activity.categoryName = "mustache";
                this.activity.stickersRecycler.removeAllViews();
                ColorResHelper.setColorFilter(this.activity, R.color.selected_color, this.activity.mustacheButton);
                ColorResHelper.setTextColor(this.activity, R.color.selected_color, this.activity.mustacheText);
                break;
            case "sunglassC":
                this.activity.stickerCount = 73;
                this.activity.categoryName = "sunglass";
                this.activity.stickersRecycler.removeAllViews();
                ColorResHelper.setColorFilter(this.activity, R.color.selected_color, this.activity.sunglassButton);
                ColorResHelper.setTextColor(this.activity, R.color.selected_color, this.activity.sunglassText);
                break;
            case "tattooC":
                this.activity.stickerCount = 100;
                this.activity.categoryName = "tattoo";
                this.activity.stickersRecycler.removeAllViews();
                ColorResHelper.setColorFilter(this.activity, R.color.selected_color, this.activity.tattooButton);
                ColorResHelper.setTextColor(this.activity, R.color.selected_color, this.activity.tattooText);
                break;
        }
        // Built from whatever values the switch left behind. For frameC that is 30 items named
        // frame. With an unknown prefix it uses the values stored by an earlier tap or set
        // elsewhere in the activity.
        this.activity.framesAdapter = this.activity.new FramesAdapter(this.activity, this.activity.categoryName, this.activity.stickerCount);
        // A fresh three-column manager is made on each tap. The 30 frame items fill 10 rows and
        // the 108 hair items fill 36.
        this.activity.stickersLayoutManager = new GridLayoutManager(this.activity.getApplicationContext(), 3);
        this.activity.stickersRecycler.setLayoutManager(this.activity.stickersLayoutManager);
        this.activity.stickersRecycler.setAdapter(this.activity.framesAdapter);
        // Only INVISIBLE counts as hidden, so a VISIBLE or GONE panel takes the closing branch and
        // ends up INVISIBLE.
        if (this.activity.stickersPanel.getVisibility() == View.INVISIBLE) {
            // These values are written after the adapter was built, so they change only what later
            // readers of stickerCount and categoryName see, not the grid now shown.
            this.activity.stickerCount = 68;
            this.activity.categoryName = "sunglass";
            this.activity.stickersPanel.setVisibility(View.VISIBLE);
            ColorResHelper.setColorFilter(this.activity, R.color.selected_color, this.activity.stickerButton);
            ColorResHelper.setTextColor(this.activity, R.color.selected_color, this.activity.stickerText);
            return;
        }
        // Closing still leaves the grid rebuilt above, so the item views for the current prefix
        // are already in place for the next opening tap.
        this.activity.stickersPanel.setVisibility(View.INVISIBLE);
        ColorResHelper.setColorFilter(this.activity, R.color.unselected_color, this.activity.stickerButton);
        ColorResHelper.setTextColor(this.activity, R.color.unselected_color, this.activity.stickerText);
    }
}
