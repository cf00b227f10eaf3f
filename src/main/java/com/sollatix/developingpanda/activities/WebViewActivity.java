/*
 * Loads the address held in the privacy_policy_url string resource into the layout's WebView, with
 * no settings changed. The page can move without any code change.
 */
package com.sollatix.developingpanda.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.sollatix.developingpanda.R;

/**
 * Shows the privacy policy page.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getString(R.string.privacy_policy_url));
    }
}
