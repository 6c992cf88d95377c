/*
 * Shows the item_blank layout for BindResultEvent items. convert binds nothing, so the row is only
 * that layout.
 */
package app.store.adapter;

import app.adapter.BaseItemProvider;
import app.adapter.ViewHolder;

import com.milavia.store.R;

import result.BindResultEvent;

public class BlankItemProvider extends BaseItemProvider<BindResultEvent, ViewHolder> {

    public BlankItemProvider() {
        super(R.layout.item_blank, null);
    }

    @Override
    public void convert(ViewHolder helper, BindResultEvent item) {

    }
}
