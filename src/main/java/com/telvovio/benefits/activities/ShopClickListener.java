package com.telvovio.benefits.activities;

import android.app.AlertDialog;
import android.view.View;

class ShopClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final AlertDialog alertDialog;

    ShopClickListener(MainActivity mainActivity, AlertDialog alertDialog) {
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
