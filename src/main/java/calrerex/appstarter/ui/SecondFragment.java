/*
 * Fragment that inflates the fragment_second layout and keeps a view map keyed by view id, which
 * it empties when its view is destroyed.
 */
package calrerex.appstarter.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SecondFragment extends Fragment {

    public Map<Integer, View> viewCache;

    public SecondFragment(){
        super();
        viewCache = new LinkedHashMap();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base class is torn down first, then the map is cleared so it keeps no views from the
        // destroyed hierarchy.
        viewCache.clear();
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
                              android.os.Bundle savedInstanceState) {
        // A null inflater throws here; attachToRoot is false because the fragment manager adds the
        // returned view to the container itself.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_second, container, false);
    }
}
