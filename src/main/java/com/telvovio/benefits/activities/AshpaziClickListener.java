package com.telvovio.benefits.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

class AshpaziClickListener implements View.OnClickListener {
    final MainActivity mainActivity;
    final Context context;
    final AlertDialog alertDialog;
    AshpaziClickListener(MainActivity mainActivity, Context context, AlertDialog alertDialog) {
        this.mainActivity = mainActivity;
        this.context = context;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // Opens a second list built from ashpazi, then closes the current dialog so only one stays
        // on screen.
        mainActivity.showDialogList(context, mainActivity.ashpazi);
        alertDialog.dismiss();
    }
}
