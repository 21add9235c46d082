/*
 * Shows a web page chosen by the intent extras fromType and url, under a custom title bar that
 * replaces the inherited toolbar container. inject creates the preferences helper that
 * loadUrlByType later reads, so inject must run before init. init reads the extras, sets the
 * title, configures the WebView and loads the page for the type. Type 9 takes both its title and
 * its content from the intent. Loading progress drives a bar, the back area finishes the activity,
 * and .apk downloads during a version update go to the update helper.
 */
package com.garriro.hcewallet.base;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.VersionUpdataUtils;
import com.garriro.hcewallet.widget.WbLoadingProgresBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.functions.Action1;

@SuppressWarnings("AlibabaAvoidCommentBehindStatement")
public class WebActivity extends BaseActivity {

    /**
     * Type codes passed as fromType. The codes 0 to 3, 8 and 9 appear as plain literals in the
     * switches below.
     */
    private static final int USER_AGREEMENT = 0x05;//用户协议
    public static final int VISA_BANK = 0x07;//卡片注册

    public static final int VERSION_UPDATE = 0x06;//版本更新
    private int mFormType;
    private SPUtils mSPUtils;
    /**
     * Holds either a page address or HTML markup, depending on the type. Type 9 decides which form
     * it is at load time.
     */
    private String url;
    @BindView(R.id.wv_content)
    WebView mWvContent;
    @BindView(R.id.wbpb_loadview)
    WbLoadingProgresBar mWbpbLoadview;

    /*
    * 1)添加状态栏：
    * */
    @BindView(R.id.activity_web_bar)
    View mBar;

    @BindView(R.id.activity_web_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_web_tv_title)
    TextView mTitle;
    @BindView(R.id.activity_web_rl_out)
    RelativeLayout out;
    @Override
    protected void inject() {
        // loadUrlByType reads the saved country through this helper, so it must be set before init
        // runs.
        mSPUtils = new SPUtils();
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);

        /*
        * 2)设置状态栏颜色：
        * */
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // The status bar spacer is shown on API 19 and above and hidden on older versions.
        if (Build.VERSION.SDK_INT >= 19){
            mBar.setVisibility(View.VISIBLE);
        }else {
            mBar.setVisibility(View.GONE);
        }

