package ui.listener;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.milavia.store.R;

/**
 * {@link ParamFragment.OnUriSelectedListener} interface
 * to handle interaction events.
 * Use the {@link ParamFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ParamFragment extends Fragment {
  // the fragment initialization parameters
  public static final String ARG_PARAM1 = "param1";
  public static final String ARG_PARAM2 = "param2";

  /**
   * Filled from the arguments in onCreate. Both stay null when there are no arguments.
   */
  public String param1;
  public String param2;

  public OnUriSelectedListener listener;

  public ParamFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   */
  public static ParamFragment newInstance(String param1, String param2) {
    // Parameters travel in a Bundle rather than constructor arguments, because a recreated
    // fragment is built through the empty constructor.
    ParamFragment fragment = new ParamFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When getArguments() returns null, both fields keep their current values.
    if (getArguments() != null) {
      param1 = getArguments().getString(ARG_PARAM1);
      param2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_blank, container, false);
  }

  /**
   * Callback for interaction events from this fragment.
   */
  public interface OnUriSelectedListener {
    void onUriSelected(Uri uri);
  }

  public void onUriSelected(Uri uri) {
    // With no listener set, the uri is dropped.
    if (listener != null) {
      listener.onUriSelected(uri);
    }
  }
}
