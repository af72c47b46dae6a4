/*
 * Points the static sharedPreferences_consent at the private "consent" preferences file and, when
 * the "consent" key is missing, shows a dialog whose two buttons write true or false under that
 * key. The field is assigned on every construction, so readers elsewhere see it only after some
 * AdmobConsent was built.
 */
package com.dalladex.sunglasses.Ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Opens the consent preferences and, when no answer is stored under "consent", asks once whether
 * ads may be personalised and stores the answer as a boolean.
 */
public class AdmobConsent {

    public static SharedPreferences sharedPreferences_consent;

    public AdmobConsent(Activity activity) {
        sharedPreferences_consent = activity.getSharedPreferences("consent", Context.MODE_PRIVATE);
        // A stored answer of either value ends the work here, so the dialog appears only while the
        // key is absent.
        if (sharedPreferences_consent.contains("consent")) {
            return;
        }
        // With setCancelable(false), back and outside taps do not dismiss the dialog, so it closes
        // through a button that stores an answer.
        new AlertDialog.Builder(activity)
                .setTitle("Ads")
                .setMessage("May this app show you personalised ads?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apply writes to disk in the background, but the new value is readable
                        // from these preferences at once.
                        sharedPreferences_consent.edit().putBoolean("consent", true).apply();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sharedPreferences_consent.edit().putBoolean("consent", false).apply();
                    }
                })
                .show();
    }
}
