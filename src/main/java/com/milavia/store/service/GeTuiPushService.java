/*
 * Subclasses the GeTui SDK PushService without adding or overriding anything.
 */
package com.milavia.store.service;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {


}
