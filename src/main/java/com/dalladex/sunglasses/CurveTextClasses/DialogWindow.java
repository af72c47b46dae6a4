/*
 * Dialog fragment for editing a sticker's text. It fills an EditText from stickerTextView. Its set
 * button writes the trimmed entry back and closes, while its cancel button closes without writing.
 * The word Hello serves as a placeholder both ways: a sticker holding it opens with an empty field
 * and a hint, and an empty entry is saved as Hello.
 */
package com.dalladex.sunglasses.CurveTextClasses;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dalladex.sunglasses.R;

/**
 * stickerTextView must be set before the dialog is shown, because onCreateDialog reads it
 * straight away; one re-created without it closes at once.
 */
public class DialogWindow extends DialogFragment {
    public ImageButton cancelButton;
    public EditText editText;
    public ImageButton setTextButton;
    public StickerTextView stickerTextView;

    @Override
    @NonNull
    public Dialog onCreateDialog(final Bundle bundle) {
        // Re-created by the framework with the editor, it has no text to edit, so it closes.
        if (this.stickerTextView == null) {
            dismissAllowingStateLoss();
            // The base dialog is returned so the method still meets its non-null contract while
            // the fragment dismisses itself.
            return super.onCreateDialog(bundle);
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());

        final View dialogView = this.getActivity().getLayoutInflater().inflate(R.layout.dialog22, null);
        this.editText = dialogView.findViewById(R.id.textEdit_update);
        if (this.stickerTextView.getText().equals("Hello")) {
            System.out.println("@###@@ente");
            this.editText.setText("");
            this.editText.requestFocus();
            this.editText.setHint("Enter Your Text");
            this.editText.setHintTextColor(Color.GRAY);
        } else {
            this.editText.setText(this.stickerTextView.getText());
        }
        this.setTextButton = dialogView.findViewById(R.id.setText_inStickerView);
        this.cancelButton = dialogView.findViewById(R.id.cancel_dialog);
        builder.setView(dialogView);
        // The dialog is created before the button listeners so they can capture it and close it.
        final AlertDialog dialog = builder.create();
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dialog.cancel();
            }
        });
        this.setTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Whitespace-only input trims to empty, so an entry of three spaces saves Hello.
                String str = DialogWindow.this.editText.getText().toString().trim();
                if (str.equals("")) {
                    str = "Hello";
                }
                DialogWindow.this.stickerTextView.setText(str);
                dialog.cancel();
            }
        });
        return dialog;
    }
}
