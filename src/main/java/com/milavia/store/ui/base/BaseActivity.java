/*
 * onDestroy undoes onCreate's registrations: it removes the screen from UserDataManager, leaves
 * RxBus when the screen joined it, and unbinds the views. Subclasses must supply the layout,
 * initViews and initData, and may override the title, the right text, whether there is a bar, and
 * whether to use the bus. The navigation helpers start another screen by its class, optionally
 * with extras or by finishing this one.
 */
package com.milavia.store.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hwangjr.rxbus.RxBus;
import com.milavia.store.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import manager.UserDataManager;

/**
 * Screen base: sets the layout under an optional title bar, binds the views, registers with the
 * bus and the screen list, runs initViews and initData, then shows the title.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public boolean isEventBusEnabled() {
        return false;
    }

    public String getPageTag() {
        return null;
    }

    public String getPageTitle() {
        return "";
    }

    public boolean hasTitleBar() {
        return true;
    }

    public String getRightText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = null;
        if (hasTitleBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            // With attachToRoot true, inflate returns root, not the title bar, so these lookups
            // search root; the page layout is then appended below the bar.
            View bar = getLayoutInflater().inflate(R.layout.layout_title_bar, root, true);
            title = bar.findViewById(R.id.tv_title);
            bar.findViewById(R.id.tv_title_back).setOnClickListener(v -> onBackPressed());
            if (getRightText() != null) {
                TextView right = bar.findViewById(R.id.tv_title_right);
                right.setText(getRightText());
                right.setVisibility(View.VISIBLE);
            }
            getLayoutInflater().inflate(getLayoutId(), root, true);
            setContentView(root);
        } else {
            setContentView(getLayoutId());
        }
        // Binding comes after setContentView, so ButterKnife finds the views in the content just
        // set, title bar included.
        unbinder = ButterKnife.bind(this);
        if (isEventBusEnabled()) {
            RxBus.get().register(this);
        }
        UserDataManager.getInstance().addActivity(this);
        initViews();
        initData();
        // Set last, after initData, so a title that depends on state set up in initViews or
        // initData is shown correctly.
        if (title != null) {
            title.setText(getPageTitle());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserDataManager.getInstance().removeActivity(this);
        if (isEventBusEnabled()) {
            RxBus.get().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so the binding, whose unbind throws when called twice, is released only once.
            unbinder = null;
        }
    }

    public void navigateTo(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void navigateToWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void navigateToAndFinish(Class<?> cls) {
        navigateTo(cls);
        finish();
    }
}
