package storage;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;

/**
 * The object-store client, built at start, and the context for messages outside a screen.
 */
public class OssClientHolder {
    public static Context context;
    public static volatile OSSClient ossClient;
}
