/*
 * Runs the sign-in screen: it collects the account, password and an image captcha, checks whether
 * the account has a Google code bound, and submits the login. Pressing login runs checkData, then
 * isBindGoogleCode. If the server answers "true", the BottomView sheet asks for a code and its
 * confirm button goes through verifyGoogleCode before login; otherwise login is called directly.
 * mCountryCode, set from CountryCodeActivity results, feeds both the captcha URL and the login
 * request. A successful login writes the token and account flags through SPUtils and App.mToken,
 * then either returns RESULT_OK to the caller or opens MainActivity.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.gyf.barlibrary.ImmersionBar;
import com.hys.utils.MD5Utils;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.common.ApiConstants;
import com.garriro.hcewallet.mvc.MainActivity;
import com.garriro.hcewallet.mvc.account.ui.BottomView;
import com.garriro.hcewallet.mvc.account.utils.GestureUtil;
import com.garriro.hcewallet.mvc.model.GestureData;
import com.garriro.hcewallet.mvc.model.LoginToken;
import com.garriro.hcewallet.rxevent.CommonRxEvent;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {
	@BindView(R.id.area_code) TextView area_code;
	@BindView(R.id.activity_login_et_name) EditText mEtAccount;
	@BindView(R.id.activity_login_et_pwd) EditText mEtPsw;
	@BindView(R.id.activity_login_iv_pwd) ImageView mIvShowPsw;
	@BindView(R.id.tv_language) TextView mTvSwitchLanguage;
	@BindView(R.id.bt_login) Button mBtLogin;
	@BindView(R.id.tv_forget_psw) TextView mLlForgetPsw;
	@BindView(R.id.ll_regist) LinearLayout mTvRegist;
	@BindView(R.id.tv_login_status_change) TextView tv_login_status_change;
	private SPUtils mSPUtils;
	private boolean isShowPsw;
	/**
	 * Saved on success under login_phone_status_key; init refills the account field only when that
	 * saved flag is true.
	 */
	private boolean isPhoneLogin = true;// false表示邮箱登录，true表示手机登录
	/**
	 * Set from the "gusture" extra. Together with isFingerprint, it marks a re-login requested by
	 * another screen, which changes both the exit after a successful login and the back-key
	 * handling.
	 */
	private boolean isGestureIn = false;
	private boolean isFingerprint = false;
	private static final String TAG = "LoginActivity";
	private BottomView bottomView;
	private Button mBtConfirm;
	private EditText mEtGoogleCode;

	/**
	 * Default dialling prefix, replaced by the CountryCodeActivity result and sent with both the
	 * captcha URL and the login call.
	 */
	private String mCountryCode = "86";
	private static final int COUNTRY_CODE_FORRESULT = 0x02;
	private SharedPreferences langua;
	private SharedPreferences.Editor edit;
	/**
	 * Each tap on tv_login_status_change flips this value; checkData applies the mobile-number
	 * format check only while it is 0.
	 */
	int status = 1;

	@BindView(R.id.activity_login_iv_code) ImageView ivCaptchaImageCodeShow;
	@BindView(R.id.activity_login_et_code) EditText mEtCaptchaImageCode;

	@Override protected void inject() {
		mSPUtils = new SPUtils();
	}

	protected void init() {
		langua = getSharedPreferences("langua", MODE_PRIVATE);
		edit = langua.edit();
		mRlToolbarContainer.setVisibility(View.GONE);
		//设置沉浸式statusBar,黑色字体
		ImmersionBar.with(this).statusBarDarkFont(true).init();
		// The extra key is spelled "gusture", so callers must use the same spelling for this flag
		// to be read.
		isGestureIn = getIntent().getBooleanExtra("gusture", false);
		isFingerprint = getIntent().getBooleanExtra("fingerprint", false);

		boolean isForeceQuit = getIntent().getBooleanExtra("isForcequit", false);

		// A forced quit deletes the stored token before the form is shown.
		if (isForeceQuit) {
			mSPUtils.delete("login_token");
		}
		String phone = mSPUtils.getString("login_phone");
		// The last account is refilled only if the last successful login was in phone mode, read
		// from login_phone_status_key with a default of false.
		if (!TextUtils.isEmpty(phone)) {
			if (mSPUtils.getBoolean("login_phone_status_key", false)) {
				mEtAccount.setText(phone);
				mEtAccount.setSelection(phone.length());
			}
		}

		// The Google-code sheet is built once here and shown only from isBindGoogleCode; its
		// confirm button and code field are kept for initClickListener and verifyGoogleCode.
		bottomView = new BottomView(this, R.layout.google_verify_bottom_view_layout);
		bottomView.setCancelable(true);
		bottomView.setBackground(getResources().getColor(R.color.transparent));
		mBtConfirm = (Button) bottomView.findViewById(R.id.bt_confirm);
		mEtGoogleCode = (EditText) bottomView.findViewById(R.id.et_google_code);

		initClickListener();

		// Loads the first captcha; the account field may already hold the refilled phone, which
		// goes into the URL.
		captcha();

		ClickUtil.sigleClick(tv_login_status_change).subscribe(new Action1<Void>() {
			@Override public void call(Void aVoid) {
				// Starting from 1, a tap sets status 0, phone mode and the phone hint; the next
				// tap sets 1, email mode and the email hint.
				if (status == 0) {
					status = 1;
					isPhoneLogin = false;
					mEtAccount.setHint("请输入登录邮箱号");
					tv_login_status_change.setText("使用手机号登录");
				} else {
					status = 0;
					isPhoneLogin = true;
					mEtAccount.setHint("请输入登录手机号");
					tv_login_status_change.setText("使用邮箱号登录");
				}
			}
		});
	}

	private void initClickListener() {

		// This is a plain listener: the sheet's button triggers verifyGoogleCode, which logs in
		// only when the server replies with status 0.
		mBtConfirm.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				verifyGoogleCode();
			}
		});

		ClickUtil.sigleClick(mTvSwitchLanguage).subscribe(new Action1<Void>() {
			@Override public void call(Void aVoid) {
				showSwitchLanguage();
			}
		});
		ClickUtil.sigleClick(area_code).subscribe(new Action1<Void>() {
			@Override public void call(Void aVoid) {
				Intent countryCodeIntent = new Intent(LoginActivity.this, CountryCodeActivity.class);
				startActivityForResult(countryCodeIntent, COUNTRY_CODE_FORRESULT);
			}
		});

		// Empty or malformed input stops here with a toast, so only valid input reaches the
		// Google-binding check.
		ClickUtil.sigleClick(mBtLogin).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
			@Override public void call(Void aVoid) {
				if (checkData()) {
					isBindGoogleCode();
				}
			}
		});
		ClickUtil.sigleClick(mIvShowPsw).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
			@Override public void call(Void aVoid) {
				isShowPsw = !isShowPsw;
				if (isShowPsw) {
					mIvShowPsw.setImageResource(R.mipmap.look);
					mEtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {
					mIvShowPsw.setImageResource(R.mipmap.nolook);
					mEtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
				// Keeps the cursor at the end of any typed password after the display mode
				// changes.
				if (!TextUtils.isEmpty(mEtPsw.getText())) {
					mEtPsw.setSelection(mEtPsw.getText().length());
				}
			}
		});
		ClickUtil.sigleClick(mLlForgetPsw).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
			@Override public void call(Void aVoid) {
				toFindPsw();
			}
		});
		ClickUtil.sigleClick(mTvRegist).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
			@Override public void call(Void aVoid) {
				toRegist();
			}
		});
		//点击验证码图片
		ClickUtil.sigleClick(ivCaptchaImageCodeShow).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
			@Override public void call(Void aVoid) {
				captcha();
			}
		});
		// Refreshing on focus gives a new image whenever the user returns to type the code, after
		// the account or country code may have changed.
		mEtCaptchaImageCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override public void onFocusChange(View v, boolean hasFocus) {
				//当获取焦点时，刷新图像
				if (hasFocus) {
					captcha();
				}
			}
		});
	}

	/**
	 * Checks the account, password, captcha and then the phone format, in that order; the first
	 * failure shows its toast and returns false, so only one message appears. For example, a
	 * filled account with an empty password shows account_reset_old_empty.
	 */
	private boolean checkData() {
		if (TextUtils.isEmpty(mEtAccount.getText())) {
			ToastUtils.showShortToast(R.string.home_login_account_empty);
			return false;
		} else if (TextUtils.isEmpty(mEtPsw.getText())) {
			ToastUtils.showShortToast(R.string.account_reset_old_empty);
			return false;
		} else if(TextUtils.isEmpty(mEtCaptchaImageCode.getText())){
			ToastUtils.showShortToast(R.string.home_login_captcha_empty);
			return false;
		} else if (status == 0
				&& !StringCheckUtils.isMobile(mEtAccount.getText().toString())) {
			ToastUtils.showShortToast(R.string.home_find_input_correct_phone);
			return false;
		}
		return true;
	}

	/**
	 * Sends the country code, the trimmed captcha, the MD5 of the password and the account. The
	 * request runs on the IO scheduler and its result arrives on the main thread, where views and
	 * preferences are updated.
	 */
	private void login() {
		showProgress();
		final String account = mEtAccount.getText().toString();
		final String psw = mEtPsw.getText().toString();
		final String newPsw = MD5Utils.md5(psw);
		RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
				.login(mCountryCode, mEtCaptchaImageCode.getText().toString().trim(), newPsw, account).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseModule<LoginToken>>() {

			@Override public void onError(Throwable e) {
				hideProgress();
				ToastUtils.showShortToast(e.getMessage());
			}

			@Override public void onNext(BaseModule<LoginToken> loginTokenBaseModule) {
				hideProgress();
				// checkMoudle runs on every reply; success needs both status code 0 and a non-null
				// token from it.
				final LoginToken loginToken = checkMoudle(loginTokenBaseModule);
				if (loginTokenBaseModule.getStatusCode() == 0 && loginToken != null) {
					// The transfer status from the reply is stored under login_status through a
					// separate SPUtils instance.
					int i = loginTokenBaseModule.getContent().getVirementStatus();
					SPUtils spUtils = new SPUtils();
					spUtils.putInt("login_status", i);
					mSPUtils.putBoolean("login_phone_status_key", isPhoneLogin);
					mSPUtils.putString("area_code", mCountryCode);
					mSPUtils.putString("login_token", loginToken.getToken());
					App.mToken = loginToken.getToken();
					Log.d(TAG, "App.mToken set");
					// The raw password, not the MD5 sent to the server, goes through
					// MD5Util.encodeHeader before it is stored.
					mSPUtils.putString("old_login_pw", MD5Util.encodeHeader(psw));
					mSPUtils.putString("login_phone", account);
					mSPUtils.putBoolean("is_bind_email", loginToken.isBindEmail());
					mSPUtils.putBoolean("is_bind_phone", loginToken.isBindMobile());
					mSPUtils.putBoolean("is_set_pay_pw", loginToken.isBindPaypwd());
					mSPUtils.putBoolean("is_binding_google_verify", loginToken.isBindGoogleSecret());
					mSPUtils.putBoolean("is_c1_verify", loginToken.isC1Authenticated());
					mSPUtils.putBoolean("is_c2_verify", loginToken.isC2Authenticated());

					// gesture_info holds a JSON map from account to GestureData. A missing or
					// empty value starts a new map with this account; otherwise an account that
					// GestureUtil reports as new is added to the parsed map, and known accounts
					// keep their entry. For example, the map holds {A} after A logs in and becomes
					// {A, B} when B first logs in.
					if ("".equals(mSPUtils.getString("gesture_info", ""))) {
						// 第一次登录，初始化手势信息。
						HashMap<String, GestureData> userMap = new HashMap<>();
						GestureData gestureData = new GestureData(account, false, false, null);
						userMap.put(account, gestureData);
						mSPUtils.putString("gesture_info", JSON.toJSONString(userMap));
					} else if ((GestureUtil.getInstance()).isNewUser(account)) {
						HashMap<String, GestureData> userMap =
								JSON.parseObject(mSPUtils.getString("gesture_info"),
										new TypeReference<HashMap<String, GestureData>>() {
										});
						GestureData gestureData = new GestureData(account, false, false, null);
						userMap.put(account, gestureData);
						mSPUtils.putString("gesture_info", JSON.toJSONString(userMap));
					}

					// A re-login opened for gesture or fingerprint returns RESULT_OK to its
					// caller; a normal login replaces this screen with MainActivity.
					if (isGestureIn || isFingerprint) {
						Intent intent = new Intent();
						setResult(RESULT_OK, intent);
						finish();
					} else {
						startActivityAndFinish(MainActivity.class);
					}
				} else if (loginTokenBaseModule.getStatusCode() == 101001) {
					ToastUtils.showShortToast(R.string.err_user_disable);
				} else {
					ToastUtils.showShortToast(loginTokenBaseModule.getErrorMessage());
				}
			}

			@Override public void onCompleted() {

			}
		});
	}

	@Override protected int getLayoutId() {
		return R.layout.layout_login;
	}

	private void toFindPsw() {
		startActivity(FindPsw2Activity.class);
	}

	private void toRegist() {
		Intent intent = new Intent(this, Register2Activity.class);
		startActivityForResult(intent, 0x01);
	}

	/**
	 * The URL carries the current country code and the trimmed account, so the image is tied to
	 * that pair. The time-based signature gives Glide a new cache key on each call, so it fetches
	 * a fresh image instead of reusing a cached one.
	 */
	private void captcha() {
		String account = mEtAccount.getText().toString().trim();
		String captchaurl = ApiConstants.FORMAL_HOST + "/user/word.jpg" + "?areaCode=" + mCountryCode + "&mobile=" + account;
		Glide.with(this)
				.load(captchaurl)
				.signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).into(ivCaptchaImageCodeShow);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both results are ignored unless they come with RESULT_OK and data. After registration
		// (0x01), the account is refilled from login_phone in preferences, not from the intent;
		// the country-code picker supplies the "code" extra.
		if (resultCode == RESULT_OK && data != null) {
			switch (requestCode) {
				case 0x01:
					String phone = mSPUtils.getString("login_phone");
					if (!TextUtils.isEmpty(phone)) {
						mEtAccount.setText(phone);
						mEtAccount.setSelection(phone.length());
					}
					break;

				case COUNTRY_CODE_FORRESULT:
					mCountryCode = data.getStringExtra("code");
					setCountryCode();
					break;

				default:
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void setCountryCode() {
		if (mCountryCode != null) {
			// For example, code 86 gives "+86 >"; a null code leaves the label unchanged.
			area_code.setText(String.format("+%s", mCountryCode + " >"));
		}
	}

	protected void loadData() {
		// Shows the default or the current code once the screen has loaded.
		setCountryCode();
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		//关闭BottomView
		bottomView.dismiss();
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 4 is Android's back key code. On a normal login screen, back finishes the activity and
		// calls App.exitApp; when the screen was opened for a gesture or fingerprint re-login, the
		// default handling applies.
		if (keyCode == 4) {
			if (!isGestureIn && !isFingerprint) {
				finish();
				App.exitApp();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 是否绑定GoogleCode
	 */
	private void isBindGoogleCode() {
		// Asks the server, by trimmed account, whether a Google code is bound. For any status
		// other than 0, nothing follows after checkMoudle; content other than "true" (case
		// ignored) leads straight to login.
		showProgress();
		RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
				.isBindGoogleCode(mEtAccount.getText().toString().trim()).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseModule<String>>() {
			@Override public void onCompleted() {

			}

			@Override public void onError(Throwable e) {
				hideProgress();
				ToastUtils.showShortToast(e.getMessage());
			}

			@Override public void onNext(BaseModule<String> stringBaseModule) {
				hideProgress();
				checkMoudle(stringBaseModule);
				if (stringBaseModule.getStatusCode() == 0) {
					if (stringBaseModule.getContent().equalsIgnoreCase("true")) {
						//已绑定，弹出googleVerify输入框
						bottomView.show();
					} else {//直接登录
						login();
					}
				}
			}
		});
	}

	/**
	 * 验证GoogleCode
	 */
	private void verifyGoogleCode() {
		// Sends the sheet's code with the trimmed account as the email argument and the "LOGIN"
		// flag; only status 0 continues to login, which reads the form fields again.
		showProgress();
		String otpCode = mEtGoogleCode.getText().toString().trim();
		String email = mEtAccount.getText().toString().trim();
		String flag = "LOGIN";
		RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
				.verifyGoogleCode(otpCode, email, flag).observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseModule<String>>() {
			@Override public void onCompleted() {

			}

			@Override public void onError(Throwable e) {
				hideProgress();
				ToastUtils.showShortToast(e.getMessage());
			}

			@Override public void onNext(BaseModule<String> stringBaseModule) {
				hideProgress();
				checkMoudle(stringBaseModule);
				if (stringBaseModule.getStatusCode() == 0) {
					login();
				}
			}
		});
	}

	private void showSwitchLanguage() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.change_language));
		// Lists four language names from string resources; the tap handler compares the chosen
		// label against those same resources.
		final String[] language = {
				getString(R.string.verify_chinese), getString(R.string.change_language_eng), getString(R.string.change_language_cht),
				getString(R.string.change_language_jap)
		};
		builder.setItems(language, new DialogInterface.OnClickListener() {
			@Override public void onClick(DialogInterface dialog, int which) {
				if (language[which].equals(getString(R.string.verify_chinese))) {
				} else if (language[which].equals(getString(R.string.change_language_eng))) {
				} else if (language[which].equals(getString(R.string.change_language_cht))) {
				} else if (language[which].equals(getString(R.string.change_language_jap))) {
				}
			}
		});
		builder.show();
	}

	private void changeLanguageEnvironment(String language, String country) {
		// Stores the language and country in preferences, then posts CommonRxEvent(5) on RxBus so
		// that subscribers can react.
		mSPUtils.putString("language", language);
		mSPUtils.putString("country", country);
		RxBus.getInstance().post(new CommonRxEvent(5));
	}
}
