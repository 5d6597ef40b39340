package calrerex.appstarter.common.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.network.fetch.JsonFetchTask;
import app.promo.UpdateChecker;

/**
 * The launcher: fetches the more-apps list and the remote config, then either asks for an update
 * or goes on to the home screen.
 */
public final class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new JsonFetchTask().execute(getString(R.string.more_apps_url));
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetchAndActivate().addOnCompleteListener(this,
                task -> new UpdateChecker(this, remoteConfig).onConfigFetched(task));
    }

    public void continueStartup() {
        startActivity(new Intent(this, HomeViewPagerActivity.class));
        finish();
    }
}
