/*
 * Debounced click listener that forwards each click it accepts to the personal fragment's
 * onViewClicked.
 */
package ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.milavia.store.ui.fragment.PersonalFragment;
import com.milavia.store.ui.fragment.PersonalFragment_ViewBinding;

public class PersonalClickListener extends DebouncingOnClickListener {
  public final PersonalFragment_ViewBinding binding;

  public final PersonalFragment fragment;

  public PersonalClickListener(PersonalFragment_ViewBinding binding, PersonalFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
