package app.promo;

import android.util.Log;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import calrerex.appstarter.common.ui.SplashActivity;

public final class UpdateChecker {
    public final SplashActivity activity;
    public final h.k.c.v.j_2 remoteConfig;

    public UpdateChecker(SplashActivity splashActivity, h.k.c.v.j_2 remoteConfig) {
        this.activity = splashActivity;
        this.remoteConfig = remoteConfig;
    }

    public final void onConfigFetched(h.k.a.c.g.g_2 task) {
        long forceUpdateVersionCode;
        SplashActivity activity = this.activity;
        h.k.c.v.j_2 instance = this.remoteConfig;
        int defaultValue = SplashActivity.DEFAULT_VALUE;
        k.w.c.k_2.f(activity, "this$0");
        k.w.c.k_2.f(instance, "$instance");
        k.w.c.k_2.f(task, "task");
        if (task.l() && !activity.isFinishing()) {
            h.k.c.v.q.m_2 configContainer = instance.g;
            Long activeValue = h.k.c.v.q.m_2.b(configContainer.c, "force_update_version_code");
            if (activeValue == null) {
                Long fallbackValue = h.k.c.v.q.m_2.b(configContainer.d, "force_update_version_code");
                if (fallbackValue != null) {
                    forceUpdateVersionCode = fallbackValue.longValue();
                } else {
                    Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "Long", "force_update_version_code"));
                    forceUpdateVersionCode = 0;
                }
            } else {
                h.k.c.v.q.k_2 activeConfig = h.k.c.v.q.m_2.a(configContainer.c);
                if (activeConfig != null) {
                    synchronized (configContainer.a) {
                        for (h.k.a.c.a.l.b listener : configContainer.a) {
                            configContainer.b.execute(() -> listener.a("force_update_version_code", activeConfig));
                        }
                    }
                }
                forceUpdateVersionCode = activeValue.longValue();
            }
            if (forceUpdateVersionCode > 2) {
                h.k.a.d.m.b dialogBuilder = new h.k.a.d.m.b(activity, R.style.AlertDialogTheme);
                dialogBuilder.b(activity.getString(R.string.warning_app_update));
                dialogBuilder.a(false);
                dialogBuilder.d(activity.getString(17039370), new UpdateDialogClickListener(activity));
                dialogBuilder.show();
                return;
            }
        }
        activity.continueStartup();
    }
}
