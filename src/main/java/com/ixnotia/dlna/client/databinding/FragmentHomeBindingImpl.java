package com.ixnotia.dlna.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnotia.dlna.client.R;
import com.ixnotia.dlna.client.view.DynamicHorizontalView;

/** Finds the views of layout/fragment_home by id; the layout has no variables to bind. */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_scan, 1);
    sViewsWithIds.put(R.id.iv_add, 2);
    sViewsWithIds.put(R.id.tv_device_name, 3);
    sViewsWithIds.put(R.id.rb_state_dot, 4);
    sViewsWithIds.put(R.id.tv_device_state, 5);
    sViewsWithIds.put(R.id.tv_device_sn, 6);
    sViewsWithIds.put(R.id.tv_device_vcode, 7);
    sViewsWithIds.put(R.id.rl_device_admin, 8);
    sViewsWithIds.put(R.id.rl_mirror_cast, 9);
    sViewsWithIds.put(R.id.rl_assets_cast, 10);
    sViewsWithIds.put(R.id.rl_camera_cast, 11);
    sViewsWithIds.put(R.id.rl_env_display, 12);
    sViewsWithIds.put(R.id.dhv_applist, 13);
  }

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (ImageView) bindings[2],
        (TextView) bindings[3],
        (RadioButton) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (RelativeLayout) bindings[8],
        (RelativeLayout) bindings[9],
        (RelativeLayout) bindings[10],
        (RelativeLayout) bindings[11],
        (RelativeLayout) bindings[12],
        (DynamicHorizontalView) bindings[13]);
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
