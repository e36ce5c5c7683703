/*
 * Hosts the home screen: it puts the game list fragment into the root container, wires the side
 * navigation drawer and runs a set of checks as the activity starts and returns. onCreate builds
 * MainViewModel through ViewModelFactory and observes its app-version LiveData, so the force or
 * soft update dialog appears whenever that data emits. onStart asks the view model to check
 * alliances and the app version, and may show the rating dialog. onResume sends an open-app log
 * unless a preference flag marks a return from game detail. Version, device and screen details go
 * into AppPreferencesHelper on each onCreate.
 */
package com.ixritix.ps.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.navigation.NavigationView;
import com.ixritix.ps.R;
import com.ixritix.ps.dataClass.AppVersionDataClass;
import com.ixritix.ps.dialogs.ForceUpdateAlertDialog;
import com.ixritix.ps.dialogs.RatingAlertDialog;
import com.ixritix.ps.dialogs.SoftUpdateAlertDialog;
import com.ixritix.ps.enums.FragmentEnum;
import com.ixritix.ps.fragment.GameListFragment;
import com.ixritix.ps.helper.AppPreferencesHelper;
import com.ixritix.ps.helper.IxritixHelper;
import com.ixritix.ps.listener.MyNavigationDrawerListener;
import com.ixritix.ps.other.ActionLog;
import com.ixritix.ps.other.PreviewData;
import com.ixritix.ps.viewmodel.FirebaseViewModel;
import com.ixritix.ps.viewmodel.MainViewModel;
import com.ixritix.ps.viewmodel.ViewModelFactory;

/**
 * Also serves as the MyNavigationDrawerListener, so whoever holds that listener can open the
 * drawer through onDrawerOpen.
 */
public class MainActivity extends AppCompatActivity implements MyNavigationDrawerListener {

    private MainViewModel mainViewModel;
    private DrawerLayout mDrawerLayout;
    private ViewModelFactory viewModelFactory;

    /**
     * A force update wins over a soft one: its dialog is shown and the method returns, so both
     * dialogs never appear for the same emission.
     */
    private Observer<AppVersionDataClass> appVersionObserver = new Observer<AppVersionDataClass>() {
        @Override
        public void onChanged(AppVersionDataClass avdc) {
            if (avdc.isForceUpdate()) {
                ForceUpdateAlertDialog dialog = new ForceUpdateAlertDialog(MainActivity.this);
                dialog.show();
                return;
            }

            // A soft update shows only when the data also reports that it is time to show the
            // alert, and each showing stores the current time in milliseconds under
            // "last_version_update_time".
            if (avdc.isNormalUpdate()) {
                if (avdc.isTimeToShowAppUpdateAlert()) {
                    SoftUpdateAlertDialog dialog = new SoftUpdateAlertDialog(MainActivity.this);
                    dialog.show();
                    AppPreferencesHelper.INSTANCE.saveValue(
                            "last_version_update_time",
                            System.currentTimeMillis()
                    );
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When a second launcher start (MAIN action with LAUNCHER category) lands in a task that
        // already has a root, this copy finishes, so the icon brings back the running task instead
        // of stacking another home screen.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();

            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
            }
        }

        setContentView(R.layout.activity_main);

        viewModelFactory = new ViewModelFactory();
        mainViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(MainViewModel.class);

        // Bound to this activity's lifecycle, so the update dialogs only open while the activity
        // is at least started.
        mainViewModel.getAppVersionLiveData().observe(this, appVersionObserver);

        // The no-argument Handler posts to the looper of the calling main thread, so the remote
        // config request runs about 200 ms after onCreate, on the UI thread. The FirebaseViewModel
        // comes from the same factory and is scoped to this activity.
        new Handler().postDelayed(
            new Runnable() {
                @Override
                public void run() {
                    FirebaseViewModel firebaseViewModel = new ViewModelProvider(MainActivity.this, viewModelFactory)
                            .get(FirebaseViewModel.class);

                    firebaseViewModel.getRemoteConfig(FragmentEnum.MainActivity);

                }
            }, 200
        );

        setNavigationDrawer();

        // The tag lookup stops a second GameListFragment from being added when one is already
        // attached under "game-list-fragment".
        if (getSupportFragmentManager().findFragmentByTag("game-list-fragment") == null) {
            // 首頁
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.root_content, new GameListFragment(), "game-list-fragment")
                    .commit();
        }

        // 畫面保持不休眠
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 設備型號等基本資訊紀錄
        saveDeviceInfo();

        // Clears the preview cache on each onCreate.
        PreviewData previewData = new PreviewData();
        previewData.deleteCache();

    }

