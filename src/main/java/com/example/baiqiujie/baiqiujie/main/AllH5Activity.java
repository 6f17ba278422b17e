package com.example.baiqiujie.baiqiujie.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.R;

/**
 * In-app web page: loads the "url" extra in a WebView under a bar with a back button and the
 * "title" extra. Links open inside the page; back goes back in the page history first.
 */
public class AllH5Activity extends AppCompatActivity {

    private WebView allh5Webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_h5);
        ActivityManager.getInstance().addActivity(this);
        TextView allh5Title = findViewById(R.id.allh5_title);
        allh5Title.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.allh5_goback).setOnClickListener(v -> onBackPressed());

        allh5Webview = findViewById(R.id.allh5_webview);
        WebSettings settings = allh5Webview.getSettings();
        // The H5 pages are script-driven (hash routes such as #/hotDetail).
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        allh5Webview.setWebViewClient(new WebViewClient());
        allh5Webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (allh5Webview.canGoBack()) {
            allh5Webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        allh5Webview.destroy();
        super.onDestroy();
    }
}
