package com.telvovio.benefits.activities;

import android.app.AlertDialog;
import android.view.View;

class MainActivityClosure14 implements View.OnClickListener {
    final MainActivity mainActivity;
    final AlertDialog alertDialog;

    MainActivityClosure14(MainActivity mainActivity, AlertDialog alertDialog) {
        this.mainActivity = mainActivity;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // Only the first entry of shop is used. It is set before loading so the load sees the new
        // category.
        mainActivity.category = mainActivity.shop[0];
        mainActivity.loadBasedOnCategory();
        alertDialog.dismiss();
    }
}
