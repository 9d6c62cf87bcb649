package com.ixnotia.dlna.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnotia.dlna.client.R;

/** Finds the views of layout/activity_media_player by id; the layout has no variables to bind. */
public class ActivityMediaPlayerBindingImpl extends ActivityMediaPlayerBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_doback, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_indicator, 3);
    sViewsWithIds.put(R.id.iv_type, 4);
    sViewsWithIds.put(R.id.tv_type, 5);
    sViewsWithIds.put(R.id.sb_progress, 6);
    sViewsWithIds.put(R.id.tv_curr_position, 7);
    sViewsWithIds.put(R.id.tv_total_position, 8);
    sViewsWithIds.put(R.id.rl_prev, 9);
    sViewsWithIds.put(R.id.iv_play_pause, 10);
    sViewsWithIds.put(R.id.rl_next, 11);
    sViewsWithIds.put(R.id.iv_volume_incr, 12);
    sViewsWithIds.put(R.id.iv_volume_plus, 13);
  }

  public ActivityMediaPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private ActivityMediaPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (ImageView) bindings[4],
        (TextView) bindings[5],
        (SeekBar) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (RelativeLayout) bindings[9],
        (ImageView) bindings[10],
        (RelativeLayout) bindings[11],
        (ImageView) bindings[12],
        (ImageView) bindings[13]);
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
