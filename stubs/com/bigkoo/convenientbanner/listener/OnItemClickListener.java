package com.bigkoo.convenientbanner.listener;

/*
 * Stand-in for ConvenientBanner's page tap listener, which is not served by Maven Central.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
