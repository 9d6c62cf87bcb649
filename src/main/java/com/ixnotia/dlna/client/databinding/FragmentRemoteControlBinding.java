package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnotia.dlna.client.R;

/** Binding of res/layout/fragment_remote_control.xml. */
public abstract class FragmentRemoteControlBinding extends ViewDataBinding {
  public final ImageButton ibtnPower;

  public final ImageButton ibtnMute;

  public final ImageButton ibtnMouse;

  public final FrameLayout flControl;

  public final ImageView ivDirects;

  public final ImageView ivUp;

  public final ImageView ivDown;

  public final ImageView ivLeft;

  public final ImageView ivRight;

  public final Button btnOkay;

  public final ImageButton ibtnBack;

  public final ImageButton ibtnHome;

  public final ImageButton ibtnMenu;

  public final ImageButton ibtnSetting;

  public final ImageButton ibtnVolIncr;

  public final ImageButton ibtnVolPlus;

  public final ImageButton ibtnPageUp;

  public final ImageButton ibtnPageDown;

  protected FragmentRemoteControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibtnPower,
      ImageButton ibtnMute,
      ImageButton ibtnMouse,
      FrameLayout flControl,
      ImageView ivDirects,
      ImageView ivUp,
      ImageView ivDown,
      ImageView ivLeft,
      ImageView ivRight,
      Button btnOkay,
      ImageButton ibtnBack,
      ImageButton ibtnHome,
      ImageButton ibtnMenu,
      ImageButton ibtnSetting,
      ImageButton ibtnVolIncr,
      ImageButton ibtnVolPlus,
      ImageButton ibtnPageUp,
      ImageButton ibtnPageDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibtnPower = ibtnPower;
    this.ibtnMute = ibtnMute;
    this.ibtnMouse = ibtnMouse;
    this.flControl = flControl;
    this.ivDirects = ivDirects;
    this.ivUp = ivUp;
    this.ivDown = ivDown;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.btnOkay = btnOkay;
    this.ibtnBack = ibtnBack;
    this.ibtnHome = ibtnHome;
    this.ibtnMenu = ibtnMenu;
    this.ibtnSetting = ibtnSetting;
    this.ibtnVolIncr = ibtnVolIncr;
    this.ibtnVolPlus = ibtnVolPlus;
    this.ibtnPageUp = ibtnPageUp;
    this.ibtnPageDown = ibtnPageDown;
  }

  @NonNull
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoteControlBinding>inflateInternal(inflater, R.layout.fragment_remote_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoteControlBinding>inflateInternal(inflater, R.layout.fragment_remote_control, null, false, component);
  }

  public static FragmentRemoteControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoteControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRemoteControlBinding)bind(component, view, R.layout.fragment_remote_control);
  }
}
