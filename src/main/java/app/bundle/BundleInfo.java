/*
 * Holds the metadata of one downloadable bundle: name, version, download and origin URLs, download
 * mode, MD5, progress and a state from DownloadState. fromJson builds an instance from a JSON
 * object and returns null when the bundle name is missing or empty. copyFrom overwrites only the
 * download-related fields of an existing instance. Two sentinel version strings are recognised and
 * are kept out of the streaming-only check.
 */
package app.bundle;

import android.text.TextUtils;

import org.json.JSONObject;

public class BundleInfo {
	public static final int MODE_DOWNLOAD = 1;
	public static final int MODE_STREAM = 2;
	public static final int MODE_HYBRID = 3;
	public static final String POSITIVE_VERSION = "10000000";
	public static final String NEGATIVE_VERSION = "-20000000";
	public String bundleName;
	public String version;
	public String downloadUrl;
	public String originUrl;
	public int downloadMode;
	public String md5;
	public int progress;
	public int state = 0;

	public BundleInfo() {
	}

	/**
	 * Missing keys fall back to empty strings and mode 0, and 0 is none of the MODE constants. For
	 * example, {"bundle_name":"a","version":"3"} gives name "a", version "3" and mode 0, and
	 * isValid is then false because both URLs are empty.
	 */
	public static BundleInfo fromJson(JSONObject bundle) {
		BundleInfo bundleInfo = new BundleInfo();

		try {
			bundleInfo.bundleName = bundle.optString("bundle_name", "");
			bundleInfo.originUrl = bundle.optString("origin_url", "");
			bundleInfo.downloadUrl = bundle.optString("download_url", "");
			bundleInfo.version = bundle.optString("version", "");
			bundleInfo.downloadMode = bundle.optInt("download_mode", 0);
			bundleInfo.md5 = bundle.optString("md5", "");
		} catch (Exception e) {
			bundleInfo = null;
		}

		return !TextUtils.isEmpty(bundleInfo.bundleName)?bundleInfo:null;
	}

	public String getBundleName() {
		return this.bundleName;
	}

	/**
	 * For name "home" and version "12" this gives "home_12". getZipFileName builds the same form
	 * and adds ".zip".
	 */
	public String getVersionedName() {
		return this.bundleName + "_" + this.version;
	}

	public String getDownloadUrl() {
		return this.downloadUrl;
	}

	public int getState() {
		return this.state;
	}

	/**
	 * Both URLs must be non-empty. TextUtils treats null as empty.
	 */
	public boolean isValid() {
		return !TextUtils.isEmpty(this.downloadUrl) && !TextUtils.isEmpty(this.originUrl);
	}

	public void setState(int downloadState) {
		this.state = downloadState;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public boolean isPositiveVersion() {
		// The check uses the same literal as POSITIVE_VERSION rather than the constant, so
		// changing the constant alone leaves this test unchanged; the same holds for the negative
		// check below.
		return "10000000".equals(this.version);
	}

	public boolean isNegativeVersion() {
		return "-20000000".equals(this.version);
	}

	public boolean isStreamingOnly() {
		// Sentinel versions are always excluded.
		return this.downloadMode == MODE_STREAM && !this.isPositiveVersion() && !this.isNegativeVersion();
	}

	public String getVersion() {
		return this.version;
	}

	public void setOriginUrl(String originAddress) {
		this.originUrl = originAddress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public int getProgress() {
		return this.progress;
	}

	public String getOriginUrl() {
		return this.originUrl;
	}

	public void setBundleName(String bundleName) {
		this.bundleName = bundleName;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getZipFileName() {
		return this.bundleName + "_" + this.version + ".zip";
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getMd5() {
		return this.md5;
	}

	public int getDownloadMode() {
		return this.downloadMode;
	}

	public void setDownloadMode(int mode) {
		this.downloadMode = mode;
	}

	/**
	 * bundleName, originUrl and progress keep their current values. A null argument throws
	 * NullPointerException.
	 */
	public void copyFrom(BundleInfo bundleInfo) {
		this.downloadUrl = bundleInfo.downloadUrl;
		this.version = bundleInfo.version;
		this.md5 = bundleInfo.md5;
		this.state = bundleInfo.state;
		this.downloadMode = bundleInfo.downloadMode;
	}

	/**
	 * These are the values stored in state; idle (0) equals the field's default.
	 */
	public static class DownloadState {
		public static final int idle = 0;
		public static final int queued = 1;
		public static final int downloading = 2;
		public static final int completed = 3;
		public static final int failed = 4;
	}
}
