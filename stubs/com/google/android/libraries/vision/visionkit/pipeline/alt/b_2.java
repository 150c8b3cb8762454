// Plain stand-in for the text-recognition library's native pipeline: it runs nothing and keeps the
// config it is given.
package com.google.android.libraries.vision.visionkit.pipeline.alt;

import config.PipelineConfig;

public class b_2 {
    public final PipelineConfig config;

    public b_2(PipelineConfig config) {
        this.config = config;
    }
}
