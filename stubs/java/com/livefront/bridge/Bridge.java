// Stand-in for livefront Bridge (not served): hands state restoring on to the handler given at initialize.
package com.livefront.bridge;

import android.content.Context;
import android.os.Bundle;

public final class Bridge {

    private static volatile SavedStateHandler handler;

    private Bridge() {
    }

    public static void initialize(Context context, SavedStateHandler savedStateHandler) {
        handler = savedStateHandler;
    }

    /**
     * A null state (a first start) restores nothing.
     */
    public static void restoreInstanceState(Object target, Bundle state) {
        if (state == null) {
            return;
        }
        if (handler == null) {
            throw new IllegalStateException("Bridge.initialize não foi chamado");
        }
        handler.restoreInstanceState(target, state);
    }
}
