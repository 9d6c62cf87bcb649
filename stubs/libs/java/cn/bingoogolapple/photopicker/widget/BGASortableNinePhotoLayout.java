// Stand-in for BGAPhotoPicker's BGASortableNinePhotoLayout: a three-column grid of photo
// thumbnails, each with a delete mark, followed by an "add" cell while fewer than maxItemCount
// photos are shown. A long press drags a photo to a new place. Taps, deletes and moves are passed
// to the Delegate together with the current list; a tapped delete mark removes nothing by itself,
// the Delegate takes the photo off with removeItem.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends RecyclerView {
    /**
     * Fixed at three here; the library's layout takes its column count from an XML attribute.
     */
    private static final int COLUMNS = 3;
    private static final int VIEW_TYPE_PHOTO = 0;
    private static final int VIEW_TYPE_ADD = 1;

    private final ArrayList<String> data = new ArrayList<>();
    /**
     * Fixed at nine here; the library's layout lets this limit be set, including from its XML
     * attributes.
     */
    private final int maxItemCount = 9;
    private Delegate delegate;

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                     ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                        String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                  String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition,
                                      int toPosition, ArrayList<String> models);
    }

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes only reach RecyclerView here, so any of the library's own layout attributes
     * set in XML (such as editing, the add cell, columns or the limit) are ignored, and the delete
     * mark and add cell always show.
     */
    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setAdapter(new PhotoAdapter());
        new ItemTouchHelper(new MoveCallback()).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Shows these photos (at most maxItemCount) in place of the current ones. */
    public void setData(ArrayList<String> photos) {
        data.clear();
        if (photos != null) {
            data.addAll(photos.subList(0, Math.min(photos.size(), maxItemCount)));
        }
        getAdapter().notifyDataSetChanged();
    }

    /** Takes the photo at this position off the grid. */
    public void removeItem(int position) {
        data.remove(position);
        getAdapter().notifyDataSetChanged();
    }

    /** A square cell: its height follows the width the grid gives it. */
    private static final class SquareCell extends FrameLayout {
        SquareCell(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private static final class CellHolder extends ViewHolder {
        final ImageView photo;
        final TextView mark;

        CellHolder(SquareCell cell, ImageView photo, TextView mark) {
            super(cell);
            this.photo = photo;
            this.mark = mark;
        }
    }

    private final class PhotoAdapter extends Adapter<CellHolder> {
        @Override
        public int getItemCount() {
            return data.size() < maxItemCount ? data.size() + 1 : data.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position < data.size() ? VIEW_TYPE_PHOTO : VIEW_TYPE_ADD;
        }

        @Override
        public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
            SquareCell cell = new SquareCell(context);
            cell.setPadding(pad, pad, pad, pad);
            cell.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            ImageView photo = new ImageView(context);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(photo, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            TextView mark = new TextView(context);
            if (viewType == VIEW_TYPE_ADD) {
                mark.setText("+");
                mark.setTextSize(32);
                mark.setGravity(Gravity.CENTER);
                mark.setBackgroundColor(Color.LTGRAY);
                cell.addView(mark, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
            } else {
                mark.setText("\u00d7");
                mark.setTextSize(18);
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(0x80000000);
                mark.setPadding(pad * 2, 0, pad * 2, 0);
                cell.addView(mark, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            return new CellHolder(cell, photo, mark);
        }

        @Override
        public void onBindViewHolder(CellHolder holder, int position) {
            if (getItemViewType(position) == VIEW_TYPE_ADD) {
                holder.itemView.setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v,
                                holder.getBindingAdapterPosition(), data);
                    }
                });
                return;
            }
            Glide.with(holder.photo).load(new File(data.get(position))).into(holder.photo);
            holder.photo.setOnClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                if (pos != NO_POSITION && delegate != null) {
                    delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, pos, data.get(pos), data);
                }
            });
            holder.mark.setOnClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                if (pos == NO_POSITION || pos >= data.size()) {
                    return;
                }
                if (delegate != null) {
                    delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, pos, data.get(pos), data);
                }
            });
        }
    }

    /** Long-press drag among the photo cells (the add cell stays last). */
    private final class MoveCallback extends ItemTouchHelper.SimpleCallback {
        MoveCallback() {
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public int getDragDirs(RecyclerView recyclerView, ViewHolder viewHolder) {
            return viewHolder.getItemViewType() == VIEW_TYPE_ADD ? 0 : super.getDragDirs(recyclerView, viewHolder);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, ViewHolder from, ViewHolder to) {
            int fromPos = from.getBindingAdapterPosition();
            int toPos = to.getBindingAdapterPosition();
            if (to.getItemViewType() == VIEW_TYPE_ADD || fromPos == NO_POSITION || toPos == NO_POSITION) {
                return false;
            }
            data.add(toPos, data.remove(fromPos));
            getAdapter().notifyItemMoved(fromPos, toPos);
            if (delegate != null) {
                delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, fromPos, toPos, data);
            }
            return true;
        }

        @Override
        public void onSwiped(ViewHolder viewHolder, int direction) {
        }
    }
}
