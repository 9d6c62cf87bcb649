package com.ixnotia.dlna.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.ixnotia.dlna.client.R;

/** Finds the views of layout/activity_feedback by id; the layout has no variables to bind. */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rg_ground1, 1);
    sViewsWithIds.put(R.id.rg_ground2, 2);
    sViewsWithIds.put(R.id.rg_ground3, 3);
    sViewsWithIds.put(R.id.et_content, 4);
    sViewsWithIds.put(R.id.tv_limit, 5);
    sViewsWithIds.put(R.id.npl_images, 6);
    sViewsWithIds.put(R.id.et_contact, 7);
    sViewsWithIds.put(R.id.tv_submit, 8);
  }

  public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (RadioGroup) bindings[1],
        (RadioGroup) bindings[2],
        (RadioGroup) bindings[3],
        (EditText) bindings[4],
        (TextView) bindings[5],
        (BGASortableNinePhotoLayout) bindings[6],
        (EditText) bindings[7],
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
