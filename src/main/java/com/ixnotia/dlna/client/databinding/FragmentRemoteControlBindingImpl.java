package com.ixnotia.dlna.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnotia.dlna.client.R;

/** Finds the views of layout/fragment_remote_control by id; the layout has no variables to bind. */
public class FragmentRemoteControlBindingImpl extends FragmentRemoteControlBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ibtn_power, 1);
    sViewsWithIds.put(R.id.ibtn_mute, 2);
    sViewsWithIds.put(R.id.ibtn_mouse, 3);
    sViewsWithIds.put(R.id.fl_control, 4);
    sViewsWithIds.put(R.id.iv_directs, 5);
    sViewsWithIds.put(R.id.iv_up, 6);
    sViewsWithIds.put(R.id.iv_down, 7);
    sViewsWithIds.put(R.id.iv_left, 8);
    sViewsWithIds.put(R.id.iv_right, 9);
    sViewsWithIds.put(R.id.btn_okay, 10);
    sViewsWithIds.put(R.id.ibtn_back, 11);
    sViewsWithIds.put(R.id.ibtn_home, 12);
    sViewsWithIds.put(R.id.ibtn_menu, 13);
    sViewsWithIds.put(R.id.ibtn_setting, 14);
    sViewsWithIds.put(R.id.ibtn_vol_incr, 15);
    sViewsWithIds.put(R.id.ibtn_vol_plus, 16);
    sViewsWithIds.put(R.id.ibtn_page_up, 17);
    sViewsWithIds.put(R.id.ibtn_page_down, 18);
  }

  public FragmentRemoteControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  private FragmentRemoteControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageButton) bindings[1],
        (ImageButton) bindings[2],
        (ImageButton) bindings[3],
        (FrameLayout) bindings[4],
        (ImageView) bindings[5],
        (ImageView) bindings[6],
        (ImageView) bindings[7],
        (ImageView) bindings[8],
        (ImageView) bindings[9],
        (Button) bindings[10],
        (ImageButton) bindings[11],
        (ImageButton) bindings[12],
        (ImageButton) bindings[13],
        (ImageButton) bindings[14],
        (ImageButton) bindings[15],
        (ImageButton) bindings[16],
        (ImageButton) bindings[17],
        (ImageButton) bindings[18]);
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
