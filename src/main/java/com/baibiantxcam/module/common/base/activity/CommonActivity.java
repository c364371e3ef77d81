/*
 * Builds every screen in one fixed sequence and owns where content goes. While the NORMAL style's
 * root exists, the overridden setContentView adds content below the title bar instead of replacing
 * the window's content. Otherwise it behaves as usual. This covers both onCreate's own layout and
 * any later setContentView(View) call from a subclass.
 */
package com.baibiantxcam.module.common.base.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.baibiantxcam.module.common.base.titlebar.TitleBarViews;
import com.baibiantxcam.module.framework.base.presenter.BasePresenter;
import com.baibiantxcam.studio.R;

/**
 * Base of the app's activities: initData, then the layout under the title bar of
 * getNavigationBarStyle(), then initViews and initListeners.
 */
public abstract class CommonActivity extends AppCompatActivity implements INavigationBar {
    /**
     * The NORMAL style's root: the title bar, then the content that setContentView adds.
     */
    private LinearLayout barRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(savedInstanceState);
        // The style is read only after initData, so a subclass can decide it from its data or
        // saved state.
        if (getNavigationBarStyle() == NavigationBarStyle.NORMAL) {
            barRoot = new LinearLayout(this);
            barRoot.setOrientation(LinearLayout.VERTICAL);
            getLayoutInflater().inflate(R.layout.title_bar, barRoot);
            // This must be super's version: the override would see barRoot set and try to add
            // barRoot into itself.
            super.setContentView(barRoot);
            initNavigationBar(new TitleBarViews(barRoot));
        }
        // A layout id of 0 inflates nothing, leaving just the bar (NORMAL) or an empty window
        // (NONE) when initViews runs.
        if (getLayoutId() != 0) {
            setContentView(getLayoutInflater().inflate(getLayoutId(), null));
        }
        initViews();
        initListeners();
    }

    @Override
    public void setContentView(View view) {
        if (barRoot == null) {
            super.setContentView(view);
        } else {
            // Height 0 with weight 1 makes the content take all the height the title bar leaves.
            barRoot.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initViews();

    public abstract void initListeners();

    public abstract BasePresenter obtainPresenter();
}
