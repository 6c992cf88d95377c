/*
 * Binds one home order row in one of two layouts. convert first recomputes hasActiveTenant from
 * the tenant list. When ddzt is "2" and the logged-in user is an active tenant, the opening panel
 * shows either the lock panel or the password area, the address lines and the stay period.
 * Otherwise the register layout shows the address and the period.
 */
package app.store.adapter;

import androidx.annotation.NonNull;

import app.adapter.BaseItemProvider;
import app.adapter.ViewHolder;

import app.util.DateUtils;
import app.util.PhoneValidator;
import app.util.SpUtils;

import android.text.TextUtils;
import android.view.View;

import com.milavia.store.R;
import com.milavia.store.model.bean.home.HomeDataResponseBean;

/**
 * description: 首页展示
 */

public class HomeDataProvider extends BaseItemProvider<HomeDataResponseBean, ViewHolder> {


    /**
     * Read once, when the provider is created, and compared as a string with each tenant id.
     */
    public String userId = SpUtils.getValue("USER_ID", "").toString();

    public HomeDataProvider() {
        super(R.layout.item_home_order, null);
    }

    @Override
    public void convert(@NonNull ViewHolder helper, HomeDataResponseBean item) {
        // Reset first because the field outlives a single bind; without this, an earlier item's
        // result could decide this row.
        hasActiveTenant = false;
        for (HomeDataResponseBean.TenantListBean bean : item.getTenantList()) {
            if (userId.equals("" + bean.getTenaneId())) {
                // The first tenant whose id matches decides the result. A non-empty rzbz other
                // than "2" counts as active, while "2", an empty rzbz or no matching tenant leaves
                // the flag false.
                if (!TextUtils.isEmpty(bean.getRzbz()) && !bean.getRzbz().equals("2")) {
                    hasActiveTenant = true;
                } else {
                    hasActiveTenant = false;
                }
                break;
            }
        }
        if (item.getDdzt().equals("2") && hasActiveTenant) {
            helper.getView(R.id.tv_register).setVisibility(View.GONE);
            helper.getView(R.id.rl_opening).setVisibility(View.VISIBLE);
            if (item.isPasswordOpenDoor()) {
                helper.getView(R.id.ll_password).setVisibility(View.GONE);
                helper.getView(R.id.ll_lock_panel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_password).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_lock_panel).setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(item.getXqdymc())) {
                helper.setText(R.id.tv_xqdymc, PhoneValidator.safeText(item.getFwdz()));
                helper.setText(R.id.tv_house_detail, PhoneValidator.safeText(item.getFwdz()));
            } else {
                helper.setText(R.id.tv_xqdymc, PhoneValidator.safeText(item.getXqdymc()));
                // With xqdymc present, fwczlx "1" shows fyhh alone and any other value shows fyhh
                // • fh. Without xqdymc, both lines fall back to fwdz.
                if (item.getFwczlx().equals("1")) {
                    helper.setText(R.id.tv_house_detail, PhoneValidator.safeText(item.getFyhh()));
                } else {
                    helper.setText(R.id.tv_house_detail, PhoneValidator.safeText(item.getFyhh()) + " • " + PhoneValidator.safeText(item.getFh()));
                }
            }

            helper.setText(R.id.tv_time, context.getResources().getString(R.string.label_check_in) + DateUtils.formatDate(PhoneValidator.safeText(item.getRzsj())) + context.getResources().getString(R.string.label_leave) + DateUtils.formatDate(PhoneValidator.safeText(item.getLdsj())));
            helper.addOnClickListener(new int[]{R.id.tv_lock});
            helper.addOnClickListener(new int[]{R.id.tv_pwd});
            helper.addOnClickListener(new int[]{R.id.iv_pwd_switch});
        } else {
            helper.getView(R.id.tv_register).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_opening).setVisibility(View.GONE);
            helper.setText(R.id.tv_house_number, PhoneValidator.safeText(item.getFwdz()));
            helper.setText(R.id.tv_register_address, PhoneValidator.safeText(item.getFwdz()));
            helper.setText(R.id.tv_register_time, context.getResources().getString(R.string.label_check_in) + DateUtils.formatDate(PhoneValidator.safeText(item.getRzsj())) + context.getResources().getString(R.string.label_leave) + DateUtils.formatDate(PhoneValidator.safeText(item.getLdsj())));
            // In the register layout, only auth_status is registered for clicks.
            helper.addOnClickListener(new int[]{R.id.auth_status});
        }

    }


    public boolean hasActiveTenant;


}
