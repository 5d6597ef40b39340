/*
 * Shows the home screen: a select button for picking images, and a free-tier area that paid users
 * never see. The constructor registers the picker's result launcher up front. Its callback turns a
 * non-empty picked list into an ImagesActivity start that carries the images under ARG_IMAGES.
 * Views are fetched through findCachedView, which keeps them per id in viewCache until
 * onDestroyView clears the map.
 */
package calrerex.appstarter.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.google.android.material.button.MaterialButton;
import com.safedk.android.utils.Logger;

import com.esafirm.imagepicker.features.ImagePickerResultCallback;
import com.esafirm.imagepicker.features.ImagePickerLauncher;
import com.esafirm.imagepicker.features.FragmentContextProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.storage.PremiumStore;
import app.home.actions.PickImageClickListener;
import app.home.actions.PremiumClickListener;

import calrerex.appstarter.ui.list.ImagesActivity;

public final class HomeFragment extends Fragment {

    public final ImagePickerLauncher imagePicker;

    /**
     * Holds views of the current view hierarchy only, keyed by id; ids with no matching view are
     * never stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public HomeFragment() {
        // Opens the images screen with the picked images, if any were returned.
        final class ImagesResultCallback extends Lambda implements Function1 {
            ImagesResultCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                List<? extends Parcelable> result = (List)o;
                Intrinsics.checkNotNullParameter(result, "result");
                // An empty result starts nothing and still returns Unit.
                if (!result.isEmpty()) {
                    final Context context = HomeFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    Bundle bundle = new Bundle();
                    // putParcelableArrayList takes only an ArrayList, so the incoming list is
                    // copied; three picked images give a three-element copy.
                    ArrayList<Parcelable> images = new ArrayList();
                    images.addAll(result);
                    // ImagesActivity hands all its extras to CompressFragment, so this key carries
                    // the images to that screen.
                    bundle.putParcelableArrayList("ARG_IMAGES", images);
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(bundle, "bundle");
                    final Intent intent = new Intent(context, ImagesActivity.class);
                    intent.putExtras(bundle);
                    startActivityLogged(context, intent);
                }

                return Unit.INSTANCE;
            }
        }
        final ImagesResultCallback callback = new ImagesResultCallback();
        final FragmentContextProvider context = new FragmentContextProvider(this);
        Intrinsics.checkNotNullParameter(this, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Registration has to happen here, since AndroidX accepts registerForActivityResult only
        // before the fragment is created; ImagePickerResultCallback wraps the callback above.
        ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickerResultCallback(callback));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…   callback(images)\n    }");
        ImagePickerLauncher picker = new ImagePickerLauncher(context, launcher);
        this.imagePicker = picker;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views of the destroyed hierarchy must not be served after the view is recreated, so the
        // cache is emptied along with it.
        this.viewCache.clear();
    }

    public View findCachedView(int id) {
        Map cache = this.viewCache;
        View view;
        // On a miss the lookup goes through getView, which is null before onCreateView returns or
        // after the view is destroyed.
        if ((view = (View)cache.get(id)) == null) {
            view = this.getView();
            if (view != null) {
                view = view.findViewById(id);
            } else {
                view = null;
            }

            // Misses are not cached, so an id whose view appears later is found on a later call.
            if (view == null) {
                return null;
            }

            cache.put(id, view);
        }

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((MaterialButton)this.findCachedView(R.id.btnSelect)).setOnClickListener(new PickImageClickListener(this));
        // Premium status is read once per view creation; it is not observed for later changes.
        boolean isPaid = PremiumStore.isPaid();
        View freeLayout;
        if (isPaid) {
            // GONE removes the free-tier layout and the space it took; only free users get the
            // premium button listener.
            freeLayout = (View)((LinearLayout)this.findCachedView(R.id.llFree));
            Intrinsics.checkNotNullExpressionValue(freeLayout, "llFree");
            freeLayout.setVisibility(View.GONE);
        } else {
            ((MaterialButton)this.findCachedView(R.id.btnPremium)).setOnClickListener(PremiumClickListener.INSTANCE);
        }
    }

    private static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is logged but not started.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
