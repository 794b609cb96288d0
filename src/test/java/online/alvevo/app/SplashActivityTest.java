/*
 * Tests the launch flow under Robolectric: the splash chooser is started, a role is tapped, and
 * the intent it started is run into MainActivity to check the loaded page. choose and assertOpens
 * chain together, so each role test goes splash, click, intent, then WebView URL. Preferences
 * written by the splash persist between start calls within one test, which is how the rider test
 * sees its remembered role on the second start.
 */
package online.alvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    Activity start(Class<? extends Activity> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Collects every view in the window whose text contains the string and returns the first, or
     * null; a null result is how tests prove a chooser option is not on screen.
     */
    View find(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    // Opens the splash, taps the choice that shows the text and gives back what it started
    Intent choose(String text) {
        Activity splash = start(SplashActivity.class, null);
        View v = find(splash, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    void assertOpens(Intent i, String role) {
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        Activity main = start(MainActivity.class, i);
        // setContentView places the WebView as the only child of the content frame, hence index 0.
        WebView web = (WebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://shophub.example/" + role, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(web).getWebViewClient());
    }

    @Test
    public void launcherOpensChooser() {
        Intent i = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("online.alvevo.app");
        assertEquals(SplashActivity.class.getName(), i.getComponent().getClassName());
        Activity splash = start(SplashActivity.class, i);
        for (String s : new String[] {"ShopHub", "Shop Now", "Rider", "Vendor"}) assertNotNull(s, find(splash, s));
    }

    @Test
    public void shopNowOpensStoreAndRemembersNothing() {
        assertOpens(choose("Shop Now"), "store");
        assertNotNull(find(start(SplashActivity.class, null), "Shop Now"));
    }

    @Test
    public void staffCardIsRememberedAndOpenedOnNextStart() {
        assertOpens(choose("Rider"), "rider");
        Activity splash = start(SplashActivity.class, null);
        // A remembered rider skips the chooser: no Shop Now option appears, and the splash
        // finishes at once after starting the rider page.
        assertNull(find(splash, "Shop Now"));
        assertTrue(splash.isFinishing());
        assertOpens(shadowOf(splash).getNextStartedActivity(), "rider");
    }

    @Test
    public void emptyRememberedRoleShowsChooser() {
        // commit writes synchronously, so the empty role is stored before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("alvevo", Context.MODE_PRIVATE).edit().putString("role", "").commit();
        assertNotNull(find(start(SplashActivity.class, null), "Shop Now"));
    }
}
