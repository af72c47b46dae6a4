/*
 * Shows a picture whose uri string arrives in the "imageToShare-uri" extra and sends it to another
 * app, chosen through the system chooser, as a PNG stream.
 */
package com.dalladex.sunglasses;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the picture the editor saved (string extra "imageToShare-uri") and shares it.
 */
public class ShareImage2 extends AppCompatActivity {

    public Uri imageUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_image);
        // Uri.parse throws a NullPointerException on a null string, so the starting intent must
        // carry the extra.
        imageUri = Uri.parse(getIntent().getStringExtra("imageToShare-uri"));
        ((ImageView) findViewById(R.id.shared_image)).setImageURI(imageUri);

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                // The read grant lets the chosen app open the content uri without holding a
                // permission of its own for it.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share image"));
            }
        });
    }
}
