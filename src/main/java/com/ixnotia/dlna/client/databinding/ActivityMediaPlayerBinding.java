package com.ixnotia.dlna.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnotia.dlna.client.R;

/** Binding of res/layout/activity_media_player.xml. */
public abstract class ActivityMediaPlayerBinding extends ViewDataBinding {
  public final ImageView ivDoback;

  public final TextView tvTitle;

  public final TextView tvIndicator;

  public final ImageView ivType;

  public final TextView tvType;

  public final SeekBar sbProgress;

  public final TextView tvCurrPosition;

  public final TextView tvTotalPosition;

  public final RelativeLayout rlPrev;

  public final ImageView ivPlayPause;

  public final RelativeLayout rlNext;

  public final ImageView ivVolumeIncr;

  public final ImageView ivVolumePlus;

  protected ActivityMediaPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDoback,
      TextView tvTitle,
      TextView tvIndicator,
      ImageView ivType,
      TextView tvType,
      SeekBar sbProgress,
      TextView tvCurrPosition,
      TextView tvTotalPosition,
      RelativeLayout rlPrev,
      ImageView ivPlayPause,
      RelativeLayout rlNext,
      ImageView ivVolumeIncr,
      ImageView ivVolumePlus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDoback = ivDoback;
    this.tvTitle = tvTitle;
    this.tvIndicator = tvIndicator;
    this.ivType = ivType;
    this.tvType = tvType;
    this.sbProgress = sbProgress;
    this.tvCurrPosition = tvCurrPosition;
    this.tvTotalPosition = tvTotalPosition;
    this.rlPrev = rlPrev;
    this.ivPlayPause = ivPlayPause;
    this.rlNext = rlNext;
    this.ivVolumeIncr = ivVolumeIncr;
    this.ivVolumePlus = ivVolumePlus;
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaPlayerBinding>inflateInternal(inflater, R.layout.activity_media_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaPlayerBinding>inflateInternal(inflater, R.layout.activity_media_player, null, false, component);
  }

  public static ActivityMediaPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMediaPlayerBinding)bind(component, view, R.layout.activity_media_player);
  }
}
