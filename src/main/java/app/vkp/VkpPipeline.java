/*
 * Adds no behaviour; its one constructor passes the PipelineConfig to its superclass.
 */
package app.vkp;

import config.PipelineConfig;

public final class VkpPipeline extends com.google.android.libraries.vision.visionkit.pipeline.alt.b_2
{
    public VkpPipeline(final PipelineConfig pipelineConfig) {
        super(pipelineConfig);
    }
}
