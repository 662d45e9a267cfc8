/*
 * Receives Pushe push messages and acts on their custom JSON payload: a "dialog" action shows an
 * alert over whatever is on screen, and a "runintent" action starts an activity at once. Both
 * paths first build a pusheData from the payload's *_pushekey fields, which also prepares the
 * intent to launch. The dialog path hops to the main looper before calling showDialog. The
 * dialog's OK button launches that same prepared intent, and its cancel button only dismisses.
 */
package com.telvovio.benefits.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import co.ronash.pushe.PusheListenerService;

import com.telvovio.benefits.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushListener extends PusheListenerService {



    @Override
    public void onMessageReceived(JSONObject customContent, JSONObject deliveryMetadata) {
        // An empty payload is skipped silently; only messages that carry custom content are
        // handled.
        if (customContent.length() != 0) {
            Log.i("Pushe", "Custom json Message: " + customContent.toString());

            try {
                // getString throws when the action key is absent, which lands in the JSONException
                // handler below and is only logged; the other keys use optString with defaults, so
                // a missing field does not abort parsing.
                String type_action = customContent.getString("type_action_pushekey");

                if(type_action!= null &&
                        type_action.equals("dialog"))
                {
                    // A missing cancelable key defaults to "true", so only an explicit value other
                    // than "true" hides the dialog's cancel button.
                    pusheData pData=new pusheData(getApplicationContext(),
                            type_action,
                            customContent.optString("url_image_pushekey",""),
                            customContent.optString("text_pushekey",""),
                            customContent.optString("title_pushekey",""),
                            customContent.optString("cancelable_pushekey","true").equals("true"),
                            customContent.optString("intent_type_pushekey",""),
                            customContent.optString("intent_url_pushekey",""),
                            customContent.optString("intent_package_pushekey","")
                    );
                    // Window and view work belongs on the main thread, so the dialog is posted to
                    // a Handler bound to the main looper.
                    Handler mHandler = new Handler(getMainLooper());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showDialog(getApplicationContext(), pData);
                        }
                    });
                }
                if(type_action!= null &&
                        type_action.equals("runintent"))
                {
                    try {
                        pusheData pData=new pusheData(getApplicationContext(),
                                type_action,
                                customContent.optString("url_image_pushekey",""),
                                customContent.optString("text_pushekey",""),
                                customContent.optString("title_pushekey",""),
                                customContent.optString("cancelable_pushekey","true").equals("true"),
                                customContent.optString("intent_type_pushekey",""),
                                customContent.optString("intent_url_pushekey",""),
                                customContent.optString("intent_package_pushekey",""));
                        // Launched straight from the application context, which relies on
                        // pusheData adding FLAG_ACTIVITY_NEW_TASK; any exception from the launch
                        // is printed and swallowed, so it does not propagate out of
                        // onMessageReceived.
                        getApplicationContext().startActivity(pData.getIntent());
                    }catch (Exception e){e.printStackTrace();}
                }
            } catch (JSONException e) {
                Log.e("", "Exception in parsing json", e);
            }

        }
    }

    public void showDialog(final Context context,final pusheData data) {

        // The builder uses the service itself, while inflation and image loading use the passed
        // context; setCancelable(false) means back presses and outside taps do not close the
        // dialog, so it closes through its buttons.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final AlertDialog alertDialog = dialogBuilder.create();
        // A service has no activity window to attach to, so the dialog is given the system alert
        // window type to appear over other apps.
        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

        TextView tv_text = (TextView) dialogView.findViewById(R.id.tv_dialog_text);
        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
        ImageView img_item = (ImageView) dialogView.findViewById(R.id.img_dialog);
        Button btn_ok = (Button) dialogView.findViewById(R.id.btn_dialog_ok);
        Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_dialog_cancel);


        tv_text.setText(data.text);
        tv_title.setText(data.title);

        // Glide loads the payload image as a center-cropped bitmap into the dialog's image view.
        Glide.with(context).load(data.url_image).asBitmap().centerCrop().into(new BitmapImageViewTarget(img_item) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(7.0f);
                super.setResource(circularBitmapDrawable.getBitmap());
            }
        });

        // The cancelable flag only toggles the cancel button; the dialog itself stays
        // non-cancelable either way.
        btn_cancel.setVisibility( data.cancelable ? View.VISIBLE : View.GONE);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The dialog is dismissed even when starting the intent fails, because the
                    // exception is caught and printed first.
                    context.startActivity(data.getIntent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                alertDialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }
}
