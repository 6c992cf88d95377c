package transcode;

import annotation.NotNull;
import annotation.Nullable;
import options.Options;
import resource.Resource;

/**
 * Converts a Resource of Z into a Resource of R, and may return null.
 */
public interface ResourceTranscoder<Z, R> {
    @Nullable
    Resource<R> transcode(@NotNull Resource<Z> toTranscode, @NotNull Options options);
}
