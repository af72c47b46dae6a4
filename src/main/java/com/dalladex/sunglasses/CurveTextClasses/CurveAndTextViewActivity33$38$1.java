/*
 * Cancel-button listener for the colour dialog opened by the $38 listener; its handler has an
 * empty body.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.content.DialogInterface;

class CurveAndTextViewActivity33$38$1 implements DialogInterface.OnClickListener {
    public CurveAndTextViewActivity33$38$1() {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
