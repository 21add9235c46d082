/*
 * Binds the activity's annotated view fields to views in a layout, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * looks up each field by ID in the given root view. unbind may run only once: it drops the target
 * first and then nulls every field, and a second call throws IllegalStateException.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class RealNameCertifyActivity_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind; null marks that unbind has already run.
     */
    private RealNameCertifyActivity target;

    @UiThread
    public RealNameCertifyActivity_ViewBinding(RealNameCertifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameCertifyActivity_ViewBinding(RealNameCertifyActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the ID is missing or the view has
        // the wrong type, so the layout must contain all fifteen views.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdnumber = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdnumber'", EditText.class);
        target.llVerify = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'llVerify'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
        target.rlAlsoVerify = Utils.findRequiredViewAsType(source, R.id.rl_also_verify, "field 'rlAlsoVerify'", RelativeLayout.class);
        target.imgId = Utils.findRequiredViewAsType(source, R.id.img_id, "field 'imgId'", RadioButton.class);
        target.imgPassport = Utils.findRequiredViewAsType(source, R.id.img_passport, "field 'imgPassport'", RadioButton.class);
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
        target.tvDocumentName = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'tvDocumentName'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);

        target.mUploadGv = Utils.findRequiredViewAsType(source, R.id.gv_upload_id_pic, "field 'mUploadGv'", GridView.class);
        // mBar is declared as a plain View, so it is looked up without a type check.
        target.mBar = Utils.findRequiredView(source, R.id.activity_certify_bar, "field 'mBar'");
        target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_certify_title, "field 'mTitleParent'", RelativeLayout.class);
        target.out = Utils.findRequiredViewAsType(source, R.id.activity_certify_rl_out, "field 'out'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameCertifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeat call fails the check above.
        this.target = null;

        target.etName = null;
        target.etIdnumber = null;
        target.llVerify = null;
        target.tvName = null;
        target.tvCardNum = null;
        target.rlAlsoVerify = null;
        target.imgId = null;
        target.imgPassport = null;
        target.tvCountryName = null;
        target.tvDocumentName = null;
        target.btnSubmit = null;

        target.mUploadGv = null;
        target.mBar = null;
        target.mTitleParent = null;
        target.out = null;

    }
}
