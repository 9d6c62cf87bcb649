/*
 * Shows one row per FileDir: the folder name, how many children it holds and a thumbnail of its
 * first child. setFileDirs replaces the list and notifies observers. getView reuses recycled rows
 * through a ViewHolder stored in the view tag and fills them from fileDirs.
 */
package com.ixnotia.dlna.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrerio.base.bean.FileDir;
import com.lanrerio.base.bean.FileEntity;
import com.lanrerio.base.utils.DensityUtil;
import com.lanrerio.base.utils.GlideUtil;
import com.ixnotia.dlna.client.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileFolderAdapter extends BaseAdapter {

    private Context context;
    private List<FileDir> fileDirs;
    /**
     * Thumbnail width and height in pixels, set to 50dp in the constructor.
     */
    private int iconWH = 0;

    public FileFolderAdapter(Context context) {
        this.context = context;
        this.fileDirs = new ArrayList<>();
        this.iconWH = (int) DensityUtil.dp2px(50);
    }

    public void setFileDirs(List<FileDir> fileDirs) {
        this.fileDirs = fileDirs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fileDirs.size();
    }

    @Override
    public Object getItem(int position) {
        return fileDirs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_folder, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.iv_icon = view.findViewById(R.id.iv_icon);
            viewHolder.tv_name = view.findViewById(R.id.tv_name);
            viewHolder.tv_count = view.findViewById(R.id.tv_count);
            view.setTag(viewHolder);
        }
        // Reads the list field directly, which returns the same element as getItem.
        FileDir fileDir = fileDirs.get(position);
        // getType is treated as a path, and File.getName keeps only its last segment; for example,
        // /storage/DCIM/Camera shows as Camera.
        File file = new File(fileDir.getType());
        viewHolder.tv_name.setText(file.getName());
        // Appending an empty string turns the count into text, so 12 becomes "12"; passing an int
        // to setText would be read as a resource id.
        viewHolder.tv_count.setText(fileDir.getChildren().size() + "");
        // Each folder must hold at least one child, since the first child's path supplies the
        // thumbnail and get(0) on an empty list throws IndexOutOfBoundsException.
        FileEntity fileEntity = fileDir.getChildren().get(0);
        GlideUtil.loadByPath(context, fileEntity.getFilePath(), viewHolder.iv_icon,iconWH,iconWH);
        return view;
    }

    private static class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_count;
    }
}
