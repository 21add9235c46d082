/*
 * Builds a password input row from layout_pw_edit and fills its title, hint and background color
 * from the PswLayout styled attributes. Tapping the eye area switches the field between masked and
 * plain text. The mIsShow flag holds the current visibility, and changePasswordSee keeps the
 * field's transformation method and the eye icon in step with it. getText returns the trimmed
 * entry, or an empty string when nothing was typed.
 */
package com.garriro.hcewallet.mvc.account.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriro.hcewallet.R;

public class PwEditTextRelativeLayout extends RelativeLayout {

    private EditText etPw;
    private ImageView imgSeeHide;
    private LinearLayout ll_show_psw;
    private LinearLayout bg;
    private boolean mIsShow = false;
    private TextView tvToitle;
    private ImageView iv_img;

    public PwEditTextRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by styleable index: 3 is the title and 1 is the hint, and index 0 is
        // read below as the background color.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PswLayout);
        String title = typedArray.getString(3);
        String hint = typedArray.getString(1);

        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_pw_edit, this);
        iv_img = (ImageView) inflate.findViewById(R.id.iv_img);
        tvToitle = (TextView) inflate.findViewById(R.id.tv_title);
        etPw = (EditText) inflate.findViewById(R.id.et_password);
        imgSeeHide = (ImageView) inflate.findViewById(R.id.iv_show_psw);
        ll_show_psw = (LinearLayout) inflate.findViewById(R.id.ll_show_psw);
        bg = (LinearLayout) inflate.findViewById(R.id.ll_bg);
        // Uses the list_item_bg color when no color is given at index 0.
        bg.setBackgroundColor(typedArray.getColor(0, getResources().getColor(R.color.list_item_bg)));
        if (!TextUtils.isEmpty(title)) {
            tvToitle.setText(title);
        }
        if (!TextUtils.isEmpty(hint)) {
            etPw.setHint(hint);
        }
        // Starts with the closed-eye icon, which matches mIsShow starting as false.
        imgSeeHide.setImageResource(R.drawable.accoun_eyes_closed);

        ll_show_psw.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                changePasswordSee();
            }
        });

        // Recycled only after every value has been read; the typed array must not be used after
        // this.
        typedArray.recycle();

    }

    private void changePasswordSee() {
        // The flag is flipped first, so the branch below applies the new state: false masks the
        // text and true shows it.
        mIsShow = !mIsShow;
        if (!mIsShow) {
            etPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imgSeeHide.setImageResource(R.drawable.accoun_eyes_closed);
        } else {
            etPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imgSeeHide.setImageResource(R.drawable.accoun_show_password);
        }
        // After the switch the cursor is placed at the end of the text; this is skipped when the
        // field is empty.
        if (!TextUtils.isEmpty(etPw.getText()))
            etPw.setSelection(etPw.getText().length());
    }

    public String getText() {
        // Leading and trailing spaces are trimmed off the password, and empty or null text gives
        // an empty string.
        if (!TextUtils.isEmpty(etPw.getText())) {
            return etPw.getText().toString().trim();
        }
        return "";
    }
}
