// Stand-in for livefront Bridge's SavedStateHandler (not served): the app's code that saves and restores an object's state.
package com.livefront.bridge;

import android.os.Bundle;

public interface SavedStateHandler {

    void saveInstanceState(Object target, Bundle state);

    void restoreInstanceState(Object target, Bundle state);
}
