/*
 * Shows one page in a single WebView: either a pdf rendered by a bundled viewer page, or agreement
 * or page HTML. initPage reads the type, title and url extras, sets the toolbar title, starts
 * loading the viewer, then asks the presenter for base data. When a page finishes loading, the
 * WebViewClient posts a message to pdfHandler, which calls the page's getpdf2 with pageUrl; the
 * page can also read the url through the "client" bridge. showBaseData and showSinglePage load
 * HTML into the same WebView, and showManual replaces pageUrl and reloads the viewer. pageUrl is
 * the state they share: the handler reads it when the message runs, while the bridge keeps the
 * value it was built with.
 */
package com.obmetia.architect.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.BaseDataBean;
import com.obmetia.architect.bean.ManualBean;
import com.obmetia.architect.bean.SinglePageBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.SinglePagePresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;

import app.ui.binding.ActivitySinglepageBinding;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.ui.view.ManualDetailView;

public class SinglePageActivity extends BaseActivity<ActivitySinglepageBinding, SinglePagePresenter<ManualDetailView>, ManualDetailView> implements ManualDetailView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * pageType picks which agreement text showBaseData shows, and pageTitle fills the toolbar;
     * both are set only in initPage from the "type" and "title" extras.
     */
    public String pageType,pageTitle;
    /**
     * Address of the pdf, set from the "url" extra and overwritten by showManual; null or empty
     * means loadPdfPage does nothing.
     */
    public String pageUrl;
    /**
     * Sent as the message code, though pdfHandler acts on any message without checking what.
     */
    public static final int PDF_LOAD_FLAG = 1;
    /**
     * Viewer page bundled in the app's assets; it is loaded first and fetches the pdf afterwards.
     */
    public String pdfPath = "file:///android_asset/pdf.html";

    // Loads the local pdf viewer page; once it has finished, the page is told which pdf to fetch.
    private void loadPdfPage() {
        // With no url the WebView keeps whatever it already shows.
        if (StringUtils.isNotEmpty(pageUrl)) {
            WebSettings webSettings = binding.webView.getSettings();
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setLoadWithOverviewMode(true);
            // Required, since both the bridge calls and the getpdf2 script call run as JavaScript.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
            webSettings.setSupportZoom(true); // 支持缩放
            webSettings.setBuiltInZoomControls(true); // 设置出现缩放工具
            webSettings.setDomStorageEnabled(true);
            // Registered before loadUrl so the viewer's script can call client.dismissProgress()
            // while it runs; the bridge holds pageUrl as it is at this moment.
            binding.webView.addJavascriptInterface(new JsBridge(this,pageUrl), "client");
            binding.webView.loadUrl(pdfPath);
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Keeps followed links inside this WebView; returning true tells the WebView
                    // the navigation was handled here.
                    view.loadUrl(url);
                    return true;
                }
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Each finished page load sends one message, so a reload of the viewer calls
                    // getpdf2 again.
                    pdfHandler.sendEmptyMessage(PDF_LOAD_FLAG);
                    Toast.makeText(context, "开始请求pdf文件", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Built without a Looper argument, so it runs on the looper of the thread that creates the
     * activity, where touching the WebView is allowed.
     */
    public Handler pdfHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Escape the url so it cannot break out of the JavaScript string literal.
            String safeUrl = pageUrl == null ? null : pageUrl.replace("\\", "\\\\").replace("'", "\\'");
            // For a pageUrl of a'b the script is getpdf2('a\'b'); a null pageUrl is concatenated
            // as the text null.
            String script = "javascript: getpdf2('" + safeUrl + "')";
            binding.webView.loadUrl(script);
        }
    };

    @Override
    public void onDestroyWork() throws Exception {
        super.onDestroyWork();
        // Nothing to release if the binding holds no WebView.
        if (binding.webView == null) return;
        // Cache, history and form data are cleared before destroy, because the WebView cannot be
        // used once destroyed.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.webView.clearFormData();
        binding.webView.destroy();
    }

    @Override
    public void onPauseWork() throws Exception {
        super.onPauseWork();
    }

    @Override
    public void handleResume() throws Exception {
        super.handleResume();
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                closeActivity();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        Intent intent = getIntent();
        pageType = intent.getStringExtra("type");
        pageTitle = intent.getStringExtra("title");
        pageUrl = intent.getStringExtra("url");
        binding.toolbar.titleTv.setText(pageTitle);
        loadPdfPage();
        // The result arrives in showBaseData, which can replace the pdf viewer with agreement
        // HTML.
        presenter.fetchBaseData();
    }

    @Override
    public void showBaseData(BaseDataBean dataEntity) {
        super.showBaseData(dataEntity);
        String html = null;
        // The type is matched against two string resources; any other type leaves html null, and
        // the early return below keeps the pdf viewer.
        if (getString(R.string.singlePage_type1).equals(pageType)) {
            html = dataEntity.getUser_agreement();
        }else if(getString(R.string.singlePage_type2).equals(pageType)){
            html = dataEntity.getPrivacy_agreement();
        }
        if (html == null) return;
        CommonUtils.loadHtmlContent(binding.webView,html);
    }

    @Override
    public SinglePagePresenter<ManualDetailView> createPresenter() {
        return new SinglePagePresenter();
    }

    @Override
    public ActivitySinglepageBinding createBinding() {
        return ActivitySinglepageBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void showManual(ManualBean manualBean) {
        // The viewer is reloaded, and a bridge carrying the new url is added under the same
        // "client" name.
        pageUrl = manualBean.getManual();
        loadPdfPage();
    }

    @Override
    public void showSinglePage(SinglePageBean bean) {
        // A null bean leaves the current content in place.
        if (bean == null) return;
        CommonUtils.loadHtmlContent(binding.webView,bean.getContent());
    }

    // Bridge exposed to the pdf page as "client"; hands the pdf url to the page script.
    public class JsBridge {
        public Activity activity;
        public String url;

        public JsBridge(Activity activity,String url) {
            this.activity = activity;
            this.url = url;
        }

        /**
         * Despite its name it only returns the stored url; the annotation is what lets the page's
         * script call it.
         */
        @JavascriptInterface
        public String dismissProgress() {
            return url;
        }
    }

}
