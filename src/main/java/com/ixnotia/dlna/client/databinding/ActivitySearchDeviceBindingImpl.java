package com.ixnotia.dlna.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotia.dlna.client.R;

/** Finds the views of layout/activity_search_device by id; the layout has no variables to bind. */
public class ActivitySearchDeviceBindingImpl extends ActivitySearchDeviceBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.v_state1, 1);
    sViewsWithIds.put(R.id.pb_loading, 2);
    sViewsWithIds.put(R.id.iv_loading, 3);
    sViewsWithIds.put(R.id.tv_search_state, 4);
    sViewsWithIds.put(R.id.rv_devices, 5);
    sViewsWithIds.put(R.id.tv_reseach, 6);
    sViewsWithIds.put(R.id.tv_setupnet, 7);
  }

  public ActivitySearchDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivitySearchDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (ProgressBar) bindings[2],
        (ImageView) bindings[3],
        (TextView) bindings[4],
        (RecyclerView) bindings[5],
        (TextView) bindings[6],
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
