package com.ixnotia.dlna.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnotia.dlna.client.R;

/** Finds the views of layout/activity_personal_info by id; the layout has no variables to bind. */
public class ActivityPersonalInfoBindingImpl extends ActivityPersonalInfoBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.civ_pi_head, 1);
    sViewsWithIds.put(R.id.ll_pi_nickname, 2);
    sViewsWithIds.put(R.id.tv_pi_nickname, 3);
    sViewsWithIds.put(R.id.tv_pi_account, 4);
    sViewsWithIds.put(R.id.ll_pi_sex, 5);
    sViewsWithIds.put(R.id.tv_pi_sex, 6);
    sViewsWithIds.put(R.id.tv_logout, 7);
    sViewsWithIds.put(R.id.unregister, 8);
  }

  public ActivityPersonalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ActivityPersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (LinearLayout) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (LinearLayout) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8]);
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
