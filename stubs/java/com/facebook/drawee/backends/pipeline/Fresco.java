// Stand-in for Fresco's Fresco entry point (Fresco needs its own native libraries, not runnable here): keeps the configuration the image views decode with.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public final class Fresco {

    private static volatile ImagePipelineConfig config;

    private Fresco() {
    }

    public static void initialize(Context context) {
        initialize(context, ImagePipelineConfig.newBuilder(context).build());
    }

    /**
     * A later call replaces the configuration of an earlier one.
     */
    public static void initialize(Context context, ImagePipelineConfig imagePipelineConfig) {
        config = imagePipelineConfig;
    }

    /**
     * The configuration of the last initialize, or null before any.
     */
    public static ImagePipelineConfig getConfig() {
        return config;
    }
}
