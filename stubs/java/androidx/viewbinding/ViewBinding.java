// Replacement for androidx.viewbinding (androidx.databinding:viewbinding), which no registry here
// serves; the served crop view's generated layout binding implements it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
