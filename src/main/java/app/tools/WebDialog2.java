/*
 * Shows a web page inside a dialog; the page load, its retries and its links decide what the
 * dialog shows and when it closes. onCreateView binds the views and starts loadPage. Once a load
 * finishes, the WebViewClient reveals the page and the buttons chosen by buttonMode, and failed
 * loads are retried through the shared loadFailed and retryCount fields. Links and an OK target on
 * the vendor host load inside the WebView, while other links open outside it through an intent.
 * finishMode 3 makes cancel and the closing actions finish the host activity instead of dismissing
 * the dialog.
 */
package app.tools;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import java.util.Locale;

public class WebDialog2 extends DialogFragment implements View.OnClickListener {
    private AppHelper core;
    private FragmentActivity activity;
    private String url;
    private String okUrl;
    /**
     * Picks the visible buttons after a successful load: 1 OK only, 2 cancel only, 3 both, 4 none;
     * other values leave the layout's own visibility.
     */
    private int buttonMode;
    /**
     * Value 3 makes cancel, back-cancel and the closing OK actions finish the activity; other
     * values only dismiss the dialog.
     */
    private int finishMode;
    private String analyticsLabel;
    private ProgressBar progressBar;
    private WebView webView;
    private Button okButton;
    private Button cancelButton;
    private View rootView;
    private String title;
    /**
     * Value 1 shows the info icon; any other value shows the warning icon.
     */
    private int dialogType;


    public WebDialog2(AppHelper core, final String url, final String title, final String okUrl, final String analyticsLabel,
                      final int finishMode, final int buttonMode, final int dialogType) {

        this.url = url;
        this.okUrl = okUrl;
        this.buttonMode = buttonMode;
        this.core = core;
        this.title = title;
        this.finishMode = finishMode;
        this.analyticsLabel = analyticsLabel;
        this.dialogType = dialogType;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity comes from the helper here, not from the constructor, so it stays null
        // until onCreate runs; onCreateView and the handlers that use it depend on this order.
        activity = this.core.activity;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.web_dialog_fragment, container, false);
        bindViews();
        // The load starts here, and the page stays hidden behind the progress bar until
        // onPageFinished reveals it.
        loadPage(this.url);

        // the icon's window feature depends on the text direction resource
        int feature = Window.FEATURE_RIGHT_ICON;
        // A text direction value of "3" puts the icon on the left; any other value puts it on the
        // right, the reverse of RateDialog's default.
        if (activity.getString(R.string.textDirection).equals("3"))
            feature = Window.FEATURE_LEFT_ICON;
        getDialog().requestWindowFeature(feature);
        if (dialogType == 1)
            getDialog().setFeatureDrawableResource(feature, R.drawable.ic_info);
        else
            getDialog().setFeatureDrawableResource(feature, R.drawable.ic_warning);

