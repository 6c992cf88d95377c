package app.store.adapter;

import app.adapter.BaseItemProvider;
import app.adapter.ViewHolder;

import result.BindResultEvent;

public class BlankItemProvider extends BaseItemProvider<BindResultEvent, ViewHolder> {

    public BlankItemProvider() {
        super(2131492970, null);
    }

    @Override
    public void convert(ViewHolder helper, BindResultEvent item) {

    }
}
