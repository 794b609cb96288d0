package online.alvevo.app;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ShopHub site, at the page for the role that SplashActivity chose
        WebView web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient()); // links and logins stay in the app
        // The path is the role extra as given; when that extra is absent, string concatenation
        // appends the text "null".
        web.loadUrl("https://shophub.example/" + getIntent().getStringExtra("role"));
        setContentView(web);
    }
}
