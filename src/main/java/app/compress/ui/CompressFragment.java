/*
 * Shows the images passed under "ARG_IMAGES" as a horizontal thumbnail list, with a quality
 * slider, a label showing the slider's value and a compress button. onViewCreated wires listeners
 * that each receive this fragment or the same image list. Tapping a thumbnail opens a viewer,
 * moving the slider updates the label, and the button starts compression through the view model.
 * The view model's results are observed for the lifetime of the view. Views are looked up through
 * findCachedView, whose cache is emptied in onDestroyView so it never keeps views from a destroyed
 * layout.
 */
package app.compress.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.AlphaInAnimation;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CompressFragment extends Fragment
{
    /**
     * Maps view ids to views already found in the current layout; findCachedView fills it lazily.
     */
    public Map<Integer, View> viewCache;

    public CompressFragment() {
        viewCache = new LinkedHashMap<Integer, View>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((Slider) findCachedView(R.id.quality)).clearOnChangeListeners();
        this.viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_images, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // for as long as the fragment does.
        CompressViewModel viewModel = new ViewModelProvider(this).get(CompressViewModel.class);
        Bundle arguments = getArguments();

        // Stays null when there are no arguments or no list under that key. The adapter then gets
        // an empty list, but the click listeners still receive null.
        ArrayList imagesList = null;
        if (arguments != null) {
            imagesList = arguments.getParcelableArrayList("ARG_IMAGES");
        }
        // The adapter gets its own mutable copy, so changes to its data do not affect the list
        // shared with the listeners.
        BaseQuickAdapter adapter = new ImagesAdapter(imagesList != null ? CollectionsKt.toMutableList(imagesList) : new ArrayList<>());
        AlphaInAnimation animation = new AlphaInAnimation(0.33f);
        adapter.setAnimationEnable(true);
        adapter.setAdapterAnimation(animation);
        // With first-only turned off, the fade-in (starting at alpha 0.33) replays whenever an
        // item is bound again, for example when it scrolls back into view.
        adapter.setAnimationFirstOnly(false);
        adapter.setOnItemClickListener(new ImageItemClickListener(this, imagesList));
        ((RecyclerView) findCachedView(R.id.recycler_view)).setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        ((RecyclerView) findCachedView(R.id.recycler_view)).setAdapter(adapter);
        // Sets the label from the slider's starting value, because the change listener added next
        // only fires on later changes.
        int quality = (int) ((Slider) findCachedView(R.id.quality)).getValue();
        ((TextView) findCachedView(R.id.tvQuality)).setText(String.valueOf(quality));
        ((Slider) findCachedView(R.id.quality)).addOnChangeListener(new QualitySliderListener(this));
        ((MaterialButton) findCachedView(R.id.btnCompress)).setOnClickListener(new CompressClickListener(viewModel, imagesList, this));
        // Observing with the view lifecycle owner stops updates once the view is destroyed, even
        // if the fragment itself is still alive.
        viewModel.results.observe(getViewLifecycleOwner(), new CompressStateObserver(this));
    }

    /**
     * Returns the view with the given id from the cache, or finds it in the current root view and
     * caches it. Returns null if the fragment has no view or the id is not in it; a null result is
     * not cached, so the next call searches again.
     */
    public View findCachedView(int i) {
        View view = this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i);
                if (view != null) {
                    this.viewCache.put(Integer.valueOf(i), view);
                }
            }
        }
        return view;
    }

    /**
     * Binds each Image to an item layout by loading the image's URI into that item's ImageView
     * with Glide.
     */
    public static final class ImagesAdapter extends BaseQuickAdapter {
        public ImagesAdapter(List<Image> list) {
            super(R.layout.item_list_fragment, list);
            Intrinsics.checkNotNullParameter(list, "data");
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object obj) {
            Image image = (Image) obj;
            Intrinsics.checkNotNullParameter(baseViewHolder, "viewHolder");
            Intrinsics.checkNotNullParameter(image, "item");
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.ivImage);
            Uri uri = image.getUri();
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            Intrinsics.checkNotNullParameter(uri, "url");
            // Binding Glide to the view's context ties the request to that context's lifecycle.
            RequestManager requests = Glide.with(imageView.getContext());
            Objects.requireNonNull(requests);
            requests.load(uri).into(imageView);
        }
    }
}
