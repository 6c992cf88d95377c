/*
 * Ties image requests to a Lifecycle and keeps their bookkeeping. Typed builders start from as(),
 * which binds a new ResourceRequestBuilder to this manager; track() records a target in the
 * TargetTracker and runs its request through the RequestTracker. Start and stop callbacks resume
 * or pause that tracker and forward to the targets, and regaining connectivity restarts requests.
 * onDestroy clears every target and detaches the manager from the lifecycle, the main handler and
 * the ImageLoader. pauseAllRequests and resetAllRequests also reach the TreeNode's descendants.
 */
package requests;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.manager.TargetTracker;
import manager.TreeNode;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.util.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.TransitionOptions;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestManager implements LifecycleListener,
		ModelTypes<ResourceRequestBuilder<Drawable>> {

	/**
	 * Locked so this shared static instance cannot be modified in place; asBitmap applies it onto
	 * each builder's own options.
	 */
	public static final RequestOptions bitmapOptions =
			RequestOptions.decodeTypeOf(Bitmap.class).lock();

	public static final RequestOptions gifOptions =
			RequestOptions.decodeTypeOf(GifDrawable.class).lock();

	/**
	 * Caches only the source data on disk, at low priority and bypassing the memory cache;
	 * asDownloadOnly applies these to a File builder.
	 */
	public static final RequestOptions downloadOnlyOptions =
			RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA)
					.priority(Priority.LOW)
					.skipMemoryCache(true);

	/**
	 * 获取图片
	 * @param resourceClass  加载图片结果类型，生成ResourceRequestBuilder
	 */
	@NonNull
	@CheckResult
	public <ResourceType> ResourceRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
		// Each call returns a new builder holding this manager, its loader and its context.
		return new ResourceRequestBuilder<>(this.glide, this, resourceClass, this.context);
	}

	public final ImageLoader glide;
	public final Context context;
	public final Lifecycle lifecycle;


	/**
	 * Read and written in synchronized methods and in the connectivity callback's block locked on
	 * this instance.
	 */
	@GuardedBy("this")
	public final RequestTracker requestTracker;
	@GuardedBy("this")
	public final TreeNode treeNode;

	/**
	 * MainThread handler
	 */
	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Add self to lifecycle runnable
	 */
	public final Runnable updateRunnable =
			new RunnableUpdater(this);
	/**
	 * Connectivity monitor, registered with the lifecycle
	 */
	public final ConnectivityMonitor connectivityMonitor;
	/**
	 * Set of listeners
	 */
	public final CopyOnWriteArrayList<RequestListener<Object>> defaultRequestListeners;

	/**
	 * Request options
	 */
	@GuardedBy("this")
	public RequestOptions requestOptions;
	/**
	 * Track target
	 */
	@GuardedBy("this")
	public final TargetTracker targetTracker = new TargetTracker();

	public RequestManager(
			@NonNull ImageLoader glide,
			@NonNull Lifecycle lifecycle,
			@NonNull TreeNode treeNode,
			@NonNull Context context) {
		this(glide, lifecycle, treeNode, new RequestTracker(), glide.getConnectivityMonitorFactory(), context);
	}

	/**
	 * Construction method
	 * @param glide           image loader
	 * @param lifecycle       lifecycle callback
	 * @param treeNode        request manager tree node
	 * @param requestTracker  tracks the requests
	 * @param factory         for get ConnectivityMonitor
	 * @param context         for add listener to monitor
	 */
	public RequestManager(
			ImageLoader glide,
			Lifecycle lifecycle,
			TreeNode treeNode,
			RequestTracker requestTracker,
			ConnectivityMonitorFactory factory,
			Context context) {
		this.glide = glide;
		this.lifecycle = lifecycle;
		this.treeNode = treeNode;
		this.requestTracker = requestTracker;
		this.context = context;
		// Built on the application context rather than the given one; its listener restarts this
		// manager's requests when the network returns.
		this.connectivityMonitor = factory.build(
				context.getApplicationContext(),
				new ConnectivityListener(requestTracker));

		// On the main thread the manager does not add itself to the lifecycle here; it posts
		// updateRunnable to run after construction. Off the main thread it registers directly, and
		// onDestroy removes a post that is still pending.
		if (Util.isOnMainThread()) {
			mainHandler.post(updateRunnable);
		} else {
			lifecycle.addListener(this);
		}
		// Registered on both thread paths, so the monitor always receives lifecycle callbacks
		// until onDestroy removes it.
		lifecycle.addListener(connectivityMonitor);
		// A new copy-on-write list seeded from the loader's defaults, so listeners added here stay
		// local to this manager.
		defaultRequestListeners =
				new CopyOnWriteArrayList<>(glide.getGlideContext().getDefaultRequestListeners());
		// Goes through setRequestOptions so the manager keeps its own clone of the loader's
		// defaults.
		setRequestOptions(glide.getGlideContext().getDefaultRequestOptions());
		glide.registerRequestManager(this);
	}

	@NonNull
	public synchronized RequestManager applyRequestOptions(@NonNull RequestOptions requestOptions) {
		// Replaces the stored options wholesale, unlike mergeRequestOptions, which layers the new
		// ones over the current ones.
		setRequestOptions(requestOptions);
		return this;
	}

	@SuppressWarnings("unchecked")
	public RequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
		// Not synchronized, because the copy-on-write list tolerates concurrent adds; adding the
		// same listener twice keeps both entries.
		this.defaultRequestListeners.add(requestListener);
		return this;
	}

	@NonNull
	@CheckResult
	public ResourceRequestBuilder<File> asFile() {
		return as(File.class).apply(RequestOptions.skipMemoryCacheOf(true));
	}

	@NonNull
	@CheckResult
	public ResourceRequestBuilder<GifDrawable> asGif() {
		return as(GifDrawable.class).apply(gifOptions);
	}

	@NonNull
	@CheckResult
	public ResourceRequestBuilder<File> asDownloadOnly() {
		return as(File.class).apply(downloadOnlyOptions);
	}

	@NonNull
	@CheckResult
	public ResourceRequestBuilder<File> downloadOnlyFrom(@Nullable Object model) {
		return asDownloadOnly().load(model);
	}

	public List<RequestListener<Object>> getDefaultRequestListeners() {
		// Returns the live list itself, so a caller's changes show up in this manager's defaults.
		return defaultRequestListeners;
	}

	public synchronized RequestOptions getRequestOptions() {
		return requestOptions;
	}

	public synchronized boolean isPaused() {
		return this.requestTracker.isPaused();
	}

	/**
	 * Restart loading all failed resources
	 */
	public synchronized void resumeRequests() {
		this.requestTracker.resumeRequests();
	}

	/**
	 * Stop all loading resources
	 */
	public synchronized void pauseRequests() {
		this.requestTracker.pauseRequests();
	}

	/**
	 * Stop own and all children resources
	 */
	public synchronized void pauseAllRequests() {
		// Pauses this manager first, then each descendant, taking each descendant's lock while
		// this one is still held.
		pauseRequests();
		for (RequestManager requestManager : treeNode.getDescendants()) {
			requestManager.pauseRequests();
		}
	}

	/**
	 * Reset failed resources
	 */
	public synchronized void resetRequests() {
		this.requestTracker.resumeRequests();
	}

	/**
	 * Reset failed resources and all children resources
	 */
	public synchronized void resetAllRequests() {
		// Unlike pauseAllRequests, this must run on the main thread; the assertion fails before
		// anything is reset.
		Util.assertMainThread();
		resetRequests();
		for (RequestManager requestManager : treeNode.getDescendants()) {
			requestManager.resetRequests();
		}
	}

	/**
	 * Cancel and remove loading resource
	 */
	@Override
	public synchronized void onDestroy() {
		// Targets are told about destruction before their requests are cleared.
		this.targetTracker.onDestroy();
		for (Target<?> target : this.targetTracker.getAll()) {
			// Through clearTarget, each request is removed from this tracker, left to another
			// manager, or cleared directly.
			clearTarget(target);
		}
		this.targetTracker.clear();
		this.requestTracker.clearRequests();
		// Detaching here stops further lifecycle, connectivity, pending-registration and loader
		// callbacks from reaching a destroyed manager.
		this.lifecycle.removeListener(this);
		this.lifecycle.removeListener(connectivityMonitor);
		this.mainHandler.removeCallbacks(updateRunnable);
		this.glide.unregisterRequestManager(this);
	}

	@Override
	public synchronized String toString() {
		return super.toString() + "{tracker=" + requestTracker + ", treeNode=" + treeNode + "}";
	}

	@SuppressWarnings("unchecked")
	private synchronized void updateRequestOptions(@NonNull RequestOptions requestOptions) {
		// The result is assigned back because the stored options auto-clone, so apply yields a new
		// object rather than changing the stored one.
		this.requestOptions = this.requestOptions.apply(requestOptions);
	}

	public synchronized void setRequestOptions(@NonNull RequestOptions requestOptions) {
		// Cloning keeps the caller's object out of this manager, and autoClone keeps later merges
		// from altering shared options.
		this.requestOptions = requestOptions.clone().autoClone();
	}

	@NonNull
	public synchronized RequestManager mergeRequestOptions(@NonNull RequestOptions requestOptions) {
		updateRequestOptions(requestOptions);
		return this;
	}

	/**
	 * Called when started
	 */
	@Override
	public synchronized void onStart() {
		// Becoming visible resumes the paused requests and restarts failed ones; onStop pauses
		// them again.
		resetRequests();
		targetTracker.onStart();
	}

	/**
	 * Called when stopped
	 */
	@Override
	public synchronized void onStop() {
		// Requests pause before targets are told to stop, the reverse of onStart.
		pauseRequests();
		targetTracker.onStop();
	}

	public void clearView(@NonNull final View view) {
		// A throwaway ViewBackedTarget lets a bare view be cleared through the target path.
		clearTarget(new ViewBackedTarget(view));
	}

	public synchronized void clearTarget(@Nullable final Target<?> target) {
		if (target == null) {
			return;
		}
		clearOrphanRequest(target);
	}

	/**
	 * Track target
	 */
	public synchronized void track(@NonNull Target<?> target, @NonNull Request request) {
		// Both trackers update under one lock, so onDestroy cannot run between recording the
		// target and running its request.
		targetTracker.track(target);
		this.requestTracker.runRequest(request);
	}

	/**
	 * Remove from tracking, unregister listener, and cancel
	 */
	private void clearOrphanRequest(@NonNull Target<?> target){
		// Runs under this manager's lock via clearTarget. True means there was no request, or this
		// manager owned and cleared it.
		if(untrackRequest(target)){
			return;
		}
		// Clear the request only if no other request manager was tracking the target
		boolean removedElsewhere = this.glide.removeFromManagers(target);
		// If another manager owned the request, removedElsewhere is true and it is left alone;
		// only an unowned request is cleared here.
		if (!removedElsewhere && target.getRequest() != null) {
			Request request = target.getRequest();
			// The target drops its reference before the request is cleared.
			target.setRequest(null);
			request.clear();
		}
	}

	public synchronized boolean untrackRequest(@NonNull Target<?> target) {
		Request request = target.getRequest();
		if (request == null) {
			return true;
		}
		// Succeeds only when this manager's tracker held the request; the target is then untracked
		// and unlinked from it.
		if (requestTracker.clearAndRemove(request)) {
			targetTracker.untrack(target);
			target.setRequest(null);
			return true;
		}
		return false;
	}

	@NonNull
	@CheckResult
	public ResourceRequestBuilder<Drawable> asDrawable() {
		return as(Drawable.class);
	}

	@NonNull
	@CheckResult
	public ResourceRequestBuilder<Bitmap> asBitmap() {
		// Applies the shared locked bitmapOptions to force Bitmap decoding.
		return as(Bitmap.class).apply(bitmapOptions);
	}

	@NonNull
	public <T> TransitionOptions<?, T> getDefaultTransitionOptions(Class<T> resourceClass){
		return this.glide.getGlideContext().getDefaultTransitionOptions(resourceClass);
	}


	@Override
	@NonNull
	@CheckResult
	public ResourceRequestBuilder<Drawable> load(@Nullable String string) {
		// Each overload builds a fresh Drawable builder, so successive loads share no builder
		// state.
		return asDrawable().load(string);
	}

	@Override
	@NonNull
	@CheckResult
	public ResourceRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
		return asDrawable().load(bitmap);
	}

	@Override
	@NonNull
	@CheckResult
	public ResourceRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
		return asDrawable().load(drawable);
	}

	@Override
	@NonNull
	@CheckResult
	public ResourceRequestBuilder<Drawable> load(@Nullable Uri uri) {
		return asDrawable().load(uri);
	}

	@Override
	@NonNull
	@CheckResult
	public ResourceRequestBuilder<Drawable> load(@Nullable File file) {
		return asDrawable().load(file);
	}

	@Override
	@NonNull
	@CheckResult
	public ResourceRequestBuilder<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
		return asDrawable().load(resourceId);
	}

	@Override
	@NonNull
	@CheckResult
	public ResourceRequestBuilder<Drawable> load(@Nullable byte[] model) {
		return asDrawable().load(model);
	}

	@Override
	@Deprecated
	@CheckResult
	public ResourceRequestBuilder<Drawable> load(@Nullable URL url) {
		return asDrawable().load(url);
	}

	@Override
	@NonNull
	@CheckResult
	public ResourceRequestBuilder<Drawable> load(@Nullable Object model) {
		return asDrawable().load(model);
	}

	/**
	 * Monitor network changes and restart loading
	 */
	private class ConnectivityListener implements ConnectivityMonitor.ConnectivityListener {
		@GuardedBy("RequestManager.this")
		public final RequestTracker requestTracker;

		public ConnectivityListener(@NonNull RequestTracker requestTracker) {
			this.requestTracker = requestTracker;
		}

		@Override
		public void onConnectivityChanged(boolean isConnected) {
			// Only a reconnect acts; losing the connection leaves requests as they are.
			if (isConnected) {
				// Locks the outer manager, the same monitor its synchronized methods use.
				synchronized (RequestManager.this) {
					requestTracker.restartRequests();
				}
			}
		}
	}

	/**
	 * Used only by clearView to carry a view into clearTarget; any resource delivered to it is
	 * dropped.
	 */
	private static class ViewBackedTarget extends ViewTarget<View, Object> {
		public ViewBackedTarget(@NonNull View view) {
			super(view);
		}

		@Override
		public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
		}
	}
}
