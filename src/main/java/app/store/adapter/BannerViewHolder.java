/*
 * Holds one banner page: bindViews finds the title and image views once, and bind fills them for
 * each HomeBannerPicBean.
 */
package app.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.banner.BaseBannerHolder;

import com.milavia.store.R;
import com.milavia.store.model.bean.home.HomeBannerPicBean;

/**
 * description: 图片加载
 */

public class BannerViewHolder extends BaseBannerHolder<HomeBannerPicBean> {

    public TextView titleView;
    public ImageView imageView;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViews(final View itemView) {
        // 查找View
        titleView = itemView.findViewById(R.id.tv_title);
        imageView = itemView.findViewById(R.id.iv_image);

    }

    @Override
    public void bind(final HomeBannerPicBean model) {
        // 绑定数据
        if (model.getType() == 1) {
            // Only type 1 is drawn, with getPathUrl used as a drawable resource id. For any other
            // type the image keeps its previous background.
            imageView.setBackgroundResource(model.getPathUrl());
        }
    }
}
