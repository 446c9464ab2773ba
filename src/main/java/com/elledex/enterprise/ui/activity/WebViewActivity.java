/*
 * launch packs the URL and title into Intent extras under this class's private keys, and onCreate
 * reads them back to set the title and load the page. Because the keys are private, launch is the
 * way callers supply them.
 */
package com.elledex.enterprise.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.elledex.enterprise.R;
import com.elledex.enterprise.ui.widget.TitleBarView;

/**
 * Shows a page under a title bar; the bar's back finishes it.
 */
public class WebViewActivity extends AppCompatActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain title_bar and web_view; an absent extra comes back as null from
        // getStringExtra.
        setContentView(R.layout.activity_web_view);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
