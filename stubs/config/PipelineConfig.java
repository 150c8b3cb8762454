// Stand-in for the text-recognition library's pipeline config; the native pipeline it configures is
// not part of this project.
package config;

public final class PipelineConfig {
}
