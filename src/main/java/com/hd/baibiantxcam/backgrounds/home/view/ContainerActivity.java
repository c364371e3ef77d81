/*
 * Hosts one fragment picked at runtime: initData reads a class name from the "fragment_class"
 * extra and a title from "title", and finishes the activity when the name is empty, unknown or not
 * a Fragment. onCreate then builds a plain FrameLayout container, adds a new instance of that
 * class or reuses the one restored after recreation, and the navigation bar shows the title with a
 * back button that finishes. Only when the hosted fragment is a RecommendFragment, a Handler and
 * Runnable are created; onResume schedules a delayed page-view event, and onPause and onDestroy
 * cancel it, so short visits are not counted.
 */
package com.hd.baibiantxcam.backgrounds.home.view;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.baibiantxcam.module.common.base.activity.CommonActivity;
import com.baibiantxcam.module.common.base.activity.INavigationBar;
import com.baibiantxcam.module.common.base.titlebar.TitleBarViews;
import com.baibiantxcam.module.common.statistics.Analytics;
import com.baibiantxcam.module.framework.base.presenter.BasePresenter;
import com.hd.baibiantxcam.backgrounds.home.view.recommend.RecommendFragment;

public class ContainerActivity extends CommonActivity {
    /**
     * Null unless initData found a loadable Fragment subclass; onCreate relies on it being set
     * once the activity is not finishing.
     */
    private Class<? extends Fragment> fragmentClass;
    private String pageTitle;
    /**
     * Both this and resumeRunnable stay null for every fragment type except RecommendFragment,
     * which is what the null checks in the lifecycle methods test.
     */
    private Handler handler;
    private Runnable resumeRunnable;

    @Override
    public INavigationBar.NavigationBarStyle getNavigationBarStyle() {
        return INavigationBar.NavigationBarStyle.NORMAL;
    }

    @Override
    public void initNavigationBar(TitleBarViews titleBarViews) {
        // When initData rejected the class, the activity is already finishing and pageTitle was
        // never read, so the bar is left untouched.
        if (isFinishing()) {
            return;
        }
        titleBarViews.getBackView().setOnClickListener(v -> onCloseClick(v));
        titleBarViews.getTitleView().setText(pageTitle);
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String fragmentClassName = getIntent().getStringExtra("fragment_class");
        if (!TextUtils.isEmpty(fragmentClassName)) {
            try {
                Class<?> clazz = Class.forName(fragmentClassName);
                if (Fragment.class.isAssignableFrom(clazz)) {
                    // isAssignableFrom has just confirmed Fragment is a supertype of clazz, so
                    // this unchecked cast holds at runtime.
                    fragmentClass = (Class<? extends Fragment>) clazz;
                    pageTitle = getIntent().getStringExtra("title");
                    return;
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Reached for an empty name, a class that cannot be found, or a class that is not a
        // Fragment; each ends the activity with nothing shown.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops when finish was already requested, as initData does for a bad class name, so no
        // container or fragment is built.
        if (isFinishing()) {
            return;
        }
        FrameLayout container = new FrameLayout(this);
        // The same id is the target of transaction.add below; both must match for the fragment to
        // land in this container.
        container.setId(4081);
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(container);
        Fragment fragment = null;
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // After recreation the fragment manager has already restored the old fragment under
            // the tag, in the container, so only a missing one is added: a single instance.
            if (savedInstanceState != null) {
                fragment = fragmentManager.findFragmentByTag(fragmentClass.getSimpleName());
            }
            if (fragment == null) {
                // Needs a public no-argument constructor; instantiation failures are caught below
                // and end the activity.
                fragment = fragmentClass.newInstance();
                transaction.add(4081, fragment, fragmentClass.getSimpleName());
            }
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        // If creation failed, fragment is still null and instanceof is false, so no tracking is
        // set up.
        if (fragment instanceof RecommendFragment) {
            handler = new Handler(Looper.myLooper());
            resumeRunnable = () -> trackResumedPage();
        }
    }

    private void trackResumedPage() {
        // Checked again when the delayed task runs, so the event fires only if the page is still
        // in the foreground at that moment.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            Analytics.trackEvent("wp_f000");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null && resumeRunnable != null) {
            handler.removeCallbacks(resumeRunnable);
        }
        handler = null;
        resumeRunnable = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null && resumeRunnable != null) {
            // Removing first keeps repeated resumes from queueing two events; for example a
            // resume, a pause at 500 ms and a new resume restart the 700 ms wait from zero.
            handler.removeCallbacks(resumeRunnable);
            // 页面停留 700ms 后仍处于前台才统计展示
            handler.postDelayed(resumeRunnable, 700L);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null && resumeRunnable != null) {
            handler.removeCallbacks(resumeRunnable);
        }
    }

    @Override
    public int getLayoutId() {
        // No layout resource is used; onCreate sets the FrameLayout as the content view itself.
        return 0;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public BasePresenter obtainPresenter() {
        return null;
    }
}
