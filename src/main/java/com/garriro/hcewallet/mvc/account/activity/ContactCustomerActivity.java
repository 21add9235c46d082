/*
 * Shows the customer service phone number fetched from the server and places a call to it when the
 * phone icon is tapped. loadData runs queryData, which writes the number into tvPhone. A tap reads
 * it back from there through CallPhone. On API 23 and above, the CALL_PHONE runtime permission is
 * checked first. The call is made at once if the permission is held, or after the user grants it
 * in onRequestPermissionsResult. When a rationale should be shown, the app's system settings page
 * is opened instead.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.CustomerData;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactCustomerActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.img_phone)
    ImageView imgPhone;

    /**
     * Request code matched in onRequestPermissionsResult to tell this permission request apart.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    protected void init() {
        setTitle(R.string.account_contact_service);
        imgPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below API 23 the permission is granted at install time, so the call goes ahead
                // with no runtime check.
                if(Build.VERSION.SDK_INT>=23){
                    if(ContextCompat.checkSelfPermission(ContactCustomerActivity.this,Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                        // When a rationale should be shown, the user is sent to the app's settings
                        // page to grant the permission there, and no request dialog is shown.
                        if(ActivityCompat.shouldShowRequestPermissionRationale(ContactCustomerActivity.this,Manifest.permission.CALL_PHONE)){
                            ToastUtils.showLongToast(R.string.account_contact_phone_authorize);
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }else{
                            ActivityCompat.requestPermissions(ContactCustomerActivity.this,new String[]{Manifest.permission.CALL_PHONE},MY_PERMISSIONS_REQUEST_CALL_PHONE);
                        }
                    }else {
                        CallPhone();
                    }
                }else {
                    CallPhone();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        queryData();
    }

    private void CallPhone(){
        // The number comes from the text view, so a tap before queryData has filled it finds empty
        // text and does nothing.
        String phoneNumber = tvPhone.getText().toString();
        if(TextUtils.isEmpty(phoneNumber)){
            return;
        }
        Intent intent = new Intent();
        // ACTION_CALL places the call directly instead of opening the dialer, which is why
        // CALL_PHONE is required.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:"+phoneNumber));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE){
            // An empty grantResults array counts as a denial and shows the failure toast.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                CallPhone();
            }else {
                ToastUtils.showLongToast(R.string.account_contact_authorize_fail);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_contact_customer;
    }

    private void queryData(){
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(AccountService.class)
                .queryCustomerData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<CustomerData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideProgress();
                        ToastUtils.showShortToast(throwable.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<CustomerData> customerData) {
                        hideProgress();
                        // Only a non-null result from checkMoudle updates the number; otherwise
                        // the text view keeps what it had.
                        CustomerData customer = checkMoudle(customerData);
                        if(customer != null){
                            tvPhone.setText(customer.getContactMoble());
                        }
                    }
                });
    }
}
