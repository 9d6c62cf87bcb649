package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnotia.dlna.client.R;

/** Binding of res/layout/item_cloud_gallery.xml. */
public abstract class ItemCloudGalleryBinding extends ViewDataBinding {
  public final FrameLayout rootView;

  public final ImageView ivPhoto;

  public final TextView tvDuration;

  public final ImageView ivSelect;

  protected ItemCloudGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootView,
      ImageView ivPhoto,
      TextView tvDuration,
      ImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvDuration = tvDuration;
    this.ivSelect = ivSelect;
  }

  @NonNull
  public static ItemCloudGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudGalleryBinding>inflateInternal(inflater, R.layout.item_cloud_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudGalleryBinding>inflateInternal(inflater, R.layout.item_cloud_gallery, null, false, component);
  }

  public static ItemCloudGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCloudGalleryBinding)bind(component, view, R.layout.item_cloud_gallery);
  }
}
