/*
 * Shows HTML content or a URL inside a non-cancelable bottom sheet and reports closing, load
 * errors and navigation decisions to a Listener. The constructor inflates the layout, configures
 * the WebView through initWebView and only then creates the dialog, so every callback reads the
 * dialog field when it fires, not when it is registered. show either loads the string as a full
 * document or wraps a fragment with the tag builders (getHtml, getHead, getBody and the get
 * overloads). Navigation, page errors, SSL errors and the close button all dismiss the dialog; the
 * close button and the two error cases also notify the listener.
 */
package demo.pixlpark.ru.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import demo.pixlpark.ru.R;

import java.util.HashMap;
import java.util.Map;

public class WebController {

    Context context;
    BottomSheetDialog dialog;
    WebView webView;
    ConstraintLayout mainLayout;
    ProgressBar progressBar;
    TextView titleTextView;
    ImageButton closeImageButton;
    Listener listener;

    String content;

    /**
     * The title is set once here; the listener must be non-null because the close button,
     * navigation and error callbacks call it without checks.
     */
    public WebController(Context context, String title, Listener listener) {
        this.context = context;
        this.listener = listener;

        mainLayout = (ConstraintLayout) View.inflate(context, R.layout.web_fragment, null);
        progressBar = mainLayout.findViewById(R.id.web_progressBar);
        titleTextView = mainLayout.findViewById(R.id.title_web_text_view);
        titleTextView.setText(title);
        closeImageButton = mainLayout.findViewById(R.id.close_web_image_button);
        closeImageButton.setOnClickListener(view -> {
            dialog.dismiss();
            listener.closeAction();
        });

        initWebView();
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(mainLayout);
        // Back press and outside taps do not dismiss the sheet; it closes through the close
        // button, a blocked navigation or an error.
        dialog.setCancelable(false);
    }

    public void show(String content) {
        this.content = content;

        // Text containing "<body" after its first character is loaded as a complete document;
        // anything else is treated as a body fragment.
        if (content.indexOf("<body") > 0) {
            webView.loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "UTF-8", null);
        }
        else {
            String xmlFormat = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";

            // For show("Hi") this loads the XML declaration followed by "<html><head><meta
            // .../></head><body>Hi</body></html>", with a null base URL and no history URL.
            webView.loadDataWithBaseURL(null,
                    xmlFormat + getHtml(content),
                    "text/html; charset=utf-8",
                    "UTF-8",
                    null);
        }

        dialog.show();
    }

    public void showByUrl(String url) {
        webView.loadUrl(url);
        dialog.show();
    }

    void initWebView() {
        webView = mainLayout.findViewById(R.id.web_webView);

        // JavaScript and script-opened windows are enabled for the loaded pages.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.d("WebController", request.getUrl().toString());
                // A true result lets the WebView load the URL itself; false closes the sheet and
                // cancels the navigation by returning true.
                if (listener.redirectCallback( request.getUrl().toString())) {
                    return false;
                }

                dialog.dismiss();

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            // This is the older callback taking an int error code, named request here; only the
            // description is passed to the listener.
            @Override
            public void onReceivedError(WebView view, int request, String description, String url) {
                super.onReceivedError(view, request, description, url);
                dialog.dismiss();
                listener.errorCallback(description);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default WebViewClient implementation cancels the load, so the page is not
                // shown past an SSL error.
                super.onReceivedSslError(view, handler, error);
                Log.e("WebController SslError", "Received SSL error" + error.toString());
                dialog.dismiss();
                listener.errorCallback("SSL: " + SslErrorParser.Companion.parseError(error));
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
    }

    /**
     * Removes each span from the first '<' to the next '>' after it until no such pair is left. For
     * example, "a<b>c</b>" becomes "ac".
     */
    String withDeletedTags(String content) {
        StringBuilder clearContentBuilder = new StringBuilder(content);
        int firstDeteleIndex = clearContentBuilder.indexOf("<");
        int lastDeteleIndex = clearContentBuilder.indexOf(">", firstDeteleIndex);

        // The loop stops when no '<' remains or no '>' follows it, so an unclosed tag and the text
        // after it are kept; "x<y" is returned unchanged.
        while (firstDeteleIndex >= 0 && lastDeteleIndex >= 0) {
            clearContentBuilder.delete(firstDeteleIndex, lastDeteleIndex + 1);
            firstDeteleIndex = clearContentBuilder.indexOf("<");
            lastDeteleIndex = clearContentBuilder.indexOf(">", firstDeteleIndex);
        }

        return clearContentBuilder.toString();
    }

    String getHtml(String content) {
        return get("html", getHead() + getBody(content));
    }

    String getHead() {
        // The meta attributes come from a HashMap, so their order in the output follows its
        // iteration order rather than insertion order.
        return get("head", get("meta", new HashMap<String, String>(){{
            put("http-equiv", "content-type");
            put("content", "text/html, charset=utf-8");
            put("name", "viewport");
        }}));
    }

    String getBody(String content) {
        return get("body", content);
    }

    /**
     * This form pads the content with spaces: ("p", {a=1}, "t") gives "<p a=\"1\" > t </p>".
     */
    String get(String tagName, Map<String, String> attr, String content) {
        return String.format("<%s %s> %s </%s>", tagName, createHtmlAttributes(attr), content, tagName);
    }

    /**
     * Yields a self-closing tag; createHtmlAttributes leaves a trailing space, so {a=1} gives
     * "<meta a=\"1\" />".
     */
    String get(String tagName, Map<String, String> attr) {
        return String.format("<%s %s/>", tagName, createHtmlAttributes(attr));
    }

    String get(String tagName, String content) {
        return String.format("<%s>%s</%s>", tagName, content, tagName);
    }

    String get(String tagName) {
        return String.format("<%s/>", tagName);
    }

    /**
     * Values are inserted without escaping, so a quote inside a value ends the attribute early; an
     * empty map gives "".
     */
    String createHtmlAttributes(Map<String, String> attrs) {

        StringBuilder attributeBuilder = new StringBuilder();

        for (Map.Entry<String, String> entry: attrs.entrySet()) {
            attributeBuilder.append(String.format("%s=\"%s\" ", entry.getKey(), entry.getValue()));
        }

        return attributeBuilder.toString();
    }

    /**
     * Callbacks the controller invokes from the close button and the WebViewClient;
     * redirectCallback decides whether a navigation may proceed.
     */
    public interface Listener {

        void closeAction();

        void errorCallback(String message);

        boolean redirectCallback(String url);
    }
}
