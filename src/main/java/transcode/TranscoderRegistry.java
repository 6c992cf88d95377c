/*
 * Keeps registered transcoders in insertion order and answers two queries for a decoded and target
 * class pair: which target classes can be reached, and which transcoder to use. Both queries first
 * treat a target that the decoded class already satisfies as reachable with no conversion, and
 * getTranscoder then returns the unit transcoder. Otherwise they scan the entries for one whose
 * source accepts the decoded class and whose output fits the target. Every method synchronizes on
 * the registry, so registration and lookups may run on different threads.
 */
package transcode;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.ArrayList;
import java.util.List;

/**
 * A registry of {@link ResourceTranscoder} objects that can provide a
 * {@link ResourceTranscoder} given a source and a destination class, or
 * {@link UnitTranscoder} if the source and destination classes are the
 * same.
 */
public class TranscoderRegistry {
    /**
     * Kept in registration order, which decides precedence in getTranscoder.
     */
    public final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public synchronized <Z, R> void register(@NonNull Class<Z> decodedClass,
                                             @NonNull Class<R> transcodedClass, @NonNull ResourceTranscoder<Z, R> transcoder) {
        // Duplicate or overlapping registrations are all kept; none replaces an earlier one.
        transcoders.add(new TranscoderEntry<>(decodedClass, transcodedClass, transcoder));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(@NonNull Class<Z> decodedClass,
                                                                  @NonNull Class<R> transcodedClass) {
        List<Class<R>> result = new ArrayList<>();
        // For example, decoded Bitmap with target Object: Object is assignable from Bitmap, so the
        // target is returned at once without scanning.
        if (transcodedClass.isAssignableFrom(decodedClass)) {
            result.add(transcodedClass);
            return result;
        }

        // Each matching entry adds the same transcodedClass again, so the list can hold repeats.
        // An empty list means there is no route.
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(decodedClass, transcodedClass)) {
                result.add(transcodedClass);
            }
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(@NonNull Class<Z> decodedClass,
                                                                      @NonNull Class<R> transcodedClass) {
        if (transcodedClass.isAssignableFrom(decodedClass)) {
            return (ResourceTranscoder<Z, R>) UnitTranscoder.get();
        }
        // The first match in registration order wins, so an earlier, broader entry hides any later
        // one for the same pair.
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(decodedClass, transcodedClass)) {
                return (ResourceTranscoder<Z, R>) entry.transcoder;
            }
        }
        // Reached only when the identity case fails and no entry matches.
        throw new IllegalArgumentException("No transcoder registered to transcode from "  + decodedClass
                + " to " + transcodedClass);
    }

    private static final class TranscoderEntry<Z, R> {
        public final Class<Z> fromClass;
        public final Class<R> toClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(@NonNull Class<Z> fromClass,@NonNull Class<R> toClass,    @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }

        public boolean matches(@NonNull Class<?> fromClass,@NonNull Class<?> toClass) {
            // The source is checked one way and the target the other. For example, an entry from
            // Drawable to byte[] matches a request from BitmapDrawable to byte[], and an entry
            // producing a subclass satisfies a request for its superclass.
            return this.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(this.toClass);
        }
    }
}
