/*
 * Supplies a list-style view with one row per AppInfo, showing the app's name and icon. setList
 * swaps in a new list and notifies observers. getView then inflates item_app, or reuses a recycled
 * row, and reads its child views from a ViewHolder kept in the row's tag.
 */
package com.ixnotia.dlna.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrerio.base.bean.AppInfo;
import com.lanrerio.base.utils.DensityUtil;
import com.lanrerio.base.utils.GlideUtil;
import com.ixnotia.dlna.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 应用封面展示
 */
public class ApplistAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<AppInfo> appInfoList;

    /**
     * Starts with an empty list, so getCount returns 0 until setList is called.
     */
    public ApplistAdapter(Context mContext){
        this.mContext = mContext;
        appInfoList = new ArrayList<>();
        mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<AppInfo> appInfoList) {
        // The list is kept by reference, so later edits to it appear only after another
        // notifyDataSetChanged.
        this.appInfoList = appInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return appInfoList.size();
    }

    @Override
    public AppInfo getItem(int position) {
        return appInfoList.get(position);
               }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available; only then are child views looked
        // up and cached in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_app, parent, false);
            viewHolder.tvName = convertView.findViewById(R.id.tv_name);
            viewHolder.mImage = convertView.findViewById(R.id.iv_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Converts 50dp to pixels, and passes that same value as both width and height of the
        // icon.
        int size = (int) DensityUtil.dp2px(50);
        AppInfo appInfo = getItem(position);
        viewHolder.tvName.setText(appInfo.getName());
        GlideUtil.loadRoundRectImg(mContext,appInfo.getIcon(), viewHolder.mImage,size,size,25);
        return convertView;
    }

    private static class ViewHolder {
        private TextView tvName;
        private ImageView mImage;
    }
}
