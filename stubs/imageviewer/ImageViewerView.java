/* Stand-in for the full-screen image viewer's view: a horizontal pager of the images. */
package imageviewer;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewerView extends FrameLayout {
    /** Whether touches reach the pager. */
    public static final class Gestures {
        public boolean enabled = true;
    }

    public final Gestures gestures = new Gestures();
    public final RecyclerView pager;
    public final BuilderData<?> data;
    public boolean atFirstImage;

    public <T> ImageViewerView(Context context, BuilderData<T> data) {
        super(context);
        this.data = data;
        pager = new RecyclerView(context);
        pager.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(image) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                data.imageLoader.loadImage((ImageView) holder.itemView, data.images.get(position));
            }

            @Override
            public int getItemCount() {
                return data.images.size();
            }
        });
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.scrollToPosition(data.startPosition);
        addView(pager, new LayoutParams(-1, -1));
        atFirstImage = data.startPosition == 0;
    }

    public boolean canScrollBack() {
        return pager.canScrollHorizontally(-1);
    }

    public static void forwardTouch(ImageViewerView view, MotionEvent event, View target) {
        target.dispatchTouchEvent(event);
    }
}
