package com.milavia.store.utils;

import androidx.core.content.FileProvider;

/**
 * The FileProvider of the real-name photos' authority (com.sampleco.app.renter). FileProvider
 * (androidx.core 1.1.0) serves only the one authority it is declared with, so each authority is
 * declared with a class of its own.
 */
public class RealNamePhotoProvider extends FileProvider {
}
