/*
 * Lets the user edit a cloud name, prefilled from the "name" intent extra, and submit it from the
 * toolbar's right-hand text. After a reply arrives, the new name is posted on RxBus in a
 * CommonRxEvent and the screen closes. A clear icon empties the field. Its visibility follows the
 * text: it is set once in init and kept in step by the watcher added in loadData.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.rxevent.CommonRxEvent;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChangeNameActivity extends BaseActivity {

    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;

    @Override
    protected void init() {
        setTitle(getString(R.string.mycs_change_name));
        String stringExtra = getIntent().getStringExtra("name");
        mEdtName.setText(stringExtra);
        if (stringExtra.length() == 0) {
            mIvClear.setVisibility(View.GONE);
        } else {
            mIvClear.setVisibility(View.VISIBLE);
        }
        setRightMenuText(getString(R.string.home_setting_finish));
        // The click stream is composed with bindToLifecycle, tying it to this activity's
        // lifecycle. The name is read at click time, so whatever the field holds then, empty
        // included, is what gets submitted.
        ClickUtil.sigleClick(mTv_right_text).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                final String name = mEdtName.getText().toString();
                RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                        .changeCloudName(name)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<BaseModule<String>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showShortToast(e.getMessage());
                            }

                            @Override
                            public void onNext(BaseModule<String> stringBaseModule) {
                                // Any onNext reply counts as success: the body is not inspected
                                // before the event is posted and the activity finishes. Errors
                                // only show a toast and keep the screen open.
                                CommonRxEvent event = new CommonRxEvent(1);
                                event.setString(name);
                                RxBus.getInstance().post(event);
                                finish();
                            }
                        });
            }
        });

        ClickUtil.sigleClick(mIvClear).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // Once loadData has registered its watcher, emptying the text this way also hides
                // this icon.
                mEdtName.setText("");
            }
        });

    }

    @Override
    protected void loadData() {
        mEdtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon is hidden only for empty text, the same rule init applies to the
                // starting text.
                if (s.length() == 0) {
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changename;
    }
}
