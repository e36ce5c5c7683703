/*
 * Shows one web page of game logs in a full-screen WebView. The intent extra "side" picks between
 * the "urlAway" and "urlHome" extras, and the chosen URL is loaded once in onCreate. Toolbar
 * arrows step back and forward through the WebView's history, and the back label closes the screen
 * with a slide animation. A WebViewClient keeps each link inside this view and shows or hides the
 * progress bar, and onDestroy takes the WebView apart.
 */
package com.ixritix.ps.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixritix.ps.R;

public class MyEasyWebViewActivity extends AppCompatActivity {

    private WebView webviewGameLogs;
    private ProgressBar progressbarGameLogs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pitcher_game_logs);

        ImageView lastPage = findViewById(R.id.game_logs_last_page);
        ImageView nextPage = findViewById(R.id.game_logs_next_page);
        TextView goBack = findViewById(R.id.game_logs_toolbar_goback);

        webviewGameLogs = findViewById(R.id.webview_game_logs);
        progressbarGameLogs = findViewById(R.id.progressbar_game_logs);

        Intent intent = getIntent();
        String baseballSide = intent.getStringExtra("side");
        String urlFromAwayGame = intent.getStringExtra("urlAway");
        String urlFromHomeGame = intent.getStringExtra("urlHome");


        String urlTarget = null;

        goBack.setOnClickListener((view) -> {
            // The transition override comes right after finish, so the closing screen slides out
            // with the given animations instead of the default.
            finish();
            overridePendingTransition(R.anim.slide_from_top, R.anim.slide_to_bottom);
        });

        // Each arrow does nothing once onDestroy has nulled the WebView or when there is no
        // history step in that direction.
        lastPage.setOnClickListener((view) -> {
            if (webviewGameLogs != null) {
                if (webviewGameLogs.canGoBack()) {
                    webviewGameLogs.goBack();
                }
            }

        });

        nextPage.setOnClickListener((view) -> {
            if (webviewGameLogs != null) {
                if (webviewGameLogs.canGoForward()) {
                    webviewGameLogs.goForward();
                }
            }
        });


        WebSettings settings = webviewGameLogs.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        // Wide viewport with overview mode makes a page laid out for a desktop width fit the
        // screen. Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Uses any cached copy of a resource, even an expired one, and goes to the network only
        // when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");


        // Only the exact value "away" picks urlAway. Any other side, such as "home", or a missing
        // extra picks urlHome.
        if (baseballSide != null && baseballSide.equals("away")) {
            urlTarget = urlFromAwayGame;
        } else {
            urlTarget = urlFromHomeGame;
        }

        webviewGameLogs.loadUrl(urlTarget);

        webviewGameLogs.setWebViewClient(
                new WebViewClient() {

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        setLoading();
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        setLoaded();
                    }

                    // 載入失敗時也要隱藏進度條，要不就會一直轉圈圈
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        setLoaded();
                    }

                    // Loads every link in this same WebView and returns true, so navigation stays
                    // inside the screen and the arrows can step back through it.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                }
        );


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The WebView lives until the activity is destroyed, so a page resumed from the background
        // still works.
        if (webviewGameLogs != null) {
            // Detaching both clients first means no more page callbacks reach setLoading or
            // setLoaded during teardown. clearCache(true) also removes the cached files on disk.
            // Setting the field to null makes the arrow handlers skip any later click.
            webviewGameLogs.setWebViewClient(null);
            webviewGameLogs.setWebChromeClient(null);
            webviewGameLogs.clearHistory();
            webviewGameLogs.clearCache(true);
            webviewGameLogs.destroy();
            webviewGameLogs = null;
        }
    }

    /**
     * Both progress helpers check for null, so a layout without the progress bar only disables the
     * indicator.
     */
    private void setLoading() {
        if (progressbarGameLogs != null) progressbarGameLogs.setVisibility(View.VISIBLE);
    }

    private void setLoaded() {
        if (progressbarGameLogs != null) progressbarGameLogs.setVisibility(View.GONE);
    }

}
