/*
 * Barcode scan screen without a toolbar. init wires a CaptureManager to the bound
 * DecoratedBarcodeView and starts decoding. The lifecycle and state callbacks are forwarded to the
 * manager so the camera follows the screen.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * 自定义扫码页，供 IntentIntegrator.setCaptureActivity 使用；结果由 CaptureManager 按
 * IntentIntegrator 的约定返回给调用页（parseActivityResult 读取）。
 */
public class CustomScanActivity extends BaseActivity {

    @BindView(R.id.dbv_custom)
    DecoratedBarcodeView mDBV;

    private CaptureManager mCaptureManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_scan;
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        mCaptureManager = new CaptureManager(this, mDBV);
        // Passing null as saved state means the scan settings come from the launching intent
        // alone.
        mCaptureManager.initializeFromIntent(getIntent(), null);
        mCaptureManager.decode();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming and pausing the manager pair with the activity's own, starting and releasing
        // the camera preview.
        mCaptureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCaptureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCaptureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mCaptureManager.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first; only keys it does not consume fall through to
        // default handling such as back.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
