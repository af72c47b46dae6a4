/*
 * Dialog button listener with an empty body, so its button changes no editor state.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.content.DialogInterface;

class CurveAndTextViewActivity33$43 implements DialogInterface.OnClickListener {
    public CurveAndTextViewActivity33$43() {
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
    }
}
