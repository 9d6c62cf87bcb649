package com.ixnotia.dlna.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnotia.dlna.client.R;
import com.lanrerio.switchbtn.SwitchButton;

/** Finds the views of layout/fragment_mine by id; the layout has no variables to bind. */
public class FragmentMineBindingImpl extends FragmentMineBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rl_head, 1);
    sViewsWithIds.put(R.id.iv_head, 2);
    sViewsWithIds.put(R.id.tv_nickname, 3);
    sViewsWithIds.put(R.id.tv_email, 4);
    sViewsWithIds.put(R.id.sbtn_connect, 5);
    sViewsWithIds.put(R.id.rl_helper, 6);
    sViewsWithIds.put(R.id.rl_feedback, 7);
    sViewsWithIds.put(R.id.rl_tutorial, 8);
    sViewsWithIds.put(R.id.rl_aboutus, 9);
  }

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (ImageView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (SwitchButton) bindings[5],
        (RelativeLayout) bindings[6],
        (RelativeLayout) bindings[7],
        (RelativeLayout) bindings[8],
        (RelativeLayout) bindings[9]);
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
