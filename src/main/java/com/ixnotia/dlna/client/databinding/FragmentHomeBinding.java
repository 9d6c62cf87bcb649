package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnotia.dlna.client.R;
import com.ixnotia.dlna.client.view.DynamicHorizontalView;

/** Binding of res/layout/fragment_home.xml. */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final ImageView ivScan;

  public final ImageView ivAdd;

  public final TextView tvDeviceName;

  public final RadioButton rbStateDot;

  public final TextView tvDeviceState;

  public final TextView tvDeviceSn;

  public final TextView tvDeviceVcode;

  public final RelativeLayout rlDeviceAdmin;

  public final RelativeLayout rlMirrorCast;

  public final RelativeLayout rlAssetsCast;

  public final RelativeLayout rlCameraCast;

  public final RelativeLayout rlEnvDisplay;

  public final DynamicHorizontalView dhvApplist;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScan,
      ImageView ivAdd,
      TextView tvDeviceName,
      RadioButton rbStateDot,
      TextView tvDeviceState,
      TextView tvDeviceSn,
      TextView tvDeviceVcode,
      RelativeLayout rlDeviceAdmin,
      RelativeLayout rlMirrorCast,
      RelativeLayout rlAssetsCast,
      RelativeLayout rlCameraCast,
      RelativeLayout rlEnvDisplay,
      DynamicHorizontalView dhvApplist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScan = ivScan;
    this.ivAdd = ivAdd;
    this.tvDeviceName = tvDeviceName;
    this.rbStateDot = rbStateDot;
    this.tvDeviceState = tvDeviceState;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceVcode = tvDeviceVcode;
    this.rlDeviceAdmin = rlDeviceAdmin;
    this.rlMirrorCast = rlMirrorCast;
    this.rlAssetsCast = rlAssetsCast;
    this.rlCameraCast = rlCameraCast;
    this.rlEnvDisplay = rlEnvDisplay;
    this.dhvApplist = dhvApplist;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
