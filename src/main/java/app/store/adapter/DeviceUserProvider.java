/*
 * Binds one device user row: the name, card type, card number and phone number, each passed
 * through safeText. It also registers the check box id with addOnClickListener.
 */
package app.store.adapter;

import app.adapter.BaseItemProvider;
import app.adapter.ViewHolder;

import app.util.PhoneValidator;

import com.milavia.store.R;
import com.milavia.store.model.bean.device.DeviceUsersResponseBean;

/**
 * description: 选择设备使用人
 */

public class DeviceUserProvider extends BaseItemProvider<DeviceUsersResponseBean, ViewHolder> {

    public DeviceUserProvider() {
        super(R.layout.item_device_user, null);
    }

    @Override
    public void convert(ViewHolder helper, DeviceUsersResponseBean item) {
        helper.setText(R.id.tv_device_user_name, PhoneValidator.safeText(item.getUserName()))
                .setText(R.id.tv_type, PhoneValidator.safeText(item.getCardType()))
                .setText(R.id.tv_card_code, PhoneValidator.safeText(item.getCardNumber()))
                .setText(R.id.tv_mobile, PhoneValidator.safeText(item.getPhoneNumber()));
        // Only the check box is registered; taps elsewhere on the row are not handled here.
        helper.addOnClickListener(new int[]{R.id.iv_check_box});
    }
}
