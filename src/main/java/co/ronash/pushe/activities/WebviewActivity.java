package co.ronash.pushe.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page at the intent's "url".
 */
public class WebviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code with no layout resource; this activity owns the view.
        WebView webView = new WebView(this);
        // Links open in this view rather than in a browser
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // The page comes from the starting intent's "url" extra.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
