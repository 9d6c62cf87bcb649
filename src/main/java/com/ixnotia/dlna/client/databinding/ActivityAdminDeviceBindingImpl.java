package com.ixnotia.dlna.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnotia.dlna.client.R;

/** Finds the views of layout/activity_admin_device by id; the layout has no variables to bind. */
public class ActivityAdminDeviceBindingImpl extends ActivityAdminDeviceBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.v_state1, 1);
    sViewsWithIds.put(R.id.rv_devices, 2);
    sViewsWithIds.put(R.id.v_state2, 3);
    sViewsWithIds.put(R.id.tv_reseach, 4);
  }

  public ActivityAdminDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityAdminDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (RecyclerView) bindings[2],
        (LinearLayout) bindings[3],
        (TextView) bindings[4]);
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
