// Stand-in for Fresco's ImagePipelineConfig (Fresco needs its own native libraries, not runnable here): keeps the settings it is given.
package com.facebook.imagepipeline.core;

import android.content.Context;

public class ImagePipelineConfig {

    private final boolean downsampleEnabled;

    private ImagePipelineConfig(Builder builder) {
        downsampleEnabled = builder.downsampleEnabled;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Whether images are decoded at a reduced size that still covers the view showing them.
     */
    public boolean isDownsampleEnabled() {
        return downsampleEnabled;
    }

    public static class Builder {

        private boolean downsampleEnabled;

        private Builder() {
        }

        public Builder setDownsampleEnabled(boolean downsampleEnabled) {
            this.downsampleEnabled = downsampleEnabled;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
