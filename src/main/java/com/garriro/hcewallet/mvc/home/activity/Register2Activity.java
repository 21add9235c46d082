/*
 * Drives a registration form with a phone mode and an email mode; each mode collects an account
 * plus the text of a captcha image and passes both to Register2YzActivity. init hides the toolbar
 * and loads both captcha images, and tapping a captcha image or focusing its input reloads it from
 * a URL built from the area code and the typed account. onClick switches which form is visible,
 * checks the visible form and starts the next screen. It can also open CountryCodeActivity, whose
 * result replaces mCountryCode for later captcha requests.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.common.ApiConstants;
import com.garriro.hcewallet.utils.ToastUtils;

public class Register2Activity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.relate_areaCode)
    RelativeLayout relate_areaCode;
    @BindView(R.id.tv_countryCode)
    TextView tvCountryCode;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_email_register)
    TextView tv_email_register;
    @BindView(R.id.tv_phone_register)
    TextView tv_phone_register;
    @BindView(R.id.ll_phone_register)
    LinearLayout ll_phone_register;
    @BindView(R.id.ll_register_email)
    LinearLayout ll_register_email;
    @BindView(R.id.tv_register_name)
    TextView tv_register_name;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.image_yzm)
    ImageView image_yzm;
    @BindView(R.id.edit_yzm)
    EditText edit_yzm;
    @BindView(R.id.tv_phone_xyb)
    TextView tv_phone_xyb;
    @BindView(R.id.account_close)
    ImageView account_close;
    @BindView(R.id.edit_email)
    EditText edit_email;
    @BindView(R.id.account_close2)
    ImageView account_close2;
    @BindView(R.id.edit_yzm_email)
    EditText edit_yzm_email;
    @BindView(R.id.image_yzm_email)
    ImageView image_yzm_email;
    @BindView(R.id.tv_email_xyb)
    TextView tv_email_xyb;

    /**
     * These are filled only by checkPhoneDatas and checkEmailDatas, so they hold the values sent
     * to Register2YzActivity only after a check has run.
     */
    private String editPhone,editYzm,editEmail,editYzmEmail;
    /**
     * This area code goes into every captcha URL. It starts at 86 and changes only through the
     * CountryCodeActivity result; the image already shown is not reloaded then, and the next
     * captcha load picks the new code up.
     */
    private String mCountryCode = "86";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2;
    }

    @Override
    protected void init() {
        // Hides the inherited toolbar container; the layout's own back and ll_close views close
        // the screen.
        mRlToolbarContainer.setVisibility(View.GONE);
        // Both captchas load at start, before any account is typed, so these first requests carry
        // an empty mobile value.
        captcha();
        captcha_email();
        // Gaining focus on the captcha input reloads the email captcha, so the image matches
        // whatever email was typed before moving to this field; losing focus does nothing.
        edit_yzm_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    captcha_email();
                }
            }
        });
        // The phone captcha reloads in the same way, so its request uses the number typed so far.
        edit_yzm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    captcha();
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.back,R.id.tv_phone_register,R.id.ll_close,R.id.image_yzm,R.id.image_yzm_email,R.id.relate_areaCode,
            R.id.tv_email_register,R.id.tv_phone_xyb,R.id.tv_email_xyb})
    public void onClick(View view){
        int id = view.getId();
        switch (id){
            // The two tab cases only swap which form is visible and change the title, and text
            // typed into the hidden form is kept.
            case R.id.tv_email_register:
                ll_register_email.setVisibility(View.VISIBLE);
                ll_phone_register.setVisibility(View.GONE);
                tv_register_name.setText("邮箱注册");
                break;
            case R.id.tv_phone_register:
                ll_register_email.setVisibility(View.GONE);
                ll_phone_register.setVisibility(View.VISIBLE);
                tv_register_name.setText("手机号注册");
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ll_close:
                finish();
                break;
            case R.id.tv_phone_xyb:
                // The next screen opens only when the check passes. The check also stores the
                // values, so the extras below read fields set a moment earlier.
                if (checkPhoneDatas()){
                    Intent intent = new Intent(this,Register2YzActivity.class);
                    // The type extra tells Register2YzActivity which form the account and yzm
                    // values came from.
                    intent.putExtra("type","手机注册");
                    intent.putExtra("account",editPhone);
                    intent.putExtra("yzm",editYzm);
                    startActivity(intent);
                }
                break;
            case R.id.tv_email_xyb:
                if (checkEmailDatas()){
                    Intent intent = new Intent(this,Register2YzActivity.class);
                    intent.putExtra("type","邮箱注册");
                    intent.putExtra("account",editEmail);
                    intent.putExtra("yzm",editYzmEmail);
                    startActivity(intent);
                }
                break;
            case R.id.image_yzm:
                captcha();
                break;
            case R.id.image_yzm_email:
                captcha_email();
                break;
            case R.id.relate_areaCode:
                // Request code 2 is the value onActivityResult matches to read the chosen code.
                startActivityForResult(new Intent(this, CountryCodeActivity.class), 2);
                break;
        }
    }

    private void captcha_email() {
        String phone = edit_email.getText().toString().trim();
        // With the default code this gives FORMAL_HOST + "/user/word.jpg?areaCode=86&mobile="
        // followed by the trimmed input text, URL-encoded.
        String imgUrl = ApiConstants.FORMAL_HOST + "/user/word.jpg"+
                "?areaCode=" + mCountryCode+
                "&mobile=" + Uri.encode(phone);
        Log.e("imgUrl=",imgUrl);
        // The signature is the current time in milliseconds, so each load gets a new cache key and
        // Glide fetches a fresh image instead of reusing a cached one for the same URL.
        Glide.with(this).load(imgUrl).signature(new StringSignature(
                String.valueOf(System.currentTimeMillis()))).into(image_yzm_email);
    }

    private void captcha() {
        String phone = edit_phone.getText().toString().trim();
        // For example, with 852 picked as the area code and "123" typed, the URL ends in
        // "/user/word.jpg?areaCode=852&mobile=123".
        String imgUrl = ApiConstants.FORMAL_HOST + "/user/word.jpg"+
                "?areaCode=" + mCountryCode+
                "&mobile=" + phone;
        Log.e("imgUrl=",imgUrl);
        Glide.with(this).load(imgUrl).signature(new StringSignature(
                String.valueOf(System.currentTimeMillis()))).into(image_yzm);
    }

    private boolean checkEmailDatas() {
        // The text is read untrimmed, so a value of only spaces is not empty and passes. The
        // account is checked before the captcha, so only the first missing field's toast shows.
        editEmail = edit_email.getText().toString();
        editYzmEmail = edit_yzm_email.getText().toString();
        if (TextUtils.isEmpty(editEmail)) {
            ToastUtils.showLongToast("注册邮箱号不能为空");
            return false;
        }
        if (TextUtils.isEmpty(editYzmEmail)) {
            ToastUtils.showLongToast("图形验证码不能为空");
            return false;
        }
        return true;
    }

    private boolean checkPhoneDatas() {
        editPhone = edit_phone.getText().toString();
        editYzm = edit_yzm.getText().toString();
        if (TextUtils.isEmpty(editPhone)) {
            ToastUtils.showLongToast("注册手机号不能为空");
            return false;
        }
        if (TextUtils.isEmpty(editYzm)) {
            ToastUtils.showLongToast("图形验证码不能为空");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker, or one that returns no intent, leaves the current area code as it
        // is.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 2:
                    // If the picker sends no "code" extra, mCountryCode becomes null and
                    // setCountryCode leaves the label unchanged.
                    mCountryCode = data.getStringExtra("code");
                    setCountryCode();
                    break;
                default:
                    break;
            }
        }
        // The base class still receives every result, after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setCountryCode() {
        if (mCountryCode != null) {
            // Shows the code with a leading plus sign, so "86" becomes "+86".
            tvCountryCode.setText(String.format("+%s", mCountryCode));
        }
    }
}