        // getFrom must run first, because initTitle and loadUrlByType both switch on mFormType and
        // read url.
        getFrom();
        initTitle();
        initData();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initData() {

        //WebView加载web资源
        WebSettings webSettings = mWvContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        // With no cache, each visit fetches the page again from its source.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(false);//不允许访问本地文件（android_asset 不受影响）
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置可以自动打开窗口
        webSettings.setLoadsImagesAutomatically(true);//设置自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        mWvContent.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        mWvContent.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Progress can still arrive after unbind has nulled the bound fields, so it is
                // ignored then.
                if (mWbpbLoadview == null){return;}

                //对进度进行处理
                if (newProgress == 100){
                    // Once hidden, the bar is not shown again for later page loads, because only
                    // the else branch updates it.
                    mWbpbLoadview.setVisibility(View.GONE);//gone是不占位的
                }else {
                    mWbpbLoadview.setPrgress(newProgress);
                    mWbpbLoadview.postInvalidate();
                }
            }

        });
        loadUrlByType();

        // Each click emitted by the back area's click stream finishes the activity.
        ClickUtil.sigleClick(out).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
    }

    /**
     * Chooses what to load from mFormType. A type that matches no case loads nothing.
     */
    private void loadUrlByType() {
        switch (mFormType){
            case 0://帮助中心
                mToolbar.setNavigationIcon(R.drawable.selector_back_icon);
                // With no default value, a missing country is null. The null checks send it, like
                // any code other than CN, US, HK or JP, to the remote page below. For example, TW
                // gets the remote page here, not a bundled help file.
                String country = mSPUtils.getString("country");
                 if (country != null && country .equals("CN")){
                     mWvContent.loadUrl("file:///android_asset/helps.html");
                     break;
                 }else if (country != null && country .equals("US")){
                     mWvContent.loadUrl("file:///android_asset/helps_en.html");
                     break;
                 }else if(country != null && country .equals("HK")){
                     mWvContent.loadUrl("file:///android_asset/helps_zh_tw.html");
                     break;
                 }else if(country != null && country .equals("JP")){
                     mWvContent.loadUrl("file:///android_asset/helps_ja.html");
                     break;
                 }
                // Reached only when none of the branches above loaded a page and broke out of the
                // switch.
                mWvContent.loadUrl("http://203.0.113.10:9080");
                break;

            case 1://关于我们
                mWvContent.loadUrl("http://203.0.113.10:9080");
                break;
            case 2://新版本
                mWvContent.loadUrl("http://203.0.113.10:9080");
                break;
            case 3://注册
                // When no url extra was passed, the fixed remote page also used by types 1 and 2
                // is loaded.
                if (!TextUtils.isEmpty(url)){
                    mWvContent.loadUrl(url);
                }else {
                    mWvContent.loadUrl("http://203.0.113.10:9080");
                }
                break;
            case USER_AGREEMENT://用户协议
                mToolbar.setNavigationIcon(R.drawable.selector_back_icon);
                if(!TextUtils.isEmpty(url)) {
                    // Here url holds HTML markup, rendered with no base URL. Single-column layout
                    // and 200 percent text zoom are then set for this content only.
                    mWvContent.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
                    mWvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    mWvContent.getSettings().setTextZoom(200);
                }
                break;
            case VERSION_UPDATE:
                if (!TextUtils.isEmpty(url)){
                    mWvContent.loadUrl(url);
                    // Only this type installs the download listener, so downloads started from
                    // other pages do nothing.
                    mWvContent.setDownloadListener(new MyDownload());
                }
                break;
            case VISA_BANK:
                mWvContent.loadUrl("https://prepaidofferservice.paymentplatform.cc/en/register");
                break;
            case 8://联系客服
                mToolbar.setNavigationIcon(R.drawable.selector_back_icon);
                mWvContent.loadUrl(url);
                break;
            case 9://消息

                if (url.contains("http")){
                    mWvContent.loadUrl(url);
                }else {
                    mWvContent.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
                }

                break;
        }
    }

    private void getFrom() {
        mFormType = getIntent().getIntExtra("fromType", 0);
        url = getIntent().getStringExtra("url");
    }

    private void initTitle() {
        switch (mFormType){
            case 0://帮助中心
                mTitle.setText(R.string.web_title_center);
                break;

            case 1: //关于我们

                mTitle.setText(R.string.web_title_about_us);
                break;
            case 2: //新版本
                mTitle.setText(R.string.web_title_new_version);
                break;
            case 3: //注册
                mTitle.setText(R.string.web_title_register);
                break;
            case USER_AGREEMENT://用户协议
                mTitle.setText(R.string.web_title_protocol);
                break;
            case VERSION_UPDATE:
                mTitle.setText(R.string.web_title_version_update);
                break;
            case VISA_BANK:
                mTitle.setText(R.string.account_add_bank);
                break;
            case 8:
                mTitle.setText(R.string.account_contact_service);
                break;
            case 9:
                // The type 9 title comes from the intent's title extra rather than from a string
                // resource.
                String  title = getIntent().getStringExtra("title");
                mTitle.setText(title);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields of this class to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    /**
     * Left empty because all loading happens in init.
     */
    @Override
    protected void loadData() {
    }

    class MyDownload implements DownloadListener{
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            // Quotes are stripped before the suffix test, so filename="x.apk" still matches.
            // Downloads of any other file are ignored. The name passed to downFile is appwallet_v_
            // followed by the current date in yyyyMMdd form.
            if (contentDisposition != null && contentDisposition.replace("\"", "").trim().endsWith(".apk")){
                VersionUpdataUtils.downFile(url,"appwallet_v_"+new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(System.currentTimeMillis())),WebActivity.this);
            }
        }
    }
}