    @Override
    public void onStart() {
        super.onStart();

        // These checks run on every onStart, so each return to the foreground checks alliances and
        // the app version again. The version result reaches the user through appVersionObserver.
        if (mainViewModel != null) mainViewModel.checkAlliances();

        if (mainViewModel != null) mainViewModel.checkAppVersion();

        if (mainViewModel != null && mainViewModel.checkIsShowRating()) {
            // 跳出給星星系統
            RatingAlertDialog dialog = new RatingAlertDialog(MainActivity.this, R.style.RatingAlertDialog);
            dialog.show();
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is read, then reset to false, so only the one resume that follows a return from
        // game detail skips the open-app log. Any exception is printed rather than thrown, so a
        // logging failure cannot break onResume.
        try {
            // 紀錄log
            if (AppPreferencesHelper.INSTANCE.isBackFromGameDetailForMainActivity() == false) {
                ActionLog.INSTANCE.send(getString(R.string.log_action_openApp), "");
            }
            AppPreferencesHelper.INSTANCE.setIsBackFromGameDetailForMainActivity(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the package lookup fails, both version keys get "unKnow" in place of real values. The
     * version code is stored as a String, while the screen sizes below are stored as ints in
     * pixels.
     */
    private void saveDeviceInfo() {
        try {
            String app_version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            AppPreferencesHelper.INSTANCE.saveValue("app-version", app_version);
            AppPreferencesHelper.INSTANCE.saveValue("versionCode", String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            AppPreferencesHelper.INSTANCE.saveValue("app-version", "unKnow");
            AppPreferencesHelper.INSTANCE.saveValue("versionCode", "unKnow");
        }
        @SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        AppPreferencesHelper.INSTANCE.saveValue("deviceID", android_id);
        AppPreferencesHelper.INSTANCE.saveValue("deviceMODEL", Build.MODEL);
        AppPreferencesHelper.INSTANCE.saveValue("deviceOS", Build.VERSION.RELEASE);

        // 取得螢幕各項參數
        DisplayMetrics metrics = new DisplayMetrics();
        // Metrics of the default display, in raw pixels. Only the width is written to the debug
        // log.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screen_width_pixels = metrics.widthPixels;
        int screen_height_pixels = metrics.heightPixels;
        AppPreferencesHelper.INSTANCE.saveValue("deviceScreenWidth", screen_width_pixels);
        AppPreferencesHelper.INSTANCE.saveValue("deviceScreenHeight", screen_height_pixels);
        Log.d("neov", "螢幕解析度, width:" + screen_width_pixels);
    }

    public void setNavigationDrawer() {
        // Find our drawer view
        mDrawerLayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
        final NavigationView nv = (NavigationView) findViewById(R.id.main_nav_view);
        // A null tint list lets menu icons keep their own drawable colors instead of the default
        // tint.
        nv.setItemIconTintList(null);

        TextView utos = findViewById(R.id.textview_utos_nav);
        utos.setOnClickListener(v -> {
            IxritixHelper.goToUrl(getString(R.string.url_web_utos));
        });

        // Items are told apart by comparing the title text with string resources, so changing the
        // text of one of those resources changes which branch an item takes. The drawer closes
        // before any branch runs.
        nv.setNavigationItemSelectedListener(
                item -> {
                    mDrawerLayout.closeDrawers();

                    String title = (String) item.getTitle();
                    int lastAllianceidSelect = AppPreferencesHelper.INSTANCE.getLastAllianceidSelect();


                    if (title.equals(getApplicationContext().getString(R.string.drawer_item_report_bug))) {
                        //回報 Bug
                        ActionLog.INSTANCE.sendWithFirebase(getString(R.string.log_action_goErrorReportPageFromMenu), "");
                        // Passes the alliance id last picked, from preferences, to ErrorReport
                        // under "allianceid".
                        Intent intent = new Intent().setClass(MainActivity.this, ErrorReport.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("allianceid", lastAllianceidSelect);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (title.equals(getString(R.string.drawer_item_site_ixritix))) {
                        //開啟網站
                        ActionLog.INSTANCE.sendWithFirebase(getString(R.string.log_action_goWebFromMenu), "");
                        IxritixHelper.goToUrl("http://www.sports-portal.example/");
                    } else if (title.equals(getString(R.string.drawer_item_app_forum))) {
                        //論壇 App
                        ActionLog.INSTANCE.sendWithFirebase(getString(R.string.log_action_goForumAppFromMenu), "");
                        try {
                            // getLaunchIntentForPackage gives null when that package is not
                            // installed, and the NullPointerException branch below is the path for
                            // that case. An ActivityNotFoundException is caught and nothing more
                            // happens.
                            startActivity(getPackageManager().getLaunchIntentForPackage("tw.com.ixritix.forum"));
                        } catch (android.content.ActivityNotFoundException activity_e) {

                        } catch (NullPointerException e) {
                            // 未安裝時開啟商店頁面
                            IxritixHelper.goToUrl("market://details?id=tw.com.ixritix.forum");
                        }
                    }
                    // Returning true marks the tapped item as handled and selected.
                    return true;
                });
    }

    @Override
    public void onDrawerOpen() {
        //紀錄 log
        ActionLog.INSTANCE.sendWithFirebase(getString(R.string.log_action_clickMenuButton), "");
        // Opens the drawer from the end edge, which is the right side in left-to-right layouts.
        mDrawerLayout.openDrawer(GravityCompat.END);
    }

    @Override
    public void onDrawerClose() {

    }

}
