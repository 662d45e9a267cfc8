package com.telvovio.benefits.activities;

import android.app.AlertDialog;
import android.view.View;

class AllCategoriesClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final AlertDialog alertDialog;
    AllCategoriesClickListener(MainActivity mainActivity, AlertDialog alertDialog) {
        this.mainActivity = mainActivity;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // An empty category is what this handler passes to loadBasedOnCategory, before the chooser
        // dialog is dismissed.
        mainActivity.category = "";
        mainActivity.loadBasedOnCategory();
        alertDialog.dismiss();
    }
}
