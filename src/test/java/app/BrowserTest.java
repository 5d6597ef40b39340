/*
 * Robolectric tests of BrowserActivity, opened with an EXTRA_URL extra. The url becomes the action
 * bar title and is loaded into R.id.browser, and the WebChromeClient drives the loading bar. The
 * WebViewClient keeps web links in the view and hands other schemes to another app through
 * ACTION_VIEW. The menu and the back key move away from the page or finish, and an empty url loads
 * nothing.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import calrerex.appstarter.common.ui.BrowserActivity;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * Every test but the empty-url one opens this address, and the title and load checks compare
     * against it.
     */
    private static final String URL = "https://pages.example/start";

    private static BrowserActivity open(String url) {
        return Robolectric.buildActivity(BrowserActivity.class, new Intent().putExtra("EXTRA_URL", url)).setup().get();
    }

    @Test
    public void theUrlIsTheTitleAndIsLoaded() {
        BrowserActivity activity = open(URL);
        assertEquals(URL, activity.getSupportActionBar().getTitle());
        assertEquals(URL, shadowOf(activity.<WebView>findViewById(R.id.browser)).getLastLoadedUrl());
    }

    @Test
    public void theProgressBarShowsWhileLoading() {
        BrowserActivity activity = open(URL);
        WebView web = activity.findViewById(R.id.browser);
        LinearProgressIndicator bar = activity.findViewById(R.id.loadingBar);
        // The bar is hidden first so that the first progress call has to show it.
        bar.setVisibility(View.GONE);
        // The client is taken from the shadow and called by hand, first with 40 and then with 100.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        // At 100 the bar hides and the page view is visible, so 100 is where loading counts as
        // done.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void webLinksStayInsideAndOtherSchemesGoToAnotherApp() {
        BrowserActivity activity = open(URL);
        WebView web = activity.findViewById(R.id.browser);
        // false lets the WebView load the link itself. The title follows to the new address, and
        // no activity is started.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://pages.example/next"));
        assertEquals("https://pages.example/next", activity.getSupportActionBar().getTitle());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // true means the client took the link over, here by starting an ACTION_VIEW intent that
        // carries the mailto address unchanged.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:someone@mail.example"));
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("mailto:someone@mail.example", outside.getDataString());
    }

    @Test
    public void theMenuOpensTheUrlInABrowserOrExits() {
        BrowserActivity activity = open(URL);
        // Menu items are clicked by position. Item 0 opens the current url outside the app and
        // keeps the screen; item 1 finishes it.
        shadowOf(activity).clickMenuItem(0);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(URL, view.getDataString());
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(1);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesBackInThePageHistoryElseFinishes() {
        BrowserActivity activity = open(URL);
        ShadowWebView web = shadowOf(activity.<WebView>findViewById(R.id.browser));
        // With history available, one back press must call goBack exactly once and keep the
        // screen. Without history, back finishes it.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyUrlLeavesTheScreenBlank() {
        // An empty url loads nothing, and the title falls back to the app_name string.
        BrowserActivity activity = open("");
        assertNull(shadowOf(activity.<WebView>findViewById(R.id.browser)).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
    }
}
