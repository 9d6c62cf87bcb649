package com.ixnotia.dlna.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnotia.dlna.client.R;
import com.ixnotia.dlna.client.view.NoScrollViewPager;

/** Finds the views of layout/activity_main by id; the layout has no variables to bind. */
public class ActivityMainBindingImpl extends ActivityMainBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.vp_fragments, 1);
    sViewsWithIds.put(R.id.rg_tab, 2);
    sViewsWithIds.put(R.id.rb_home, 3);
    sViewsWithIds.put(R.id.rl_rever_control, 4);
    sViewsWithIds.put(R.id.rb_mine, 5);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (NoScrollViewPager) bindings[1],
        (RadioGroup) bindings[2],
        (RadioButton) bindings[3],
        (RelativeLayout) bindings[4],
        (RadioButton) bindings[5]);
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
