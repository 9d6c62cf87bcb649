package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnotia.dlna.client.R;
import com.lanrerio.switchbtn.SwitchButton;

/** Binding of res/layout/fragment_mine.xml. */
public abstract class FragmentMineBinding extends ViewDataBinding {
  public final LinearLayout rlHead;

  public final ImageView ivHead;

  public final TextView tvNickname;

  public final TextView tvEmail;

  public final SwitchButton sbtnConnect;

  public final RelativeLayout rlHelper;

  public final RelativeLayout rlFeedback;

  public final RelativeLayout rlTutorial;

  public final RelativeLayout rlAboutus;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rlHead,
      ImageView ivHead,
      TextView tvNickname,
      TextView tvEmail,
      SwitchButton sbtnConnect,
      RelativeLayout rlHelper,
      RelativeLayout rlFeedback,
      RelativeLayout rlTutorial,
      RelativeLayout rlAboutus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHead = rlHead;
    this.ivHead = ivHead;
    this.tvNickname = tvNickname;
    this.tvEmail = tvEmail;
    this.sbtnConnect = sbtnConnect;
    this.rlHelper = rlHelper;
    this.rlFeedback = rlFeedback;
    this.rlTutorial = rlTutorial;
    this.rlAboutus = rlAboutus;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
