package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnotia.dlna.client.R;

/** Binding of res/layout/item_filelist.xml. */
public abstract class ItemFilelistBinding extends ViewDataBinding {
  public final ImageView ivIcon;

  public final TextView tvName;

  public final TextView tvLength;

  public final TextView tvDatetime;

  protected ItemFilelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      TextView tvName,
      TextView tvLength,
      TextView tvDatetime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvLength = tvLength;
    this.tvDatetime = tvDatetime;
  }

  @NonNull
  public static ItemFilelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilelistBinding>inflateInternal(inflater, R.layout.item_filelist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFilelistBinding>inflateInternal(inflater, R.layout.item_filelist, null, false, component);
  }

  public static ItemFilelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilelistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFilelistBinding)bind(component, view, R.layout.item_filelist);
  }
}
