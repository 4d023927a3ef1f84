/*
 * Shows a news or banner detail page with optional video, image and HTML content. When a "url"
 * extra is present, it also loads a local pdf.html into the WebView and passes that url into the
 * page through JavaScript. The title extra chooses the load: the news title calls loadNews(id),
 * the detail title calls loadBanner(id) and hides time, title and player. Results come back
 * through showNewsDetail, showBannerDetail or showSinglePage, which all write HTML into the same
 * WebView. After pdf.html finishes loading, the WebView client posts a message to handler2, which
 * runs getpdf2 with the escaped url. The page can also read the url through
 * client.dismissProgress().
 */
package com.obmetia.architect.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.obmetia.architect.R;
import com.obmetia.architect.bean.BannerDetailBean;
import com.obmetia.architect.bean.BaseDataBean;
import com.obmetia.architect.bean.NewsDetailBean;
import com.obmetia.architect.bean.SinglePageBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.NewsDetailPresenter;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.core.base.util.ClickUtils;
import app.ui.binding.NewsDetailBinding;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.ui.view.BannerNewsDetailView;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 新闻详情
 */
public class NewsDetailActivity extends
        BaseActivity<NewsDetailBinding, NewsDetailPresenter<BannerNewsDetailView>, BannerNewsDetailView>
        implements BannerNewsDetailView, BaseQuickAdapter.OnItemChildClickListener {
    public String url;
    /**
     * -1 when the "id" extra is absent; it is passed to the presenter as is.
     */
    public int id; // 数据id
    public String type; // 页面标识
    public String title; // 页面标题
    public static final int REQUEST_FLAG = 1;

    //用于显示pdf的本地页面
    public String pdfUrl = "file:///android_asset/pdf.html";

    @Override
    public NewsDetailBinding createBinding() {
        return NewsDetailBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyWork() throws Exception {
        super.onDestroyWork();

        // Skips WebView teardown when the binding has no web view.
        if(binding.meetingDetailWeb == null){
            return;
        }

        //清空缓存
        binding.meetingDetailWeb.clearCache(true);
        //清空历史记录
        binding.meetingDetailWeb.clearHistory();
        //清空表单数据
        binding.meetingDetailWeb.clearFormData();
        //销毁webview
        binding.meetingDetailWeb.destroy();
    }

    @Override
    public void onPauseWork() throws Exception {
        super.onPauseWork();
        GSYVideoManager.onPause();
    }

    @Override
    public void handleResume() throws Exception {
        super.handleResume();
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        id = intent.getIntExtra("id", -1);

        if (StringUtils.isNotEmpty(title)) {
            binding.toolbar.titleTv.setText(title);

            // The title is matched against localized strings, so only those exact texts start a
            // load; any other title just sets the toolbar text.
            if (getString(R.string.news_detail).equals(title)) {
                presenter.loadNews(id);
            } else if (getString(R.string.detail).equals(title)) {
                presenter.loadBanner(id);

                binding.timeTv.setVisibility(View.GONE);
                binding.titleTv.setVisibility(View.GONE);
                binding.playerBinding.getRoot().setVisibility(View.GONE);
            }
        }

        // Independent of the title branch above, so a detail load and the PDF page can both target
        // the same WebView.
        if (StringUtils.isNotEmpty(url)) {
            //开启js
            WebSettings webSettings = binding.meetingDetailWeb.getSettings();
            // Uses cached resources even when stale and goes to the network only when nothing is
            // cached.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setLoadWithOverviewMode(true);

            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            //支持缩放，默认为true。是下面那个的前提。
            webSettings.setSupportZoom(true);
            //设置内置的缩放控件。若为false，则该WebView不可缩放
            webSettings.setBuiltInZoomControls(true);
            //设置是否使用其DOM存储API，默认关闭
            webSettings.setDomStorageEnabled(true);

            //配置js交互接口 这里最后一个方法名称client是为了和js交互的时候js调用的对象 不能随便写
            binding.meetingDetailWeb.addJavascriptInterface(new JsBridge(this, url), "client");

            //加载asset下的pdf.html文件
            binding.meetingDetailWeb.loadUrl(pdfUrl);

            binding.meetingDetailWeb.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    //发空信息，通知把pdf地址传给页面
                    handler2.sendEmptyMessage(1);
                    Toast.makeText(context,"开始请求pdf文件",Toast.LENGTH_SHORT).show();
                }



                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Keeps every navigation inside this WebView; returning true marks the URL as
                    // handled here.
                    view.loadUrl(url);
                    return true;
                }
            });
        }
    }

    @Override
    public NewsDetailPresenter<BannerNewsDetailView> createPresenter() {
        return new NewsDetailPresenter<>();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Only the back image is handled; other clicks do not reach the base class.
        if (viewId == R.id.back_img) {
            closeActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Back first leaves fullscreen video if it is showing, otherwise closes the screen;
            // both paths consume the key. An exception here falls through to the default key
            // handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (GSYVideoManager.isFullState(this)) {
                    GSYVideoManager.backFromWindowFull(context);
                    return true;
                } else {
                    closeActivity();
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return super.onKeyDown(keyCode, event);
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
    public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void showBaseData(BaseDataBean data) {
        super.showBaseData(data);

    }

    @Override
    public void showNewsDetail(NewsDetailBean data) {
        // The video player and image view are shown only when their URLs are non-empty and hidden
        // otherwise.
        String image = data.getImage();
        String video = data.getVideo();
        if (StringUtils.isNotEmpty(video)) {
            binding.playerBinding.getRoot().setVisibility(View.VISIBLE);
            playVideo(video);
        } else {
            binding.playerBinding.getRoot().setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(image)) {
            binding.showIv.setVisibility(View.VISIBLE);
            loadImage(image, binding.showIv);
        } else {
            binding.showIv.setVisibility(View.GONE);
        }

        binding.titleTv.setText(CommonUtils.nullToEmpty(data.getTitle()));
        binding.timeTv.setText(CommonUtils.nullToEmpty(data.getShow_time()));

        // Writes the article HTML into the WebView that the PDF path also uses.
        CommonUtils.loadHtmlContent(binding.meetingDetailWeb, data.getContent());
    }

    @Override
    public void showBannerDetail(BannerDetailBean data) {
        String image = data.getImage();

        // Banners never show video, whatever the data holds.
        binding.playerBinding.getRoot().setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(image)) {
            binding.showIv.setVisibility(View.VISIBLE);
            loadImage(image, binding.showIv);
        } else {
            binding.showIv.setVisibility(View.GONE);
        }
        binding.titleTv.setVisibility(View.GONE);
        binding.timeTv.setVisibility(View.GONE);

        CommonUtils.loadHtmlContent(binding.meetingDetailWeb, data.getContent());
    }

    @Override
    public void showSinglePage(SinglePageBean data) {
        // A null reply leaves the WebView unchanged.
        if (data == null) {
            return;
        }

        CommonUtils.loadHtmlContent(binding.meetingDetailWeb, data.getContent());
    }

    private void playVideo(String url) {
        binding.playerBinding.videoPlayer.setUp(url, true, null);
        //增加封面
        String cover = url + "?vframe/jpg/offset/1";
        binding.playerBinding.videoPlayer.loadThumb(cover, 0);
        //隐藏title
        binding.playerBinding.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        binding.playerBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
        // Width and height are both 96 mm converted to pixels, so the player is sized as a square.
        CommonUtils.setVideoSize(AutoSizeUtils.mm2px(context, 96.0F), AutoSizeUtils.mm2px(context, 96.0F), context, binding.playerBinding.videoPlayer);
        //全屏按钮
        binding.playerBinding.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so fullscreen is not entered twice.
                if (ClickUtils.isDoubleClick()) {
                    return;
                }
                enterFullscreen(binding.playerBinding.videoPlayer);
            }
        });
    }

    public class JsBridge {
        public Activity activity;
        public String url;
        public JsBridge(Activity activity, String url) {
            this.activity = activity;
            this.url = url;
        }
        @JavascriptInterface
        public String dismissProgress() {
            // Returns the url given at construction, not the activity's current url field.
            return url;
        }

    }

    private void enterFullscreen(final StandardGSYVideoPlayer player) {
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        player.startWindowFullscreen(context, true, true);
    }

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that builds the
     * activity. It reads url when each message arrives. For example, a url of a'b becomes a\'b
     * inside getpdf2('...'). A null url reaches the page as the text null.
     */
    public Handler handler2 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //转义反斜杠和单引号，避免地址破坏js语句
            String safeUrl = url == null ? null : url.replace("\\", "\\\\").replace("'", "\\'");
            String data = "javascript: getpdf2('" + safeUrl + "')";
            //通过js把pdf地址传给页面
            binding.meetingDetailWeb.loadUrl(data);
        }
    };



}
