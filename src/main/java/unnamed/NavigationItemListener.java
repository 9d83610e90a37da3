package unnamed;

import com.google.android.material.navigation.NavigationView;

/**
 * The drawer's item listener.
 */
public interface NavigationItemListener extends NavigationView.OnNavigationItemSelectedListener {
}
