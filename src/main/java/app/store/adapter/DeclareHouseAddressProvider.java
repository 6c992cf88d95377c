/*
 * Shows a declared house address. When the logged-in user is among its tenants, that tenant's zkxm
 * and lxdh appear on the user line.
 */
package app.store.adapter;

import app.adapter.BaseItemProvider;
import app.adapter.ViewHolder;

import app.util.SpUtils;

import com.milavia.store.R;
import com.milavia.store.model.bean.flowpeople.DeclareHouseAddressResponseBean;

/**
 * description: 申报信息改变房源地址
 */

public class DeclareHouseAddressProvider extends BaseItemProvider<DeclareHouseAddressResponseBean, ViewHolder> {

    public DeclareHouseAddressProvider() {
        super(R.layout.item_declare_house_address, null);
    }

    @Override
    public void convert(ViewHolder helper, DeclareHouseAddressResponseBean item) {
        helper.setText(R.id.tv_house_address, item.getFwdz());
        // The user line is cleared first, so a recycled row shows no earlier item's tenant.
        helper.setText(R.id.tv_user_message, "");
        // A null or empty tenant list leaves the user line empty.
        if (item.getTenantList() == null || item.getTenantList().size() <= 0) return;
        for (int i = 0; i < item.getTenantList().size(); i++) {
            DeclareHouseAddressResponseBean.TenantListBean bean = item.getTenantList().get(i);
            // The tenant id is turned into a string and compared with the stored USER_ID, so 42
            // matches a stored "42". The first match fills the line and ends the bind.
            if (String.valueOf(bean.getTenaneId()).equals(SpUtils.getValue("USER_ID", "").toString())) {
                helper.setText(R.id.tv_user_message, bean.getZkxm() + " " + bean.getLxdh());
                return;
            }
        }

    }
}
