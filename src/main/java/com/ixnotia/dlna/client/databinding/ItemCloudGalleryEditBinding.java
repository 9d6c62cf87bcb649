package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnotia.dlna.client.R;

/** Binding of res/layout/item_cloud_gallery_edit.xml. */
public abstract class ItemCloudGalleryEditBinding extends ViewDataBinding {
  public final ImageView ivPhoto;

  public final ImageView ivSelect;

  protected ItemCloudGalleryEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto,
      ImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.ivSelect = ivSelect;
  }

  @NonNull
  public static ItemCloudGalleryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudGalleryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudGalleryEditBinding>inflateInternal(inflater, R.layout.item_cloud_gallery_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudGalleryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudGalleryEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudGalleryEditBinding>inflateInternal(inflater, R.layout.item_cloud_gallery_edit, null, false, component);
  }

  public static ItemCloudGalleryEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudGalleryEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCloudGalleryEditBinding)bind(component, view, R.layout.item_cloud_gallery_edit);
  }
}
