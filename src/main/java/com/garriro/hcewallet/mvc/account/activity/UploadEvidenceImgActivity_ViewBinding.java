/*
 * Connects UploadEvidenceImgActivity's three annotated view fields to views in a layout and
 * releases them later. The one-argument constructor searches the activity's window decor view.
 * Each lookup is by id and casts to the field's type, and a missing view fails with a message
 * naming the field. unbind clears the fields and may be called only once.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.widget.CustomGridView;

public class UploadEvidenceImgActivity_ViewBinding implements Unbinder {
  private UploadEvidenceImgActivity target;

  @UiThread
  public UploadEvidenceImgActivity_ViewBinding(UploadEvidenceImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadEvidenceImgActivity_ViewBinding(UploadEvidenceImgActivity target, View source) {
    this.target = target;

    target.mEdtMsg = Utils.findRequiredViewAsType(source, R.id.edt_msg, "field 'mEdtMsg'", EditText.class);
    target.mGvPhotos = Utils.findRequiredViewAsType(source, R.id.gv_photos, "field 'mGvPhotos'", CustomGridView.class);
    target.mTvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'mTvUpload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadEvidenceImgActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtMsg = null;
    target.mGvPhotos = null;
    target.mTvUpload = null;
  }
}
