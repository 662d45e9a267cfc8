package com.telvovio.benefits.activities;

import android.app.AlertDialog;
import android.view.View;

class FalClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final AlertDialog alertDialog;

    FalClickListener(MainActivity mainActivity, AlertDialog alertDialog) {
        this.mainActivity = mainActivity;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // Only the first entry of fal is used. It is set before loading so the load sees the new
        // category.
        mainActivity.category = mainActivity.fal[0];
        mainActivity.loadBasedOnCategory();
        alertDialog.dismiss();
    }
}