        return rootView;
    }

    private void bindViews() {
        this.okButton = (Button) rootView.findViewById(R.id.bMessageOk);
        this.okButton.setOnClickListener(this);
        this.cancelButton = (Button) rootView
                .findViewById(R.id.bMessageCancel);
        this.cancelButton.setOnClickListener(this);

        progressBar = (ProgressBar) this.rootView
                .findViewById(R.id.pbWedMessageLoading);
        webView = (WebView) this.rootView.findViewById(R.id.wvWebMessage);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                // The flag set by onReceivedError decides here whether to retry or to show the
                // page.
                if (loadFailed) {
                    // retry a failed load a few times before giving up
                    if (retryCount < 6) {
                        // retryCount is never reset, so six retries (seven loads) are allowed over
                        // the dialog's whole life; after that the dialog closes.
                        retryCount++;
                        loadFailed = false;
                        // Reloads the field url, which an OK click may have changed to okUrl, not
                        // the url passed to this callback.
                        loadPage(WebDialog2.this.url);
                    } else {
                        dismiss();
                    }
                } else {
                    // Stops before touching any views if the activity is missing or finishing.
                    if (activity == null || activity.isFinishing())
                        return;
                    super.onPageFinished(view, WebDialog2.this.url);
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    switch (buttonMode) {
                        case 1:
                            okButton.setVisibility(View.VISIBLE);
                            cancelButton.setVisibility(View.GONE);
                            break;
                        case 2:
                            okButton.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            okButton.setVisibility(View.VISIBLE);
                            cancelButton.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            okButton.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                            break;
                    }

                    // The title is set only after a successful load, and only when a title was
                    // given and the dialog still exists.
                    if (title != null && getDialog() != null)
                        getDialog().setTitle(title);

                    core.logEvent(core.MODE_ADVANCED,
                            "Web Dialog Shown", analyticsLabel);

                }
            }

            @Override
            public void onReceivedError(final WebView view, final int errorCode,
                                        final String description, final String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadFailed = true;
                core.logEvent(core.MODE_ADVANCED,
                        "Web Dialog Error", "Loading Error - " + retryCount);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view,
                                                    final String url) {
                // Vendor-host links return false so the WebView loads them in place and the dialog
                // stays open.
                if (isVendorUrl(url)) {
                    super.shouldOverrideUrlLoading(view, url);
                    core.logEvent(core.MODE_ADVANCED,
                            "Web Dialog Link", "Internal -" + url);
                    return false;
                } else {
                    // A non-vendor link with this path opens in the installed app whose package is
                    // checked here; getPackageInfo throws when that package is absent, and the
                    // code falls through to the external intent.
                    if (url.contains("facebook.com/appvendor")) {
                        try {
                            activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/PAGE_ID")));
                            core.logEvent(core.MODE_ADVANCED,
                                    "Web Dialog Link", "facebook app");
                            return true;
                        } catch (Exception e) {
                            // no facebook app, open the link externally
                        }
                    }
                    core.logEvent(core.MODE_ADVANCED,
                            "Web Dialog Link", "External -" + url);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                // Other URLs return true, so the WebView itself never follows them.
                return true;
            }
        });
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        if (finishMode == 3)
            activity.finish();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Shared between onReceivedError and onPageFinished: set for each failed load and cleared
     * before each retry.
     */
    private boolean loadFailed = false;
    private int retryCount = 0;

    @Override
    public void onClick(final View v) {
        // Cancel finishes the activity in mode 3 and otherwise only dismisses the dialog.
        if (v.getId() == R.id.bMessageCancel) {
            if (finishMode == 3) {
                activity.finish();
            } else
                dismiss();
        } else if (v.getId() == R.id.bMessageOk) {
            // A null okUrl, or the text "no", makes OK a plain close.
            if (okUrl == null || okUrl.equals("no")) {
                if (finishMode == 3){
                    activity.finish();
                }
                else
                    dismiss();
                return;
            }
            if (isVendorUrl(okUrl)) {
                // Storing okUrl as url makes later retries in onPageFinished reload this page
                // instead of the first one.
                url = okUrl;
                loadPage(okUrl);
                core.logEvent(core.MODE_ADVANCED,
                        "Web Dialog Link", "Load on OK - Internal -" + okUrl);
                // The dialog stays open to show the page.
                return;
            } else {
                // Same app-or-browser choice as in shouldOverrideUrlLoading, but on OK both paths
                // then close the dialog below.
                if (okUrl.contains("facebook.com/appvendor")) {
                    try {
                        activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/PAGE_ID")));
                        core.logEvent(core.MODE_ADVANCED,
                                "Web Dialog Link", "Load on OK - facebook app");
                    } catch (Exception e) {
                        core.logEvent(core.MODE_ADVANCED,
                                "Web Dialog Link", "Load on OK -External -" + okUrl);
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(okUrl)));
                    }
                } else {
                    core.logEvent(core.MODE_ADVANCED,
                            "Web Dialog Link", "Load on OK -External -" + okUrl);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(okUrl)));
                }
            }

            // After an external link action on OK, the dialog closes, or the activity finishes in mode 3.
            if (finishMode == 3)
                activity.finish();
            else
                dismiss();
        }
    }

    private static boolean isVendorUrl(final String url) {
        if (url == null)
            return false;
        String host = Uri.parse(url).getHost();
        if (host == null)
            return false;
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("appvendor.example") || host.endsWith(".appvendor.example");
    }

    private void loadPage(final String url) {
        // If the helper reports no connection, the dialog closes instead of loading, and this also
        // applies to retries and OK loads.
        if (!core.checkInternet(true, false, null, null, null)) {
            dismiss();
            return;
        }
        // The check reads the field this.url, not the parameter, so a dialog built with a null url
        // never loads a page.
        if (this.url != null) {
            progressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);

            String lang;
            try {
                // getISO3Language gives a three-letter code such as "eng" and throws when none
                // exists; the fallback then sends the default locale's two-letter code, such as
                // "en".
                lang = getResources().getConfiguration().locale.getISO3Language();
            } catch (Exception e) {
                lang = Locale.getDefault().getLanguage();
            }

            // Query parameters are appended after "?", so the page receives the language and the
            // package name as app_id along with the other fixed parameter.
            this.webView
                    .loadUrl(url + "?database_password=DATABASE_PASSWORD&language="
                            + lang + "&app_id="
                            + core.context.getPackageName());
        }
    }

}
