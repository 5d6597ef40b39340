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

import h.h.a.d.d;
import h.h.a.d.q_2;
import h.h.a.d.r;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import k.o_2;
import k.w.c.k_2;
import k.w.c.l_2;

import app.storage.PremiumStore;
import app.home.actions.PickImageClickListener;
import app.home.actions.PremiumClickListener;

import calrerex.appstarter.ui.list.ImagesActivity;

public final class HomeFragment extends Fragment {
    public final q_2 imagePicker;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public HomeFragment() {
        // Opens the images screen with the picked images, if any were returned.
        final class ImagesResultCallback extends l_2 implements k.w.b.l_2 {
            ImagesResultCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                List<? extends Parcelable> result = (List)o;
                k_2.f(result, "result");
                if (!result.isEmpty()) {
                    final Context context = HomeFragment.this.requireContext();
                    k_2.e(context, "requireContext()");
                    Bundle bundle = new Bundle();
                    ArrayList<Parcelable> images = new ArrayList();
                    images.addAll(result);
                    bundle.putParcelableArrayList("ARG_IMAGES", images);
                    k_2.f(context, "context");
                    k_2.f(bundle, "bundle");
                    final Intent intent = new Intent(context, ImagesActivity.class);
                    intent.putExtras(bundle);
                    startActivityLogged(context, intent);
                }

                return o_2.a;
            }
        }
        final ImagesResultCallback callback = new ImagesResultCallback();
        final r context = new r(this);
        k_2.f(this, "<this>");
        k_2.f(context, "context");
        k_2.f(callback, "callback");
        ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new d(callback));
        k_2.e(launcher, "registerForActivityResul…   callback(images)\n    }");
        q_2 picker = new q_2(context, launcher);
        this.imagePicker = picker;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    public View findCachedView(int id) {
        Map cache = this.viewCache;
        View view;
        if ((view = (View)cache.get(id)) == null) {
            view = this.getView();
            if (view != null) {
                view = view.findViewById(id);
            } else {
                view = null;
            }

            if (view == null) {
                return null;
            }

            cache.put(id, view);
        }

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k_2.f(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((MaterialButton)this.findCachedView(R.id.btnSelect)).setOnClickListener(new PickImageClickListener(this));
        boolean isPaid = PremiumStore.isPaid();
        View freeLayout;
        if (isPaid) {
            freeLayout = (View)((LinearLayout)this.findCachedView(R.id.llFree));
            k_2.e(freeLayout, "llFree");
            freeLayout.setVisibility(8);
        } else {
            ((MaterialButton)this.findCachedView(R.id.btnPremium)).setOnClickListener(PremiumClickListener.INSTANCE);
        }
    }

    private static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
