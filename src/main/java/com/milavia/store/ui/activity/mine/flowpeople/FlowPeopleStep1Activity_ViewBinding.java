/*
 * Wires FlowPeopleStep1Activity's views to a layout. The constructor looks up each view by id and
 * stores it in the activity's field. It then hooks the photo image and both next buttons to the
 * activity's single onClick, which receives the clicked view. The three clickable views are also
 * kept here so unbind can detach their listeners. Construction has to follow setContentView,
 * because every lookup searches the given source. unbind undoes all of this once and throws on a
 * second call.
 */
package com.milavia.store.ui.activity.mine.flowpeople;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.store.R;

/**
 * Binds step 1's card fields and panels into FlowPeopleStep1Activity and sends the photo and the
 * two next buttons to its onClick.
 */
public class FlowPeopleStep1Activity_ViewBinding implements Unbinder {
  public FlowPeopleStep1Activity target;

  public View ocrView;

  public View nextStep1View;

  public View nextStep2View;

  /**
   * Uses the window's decor view as the search root, so everything the activity has set as content
   * is searched.
   */
  @UiThread
  public FlowPeopleStep1Activity_ViewBinding(FlowPeopleStep1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowPeopleStep1Activity_ViewBinding(final FlowPeopleStep1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout change fails here at once instead of later.
    target.tv_flow_people_name = Utils.findRequiredViewAsType(source, R.id.tv_flow_people_name, "field 'tv_flow_people_name'", TextView.class);
    target.tv_flow_people_sex = Utils.findRequiredViewAsType(source, R.id.tv_flow_people_sex, "field 'tv_flow_people_sex'", TextView.class);
    target.tv_flow_people_nation = Utils.findRequiredViewAsType(source, R.id.tv_flow_people_nation, "field 'tv_flow_people_nation'", TextView.class);
    target.tv_flow_people_card_number = Utils.findRequiredViewAsType(source, R.id.tv_flow_people_card_number, "field 'tv_flow_people_card_number'", TextView.class);
    target.et_flow_people_phone = Utils.findRequiredViewAsType(source, R.id.et_flow_people_phone, "field 'et_flow_people_phone'", EditText.class);
    target.tv_flow_people_card_address = Utils.findRequiredViewAsType(source, R.id.tv_flow_people_card_address, "field 'tv_flow_people_card_address'", TextView.class);
    // The photo image is both a field and a click target, so it is found untyped first, then cast,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_flow_people_step1_ocr, "field 'iv_flow_people_step1_ocr' and method 'onClick'");
    target.iv_flow_people_step1_ocr = Utils.castView(view, R.id.iv_flow_people_step1_ocr, "field 'iv_flow_people_step1_ocr'", ImageView.class);
    ocrView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlStep1ContentView2 = Utils.findRequiredViewAsType(source, R.id.ll_step1_content_view2, "field 'mLlStep1ContentView2'", LinearLayout.class);
    target.mLlStep1ContentView1 = Utils.findRequiredViewAsType(source, R.id.ll_step1_content_view1, "field 'mLlStep1ContentView1'", LinearLayout.class);
    target.flow_people_step1_root_view = Utils.findRequiredViewAsType(source, R.id.flow_people_step1_root_view, "field 'flow_people_step1_root_view'", LinearLayout.class);
    // The next buttons are not fields of the activity; only this binding holds them, so that
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_flow_people_next_step1, "method 'onClick'");
    nextStep1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flow_people_next_step2, "method 'onClick'");
    nextStep2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowPeopleStep1Activity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind throws instead of
    // working on views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_flow_people_name = null;
    target.tv_flow_people_sex = null;
    target.tv_flow_people_nation = null;
    target.tv_flow_people_card_number = null;
    target.et_flow_people_phone = null;
    target.tv_flow_people_card_address = null;
    target.iv_flow_people_step1_ocr = null;
    target.mLlStep1ContentView2 = null;
    target.mLlStep1ContentView1 = null;
    target.flow_people_step1_root_view = null;

    // Removing the listeners drops the activity reference each anonymous listener holds through
    // target.
    ocrView.setOnClickListener(null);
    ocrView = null;
    nextStep1View.setOnClickListener(null);
    nextStep1View = null;
    nextStep2View.setOnClickListener(null);
    nextStep2View = null;
  }
}
