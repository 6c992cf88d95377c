/*
 * Binds one member row: zkxm, lxdh, the id type, the masked zjhm, and a delete area whose
 * visibility depends on userTenantType and the member's zklx.
 */
package app.store.adapter;

import app.adapter.BaseItemProvider;
import app.adapter.ViewHolder;

import app.util.MaskUtils;

import android.view.View;

import com.milavia.store.R;
import com.milavia.store.model.bean.home.HomeDataResponseBean;

/**
 * description: 成员管理适配器类
 */

public class TenantProvider extends BaseItemProvider<HomeDataResponseBean.TenantListBean, ViewHolder> {

    public TenantProvider() {
        super(R.layout.item_tenant, null);
    }

    /**
     * Must be called before any bind, because convert compares the logged-in user's tenant type
     * (zklx) with "0".
     */
    public void setUserTenantType(String userTenantType) {
        this.userTenantType = userTenantType;
    }

    /**
     * Stays null until setUserTenantType is called.
     */
    public String userTenantType;


    @Override
    public void convert(ViewHolder helper, HomeDataResponseBean.TenantListBean item) {
        helper.setText(R.id.tv_user_name, item.getZkxm());
        helper.setText(R.id.tv_phone, item.getLxdh());
        // rzbz "2" blanks both the id type and the number.
        if (item.getRzbz().equals("2")) {
            helper.setText(R.id.tv_id_type, "");
            helper.setText(R.id.tv_number, "");
        } else {
            // The id type label is set only for zjzl "1"; for other values it keeps whatever text
            // the view already had.
            if (item.getZjzl() != null && item.getZjzl().equals("1")) {
                helper.setText(R.id.tv_id_type, context.getResources().getString(R.string.id_type_id_card));
            }
            // zjhm goes straight to maskIdNumber, without safeText.
            helper.setText(R.id.tv_number, MaskUtils.maskIdNumber(item.getZjhm()));
        }
        // The delete area is visible only when userTenantType is "0" and the tenant's zklx is not "0".
        if (userTenantType.equals("0")) {
            if (item.getZklx().equals("0")) {
                helper.getView(R.id.ll_del).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_del).setVisibility(View.VISIBLE);
            }
        } else {
            helper.getView(R.id.ll_del).setVisibility(View.GONE);
        }
        // ll_del is registered on every bind, even while it is hidden.
        helper.addOnClickListener(new int[]{R.id.ll_del});
    }
}
