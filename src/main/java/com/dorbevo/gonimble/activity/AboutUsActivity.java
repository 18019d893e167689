/*
 * Shows the vendor's about page in an embedded WebView with JavaScript enabled. Load progress goes
 * to the window's progress feature, and load errors appear as a short toast. The custom top bar
 * calls back into this activity, where only the back action does anything: it closes the screen.
 */
package com.dorbevo.gonimble.activity;

import android.app.Activity;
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

public class AboutUsActivity extends AppCompatActivity implements CustomAppBarClickListener{
    private WebView webview;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, because Android
        // throws once content is set, so this line has to stay above the layout call.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.activity_about_us);

        CustomAppBar cb = (CustomAppBar) findViewById(R.id.my_app_top_bar);
        if(cb== null) {
            CustomAppBar.inflate((CustomAppBar) findViewById(R.id.my_app_top_bar));
        }
        cb.setListener(this);
        webview = (WebView)  findViewById(R.id.help_webview);
        webview.getSettings().setJavaScriptEnabled(true);
        final Activity activity = this;

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Scales the WebView's progress value by 1000 before handing it to the window
                // progress feature requested above.
                activity.setProgress(progress * 1000);
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The WebView's own error description is appended to the message, so the user sees
                // why the page failed rather than a blank view.
                Toast.makeText(activity, "Oh no! " + description, Toast.LENGTH_SHORT).show();
            }
        });

        webview.loadUrl("https://www.vendor.example/about");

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
