package com.ixnotia.dlna.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.github.chrisbanes.photoview.PhotoView;
import com.ixnotia.dlna.client.R;
import com.lanrerio.base.view.HorizontalListView;

/** Finds the views of layout/activity_gallery_edit by id; the layout has no variables to bind. */
public class ActivityGalleryEditBindingImpl extends ActivityGalleryEditBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tiv_edit, 1);
    sViewsWithIds.put(R.id.hlv_imgs, 2);
    sViewsWithIds.put(R.id.fl_progressbar, 3);
    sViewsWithIds.put(R.id.pb_loading, 4);
    sViewsWithIds.put(R.id.tv_progress, 5);
    sViewsWithIds.put(R.id.tv_submit, 6);
  }

  public ActivityGalleryEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityGalleryEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (PhotoView) bindings[1],
        (HorizontalListView) bindings[2],
        (FrameLayout) bindings[3],
        (ProgressBar) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6]);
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
