/*
 * A dialog button listener with an empty body, for buttons whose only effect is the dialog's
 * default dismissal.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.content.DialogInterface;

class DialogNoOpListener implements DialogInterface.OnClickListener {
    public DialogNoOpListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
