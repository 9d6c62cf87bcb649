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

/** Binding of res/layout/activity_doc_controller.xml. */
public abstract class ActivityDocControllerBinding extends ViewDataBinding {
  public final ImageView ivType;

  public final TextView tvName;

  public final FrameLayout flPanel;

  public final ImageView ivDoleft;

  public final ImageView ivDotop;

  public final ImageView ivDoright;

  public final ImageView ivDobottom;

  protected ActivityDocControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivType,
      TextView tvName,
      FrameLayout flPanel,
      ImageView ivDoleft,
      ImageView ivDotop,
      ImageView ivDoright,
      ImageView ivDobottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.tvName = tvName;
    this.flPanel = flPanel;
    this.ivDoleft = ivDoleft;
    this.ivDotop = ivDotop;
    this.ivDoright = ivDoright;
    this.ivDobottom = ivDobottom;
  }

  @NonNull
  public static ActivityDocControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDocControllerBinding>inflateInternal(inflater, R.layout.activity_doc_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDocControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDocControllerBinding>inflateInternal(inflater, R.layout.activity_doc_controller, null, false, component);
  }

  public static ActivityDocControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocControllerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDocControllerBinding)bind(component, view, R.layout.activity_doc_controller);
  }
}
