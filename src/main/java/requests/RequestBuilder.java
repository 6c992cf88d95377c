package requests;

import com.bumptech.glide.request.transition.ViewAnimationFactory;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.ViewPropertyTransition;
import com.bumptech.glide.request.transition.ViewPropertyAnimationFactory;

import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;

/**
 * Base for fluent builders. CHILD is the concrete subclass, so chained calls keep its type.
 */
public abstract class RequestBuilder<CHILD extends RequestBuilder<CHILD, TranscodeType>,
			TranscodeType> implements Cloneable{

	/**
	 * Starts with no transition.
	 */
	public TransitionFactory<? super TranscodeType> transitionFactory =
			NoTransition.getFactory();

	public RequestBuilder() {

	}

	@NonNull
	private CHILD self() {
		// Unchecked cast; it holds only if every subclass passes itself as CHILD.
		return (CHILD) this;
	}

	@NonNull
	public final CHILD dontTransition() {
		return transition(NoTransition.getFactory());
	}

	public final TransitionFactory<? super TranscodeType> getTransitionFactory() {
		return transitionFactory;
	}

	@NonNull
	public final CHILD crossFade(int animationId) {
		return transition(new ViewAnimationFactory<>(animationId));
	}

	@Override
	@SuppressWarnings({"CloneDoesntCallSuperClone", "CovariantEquals"})
	public final CHILD clone() {
		try {
			// Shallow copy: the clone shares transitionFactory with the original.
			return (CHILD) super.clone();
		} catch (CloneNotSupportedException e) {
			// Never happens
			throw new RuntimeException(e);
		}
	}

	@NonNull
	public final CHILD transitionWithFactory(@NonNull ViewPropertyTransition.Animator animator) {
		return transition(new ViewPropertyAnimationFactory<>(animator));
	}

	@NonNull
	public final CHILD transition(@NonNull TransitionFactory<? super TranscodeType> transitionFactory) {
		// Null is rejected. Use dontTransition to remove a transition.
		Preconditions.checkNotNull(transitionFactory);
		this.transitionFactory = transitionFactory;
		return self();
	}
}
