/*
 * Drawer listener that acts only when the drawer view is the NavigationView it was built with. On
 * close it passes the presenter's selected item to the presenter's listener and may reset layout
 * state. On open it posts work to the view's queue instead of running it inside the callback.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

public final class NavigationDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final NavigationView navigationView;

    public NavigationDrawerListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener, androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public final void onDrawerClosed(View view) {
        ItemListener itemListener;
        NavigationView navigationView = this.navigationView;
        if (view == navigationView) {
            NavigationPresenter navigationPresenter = navigationView.v;
            if (navigationPresenter.listener != null && (itemListener = navigationPresenter.listener) != null) {
                itemListener.onSelected(navigationPresenter.selectedItem);
            }
            // Only when r is set and q is nonzero is q cleared and g called with the view's
            // current width and height.
            if (!navigationView.r || navigationView.q == 0) {
                return;
            }
            navigationView.q = 0;
            navigationView.g(navigationView.getWidth(), navigationView.getHeight());
        }
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener, androidx.drawerlayout.widget.DrawerLayout.DrawerListener
    public final void onDrawerOpened(View view) {
        NavigationView navigationView = this.navigationView;
        if (view == navigationView) {
            NavigationPresenter navigationPresenter = navigationView.v;
            // A null presenter fails here, at open time, rather than later when the posted
            // runnable runs.
            Objects.requireNonNull(navigationPresenter);
            view.post(new DispatchRunnable(navigationPresenter, 8));
        }
    }
}
