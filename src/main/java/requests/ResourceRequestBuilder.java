/*
 * Wraps a Glide RequestBuilder so the load it describes ends up owned by one of the app's
 * RequestManagers. The constructor starts the Glide request from the loader's paused builder
 * manager, with the manager's options and default listeners. apply, transition and the load
 * overloads replace the wrapped builder and return this for chaining. into clears the target's
 * earlier load through the manager, lets Glide build the request, then moves it from the builder
 * manager to the owning manager.
 */
package requests;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import java.io.File;
import java.net.URL;

/**
 * One load of a TranscodeType resource: its model, options and transition, built by Glide, and
 * tracked by the RequestManager that made this builder.
 */
public class ResourceRequestBuilder<TranscodeType> implements ModelTypes<ResourceRequestBuilder<TranscodeType>> {
	/**
	 * The shared loader; its builder manager creates each request and holds it briefly.
	 */
	private final ImageLoader glide;
	private final RequestManager requestManager;
	/**
	 * A Glide call may return a different builder object, so every step stores the returned one
	 * here instead of discarding it.
	 */
	private com.bumptech.glide.RequestBuilder<TranscodeType> request;

	@SuppressWarnings("unchecked")
	public ResourceRequestBuilder(@NonNull ImageLoader glide, @NonNull RequestManager requestManager,
			@NonNull Class<TranscodeType> resourceClass, @NonNull Context context) {
		this.glide = glide;
		this.requestManager = requestManager;
		// as(resourceClass) fixes the type the load decodes to, such as Drawable or Bitmap. The
		// manager's options go on first, so a later apply can override them.
		this.request = glide.getBuilderManager().as(resourceClass).apply(requestManager.getRequestOptions());
		// The default listeners are typed for Object. The double cast re-types each one for
		// TranscodeType without a check, which is why the constructor suppresses unchecked
		// warnings.
		for (RequestListener<Object> listener : requestManager.getDefaultRequestListeners()) {
			request = request.addListener((RequestListener<TranscodeType>) (RequestListener<?>) listener);
		}
	}

	@NonNull
	@CheckResult
	public ResourceRequestBuilder<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
		// Merged onto the options already set; fields set here win over those taken from the
		// manager.
		request = request.apply(requestOptions);
		return this;
	}

	/**
	 * The transition shown when the resource arrives.
	 */
	@NonNull
	@CheckResult
	public ResourceRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, TranscodeType> transitionOptions) {
		request = request.transition(transitionOptions);
		return this;
	}

	@Override
	@NonNull
	@CheckResult
	public ResourceRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
		request = request.load(bitmap);
		return this;
	}

	@Override
	@NonNull
	@CheckResult
	public ResourceRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
		request = request.load(drawable);
		return this;
	}

	@Override
	@NonNull
	@CheckResult
	public ResourceRequestBuilder<TranscodeType> load(@Nullable String string) {
		request = request.load(string);
		return this;
	}

	@Override
	@NonNull
	@CheckResult
	public ResourceRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
		request = request.load(uri);
		return this;
	}

	@Override
	@NonNull
	@CheckResult
	public ResourceRequestBuilder<TranscodeType> load(@Nullable File file) {
		request = request.load(file);
		return this;
	}

	@Override
	@NonNull
	@CheckResult
	public ResourceRequestBuilder<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
		request = request.load(resourceId);
		return this;
	}

	@Override
	@Deprecated
	@CheckResult
	public ResourceRequestBuilder<TranscodeType> load(@Nullable URL url) {
		request = request.load(url);
		return this;
	}

	@Override
	@NonNull
	@CheckResult
	public ResourceRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
		request = request.load(model);
		return this;
	}

	@Override
	@NonNull
	@CheckResult
	public ResourceRequestBuilder<TranscodeType> load(@Nullable Object model) {
		request = request.load(model);
		return this;
	}

	/**
	 * Loads into the view (sized and scaled as the view is), replacing the view's earlier load.
	 */
	@NonNull
	public ViewTarget<ImageView, TranscodeType> into(@NonNull ImageView view) {
		// The view's earlier load is cleared through the manager before Glide builds the new one.
		requestManager.clearView(view);
		return track(request.into(view));
	}

	@NonNull
	public <Y extends Target<TranscodeType>> Y into(@NonNull Y target) {
		// Same order as for a view: clear the target's old load, then build and track the new one.
		requestManager.clearTarget(target);
		return track(request.into(target));
	}

	/**
	 * Glide's paused builder manager only parks the request it built: it lets go of it here and
	 * this builder's manager runs it.
	 */
	@NonNull
	private <Y extends Target<TranscodeType>> Y track(@NonNull Y target) {
		// Kept aside because Glide clearing the target removes the request from the builder
		// manager's tracking and from the target. setRequest then puts it back, so the target and
		// the owning manager share the same request.
		Request built = target.getRequest();
		glide.getBuilderManager().clear(target);
		target.setRequest(built);
		// From here the RequestManager that made this builder holds the target and its request.
		requestManager.track(target, built);
		return target;
	}
}
