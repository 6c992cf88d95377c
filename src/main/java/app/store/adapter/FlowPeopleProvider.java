/*
 * Binds one row of the flow people list: zkxm, zjhm and the djsj time, an optional zxsj line, and
 * a cancel button. The button's text, colour, background and click registration all depend on
 * zxzt.
 */
package app.store.adapter;

import app.adapter.BaseItemProvider;
import app.adapter.ViewHolder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.milavia.store.R;
import com.milavia.store.model.bean.flowpeople.FlowPeopleListResponseBean;

/**
 * description: 流动人口
 */

public class FlowPeopleProvider extends BaseItemProvider<FlowPeopleListResponseBean, ViewHolder> {

    public FlowPeopleProvider() {
        super(R.layout.item_flow_people, null);
    }

    @Override
    public void convert(ViewHolder helper, FlowPeopleListResponseBean item) {
        helper.setText(R.id.tv_flow_name, item.zkxm)
                .setText(R.id.tv_flow_id_number, item.zjhm)
                .setText(R.id.tv_zc, "登记时间：" + item.djsj);
        TextView tv_cancel_time = helper.getView(R.id.tv_cancel_time);
        // The zxsj line is hidden when zxsj is null or empty; otherwise it is shown with its
        // label.
        if (TextUtils.isEmpty(item.zxsj)) {
            tv_cancel_time.setVisibility(View.GONE);
        } else {
            tv_cancel_time.setVisibility(View.VISIBLE);
            tv_cancel_time.setText("注销时间：" + item.zxsj);
        }
        TextView tv_cancel = helper.getView(R.id.tv_cancel);
        // Only zxzt 1 gives the active button and registers it for clicks. Any other value shows
        // the grey cancelled style and registers nothing.
        if (item.zxzt == 1) {
            tv_cancel.setText("注销");
            tv_cancel.setTextColor(Color.parseColor("#37CC67"));
            tv_cancel.setBackgroundResource(R.drawable.bg_flow_people_cancel);
            helper.addOnClickListener(new int[]{R.id.tv_cancel});
        } else {
            tv_cancel.setText("已注销");
            tv_cancel.setTextColor(Color.parseColor("#A9A9A9"));
            tv_cancel.setBackgroundResource(R.drawable.bg_flow_people_cancelled);
        }
    }
}
