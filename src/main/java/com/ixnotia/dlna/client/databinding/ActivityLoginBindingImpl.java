package com.ixnotia.dlna.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnotia.dlna.client.R;

/** Finds the views of layout/activity_login by id; the layout has no variables to bind. */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.et_login_account, 1);
    sViewsWithIds.put(R.id.et_login_password, 2);
    sViewsWithIds.put(R.id.cb_login_password, 3);
    sViewsWithIds.put(R.id.tv_login, 4);
    sViewsWithIds.put(R.id.tv_go_reg, 5);
    sViewsWithIds.put(R.id.tv_forget_password, 6);
    sViewsWithIds.put(R.id.cb_argee, 7);
    sViewsWithIds.put(R.id.user_protocol, 8);
    sViewsWithIds.put(R.id.privacy_protocol, 9);
  }

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (EditText) bindings[1],
        (EditText) bindings[2],
        (CheckBox) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (CheckBox) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9]);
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
