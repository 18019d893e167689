/*
 * Shows the vendor's contact page in a transparent, JavaScript-enabled WebView. Progress and
 * errors are handled the same way as on the about screen. A button handler opens AboutUsActivity,
 * and the top bar's back action closes this screen. Its help and settings actions do nothing here.
 */
package com.dorbevo.gonimble.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dorbevo.gonimble.R;
import com.dorbevo.gonimble.interfaces.CustomAppBarClickListener;
import com.dorbevo.gonimble.view.CustomAppBar;

public class HelpActivity extends AppCompatActivity implements CustomAppBarClickListener {


    private WebView webview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to run before setContentView, because window features cannot be requested once
        // content has been set.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);

        setContentView(R.layout.activity_help);
        CustomAppBar cb = (CustomAppBar) findViewById(R.id.my_app_top_bar);
        if(cb== null) {
            CustomAppBar.inflate((CustomAppBar) findViewById(R.id.my_app_top_bar));
        }
        cb.setListener(this);
        webview = (WebView)  findViewById(R.id.wv_dorbevo_contactus);
        webview.getSettings().setJavaScriptEnabled(true);
        // A transparent page background lets the layout's own background show behind the web
        // content.
        webview.setBackgroundColor(Color.TRANSPARENT);
        final Activity activity = this;

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Scales the WebView's progress value by 1000 before passing it to the window
                // progress feature.
                activity.setProgress(progress * 1000);
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The WebView's error description is appended to the toast text so the cause is
                // visible.
                Toast.makeText(activity, "Oh no! " + description, Toast.LENGTH_SHORT).show();
            }
        });

        webview.loadUrl("https://www.vendor.example/about/contact-us/");

    }

    public void aboutUsButtonClicked(View view) {
        // AboutUsActivity starts on top of this screen, so its back action returns here.
        Intent intent = new Intent(this,  AboutUsActivity.class);
        startActivity(intent);
    }

    @Override
    public void didSelectBakButton(View view) {
       finish();
    }

    @Override
    public void didSelectHelpButton(View view) {

    }

    @Override
    public void didSelectSettings(View view) {

    }
}
