/*
 * Shows contract attachment images in a four-column staggered grid, with the image URLs taken from
 * the "list" string-array extra of the launching intent. initViews drops empty URLs, wraps each
 * remaining one in an AccessoryContractResponseBean and hands that list to the adapter. No
 * presenter is created, and the message, error and tag callbacks do nothing here.
 */
package com.milavia.store.ui.activity.mine.contract;

import app.store.adapter.AccessoryContractProvider;
import app.util.StringUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import listener.AccessoryItemDecoration;

import com.milavia.store.R;
import com.milavia.store.model.bean.mycontract.AccessoryContractResponseBean;
import com.milavia.store.ui.base.BaseMvpActivity;

import base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 合同附件
 *
 */

public class AccessoryContractActivity extends BaseMvpActivity {

    @BindView(R.id.rcy_access_contract)
    public RecyclerView rcyAccessContract;

    public AccessoryContractProvider accessoryAdapter;
    public List<AccessoryContractResponseBean> accessoryBeans;
    public List<String> imageUrls;

    /**
     * Static accessor for the filtered URL list; it returns null until initViews has assigned
     * imageUrls.
     */
    public static List<String> getImageUrls(AccessoryContractActivity activity) {
        return activity.imageUrls;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accessory_contract;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.activity_access_contract);
    }

    @Override
    public void initViews() {
        // The launcher must put a "list" extra on the intent, because the loop below calls size()
        // on it directly.
        List<String> list = getIntent().getStringArrayListExtra("list");
        imageUrls = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Entries that StringUtils.isEmpty reports as empty are skipped, so an extra of ["a",
            // "", "b"] yields imageUrls ["a", "b"] and two beans.
            if(!StringUtils.isEmpty(list.get(i))){
                imageUrls.add(list.get(i));
            }
        }
        accessoryBeans = new ArrayList<>();
        // Each bean carries only its image URL, in the same order as imageUrls.
        for (int i = 0; i < imageUrls.size(); i++) {
            AccessoryContractResponseBean bean = new AccessoryContractResponseBean();
            bean.setImageUrl(imageUrls.get(i));
            accessoryBeans.add(bean);
        }
        // Four spans laid out vertically, so images fill rows of four.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        rcyAccessContract.setLayoutManager(layoutManager);
        accessoryAdapter = new AccessoryContractProvider();
        rcyAccessContract.setAdapter(accessoryAdapter);
        // The adapter is attached to the RecyclerView before its data is set.
        accessoryAdapter.setData(accessoryBeans);
        rcyAccessContract.addItemDecoration(new AccessoryItemDecoration(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onError(int status) {

    }

    @Override
    public String getPageTag() {
        return null;
    }
}
