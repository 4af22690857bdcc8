// Stand-in for androidx.viewbinding.ViewBinding (Android's view binding library, served only by Google's
// repository): the one member that the generated binding classes under databinding/ implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
