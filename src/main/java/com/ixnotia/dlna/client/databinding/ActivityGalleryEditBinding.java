package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.ixnotia.dlna.client.R;
import com.lanrerio.base.view.HorizontalListView;

/** Binding of res/layout/activity_gallery_edit.xml. */
public abstract class ActivityGalleryEditBinding extends ViewDataBinding {
  public final PhotoView tivEdit;

  public final HorizontalListView hlvImgs;

  public final FrameLayout flProgressbar;

  public final ProgressBar pbLoading;

  public final TextView tvProgress;

  public final TextView tvSubmit;

  protected ActivityGalleryEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView tivEdit,
      HorizontalListView hlvImgs,
      FrameLayout flProgressbar,
      ProgressBar pbLoading,
      TextView tvProgress,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tivEdit = tivEdit;
    this.hlvImgs = hlvImgs;
    this.flProgressbar = flProgressbar;
    this.pbLoading = pbLoading;
    this.tvProgress = tvProgress;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityGalleryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGalleryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryEditBinding>inflateInternal(inflater, R.layout.activity_gallery_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalleryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGalleryEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryEditBinding>inflateInternal(inflater, R.layout.activity_gallery_edit, null, false, component);
  }

  public static ActivityGalleryEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalleryEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGalleryEditBinding)bind(component, view, R.layout.activity_gallery_edit);
  }
}
