/*
 * One load overload for each kind of source model. Each returns T so an implementing builder can
 * keep chaining, and @CheckResult flags callers that drop the returned value.
 */
package requests;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;
import java.net.URL;

/**
 * The models a load can start from; T is what each load returns.
 */
public interface ModelTypes<T> {
	@NonNull
	@CheckResult
	T load(@Nullable Bitmap bitmap);

	@NonNull
	@CheckResult
	T load(@Nullable Drawable drawable);

	@NonNull
	@CheckResult
	T load(@Nullable String string);

	@NonNull
	@CheckResult
	T load(@Nullable Uri uri);

	@NonNull
	@CheckResult
	T load(@Nullable File file);

	@NonNull
	@CheckResult
	T load(@Nullable @RawRes @DrawableRes Integer resourceId);

	/**
	 * The only overload that is deprecated and not marked non-null.
	 */
	@Deprecated
	@CheckResult
	T load(@Nullable URL url);

	@NonNull
	@CheckResult
	T load(@Nullable byte[] model);

	/**
	 * Catch-all for any model the typed overloads don't cover.
	 */
	@NonNull
	@CheckResult
	T load(@Nullable Object model);
}
