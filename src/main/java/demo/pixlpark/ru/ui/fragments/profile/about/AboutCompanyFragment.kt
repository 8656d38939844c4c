/*
 * Shows the configured about page inside a WebView each time the fragment resumes. onResume hides
 * the bottom menu and sets the toolbar title from localization. showAboutUrl then validates the
 * configured URL, installs a WebViewClient and loads the page. The client keeps only the about URL
 * inside the WebView and passes every other navigation to an ACTION_VIEW intent, switching the
 * loader on and off around page loads. The error callbacks only write log lines.
 */
package demo.pixlpark.ru.ui.fragments.profile.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProvider

import com.google.gson.GsonBuilder

import demo.pixlpark.mylibrary.MyConsts
import demo.pixlpark.mylibrary.Settings
import demo.pixlpark.ru.R
import demo.pixlpark.ru.ui.fragments.BaseFragment

class AboutCompanyFragment : BaseFragment() {
    private lateinit var viewModel: AboutCompanyViewModel
    /**
     * Log tag used by every WebView callback below; it equals the simple class name.
     */
    val logTag: String = AboutCompanyFragment::class.java.simpleName

    companion object {
        fun newInstance() = AboutCompanyFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Marks this screen with the ABOUT_COMPANY_FRAGMENT id held in the inherited fragmentId
        // field.
        fragmentId = MyConsts.ABOUT_COMPANY_FRAGMENT
        // The view model is scoped to this fragment, not the activity, so it lives only as long as
        // the fragment.
        viewModel = ViewModelProvider(this).get(AboutCompanyViewModel::class.java)
        return inflater.inflate(R.layout.about_company_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        bottomMenuVisible(false)
        setFragmentTitle()
        // Runs on every resume, so the WebViewClient is replaced and the page is reloaded each
        // time the screen comes back to the foreground.
        showAboutUrl()
    }

    private fun showAboutUrl() {
        val aboutConfigUrl = Settings.getInstance().configuration.aboutUrl
        Log.d(logTag, "aboutConfigUrl - $aboutConfigUrl")
        Log.d(logTag, "aboutConfigUrl - ${aboutConfigUrl.length}")

        // An empty or malformed configured URL leaves the WebView untouched, and the loader is
        // never switched on.
        if (TextUtils.isEmpty(aboutConfigUrl)) return
        if (!Patterns.WEB_URL.matcher(aboutConfigUrl).matches()) return
        // Parsing uses the trimmed string. Any exception ends the method quietly, and a null
        // result is also treated as nothing to show.
        val aboutUrl: Uri? = try {
            Uri.parse(aboutConfigUrl.trim())
        } catch (e: Exception) {
            return
        }
        aboutUrl ?: return

        // The loader stays on until onPageFinished switches it off.
        showLoader(true)
        view!!.findViewById<WebView>(R.id.about_webview)?.let { aboutWebView ->
            aboutWebView.webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // The default WebViewClient implementation cancels the load on an SSL error,
                    // so such a page is not shown; this override only adds a log line.
                    super.onReceivedSslError(view, handler, error)
                    Log.d(logTag, "onReceivedSslError - $error")
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    Log.d(logTag, "onPageFinished aboutConfigUrl - $url")
                    // Hides the loader and reveals the WebView whenever a page finishes, including
                    // the first load of the about page.
                    showLoader(false)
                    view?.visibility = View.VISIBLE
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest
                ): Boolean {
                    val requestUrl = request.url
                    Log.d(logTag, "shouldOverrideUrlLoading aboutConfigUrl - $aboutConfigUrl")
                    Log.d(logTag, "shouldOverrideUrlLoading aboutConfigUrl - $requestUrl")
                    // Uri equality compares the whole string, so a link that differs from the
                    // about URL only by a trailing slash is sent outside here. onPageStarted, by
                    // contrast, ignores trailing slashes. Returning false lets the WebView load
                    // the about URL itself.
                    return if (requestUrl == aboutUrl) {
                        false
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW, requestUrl)
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Log.d(logTag, "shouldOverrideUrlLoading no activity - $requestUrl")
                        }
                        // Returning true keeps the WebView from loading the link, whether or not
                        // an external activity was found.
                        true
                    }
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    // Pages other than the about page are opened outside the WebView
                    if (url == null) {
                        // A null URL keeps the default handling and switches the loader back on.
                        super.onPageStarted(view, url, favicon)
                        showLoader(true)
                    } else if (url.trimEnd('/') == aboutUrl.toString().trimEnd('/')) {
                        // Trailing slashes are dropped on both sides, so the about URL with or
                        // without a final slash stays in the WebView.
                        super.onPageStarted(view, url, favicon)
                    } else {
                        // Stopping first keeps the WebView on its current page while another app
                        // opens the URL.
                        view?.stopLoading()
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    }
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    // Only logs; the default handling from super is kept.
                    super.onReceivedHttpError(view, request, errorResponse)
                    Log.d(logTag, "onReceivedHttpError - $request")
                    Log.d(logTag, "onReceivedHttpError - $errorResponse")
                }

                // The older error callback takes an integer code. It is overridden alongside the
                // request-based one, so both kinds of error delivery are logged.
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    Log.d(logTag, "onReceivedError - $errorCode")
                    Log.d(logTag, "onReceivedError - $description")
                    Log.d(logTag, "onReceivedError - $failingUrl")
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Gson serializes the request and error objects by reflection into
                    // pretty-printed JSON for the log.
                    Log.d(
                        logTag, "1 onReceivedError - ${GsonBuilder()
                            .setPrettyPrinting()
                            .create()
                            .toJson(request)}"
                    )

                    Log.d(
                        logTag, "1 onReceivedError - ${GsonBuilder()
                            .setPrettyPrinting()
                            .create()
                            .toJson(error)}"
                    )
                }
            }
        }
        // The page loads after the client is set, so the first navigation already goes through the
        // callbacks above. If the WebView id is absent, both lookups give null and nothing loads.
        view!!.findViewById<WebView>(R.id.about_webview)?.loadUrl(aboutUrl.toString())
    }

    private fun setFragmentTitle() {
        // The title is read with safe calls, so a missing localization or about section passes
        // null as the title.
        setToolbarTitle(
            Settings.getInstance().configuration.localization?.about?.title,
            true,
            false,
            "",
            true
        )
    }
}
