package holder;

/*
 * Stand-in for ConvenientBanner's page holder factory (CBViewHolderCreator), which is not served
 * by Maven Central: the layout of a banner page and the holder that binds it.
 */

import android.view.View;

import app.banner.BaseBannerHolder;

public interface ViewHolderCreator {
    BaseBannerHolder createViewHolder(View itemView);

    int getLayoutId();
}
