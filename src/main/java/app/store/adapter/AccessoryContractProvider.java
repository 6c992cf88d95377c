/*
 * Binds each accessory contract row: the item's image URL is loaded into the square image view,
 * and that view's id is registered for clicks.
 */
package app.store.adapter;

import app.adapter.BaseItemProvider;
import app.adapter.ViewHolder;

import com.milavia.store.R;
import com.milavia.store.model.bean.mycontract.AccessoryContractResponseBean;
import com.milavia.store.widget.SquareImageView;

import requests.ImageLoader;

/**
 * description: 配套合同
 */

public class AccessoryContractProvider extends BaseItemProvider<AccessoryContractResponseBean, ViewHolder> {

    public AccessoryContractProvider() {
        super(R.layout.item_accessory_contract, null);
    }

    @Override
    public void convert(ViewHolder helper, AccessoryContractResponseBean item) {
        SquareImageView imageView = helper.getView(R.id.iv_content);
        ImageLoader.with(context).load(item.getImageUrl()).into(imageView);
        // Only the image view is registered; no other part of the row is.
        helper.addOnClickListener(new int[]{R.id.iv_content});
    }
}
