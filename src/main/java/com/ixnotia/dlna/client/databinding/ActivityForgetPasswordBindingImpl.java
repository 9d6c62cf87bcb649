package com.ixnotia.dlna.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnotia.dlna.client.R;

/** Finds the views of layout/activity_forget_password by id; the layout has no variables to bind. */
public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.et_forget_email, 2);
    sViewsWithIds.put(R.id.et_forget_code, 3);
    sViewsWithIds.put(R.id.btn_forget_get_code, 4);
    sViewsWithIds.put(R.id.et_forget_password, 5);
    sViewsWithIds.put(R.id.cb_forget_password, 6);
    sViewsWithIds.put(R.id.tv_forgetpwd, 7);
  }

  public ActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (EditText) bindings[2],
        (EditText) bindings[3],
        (Button) bindings[4],
        (EditText) bindings[5],
        (CheckBox) bindings[6],
        (TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
