/*
 * Dialog button listener with an empty click handler, so pressing its button runs no code here.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.content.DialogInterface;

class CurveAndTextViewActivity33$39$1 implements DialogInterface.OnClickListener {
    public CurveAndTextViewActivity33$39$1() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
