/*
 * Second step of a password-recovery flow: the user picks phone or e-mail, enters the account and
 * a picture captcha, then moves on to FindPsw2YzActivity. The area code starts at "86" and can be
 * changed through CountryCodeActivity with request code 2. captcha and captcha_email read it when
 * they build the captcha image URL. Both captcha images load once in init and again on tap. The
 * next buttons validate the inputs first, then pass the account, the captcha text and a type label
 * to the next screen.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.content.Intent;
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

public class FindPsw2Activity extends BaseActivity {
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
     * Copies of the inputs, filled by checkPhoneDatas or checkEmailDatas just before the next
     * screen starts.
     */
    private String editPhone,editYzm,editEmail,editYzmEmail;
    /**
     * Area code without a plus sign; stays 86 until CountryCodeActivity returns another one.
     */
    private String mCountryCode = "86";

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        // Both captchas load at start with whatever the account fields hold at that moment; an
        // empty field gives an empty mobile parameter.
        captcha();
        captcha_email();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_psw2;
    }

    /**
     * One handler serves every listed id; clicks arrive through the binding class's debouncing
     * listeners.
     */
    @OnClick({R.id.back, R.id.edit_yzm_email, R.id.image_yzm_email, R.id.tv_email_register, R.id.tv_email_xyb,
            R.id.relate_areaCode, R.id.image_yzm, R.id.tv_phone_register, R.id.tv_phone_xyb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.relate_areaCode:  //选择区号
                Intent countryCode = new Intent(this, CountryCodeActivity.class);
                // Request code 2 must match the check in onActivityResult.
                startActivityForResult(countryCode, 2);
                break;
            case R.id.tv_email_register:  //切换邮箱
                // These two branches only swap which input group is visible; neither clears the
                // other group's fields.
                ll_register_email.setVisibility(View.VISIBLE);
                ll_phone_register.setVisibility(View.GONE);
                break;
            case R.id.tv_phone_register:   //点击切换手机号
                ll_register_email.setVisibility(View.GONE);
                ll_phone_register.setVisibility(View.VISIBLE);
                break;

            case R.id.image_yzm: //刷新手机验证码
                captcha();
                break;
            case R.id.tv_phone_xyb:  //手机下一步
                // Moves on only if both phone fields are non-empty; otherwise checkPhoneDatas
                // shows a toast and nothing starts.
                if (checkPhoneDatas()){  //验证手机输入信息
                    Intent intent2 = new Intent(this,FindPsw2YzActivity.class);
                    intent2.putExtra("type","手机验证");
                    intent2.putExtra("account",editPhone);   //手机号
                    intent2.putExtra("yzm",editYzm);    //验证码
                    startActivity(intent2);
                }
                break;
            // Tapping the e-mail captcha input also reloads the e-mail captcha image, just as
            // tapping the image does.
            case R.id.edit_yzm_email:
            case R.id.image_yzm_email:  //刷新邮箱验证码
                captcha_email();
                break;
            case R.id.tv_email_xyb:  //邮箱下一步
                if (checkEmailDatas()){  //检查邮箱输入信息
                    Intent intent3 = new Intent(this,FindPsw2YzActivity.class);
                    intent3.putExtra("type","邮箱验证");
                    intent3.putExtra("account",editEmail);   //邮箱号
                    intent3.putExtra("yzm",editYzmEmail);    //验证码
                    startActivity(intent3);
                }
                break;
        }
    }

    //邮箱下一步检查输入信息
    private boolean checkEmailDatas(){
        editEmail = edit_email.getText().toString(); //注册邮箱
        editYzmEmail = edit_yzm_email.getText().toString();  //验证码
        // Checks run in order: an empty e-mail is reported before an empty captcha, so each
        // attempt shows at most one toast.
        if (TextUtils.isEmpty(editEmail)){
            ToastUtils.showLongToast("注册邮箱号不能为空");
            return false;
        }else if (TextUtils.isEmpty(editYzmEmail)){
            ToastUtils.showLongToast("图形验证码不能为空");
            return false;
        }
       return true;
    }

    //手机下一步检查输入信息
    private boolean checkPhoneDatas(){
        // Same rules as the e-mail check; only emptiness is tested, with no trimming and no format
        // or length check.
        editPhone = edit_phone.getText().toString(); //注册手机号
        editYzm = edit_yzm.getText().toString();  //验证码
        if (TextUtils.isEmpty(editPhone)){
            ToastUtils.showLongToast("注册手机号不能为空");
            return false;
        }else if (TextUtils.isEmpty(editYzm)){
            ToastUtils.showLongToast("图形验证码不能为空");
            return false;
        }
        return true;
    }


    // 刷新邮箱验证码
    private void captcha_email() {
        // The e-mail text goes into the same mobile query parameter that the phone captcha uses.
        String account = edit_email.getText().toString().trim();   // 邮箱号
        // The URL carries the current area code and the trimmed e-mail text. For example, code "86"
        // and e-mail "a@b.c" give ".../user/word.jpg?areaCode=86&mobile=a@b.c".
        String imgUrl = ApiConstants.FORMAL_HOST + "/user/word.jpg?areaCode=" + this.mCountryCode + "&mobile=" + account;
        Log.e("imgUrl=", imgUrl);
        // A signature built from the current time gives each load a new cache key, so Glide
        // fetches a fresh image instead of reusing the cached one for the same URL.
        Glide.with(this).load(imgUrl).
                signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).
                into(image_yzm_email);
    }

    // 刷新手机验证码
    private void captcha() {
        String account = edit_phone.getText().toString().trim();   // 手机号
        // Built from mCountryCode at call time, so a newly chosen area code affects only the next
        // refresh.
        String imgUrl = ApiConstants.FORMAL_HOST + "/user/word.jpg?areaCode=" + this.mCountryCode + "&mobile=" + account;
        Log.e("imgUrl=", imgUrl);
        Glide.with(this).load(imgUrl).
                signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).
                into(image_yzm);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 地区选择返回
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            // getStringExtra returns null if the "code" extra is absent; mCountryCode then becomes
            // null and setCountryCode leaves the label unchanged.
            mCountryCode = data.getStringExtra("code");
            setCountryCode();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 设置显示国家区码
    private void setCountryCode() {
        if (null != mCountryCode) {
            // Shows the code with a plus prefix, e.g. "852" becomes "+852".
            tvCountryCode.setText(String.format("+%s", mCountryCode));
        }
    }
}
