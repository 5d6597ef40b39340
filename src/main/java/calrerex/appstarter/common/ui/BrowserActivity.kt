/*
 * Shows one web page in an in-app WebView, taking its address from the "EXTRA_URL" intent extra,
 * and lets the user follow links, go back through history, open the page elsewhere or leave.
 * onCreate sets up the WebView's settings and picks a cache mode from the current connection
 * state. It then attaches a chrome client that drives the loading bar and a view client that keeps
 * http and https links inside the view while handing other schemes to outside apps, and finally
 * loads the page. The back key and the overflow menu both act on the same WebView, which is looked
 * up by its id each time.
 */
package calrerex.appstarter.common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import appbuck3t.tinypng.imagecompressor.photominifier.R

import com.google.android.material.progressindicator.LinearProgressIndicator

import timber.log.Timber

class BrowserActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate only when a URL is present, and read again there to switch to
     * cache-only loading when offline.
     */
    lateinit var webSettings: WebSettings

    @SuppressLint("SetJavaScriptEnabled", "NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_browser)
        // A missing extra becomes an empty string, so an absent or empty URL ends setup right
        // after the layout is shown, leaving the WebView unconfigured and blank.
        val url = intent.getStringExtra("EXTRA_URL") ?: ""
        if (url.isEmpty()) {
            return
        }

        supportActionBar?.title = url
        supportActionBar!!.setDisplayShowHomeEnabled(false)

        webSettings = findViewById<WebView>(R.id.browser).settings
        with(webSettings) {
            setPluginState(WebSettings.PluginState.ON)
            javaScriptEnabled = true
            domStorageEnabled = true
            // 8 × 1024 × 1024 = 8,388,608 bytes of app cache, kept under the app's cache
            // directory.
            setAppCacheMaxSize(8 * 1024 * 1024)
            setAppCachePath(applicationContext.cacheDir.absolutePath)
            // Pages may not read local files, and file: pages may not reach other files or other
            // origins.
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            setAppCacheEnabled(true)
            // This is the default mode when connected; the check below replaces it when no network
            // is usable.
            cacheMode = WebSettings.LOAD_DEFAULT
        }

        val connManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isConnected = false;
        // activeNetworkInfo is null when no network is active, which leaves isConnected false and
        // so forces cache-only loading.
        if (connManager.activeNetworkInfo != null) {
            val activeNetwork = connManager.activeNetworkInfo!!
            isConnected = (activeNetwork.isConnected && activeNetwork.isAvailable)
        }
        // Offline: serve only what is already cached
        if (!isConnected) {
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ONLY
        }

        findViewById<WebView>(R.id.browser).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Shows the bar again when a new load reports progress below 100 after an earlier
                // load hid it.
                if (newProgress < 100 && findViewById<ProgressBar>(R.id.loadingBar).visibility == ProgressBar.GONE) {
                    findViewById<ProgressBar>(R.id.loadingBar).visibility = ProgressBar.VISIBLE
                }
                // The same view id is read here as a LinearProgressIndicator, which takes the
                // WebView's 0–100 progress directly.
                findViewById<LinearProgressIndicator>(R.id.loadingBar).progress = newProgress
                if (newProgress == 100) {
                    findViewById<ProgressBar>(R.id.loadingBar).visibility = ProgressBar.GONE
                    // The WebView is set visible only once a load reaches 100; until then, it
                    // keeps whatever visibility the layout gave it.
                    findViewById<WebView>(R.id.browser).visibility = WebView.VISIBLE
                }
            }
        }

        findViewById<WebView>(R.id.browser).webViewClient = object : WebViewClient() {
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The title follows every link the user navigates to, including non-web ones
                // handed off below.
                supportActionBar?.title = url
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Returning false lets the WebView load http and https pages itself.
                    return false
                } else {
                    // Non-web schemes are handed to other apps
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // With component and selector cleared, the target is resolved only from
                        // the action, the data and the BROWSABLE category.
                        intent.component = null
                        intent.selector = null
                        view.context.startActivity(intent)
                    } catch (e: Exception) {
                        // If no app takes the scheme or the start fails, the error is logged, and
                        // the navigation is still cancelled by returning true.
                        Timber.e("shouldOverrideUrlLoading Exception:$e")
                    }
                    return true
                }
            }
        }

        findViewById<WebView>(R.id.browser).setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        findViewById<WebView>(R.id.browser).loadUrl(url)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back steps through WebView history first, and the activity finishes only when no earlier
        // page remains.
        if (findViewById<WebView>(R.id.browser).canGoBack()) {
            findViewById<WebView>(R.id.browser).goBack()
        } else {
            finish()
        }
    }

    @SuppressLint("InlinedApi", "NewApi")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu);

        // Ids 0 and 1 are the ones matched in onOptionsItemSelected.
        menu.add(0, 0, 0, "Open in Browser").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        menu.add(0, 1, 0, "Exit").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(findViewById<WebView>(R.id.browser).url ?: return true)
                    )
                )
                return true
            }

            1 -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        // Zero animation ids turn off the transition animation when leaving and returning.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(0, 0)
    }
}
