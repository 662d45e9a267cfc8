/*
 * Holds the fields of one push payload and turns its intent_type and intent_url into a
 * ready-to-launch Intent when constructed. setIntent matches the type against a fixed set of
 * names, each targeting a specific package, a given package, or no package. For the messaging
 * type, appInstalledOrNot queries the PackageManager to choose between two apps. MyPushListener
 * reads the public fields for its dialog and calls getIntent to launch.
 */
package com.telvovio.benefits.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class pusheData {

    public String url_image;
    public String text;
    public String title;
    public boolean cancelable;
    public String type_action;
    public String intent_type;
    public String intent_url;
    public String intent_package;
    private Intent intent;
    public Context context;

    public pusheData(Context context, String type_action, String url_image, String text, String title, boolean cancelable,String intent_type,
                     String intent_url, String intent_package) {
        this.type_action = type_action;
        this.url_image = url_image;
        this.text = text;
        this.title = title;
        this.cancelable = cancelable;
        this.intent_type = intent_type;
        this.intent_url = intent_url;
        this.intent_package = intent_package;
        this.context=context;
        // The intent is built once here, so changing intent_type or intent_url afterwards does not
        // change what getIntent returns.
        setIntent();
    }

    public Intent getIntent()
    {
        return intent;
    }

    private  void setIntent(){
        // The checks are independent ifs, not else-ifs; an intent_type that matches none of them
        // leaves intent null, and getIntent then returns null.
        if(intent_type.equals("nazar_cafebazaar")) {
            intent = new Intent(Intent.ACTION_EDIT);
            intent.setData(Uri.parse(intent_url));
            intent.setPackage("com.farsitel.bazaar");
        }
        if(intent_type.equals("user_cafebazaar")) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(intent_url));
            intent.setPackage("com.farsitel.bazaar");
        }
        if(intent_type.equals("app_cafebazaar")) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(intent_url));
            intent.setPackage("com.farsitel.bazaar");
        }

        //open simple url
        if(intent_type.equals("url")) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(intent_url));
        }

        //open url by package
        if(intent_type.equals("url_package")) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(intent_url));
            intent.setPackage(intent_package);
        }

        //open url in telegram or mobogram, whichever is installed
        if(intent_type.equals("telegram")) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(intent_url));
            // The first package is preferred and then the second; if neither is installed, no
            // package is set and the system picks any app that handles the URL.
            if (appInstalledOrNot( "org.telegram.messenger")){
                intent.setPackage("org.telegram.messenger");
            }
            else if(appInstalledOrNot("com.hanista.mobogram")){
                intent.setPackage("com.hanista.mobogram");

            }
        }

        if (intent != null) {
            // NEW_TASK is needed because callers start this intent from a non-activity context
            // such as the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
    }

    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is what maps to false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed ;
    }

}
