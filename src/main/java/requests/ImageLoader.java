package requests;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.DefaultConnectivityMonitorFactory;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import manager.TreeNode;

/**
 * Entry point of image loading: one RequestManager per activity or fragment, bound to its
 * lifecycle, and one for the application. Glide decodes and caches; the managers own the requests.
 */
public class ImageLoader {
	private static volatile ImageLoader imageLoader;

	private final Context context;
	private final ConnectivityMonitorFactory connectivityMonitorFactory = new DefaultConnectivityMonitorFactory();
	private final LoaderContext glideContext = new LoaderContext();
	private final List<RequestManager> managers = new ArrayList<>();
	private final Map<Object, RequestManager> hostManagers = new HashMap<>();
	private com.bumptech.glide.RequestManager builderManager;

	private ImageLoader(Context context) {
		this.context = context.getApplicationContext();
	}

	@NonNull
	public static ImageLoader get(@NonNull Context context) {
		if (imageLoader == null) {
			synchronized (ImageLoader.class) {
				if (imageLoader == null) {
					imageLoader = new ImageLoader(context);
				}
			}
		}
		return imageLoader;
	}

	/**
	 * An activity (or a context wrapping one) gets its own manager on the main thread; any other
	 * context, or a call from another thread, gets the application's.
	 */
	@NonNull
	public static RequestManager with(@NonNull Context context) {
		return get(context).getManager(context);
	}

	@NonNull
	public static RequestManager with(@NonNull Fragment fragment) {
		return get(fragment.requireContext()).getManager(fragment, fragment.requireContext());
	}

	@NonNull
	private RequestManager getManager(@NonNull Context context) {
		if (Util.isOnMainThread() && !(context instanceof Application)) {
			if (context instanceof LifecycleOwner) {
				return getManager((LifecycleOwner) context, context);
			}
			if (context instanceof ContextWrapper) {
				return getManager(((ContextWrapper) context).getBaseContext());
			}
		}
		return getManager(null, this.context);
	}

	@NonNull
	private synchronized RequestManager getManager(@Nullable LifecycleOwner host, @NonNull Context context) {
		Object key = host == null ? this.context : host;
		RequestManager requestManager = hostManagers.get(key);
		if (requestManager == null) {
			requestManager = new RequestManager(this,
					new HostLifecycle(host == null ? null : host.getLifecycle()), new HostNode(host), context);
			hostManagers.put(key, requestManager);
		}
		return requestManager;
	}

	@NonNull
	public ConnectivityMonitorFactory getConnectivityMonitorFactory() {
		return connectivityMonitorFactory;
	}

	@NonNull
	public LoaderContext getGlideContext() {
		return glideContext;
	}

	public synchronized void registerRequestManager(@NonNull RequestManager requestManager) {
		managers.add(requestManager);
	}

	public synchronized void unregisterRequestManager(@NonNull RequestManager requestManager) {
		managers.remove(requestManager);
		hostManagers.values().remove(requestManager);
	}

	/**
	 * True when one of the managers tracked the target's request and cleared it.
	 */
	public synchronized boolean removeFromManagers(@NonNull Target<?> target) {
		for (RequestManager requestManager : managers) {
			if (requestManager.untrackRequest(target)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Glide's manager that builds the requests. It is paused and joined to no lifecycle, so it only
	 * parks a request until a RequestManager takes it over (ResourceRequestBuilder.into).
	 */
	@NonNull
	synchronized com.bumptech.glide.RequestManager getBuilderManager() {
		if (builderManager == null) {
			builderManager = new com.bumptech.glide.RequestManager(Glide.get(context), new Lifecycle() {
				@Override
				public void addListener(@NonNull LifecycleListener listener) {
				}

				@Override
				public void removeListener(@NonNull LifecycleListener listener) {
				}
			}, Collections::emptySet, context);
			builderManager.pauseRequests();
		}
		return builderManager;
	}

	/**
	 * The defaults every new manager starts from.
	 */
	public static class LoaderContext {
		@NonNull
		public List<RequestListener<Object>> getDefaultRequestListeners() {
			return Collections.emptyList();
		}

		@NonNull
		public RequestOptions getDefaultRequestOptions() {
			return new RequestOptions();
		}

		@NonNull
		public <T> TransitionOptions<?, T> getDefaultTransitionOptions(@NonNull Class<T> resourceClass) {
			return new GenericTransitionOptions<>();
		}
	}

	/**
	 * Hands the host's start, stop and destroy to the managers' listeners; without a host (the
	 * application) it is always started.
	 */
	private static final class HostLifecycle implements Lifecycle, LifecycleEventObserver {
		private final Set<LifecycleListener> listeners = new CopyOnWriteArraySet<>();
		@Nullable
		private final androidx.lifecycle.Lifecycle host;

		HostLifecycle(@Nullable androidx.lifecycle.Lifecycle host) {
			this.host = host;
			if (host != null) {
				host.addObserver(this);
			}
		}

		@Override
		public void addListener(@NonNull LifecycleListener listener) {
			listeners.add(listener);
			// A listener that joins late is told the state it joins in.
			if (host == null || host.getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
				listener.onStart();
			} else if (host.getCurrentState() == androidx.lifecycle.Lifecycle.State.DESTROYED) {
				listener.onDestroy();
			} else {
				listener.onStop();
			}
		}

		@Override
		public void removeListener(@NonNull LifecycleListener listener) {
			listeners.remove(listener);
		}

		@Override
		public void onStateChanged(@NonNull LifecycleOwner source, @NonNull androidx.lifecycle.Lifecycle.Event event) {
			for (LifecycleListener listener : listeners) {
				if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
					listener.onStart();
				} else if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
					listener.onStop();
				} else if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
					listener.onDestroy();
				}
			}
			if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
				source.getLifecycle().removeObserver(this);
			}
		}
	}

	/**
	 * The managers of the fragments inside the host (an activity or a fragment); none for the
	 * application.
	 */
	private final class HostNode implements TreeNode {
		@Nullable
		private final LifecycleOwner host;

		HostNode(@Nullable LifecycleOwner host) {
			this.host = host;
		}

		@NonNull
		@Override
		public Set<RequestManager> getDescendants() {
			Set<RequestManager> descendants = new HashSet<>();
			synchronized (ImageLoader.this) {
				for (Map.Entry<Object, RequestManager> entry : hostManagers.entrySet()) {
					if (entry.getKey() instanceof Fragment && isInside((Fragment) entry.getKey())) {
						descendants.add(entry.getValue());
					}
				}
			}
			return descendants;
		}

		private boolean isInside(Fragment fragment) {
			if (host == null || fragment == host) {
				return false;
			}
			for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
				if (parent == host) {
					return true;
				}
			}
			return fragment.getActivity() == host;
		}
	}
}
