/*
 * A fragment that shows the deposit address and QR code for one coin, named by the "title"
 * argument, with no coin switching. init reads that coin into type, and loadData requests its
 * address. The reply sets curAddress, the address label and the QR image. Copy uses the label,
 * while save uses curAddress, whose QR bitmap comes from the same soft-reference cache used in the
 * activity.
 */
package com.garriro.hcewallet.mvc;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.account.utils.AddressUtil;
import com.garriro.hcewallet.mvc.account.utils.QrCodeUtil;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VirtualCoinInActivityTwoItem extends LazyFragment {

    @BindView(R.id.frame_wallet_copy)
    TextView frame_wallet_copy;

    @BindView(R.id.btn_down_address)
    Button btnDownAddress;

    @BindView(R.id.img_address)
    ImageView imgAddress;

    @BindView(R.id.frame_wallet_address)
    TextView frame_wallet_address;

    private String curAddress = "";

    /**
     * Replaced in init by the "title" argument; if that key is absent, Bundle.getString returns
     * null and saving is skipped.
     */
    private String type = "QC";
    private static String[] EXTERNAL_PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void init() {
        Bundle arguments = getArguments();
        // Precondition: the fragment must be created with arguments, because getArguments is
        // dereferenced directly.
        String title = arguments.getString("title");
        type = title;
    }

    @Override
    protected void loadData() {
        getAddress(type);
    }

    @OnClick({R.id.frame_wallet_copy, R.id.btn_down_address, R.id.img_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frame_wallet_copy: {
                //复制钱包地址
                AddressUtil.copyAddress(getActivity(), frame_wallet_address.getText().toString());
            }
            break;
            case R.id.btn_down_address: {
                if (!EasyPermissions.hasPermissions(getActivity(), EXTERNAL_PERMISSION)) {
                    EasyPermissions.requestPermissions(getActivity(), getString(R.string.downaddress_requestpermission), 20152, EXTERNAL_PERMISSION);
                } else {
                    // Saves only after an address has loaded and a coin type is set; otherwise the
                    // tap does nothing.
                    if (type != null && !curAddress.isEmpty()) {
                        AddressUtil.saveAddress(getActivity(), getBitmapByString(curAddress), type);
                    }
                }
            }
            case R.id.img_address:
                break;
            default:
                break;
        }
    }

    /**
     * 得到地址
     *
     * @param coin 当前更换的币种
     */
    private void getAddress(String coin) {
        // Not tied to the fragment's lifecycle, so onNext checks getActivity before touching
        // views.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).bindAddress(coin).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseModule<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShortToast(e.getMessage());
            }

            @Override
            public void onNext(BaseModule<String> module) {
                // The reply is dropped if the fragment is no longer attached to an activity.
                if (getActivity() == null) {
                    return;
                }
                String address = checkMoudle(module);
                // A null result from checkMoudle clears only the image; curAddress and the label
                // keep their previous values.
                if (address != null) {
                    curAddress = address;
                    frame_wallet_address.setText(address);
                    imgAddress.setImageBitmap(getBitmapByString(address));
                } else {
                    imgAddress.setImageBitmap(null);
                }
            }
        });
    }


    /**
     * QR bitmaps keyed by address, held softly so that memory pressure can clear them and force a
     * rebuild.
     */
    private Map<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();


    public Bitmap getBitmapByString(String string) {
        SoftReference<Bitmap> bitmapSoftReference = imageCache.get(string);
        if (bitmapSoftReference == null)
            return addBitmapToCache(string);
        else {
            Bitmap bitmap = bitmapSoftReference.get();
            if (bitmap == null)
                return addBitmapToCache(string);
            else
                return bitmap;
        }
    }

    public Bitmap addBitmapToCache(String string) {
        // Needs an attached activity for both the context and the 211 dp to pixel conversion.
        Bitmap bitmap = QrCodeUtil.createQrCode(getActivity(), string, DensityUtil.dip2px(getActivity(), 211), DensityUtil.dip2px(getActivity(), 211));
        SoftReference<Bitmap> bitmapSoftReference = new SoftReference<Bitmap>(bitmap);
        imageCache.put(string, bitmapSoftReference);
        return bitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_virtual_coinin_two;
    }
}
