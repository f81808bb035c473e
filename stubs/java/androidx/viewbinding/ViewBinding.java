// Stand-in for androidx.viewbinding.ViewBinding (androidx viewbinding library), which no registry here serves.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
